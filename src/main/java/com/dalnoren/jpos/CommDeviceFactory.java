/*
 * Hands out one shared port driver per port name, built from a JavaPOS configuration entry.
 * getCommDevice caches a CommDriver in the static ports table keyed by the entry's portname, so
 * every caller naming the same port gets the same driver and shares its user count. The driver
 * reads porttype to choose serial, parallel, file or null streams. It opens the underlying
 * resource only on the first open call and releases it when the last user closes, taking settings
 * from entry properties at open time, with fixed defaults for anything missing.
 */
package com.dalnoren.jpos;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.ParallelPort;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceLoader;

public class CommDeviceFactory {

	/**
	 * Static, so the driver cache is shared by every factory instance in the JVM; keys are port
	 * name strings and values are CommDriver objects.
	 */
	protected static Hashtable ports = new Hashtable();

	protected class CommDriver implements CommDevice {
		/**
		 * Size in bytes of the buffer wrapped around serial and parallel input.
		 */
		final int BUFFERDIM = 10000;

		private InputStream bulkinputStream;

		private int deviceType;

		private JposEntry entry = null;

		private String inputFile;

		private BufferedInputStream inputStream;

		private boolean isOpened = false;

		private boolean isShared = false;

		/**
		 * Counts open calls not yet matched by close; the hardware is released only when it drops
		 * back to zero.
		 */
		private int nUsers = 0;

		private String outputFile;

		private OutputStream outputStream;

		private ParallelPort parallelPort = null;

		private CommPortIdentifier portId = null;

		private String portName;

		private SerialPort serialPort = null;

		private SerialParameters sp = null;

		public CommDriver(JposEntry entry) {
			setEntry(entry);
		}

		/**
		 * Does nothing unless a previous open succeeded. For example, two users open COM1 and
		 * nUsers becomes 2; the first close leaves 1 and the port stays open, while the second
		 * reaches 0, closes the port and clears isOpened.
		 */
		public void close() throws JposException {
			if (isOpened == true) {
				nUsers--;
				if (nUsers == 0) {
					switch (deviceType) {
					case PORT_PARALLEL:
						parallelPort.close();
						break;
					case PORT_FILE:
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							if (outputStream != null)
								outputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						break;
					// Serial ports and the null, network and class types all land here; only a
					// non-null serialPort is actually closed.
					default:
						if (serialPort != null) {
							serialPort.close();
							System.out.println("Chiusura effettiva porta seriale");
						}
						break;
					}
					isOpened = false;
				}
				System.out.println("Utenti dopo Close: " + nUsers);
			}
		}

		/**
		 * Each file name falls back to its default if the property is missing or reading it throws
		 * a RuntimeException.
		 */
		protected void FileParms() {
			inputFile = "input.txt";
			outputFile = "output.txt";
			try {
				if (entry.hasPropertyWithName("inputfile")) {
					inputFile = entry.getProp("inputfile").getValueAsString();
				}
			} catch (RuntimeException e) {
				inputFile = "input.txt";
			}

			try {
				if (entry.hasPropertyWithName("outputfile")) {
					outputFile = entry.getProp("outputfile").getValueAsString();
				}
			} catch (RuntimeException e) {
				outputFile = "output.txt";
			}
		}

		public JposEntry getEntry() {
			return entry;
		}

		public InputStream getInputStream() {
			return inputStream;
		}

		public OutputStream getOutputStream() {
			return outputStream;
		}

		/**
		 * Starts from serial, so a missing or unrecognised porttype leaves the device serial;
		 * matching ignores case. The mere presence of portshared marks the port shared, whatever
		 * its value.
		 */
		protected void guessType() {
			deviceType = PORT_SERIAL;
			if (entry.hasPropertyWithName("porttype")) {
				String sValue = entry.getProp("porttype").getValueAsString();
				if (sValue.equalsIgnoreCase("serial"))
					deviceType = PORT_SERIAL;
				if (sValue.equalsIgnoreCase("parallel"))
					deviceType = PORT_PARALLEL;
				if (sValue.equalsIgnoreCase("null"))
					deviceType = PORT_NULL;
				if (sValue.equalsIgnoreCase("file"))
					deviceType = PORT_FILE;
				if (sValue.equalsIgnoreCase("network"))
					deviceType = PORT_NETWORK;
				if (sValue.equalsIgnoreCase("class"))
					deviceType = PORT_CLASS;
			}

			if (entry.hasPropertyWithName("portshared")) {
				isShared = true;
			}
		}

