package com.dalnoren.utils;

import java.io.IOException;
import java.net.Socket;

/**
 * A thread that opens a TCP connection to host:port and ends once it is made.
 */
public class CsaTimerTCPConnection extends Thread {
	private String host;
	private int port;

	public void set_host(String host) {
		this.host = host;
	}

	public void set_port(int port) {
		this.port = port;
	}

	public void run() {
		try {
			new Socket(host, port).close();
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/** Thread.destroy() is gone from the JDK; the connection ends with the thread. */
	public void destroy() {
		interrupt();
	}
}
