/*
 * Byte values and limits for the framed link: ACK, STX, ETX, CAN, NAK and ESC carry their ASCII
 * control-code values, and the header and trailer lengths add up to the 7 bytes around each
 * frame's data, 4 before and 3 after.
 */
package com.dalnoren.jpos;

public interface EpsonFPDataLinkConstants {

	public static final int BUFFER_LEN = 256;
	public static final int DLRETRY = 3;
	public static final long SHORTEXECUTIONTIME = 400;
	public static final long LONGEXECUTIONTIME = 1500;

	public static final byte ACK = 6;
	public static final byte STX = 2;
	public static final byte ETX = 3;
	public static final byte CAN = 24;
	public static final byte NAK = 21;

	public static final byte ESC = 27;

	public static final byte IDENTFP = 69;
	

	public static final int DATAH1LEN = 1;
	public static final int DATAH2LEN = 2;
	public static final int DATAH3LEN = 1;

	public static final int DATAT1LEN = 2;
	public static final int DATAT2LEN = 1;
	
}
