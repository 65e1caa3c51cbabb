/*
 * Receipt constants: byte codes for document kinds (1 and 10 to 14), two message keys, and int
 * codes 20 to 27 for sale and account operations.
 */
package com.dalnoren;

public interface ArmReceiptDoc {

	// Configurazione chiavi-messaggi
	public static final byte 	RECEIPT = 1;
	public static final String 	SCF		= "SCF";
	/**
	 * SCF and SCf differ only in the case of their last letter, so only a case-sensitive
	 * comparison tells them apart.
	 */
	public static final String 	SCf		= "SCf";
	public static final byte 	DOCUMENT = 10;
	public static final byte 	DDT = 11;
	public static final byte 	FAT = 12;
	public static final byte 	TAX_FREE = 13;
	public static final byte 	ALTERATION = 14;
	
	public static final int 	NORMAL_SALE = 20;
	public static final int 	ACCOUNT_M_OPEN = 21;
	public static final int 	ACCOUNT_M_CLOSE = 22;
	public static final int 	ACCOUNT_OPEN = 23;
	public static final int 	ACCOUNT_CLOSE = 24;
	public static final int 	RETURN = 25;
	public static final int 	CREDIT = 26;
	public static final int 	CREDIT_CLOSE = 27; 
}
