/*
 * Shared constants for receipts and fiscal documents: byte codes for receipt, end-of-day and
 * document kinds, three-letter string codes, layout names, discount kinds, int sale kinds and
 * two-character cause codes. Fields in an interface are implicitly public, static and final, so
 * any class can read them directly or by implementing the interface.
 */
package com.dalnoren.reports;

public interface ArmReceiptDocConst {

    /**
     * Receipt kinds take bytes 1 to 7. Because they are bytes, they widen when compared with int
     * literals.
     */
    static final byte RECEIPT = 1;
    static final byte FICHES = 2;
    static final byte TALKING = 3;
    static final byte GIFT = 4;
    static final byte ALTER = 5;
    static final byte STATE = 6;
    static final byte SEND = 7;

    /**
     * The end-of-day codes take 20 to 23, so these three byte groups (1 to 7, 10 to 16, 20 to 23)
     * never share a value.
     */
    static final byte EODZ = 20;
    static final byte EODX = 21;
    static final byte EODX1 = 22;
    static final byte EODX2 = 23;

    static final byte DOCUMENT = 10;
    static final byte DDT = 11;
    static final byte INVOICE = 12;
    static final byte CREDITNOTE = 13;
    static final byte TAX_FREE = 14;
    static final byte ALTERATION = 15;
    static final byte RECEIPTDOC = 16;
    /**
     * 99 lies outside every byte range above, so it cannot be confused with a real kind.
     */
    static final byte UNKNOWN = 99;


    static final String SCF = "SCF";
    /**
     * SCF and SCf differ only in the case of the last letter, so any lookup that uses them must
     * compare with case.
     */
    static final String SCf = "SCf";

    static final String FIC = "FIC";
    static final String GIF = "GIF";
    static final String STA = "STA";
    static final String ALT = "ALT";
    static final String SSA = "SSA";
    static final String EOD = "EOD";

    static final String SIMPLE_LAYOUT = "simple";
    static final String TALKING_LAYOUT = "talking";

    static final int DISCOUNT = 1;
    static final int MARKDOWN = 2;

    static final String MARKDOWN_CODE = "RIBASSO";

    /**
     * These int sale kinds run from 20 to 28 and reuse 20 to 23 from the byte codes above, so
     * values from the two groups must not be mixed in one comparison.
     */
    static final int NORMAL_SALE = 20;
    static final int ACCOUNT_M_OPEN = 21;
    static final int ACCOUNT_M_CLOSE = 22;
    static final int ACCOUNT_OPEN = 23;
    static final int ACCOUNT_CLOSE = 24;
    static final int RETURN = 25;
    static final int CREDIT = 26;
    static final int CREDIT_CLOSE = 27;
    static final int EMPLOYEE_SALE = 28;

    /**
     * These three header values equal RCAU_SALE, RCAU_RETURN and RCAU_EMPLOYEE, so a code from
     * either set compares equal to its partner.
     */
    static final String HCAU_SALE = "60";
    static final String HCAU_RETURN = "72";
    static final String HCAU_EMPLOYEE = "79";

    static final String RCAU_VOID = "00";
    static final String RCAU_GIFT = "GI";
    static final String RCAU_ALT = "AL";
    static final String RCAU_SEND = "SS";
    static final String RCAU_STATE = "DH";

    static final String RCAU_SALE = "60";
    static final String RCAU_RETURN = "72";
    static final String RCAU_EMPLOYEE = "79";

    static final String RCAU_SERVICES = "@@";

    static final String RCAU_EXCHANGE = "70";
    static final String RCAU_LEFT_VOID = "98";

    static final String RCAU_OPEN_RES = "68";
    static final String RCAU_CLOSE_RES = "69";

    static final String RCAU_OPEN_CONS = "95";
    static final String RCAU_CLOSE_CONS = "96";

    static final String RCAU_OPEN_PRES = "87";
    static final String RCAU_CLOSE_PRES = "88";

}
