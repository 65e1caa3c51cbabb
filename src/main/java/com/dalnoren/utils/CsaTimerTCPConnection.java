package com.dalnoren.utils;

import java.io.IOException;
import java.net.Socket;

/**
 * A thread that tries to open a TCP connection to host:port, once a second, and ends only once it
 * is made or the thread is interrupted, so a caller that times it sees a refused host as no end.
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
		while (true) {
			try {
				new Socket(host, port).close();
				return;
			} catch (IOException e) {
				System.err.println(e);
			}
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Thread.destroy() is gone from the JDK; the connection ends with the thread. */
	public void destroy() {
		interrupt();
	}
}
