/*
 * Defines the byte-stream port contract of open, close and two streams. The PORT_ codes are the
 * device types that CommDeviceFactory selects from an entry's porttype property.
 */
package com.dalnoren.jpos;

import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.NoSuchPortException;

import jpos.JposException;

public interface CommDevice {
	public static final int PORT_SERIAL  = 1;
	public static final int PORT_PARALLEL  = 2;
	public static final int PORT_NULL = 0;
	public static final int PORT_FILE = 100;
	public static final int PORT_NETWORK = 101;
	public static final int PORT_CLASS = 102;

	public void close() throws JposException;

	public InputStream getInputStream() ;

	public OutputStream getOutputStream();

	public void open() throws NoSuchPortException;
}
