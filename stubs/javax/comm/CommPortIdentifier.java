// Stand-in for javax.comm (Java Communications API), which no repository serves. Instead of the
// machine's serial ports it offers the ports named in the stand-in port table
// ../files/prod/javapos/armani/standin-ports.properties (system property standin.ports names another
// file), one line per port: <port name>=<class of the stand-in device behind it>. The device is a
// standin.SerialDevice, created with its no-arg constructor when the port is opened.
package javax.comm;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import standin.SerialDevice;

public class CommPortIdentifier {
	public static final int PORT_SERIAL = 1;
	public static final int PORT_PARALLEL = 2;

	private static final Hashtable ports = new Hashtable();

	private final String name;
	private final String deviceClass;
	private String owner = null;

	private CommPortIdentifier(String name, String deviceClass) {
		this.name = name;
		this.deviceClass = deviceClass;
	}

	/** Reads the port table again, so ports added to it later are found; known ports keep their owner. */
	private static synchronized void loadPorts() {
		Properties table = new Properties();
		String file = System.getProperty("standin.ports",
				"../files/prod/javapos/armani/standin-ports.properties");
		try (InputStream in = new FileInputStream(file)) {
			table.load(in);
		} catch (IOException e) {
			System.err.println("javax.comm stand-in: no port table " + file + ": " + e);
		}
		for (String portName : table.stringPropertyNames()) {
			String cls = table.getProperty(portName).trim();
			CommPortIdentifier known = (CommPortIdentifier) ports.get(portName);
			if (known == null || !known.deviceClass.equals(cls)) {
				ports.put(portName, new CommPortIdentifier(portName, cls));
			}
		}
	}

	public static Enumeration getPortIdentifiers() {
		loadPorts();
		return ports.elements();
	}

	public static CommPortIdentifier getPortIdentifier(String portName) throws NoSuchPortException {
		loadPorts();
		CommPortIdentifier id = (CommPortIdentifier) ports.get(portName);
		if (id == null) {
			throw new NoSuchPortException(portName);
		}
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPortType() {
		return PORT_SERIAL;
	}

	public synchronized boolean isCurrentlyOwned() {
		return owner != null;
	}

	public synchronized String getCurrentOwner() {
		return owner;
	}

	/**
	 * Waits up to timeout ms for the current owner to close the port, then creates the device
	 * behind it and connects it to a new port.
	 */
	public synchronized CommPort open(String appname, int timeout) throws PortInUseException {
		long end = System.currentTimeMillis() + timeout;
		while (owner != null) {
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				throw new PortInUseException(owner);
			}
			try {
				wait(left);
			} catch (InterruptedException e) {
				throw new PortInUseException(owner);
			}
		}
		SerialDevice device;
		try {
			device = (SerialDevice) Class.forName(deviceClass).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new IllegalStateException("javax.comm stand-in: no device " + deviceClass + " for " + name, e);
		}
		StandinSerialPort port = new StandinSerialPort(this, device);
		try {
			device.open(name, port.toHost());
		} catch (IOException e) {
			throw new IllegalStateException("javax.comm stand-in: device " + deviceClass + " failed to open", e);
		}
		owner = appname;
		return port;
	}

	synchronized void closed() {
		owner = null;
		notifyAll();
	}
}
