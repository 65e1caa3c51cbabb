/*
 * Constants shared by the receipt code: font bit values, the two device models that initPOS
 * chooses between, the payment types that PaymentManager codes are compared with, header and tail
 * limits, and format patterns.
 */
package com.dalnoren.reports.receipt;

public interface ARMPrintReceiptConst {

	/**
	 * Each font value is a distinct single bit.
	 */
	int FONTNORMAL = 0x00;
	int FONTSTRIKE = 0x04;
	int FONTUNDER = 0x08;
	int FONTBOLD = 0x010;
	int FONTDOUBLEW = 0x040;

	// Tipi di apparati
	int EPSONTM = 0;
	/**
	 * Selected by initPOS when FISCAL_TYPE is "true"; otherwise EPSONTM is used.
	 */
	int EPSONFP = 1;

	// Tipi di pagamento previsti

	int PAYCASH = 1;
	int PAYCHEQ = 2;
	/**
	 * On fiscal tickets this type makes printPayment send the payment description instead of the
	 * cash code.
	 */
	int PAYCARD = 3;

	int DEFOPE = 1;

	int NUMHEAD = 6;
	int LENHEAD = 40;
	int NUMTAIL = 6;
	int LENTAIL = 40;

	String FORMATCURRENCY = "%-3s";
	String FORMATQUANTITY = "%3i";
	String FORMATPRICEDEC = "%10s";
	String FORMATPRICEINT = "%10s";
	String FORMATITEMDESCR = "%-40s";
	String FORMATDLINE1 = "%-20s";
	String FORMATDLINE2UNI = "      %10s %-3s";
	String FORMATDLINE2MUL = "X %3i %10s %-3s";
	String FORMATSELLUNI = "%-40s %10s %-3s";
	String FORMATSELLMUL = "%-34s X %3i %10s %-3s";
	String FORMATFPNFUNI = "%-25s %10s %-3s";
	String FORMATFPNFMUL = "%-15s %3ix %10s %-3s";
	String FORMATTOTITEMS = "%-15s %3i";
	String FORMATDATETIME = "%02i/%02i/%02i %02i:%02i:%02i";
	String SIMPLEFORMATDATETIME = "dd/MM/yy HH:mm.ss";

}
