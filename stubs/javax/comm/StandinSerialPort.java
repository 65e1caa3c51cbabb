// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
// The serial port between the host and a stand-in device: what the host writes goes to the device at
// each write, what the device writes back waits here to be read.
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

import standin.SerialDevice;

class StandinSerialPort extends SerialPort {
	private final CommPortIdentifier id;
	private final SerialDevice device;

	private final byte[] buf = new byte[65536];
	private int head = 0, count = 0;
	private boolean open = true;
	private int receiveTimeout = -1;
	private int dataBits = DATABITS_8;
	private SerialPortEventListener listener = null;
	private Thread eventThread = null;
	private boolean dataEvent = false;

	StandinSerialPort(CommPortIdentifier id, SerialDevice device) {
		this.id = id;
		this.device = device;
		this.name = id.getName();
	}

	/** The device's side: bytes written here become readable by the host. */
	OutputStream toHost() {
		return new OutputStream() {
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				received(b, off, len);
			}
		};
	}

	private synchronized void received(byte[] b, int off, int len) throws IOException {
		if (!open) {
			throw new IOException("port closed");
		}
		if (count + len > buf.length) {
			throw new IOException("receive buffer full");
		}
		for (int i = 0; i < len; i++) {
			buf[(head + count + i) % buf.length] = b[off + i];
		}
		count += len;
		dataEvent = true;
		notifyAll();
	}

	private synchronized int take(byte[] b, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		long end = System.currentTimeMillis() + receiveTimeout;
		while (count == 0 && open) {
			long left = receiveTimeout < 0 ? 0 : end - System.currentTimeMillis();
			if (receiveTimeout >= 0 && left <= 0) {
				return 0;
			}
			try {
				wait(left);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
		if (count == 0) {
			return -1;
		}
		int n = Math.min(len, count);
		for (int i = 0; i < n; i++) {
			b[off + i] = buf[(head + i) % buf.length];
		}
		head = (head + n) % buf.length;
		count -= n;
		return n;
	}

	public InputStream getInputStream() {
		return new InputStream() {
			public int read() throws IOException {
				byte[] one = new byte[1];
				return take(one, 0, 1) == 1 ? one[0] & 0xff : -1;
			}

			public int read(byte[] b, int off, int len) throws IOException {
				return take(b, off, len);
			}

			public int available() {
				synchronized (StandinSerialPort.this) {
					return count;
				}
			}
		};
	}

	public OutputStream getOutputStream() {
		return new OutputStream() {
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				if (!open) {
					throw new IOException("port closed");
				}
				device.write(b, off, len);
			}
		};
	}

	public void close() {
		synchronized (this) {
			if (!open) {
				return;
			}
			open = false;
			listener = null;
			notifyAll();
		}
		device.close();
		id.closed();
	}

	public synchronized void enableReceiveTimeout(int rcvTimeout) {
		receiveTimeout = rcvTimeout;
	}

	public void disableReceiveFraming() {
	}

	public void disableReceiveThreshold() {
	}

	/**
	 * Only dataBits is kept, for getDataBits to return. The baud rate, stop bits and parity are
	 * checked for range and then ignored, whereas a real javax.comm port sets them on the line.
	 */
	public synchronized void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException {
		if (baudrate <= 0 || dataBits < DATABITS_5 || dataBits > DATABITS_8 || stopBits < STOPBITS_1
				|| stopBits > STOPBITS_1_5 || parity < PARITY_NONE || parity > PARITY_SPACE) {
			throw new UnsupportedCommOperationException("serial parameters " + baudrate + " " + dataBits + " "
					+ stopBits + " " + parity);
		}
		this.dataBits = dataBits;
	}

	public synchronized int getDataBits() {
		return dataBits;
	}

	/**
	 * The mode is only checked against the four flag bits and is then dropped, so no flow control
	 * is applied, unlike on a real javax.comm port.
	 */
	public void setFlowControlMode(int flowcontrol) throws UnsupportedCommOperationException {
		if ((flowcontrol & ~(FLOWCONTROL_RTSCTS_IN | FLOWCONTROL_RTSCTS_OUT | FLOWCONTROL_XONXOFF_IN
				| FLOWCONTROL_XONXOFF_OUT)) != 0) {
			throw new UnsupportedCommOperationException("flow control " + flowcontrol);
		}
	}

	/** The listener gets DATA_AVAILABLE, from a thread of the port, each time the device has answered. */
	public synchronized void addEventListener(SerialPortEventListener lsnr) throws TooManyListenersException {
		if (listener != null) {
			throw new TooManyListenersException();
		}
		listener = lsnr;
		if (eventThread == null) {
			eventThread = new Thread(this::dispatch, "javax.comm stand-in " + name);
			eventThread.setDaemon(true);
			eventThread.start();
		}
	}

	public synchronized void removeEventListener() {
		listener = null;
	}

	private void dispatch() {
		while (true) {
			SerialPortEventListener l;
			synchronized (this) {
				while (open && !(dataEvent && listener != null)) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!open) {
					return;
				}
				dataEvent = false;
				l = listener;
			}
			l.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE, false, true));
		}
	}
}
