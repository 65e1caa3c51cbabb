/*
 * Shared constants for the cash-management class: font style codes, printer types matched against
 * postype, header and tail row limits, and PrintfFormat patterns.
 */
package com.dalnoren;

public interface ARMCashManagementConfig {
	
	/**
	 * String format
	 */
	static final int 			FONTNORMAL = 0;
	/**
	 * Each style other than FONTNORMAL (0) is a single distinct bit.
	 */
	static final int 			FONTSTRIKE = 4;
	static final int 			FONTUNDER = 8;
	static final int 			FONTBOLD = 16;
	static final int 			FONTDOUBLEW = 64;
	
	/**
	 * Printer type
	 */
	static final int 			EPSONTM = 0;
	static final int 			EPSONFP = 1;
	
	// Status payment
	static final int 			PAYCASH = 1;
	static final int			PAYCHEQ = 2;
	static final int 			PAYCARD = 3;
	
	// Default
	static final int 			DEFOPE = 1;
	static final int 			NUMHEAD = 6;
	/**
	 * Rows keep at most LENHEAD - 1 = 39 characters, because strncpy copies one less than its
	 * limit.
	 */
	static final int 			LENHEAD = 40;	// Length string intestazioni	
	static final int 			NUMTAIL = 6;
	static final int 			LENTAIL = 40;	// Length string tail	
	
	/**
	 *  format for string output
	 */
	static final String 		FORMATCURRENCY = "%-3s";
	static final String 		FORMATQUANTITY = "%3i";
	static final String 		FORMATPRICEDEC = "%10s";
	static final String 		FORMATPRICEINT = "%10s";
	static final String 		FORMATITEMDECR = "%-40s";
	static final String 		FORMATDLINE1 = "%-20s";
	/**
	 * Both second-line patterns are at least 20 wide, matching FORMATDLINE1: 6+10+1+3 and
	 * 2+3+1+10+1+3.
	 */
	static final String 		FORMATDLINE2UNI = "      %10s %-3s";
	static final String 		FORMATDLINE2MUL = "X %3i %10s %-3s";
	/**
	 * Both sale-line patterns are at least 55 wide: 40+1+10+1+3 and 34+3+3+1+10+1+3.
	 */
	static final String 		FORMATSELLUNI = "%-40s %10s %-3s";
	static final String 		FORMATSELLMUL = "%-34s X %3i %10s %-3s";
	/**
	 * Both patterns are at least 40 wide: 25+1+10+1+3 and 19+3+3+1+10+1+3.
	 */
	static final String 		FORMATFPNFUNI = "%-25s %10s %-3s";
	static final String 		FORMATFPNFMUL = "%-19s X %3i %10s %-3s";
	static final String			FORMATDATETIME = "%02i/%02i/%02i %02i:%02i:%02i";


}
