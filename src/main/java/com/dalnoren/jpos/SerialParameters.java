/*
 * Turns the serial settings' text values into the javax.comm integers a port takes, one setter per
 * setting, and keeps them until the getters read them. Unset values default to 9600 baud, 8 data
 * bits, 1 stop bit, no parity and no flow control in either direction. Numeric texts are trimmed
 * and parsed. Parity and flow control are matched by name, and any text that is not recognised
 * falls back to "none".
 */
package com.dalnoren.jpos;

import javax.comm.SerialPort;

/**
 * Serial settings as the registry entry writes them (portname, portspeed, databits, stopbits, parity,
 * flowin, flowout), turned into the javax.comm values the port takes.
 */
public class SerialParameters
{
	/**
	 * Empty until setPortName is called.
	 */
	private String portName = "";
	private int baudRate = 9600;
	private int databits = SerialPort.DATABITS_8;
	private int stopbits = SerialPort.STOPBITS_1;
	private int parity = SerialPort.PARITY_NONE;
	private int flowControlIn = SerialPort.FLOWCONTROL_NONE;
	private int flowControlOut = SerialPort.FLOWCONTROL_NONE;

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public String getPortName() {
		return portName;
	}

	public void setBaudRate(String baudRate) {
		// Surrounding blanks are trimmed, so " 19200 " gives 19200. Text that is not a number
		// throws NumberFormatException and keeps the old value.
		this.baudRate = Integer.parseInt(baudRate.trim());
	}

	public int getBaudRate() {
		return baudRate;
	}

	/** "5" to "8". */
	public void setDatabits(String databits) {
		// The parsed number is stored as is, which works because javax.comm's DATABITS_5 to
		// DATABITS_8 equal 5 to 8.
		this.databits = Integer.parseInt(databits.trim());
	}

	public int getDatabits() {
		return databits;
	}

	/** "1", "2" or "1.5". */
	public void setStopbits(String stopbits) {
		// "1.5" is tested first because parseInt would throw on it. "1" and "2" parse to 1 and 2,
		// the values of STOPBITS_1 and STOPBITS_2.
		if (stopbits.trim().equals("1.5"))
			this.stopbits = SerialPort.STOPBITS_1_5;
		else
			this.stopbits = Integer.parseInt(stopbits.trim());
	}

	public int getStopbits() {
		return stopbits;
	}

	/** "none", "odd", "even", "mark" or "space". */
	public void setParity(String parity) {
		// Matching ignores case, so "Even" gives PARITY_EVEN. "none", a misspelling or an empty
		// text all give PARITY_NONE.
		String p = parity.trim();
		if (p.equalsIgnoreCase("odd"))
			this.parity = SerialPort.PARITY_ODD;
		else if (p.equalsIgnoreCase("even"))
			this.parity = SerialPort.PARITY_EVEN;
		else if (p.equalsIgnoreCase("mark"))
			this.parity = SerialPort.PARITY_MARK;
		else if (p.equalsIgnoreCase("space"))
			this.parity = SerialPort.PARITY_SPACE;
		else
			this.parity = SerialPort.PARITY_NONE;
	}

	public int getParity() {
		return parity;
	}

	/** "none", "RTS/CTS" or "Xon/Xoff", for the receiving side. */
	public void setFlowControlIn(String flowControlIn) {
		// For example, "RTS/CTS" maps to FLOWCONTROL_RTSCTS_IN.
		this.flowControlIn = flowControl(flowControlIn, SerialPort.FLOWCONTROL_RTSCTS_IN, SerialPort.FLOWCONTROL_XONXOFF_IN);
	}

	public int getFlowControlIn() {
		return flowControlIn;
	}

	/** "none", "RTS/CTS" or "Xon/Xoff", for the sending side. */
	public void setFlowControlOut(String flowControlOut) {
		this.flowControlOut = flowControl(flowControlOut, SerialPort.FLOWCONTROL_RTSCTS_OUT, SerialPort.FLOWCONTROL_XONXOFF_OUT);
	}

	public int getFlowControlOut() {
		return flowControlOut;
	}

	/**
	 * Matches on the prefix of the trimmed, upper-cased text: "rts/cts" gives rtscts and
	 * "Xon/Xoff" gives xonxoff. Anything else gives FLOWCONTROL_NONE, and a null name throws
	 * NullPointerException.
	 */
	private int flowControl(String name, int rtscts, int xonxoff) {
		String f = name.trim();
		if (f.toUpperCase().startsWith("RTS"))
			return rtscts;
		if (f.toUpperCase().startsWith("XON"))
			return xonxoff;
		return SerialPort.FLOWCONTROL_NONE;
	}
}
