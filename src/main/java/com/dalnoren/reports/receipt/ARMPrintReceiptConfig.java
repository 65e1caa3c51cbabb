/*
 * Holds the constants for fiscal receipt printers: font style codes, two printer model selectors,
 * payment kinds, header and tail limits, and printf-style layout patterns. The composite line
 * formats are built at class initialization by concatenating the smaller field patterns. Changing
 * one field pattern therefore changes every line format that includes it.
 */
package com.dalnoren.reports.receipt;

/**
 * Costanti di configurazione per i registratori fiscali
 */

// readonly data
interface ARMPrintReceiptConfig
{
    public final static int FONTNORMAL = 0;

    /**
     * Apart from FONTNORMAL, each font value is a distinct power of two. An OR such as FONTBOLD |
     * FONTUNDER gives 24, which differs from every single value.
     */
    public final static int FONTSTRIKE = 4;

    public final static int FONTUNDER = 8;

    public final static int FONTBOLD = 16;

    public final static int FONTDOUBLEW = 64;

    public final static int EPSONTM = 0;

    public final static int EPSONFP = 1;

    public final static int PAYCASH = 1;

    public final static int PAYCHEQ = 2;

    public final static int PAYCARD = 3;

    /*
     * Operatore di default
     */
    public final static int DEFOPE = 1;

    /*
     * Numero massimo di righe di intestazione
     */
    public final static int NUMHEAD = 6;

    /* Larghezza header */
    public final static int LENHEAD = 40;

    /*
     * Numero massimo di righe di coda
     */
    public final static int NUMTAIL = 6;

    /* Larghezza tail */
    public final static int LENTAIL = 40;

    public final static String FORMATCURRENCY = "%-3s";

    public final static String FORMATQUANTITY = "%3i";

    public final static String FORMATPRICEDEC = "%10s";

    public final static String FORMATPRICEINT = "%10s";

    public final static String FORMATITEMDECR = "%-40s";

    public final static String FORMATDLINE1 = "%-20s";

    public final static String FORMATDLINE2UNI = "      %10s %-3s";

    public final static String FORMATDLINE2MUL = "X %3i %10s %-3s";

    /**
     * This expands to "%-40s %10s %-3s", which is 40 + 1 + 10 + 1 + 3 = 55 characters when every
     * value fits its width.
     */
    public final static String FORMATSELLUNI = FORMATITEMDECR + " " + FORMATPRICEINT + " " + FORMATCURRENCY;

    public final static String FORMATSELLMUL = "%-34s X " + FORMATQUANTITY + " " + FORMATPRICEINT + " "
            + FORMATCURRENCY;

    /**
     * This expands to "%-25s %10s %-3s", 40 characters wide when the values fit, the same count as
     * LENHEAD and LENTAIL.
     */
    public final static String FORMATFPNFUNI = "%-25s" + " " + FORMATPRICEDEC + " " + FORMATCURRENCY;

    public final static String FORMATFPNFMUL = "%-15s " + FORMATQUANTITY + "x " + FORMATPRICEDEC + " "
            + FORMATCURRENCY;

    public final static String FORMATTOTITEMS = "%-15s " + FORMATQUANTITY;

    public final static String FORMATDATETIME = "%02i/%02i/%02i %02i:%02i:%02i";
}