		/**
		 * Only the first successful open touches the hardware, and later calls just add a user. If
		 * the type-specific open throws NoSuchPortException, isOpened stays false and nUsers is
		 * not incremented, so the next call tries the hardware again.
		 */
		public void open() throws NoSuchPortException {
			if (isOpened != true) {
				try {
					switch (deviceType) {
					case PORT_NULL:
						openNull();
						break;
					case PORT_NETWORK:
						openNetwork();
						break;
					case PORT_CLASS:
						openClass();
						break;
					case PORT_SERIAL:
						System.out.println("Apertura effettiva porta seriale");
						openSerial();
						break;
					case PORT_PARALLEL:
						openParallel();
						break;
					case PORT_FILE:
						openFile();
						break;
					default:
						System.out.println("Apertura effettiva porta seriale");
						openSerial();
						break;
					}
				} catch (NoSuchPortException e) {
					throw e;
				}
				isOpened = true;
			}
			nUsers++;
			System.out.println("Utenti dopo Open: " + nUsers);
		}

		protected void openClass() {
		}

		/**
		 * Creates the output file if it is absent, and opening a FileOutputStream on it starts it
		 * empty; input is read from inputFile through a buffered stream.
		 */
		protected void openFile() {
			FileParms();
			File outFile = new File(outputFile);
			if (outFile.exists() == false) {
				try {
					outFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				outputStream = new FileOutputStream(outFile);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			try {
				bulkinputStream = new FileInputStream(new File(inputFile));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			inputStream = new BufferedInputStream(bulkinputStream);
		}

		protected void openNetwork() {
		}

		protected void openNull() {
			bulkinputStream = new NullInputStream();
			outputStream = new NullOutputStream();
			inputStream = new BufferedInputStream(bulkinputStream);
		}

		protected void openParallel() throws NoSuchPortException {
			ParallelParms();
			try {
				portId = CommPortIdentifier.getPortIdentifier(portName);
			} catch (NoSuchPortException e) {
				throw e;
			}

			// prepara la porta alla comunicazione con il ricevitore
			try {
				// The entry's logical name is passed as the owner, and 5000 is the javax.comm open
				// timeout in milliseconds. A port already in use is reported as
				// NoSuchPortException, so callers handle a single exception type.
				parallelPort = (ParallelPort) portId.open(entry
						.getLogicalName(), 5000);
			} catch (PortInUseException e) {
				e.printStackTrace();
				throw new NoSuchPortException();
			}

			// Prepara la porta per l'utilizzo
			try {
				parallelPort.setMode(1);
			} catch (UnsupportedCommOperationException e) {
				e.printStackTrace();
			}
			// Vedi di connetterti allo streram relativo ai dati in arrivo
			try {
				bulkinputStream = parallelPort.getInputStream();
				inputStream = new BufferedInputStream(bulkinputStream, BUFFERDIM);
				// Skips and then reads any bytes already waiting, so stale data left on the port
				// is not taken as the device's reply.
				inputStream.skip(inputStream.available());
				while (inputStream.available() > 0)
					inputStream.read();
				outputStream = parallelPort.getOutputStream();
				outputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		protected void openSerial() throws NoSuchPortException {
			// SerialParameters is built from entry properties before the port lookup, so the name
			// used below comes from portname or its default.
			SerialParms();
			// controlla le porte disponibili
			try {
				portId = CommPortIdentifier.getPortIdentifier(sp.getPortName());
			} catch (NoSuchPortException e) {
				throw e;
			}

			// When the port is already owned, this only logs the user count if the port is shared;
			// the open below still decides whether the port can be taken.
			if (portId.isCurrentlyOwned()) {
				if (isShared == true) {
					System.err.println("Utilizzatori: " + nUsers);
				}
			}

			// prepara la porta alla comunicazione con il ricevitore
			try {
				serialPort = (SerialPort) portId.open(entry.getLogicalName(),
						5000);
			} catch (PortInUseException e) {
				e.printStackTrace();
				throw new NoSuchPortException();
			}
			// Imposta i parametri della comunicazione
			try {
				// Each setting has its own try block, so an unsupported receive timeout, line
				// setting or flow mode is printed and the rest are still applied; the receive
				// timeout is 100 milliseconds.
				serialPort.enableReceiveTimeout(100);
			} catch (UnsupportedCommOperationException e) {
				e.printStackTrace();
			}
			try {
				serialPort.setSerialPortParams(sp.getBaudRate(), sp
						.getDatabits(), sp.getStopbits(), sp.getParity());
			} catch (UnsupportedCommOperationException e) {
				e.printStackTrace();
			}
			try {
				// The input and output flow-control flags are OR-ed into the single mode value
				// that javax.comm expects.
				serialPort.setFlowControlMode(sp.getFlowControlIn()
						| sp.getFlowControlOut());
			} catch (UnsupportedCommOperationException e) {
				e.printStackTrace();
			}

			// Vedi di connetterti allo streram relativo ai dati in arrivo
			try {
				bulkinputStream = serialPort.getInputStream();
				inputStream = new BufferedInputStream(bulkinputStream, BUFFERDIM);
				inputStream.skip(inputStream.available());
				while (inputStream.available() > 0)
					inputStream.read();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				outputStream = serialPort.getOutputStream();
				outputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		protected void ParallelParms() {
			portName = "LPT1";
			try {
				if (entry.hasPropertyWithName("portname")) {
					portName = entry.getProp("portname").getValueAsString();
				}
			} catch (RuntimeException e) {
				portName = "LPT1";
			}
		}

		protected void SerialParms() {
			sp = new SerialParameters();

			// One try block covers all properties, so a RuntimeException on one leaves it and
			// every later property at the SerialParameters defaults.
			try {
				if (entry.hasPropertyWithName("portname")) {
					sp.setPortName(entry.getProp("portname").getValueAsString());
				}
				if (entry.hasPropertyWithName("portspeed")) {
					sp
							.setBaudRate(entry.getProp("portspeed")
									.getValueAsString());
				}
				if (entry.hasPropertyWithName("databits")) {
					sp
							.setDatabits(entry.getProp("databits")
									.getValueAsString());
				}
				if (entry.hasPropertyWithName("flowin")) {
					sp.setFlowControlIn(entry.getProp("flowin")
							.getValueAsString());
				}
				if (entry.hasPropertyWithName("flowout")) {
					sp.setFlowControlOut(entry.getProp("flowout")
							.getValueAsString());
				}
				if (entry.hasPropertyWithName("parity")) {
					sp.setParity(entry.getProp("parity").getValueAsString());
				}
				if (entry.hasPropertyWithName("stopbits")) {
					sp.setStopbits(entry.getProp("stopbits")
							.getValueAsString());
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		public void setEntry(JposEntry entry) {
			this.entry = entry;
			guessType();
		}

		/**
		 * Looks the entry up by logical name in the JavaPOS registry, then runs guessType again
		 * through the other overload.
		 */
		public void setEntry(String logicalName) {
			setEntry(JposServiceLoader.getManager().getEntryRegistry()
					.getJposEntry(logicalName));
		}
	}

	/**
	 * An entry without portname gets null. The first entry seen for a port name fixes the driver's
	 * configuration, and later entries with the same portname reuse that driver.
	 */
	public CommDevice getCommDevice(JposEntry entry) {
		String portName = new String();
		if (entry.hasPropertyWithName("portname")) {
			portName = entry.getProp("portname").getValueAsString();
			if (ports.containsKey(portName) == false) {
				ports.put(portName, new CommDriver(entry));
			}
			return (CommDevice) ports.get(portName);
		} else
			return null;
	}
}
