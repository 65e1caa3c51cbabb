/*
 * Holds integer constants shared by the JavaPOS code: LOG_ levels, IO_ command codes for directIO
 * (the barcode window sends IO_CENTER and IO_LEFT), and the FP and BC codes.
 */
package com.dalnoren.jpos;

public interface ARMConst {
	/**
	 * The LOG_ values after LOG_NONE are distinct powers of two, so they can be combined with a
	 * bitwise OR.
	 */
	public static final int LOG_NONE = 	0;
	public static final int LOG_ERROR = 	1;
	public static final int LOG_NORMAL = 	4;
	public static final int LOG_APPL_PDU = 	8;
	public static final int LOG_LINK_PDU = 	16;
	public static final int LOG_VERBOSE = 	64;
	public static final int LOG_BIBLIC = 	512;
	
	public static final int IO_FONT_A 			= 	1; 
	public static final int IO_FONT_B			= 	2; 
	public static final int IO_FONT_C			= 	3;
	public static final int IO_CENTER			= 	10; 
	public static final int IO_LEFT				= 	11; 
	public static final int IO_RIGHT			= 	12; 
	public static final int IO_NORMALSIZE		= 	20; 
	public static final int IO_ENPHASIS			= 	21; 
	public static final int IO_DOUBLESTRIKE		= 	22; 
	public static final int IO_UNDERLINE		= 	23; 
	public static final int IO_SIZE2WIDTH		= 	24; 
	public static final int IO_SIZEDOUBLE		= 	25; 
	public static final int IO_NOENPHASIS		= 	26; 
	public static final int IO_NODOUBLESTRIKE	= 	27; 
	public static final int IO_NOUNDERLINE		= 	28; 
	public static final int IO_SKIPLINE			= 	99; 
	
	public static final int FPBARCODE		= 	1; 
	public static final int FPEJREAD		= 	100; 
	
	public static final int BC_ITF 			= 106;
	public static final int BC_EAN13		= 104; 
	public static final int BC_CODE39		= 108;
	public static final int BC_EAN128		= 120;
	public static final int BC_CODABAR		= 107;
}
