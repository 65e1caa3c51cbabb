package com.dalnoren.jpos;

/**
 * Message buffers of the Setefi terminal protocol. Every getter returns a new array, so a buffer
 * filled by dataPrepareMessagge or by a read never leaks into the next call.
 * A message is STX, the fields, ETX and the checksum (0x7f XOR every byte from STX to ETX).
 */
public class SetefiCATDataLinkConstants {

	public static final byte STX = 2;
	public static final byte ETX = 3;
	public static final byte ACK = 6;

	/** 0x29 open port: STX "0000000" "00" "P" "0000" "0" "2" "000" ETX LRC, 22 bytes. */
	public static byte[] getMsg41() {
		return frame("0000000" + "00" + "P" + "0000" + "0" + "2" + "000");
	}

	/** Read buffer for the terminal's card message: STX, 9 bytes, 'I' at 10, ETX, LRC. */
	public static byte[] getMsg47() {
		return new byte[13];
	}

	/** 0x30 amount: STX "0000000" "00" "I" amount(8) "0" "000000000" ETX LRC, 31 bytes. */
	public static byte[] getMsg48() {
		return frame("0000000" + "00" + "I" + "00000,00" + "0" + "000000000");
	}

	/**
	 * Read buffer for the terminal's outcome: STX, 9 bytes, 'E' at 10, result code at 11-12 (the
	 * first two digits of the 19-digit card number field 11-29), 2 bytes, card type at 32, ETX,
	 * LRC.
	 */
	public static byte[] getMsg49() {
		return new byte[35];
	}

	/** The acknowledgement both sides send: ACK ETX LRC. */
	public static byte[] getMsg410() {
		byte[] msg = { ACK, ETX, 0 };
		msg[2] = lrc(msg, 2);
		return msg;
	}

	/** Read buffer of the acknowledgement's size. */
	public static byte[] getMsg410null() {
		return new byte[3];
	}

	/** 's' status request: STX "0000000" "00" "s" ETX LRC, 13 bytes. */
	public static byte[] getMsg412() {
		return frame("0000000" + "00" + "s");
	}

	/** Read buffer for the terminal's status answer, of the request's size. */
	public static byte[] getMsg413() {
		return new byte[13];
	}

	private static byte[] frame(String fields) {
		byte[] msg = new byte[fields.length() + 3];
		msg[0] = STX;
		System.arraycopy(fields.getBytes(), 0, msg, 1, fields.length());
		msg[msg.length - 2] = ETX;
		msg[msg.length - 1] = lrc(msg, msg.length - 1);
		return msg;
	}

	private static byte lrc(byte[] msg, int len) {
		byte lrc = 0x7f;
		for (int i = 0; i < len; i++)
			lrc ^= msg[i];
		return lrc;
	}
}
