package com.dalnoren.jpos;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

import jpos.JposException;
import jpos.services.EventCallbacks;

/**
 * Serial port driver built on javax.comm.
 */
class CommSerialDriver implements Runnable, CommSerial, SerialPortEventListener {
	private SerialPort serialPort;
	private CommPortIdentifier portId;
	private OutputStream outputStream;
	private InputStream bulkinputStream;
	private BufferedInputStream inputStream;
	final int BUFFERDIM = 10000;
	public int totreadfromserial;
	public int totreadfrombuffer;
	public int sizeActualRead = 0;
 byte[] readBufferReady = new byte[BUFFERDIM];

  private int speed, databits, stopbits, parity, flowControl;
  Thread readThread;
  
	public CommSerialDriver (String portName) {
		}

	// richiesta informazioni al device
	 public void directIO(int command, int[]data, Object object){
	   }

	public void write(String w){
		try {
			outputStream.write(w.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void write(byte[] w){
		try {
			outputStream.write(w);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
  
	public void write(ByteBuffer w, int iCount){
		try {
			outputStream.write(w.array(), 0,  iCount);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int getSizeActualRead() {
		return sizeActualRead;
	}

	/**
	 * Returns exactly the bytes available at call time. The array length is whatever available()
	 * reported, so it is empty when nothing is pending.
	 */
	public byte[] read(){
	byte[] buffer=null;
	int nread = 0;
	try {
		buffer = new byte[inputStream.available()];
	} catch (IOException e1) {
		e1.printStackTrace();
	}
  try {
    nread = inputStream.read (buffer);
  }
  catch (IOException ex) { ex.printStackTrace(); }
  if (nread < buffer.length) {
    System.out.println ("Errore IO");
  }
	return buffer;
	}
	
	
	/**
	 * The array is sized by the bytes available, not by numbytes. sizeActualRead holds how many
	 * bytes this call stored, and is 0 when nothing was available. Callers use getSizeActualRead()
	 * to know how many leading bytes are valid.
	 */
	public byte[] read(int numbytes) {  
	byte buffer[] = null; 
	int nread = 0;
	// ritorna la dimensione effettiva pronta da leggere
	int navail = 0;
	try {
		navail = inputStream.available();
	} catch (IOException e) {
		e.printStackTrace();
	}
	buffer = new byte[navail]; 
  try {
	  if(navail > 0){
		nread = inputStream.read (buffer,0,Math.min(numbytes, navail));
	  }
	     sizeActualRead  = nread;	
  } catch (IOException e1) {
	e1.printStackTrace();
	 }
      return buffer; 
  
	}
	/**
	 * The enumeration loop leaves portId on the last listed port, and the lookup by name then
	 * replaces it. If the name is unknown, the exception is printed and portId is cleared.
	 */
	public void openResource(String portName) {
	     try {
	    // list the ports
	    Enumeration list = CommPortIdentifier.getPortIdentifiers();
	    list = CommPortIdentifier.getPortIdentifiers();
	    list =	CommPortIdentifier.getPortIdentifiers();
	    list= CommPortIdentifier.getPortIdentifiers();
	    while (list.hasMoreElements()) {
	      portId = (CommPortIdentifier) list.nextElement();
	    }
	    portId = CommPortIdentifier.getPortIdentifier(portName);
	  } catch (NoSuchPortException e) {
	    e.printStackTrace();
	    portId = null;
	  }

	}

	
	
// Apertura e settaggio parametri trasmissione / ricezione
	public void serialOpen(String logicalName) {
	 
	      try {
	    // Needs openResource first, because portId is set only there. The port is opened with a
	    // 2300 ms timeout.
	    serialPort = (SerialPort) portId.open("Serial Device", 2300);
	  } catch (PortInUseException e) {
	    e.printStackTrace();
	  }
	      
//	       Personalizza i parametri della trasmissione / ricezione
	  try {
	     // Speed, stop bits and parity come from the setters, so they must be called before
	     // serialOpen. Data bits come from the databits field, or from the port's current
	     // setting when it was not set.
	     serialPort.setSerialPortParams(speed,
	                             databits != 0 ? databits : serialPort.getDataBits(),
	                             stopbits, parity);
	     serialPort.setFlowControlMode(flowControl);
	   
		  bulkinputStream = serialPort.getInputStream();
		   inputStream = new BufferedInputStream(bulkinputStream, BUFFERDIM);
		    
		   // Svuota il buffer di ingresso dai byte gia' ricevuti
		   while (inputStream.available() > 0) {
			   inputStream.read();
		   }
	      outputStream = serialPort.getOutputStream();
	      
	      outputStream.flush();
	    } catch (IOException ioe) {
	    	ioe.printStackTrace();
	    } catch (UnsupportedCommOperationException e) {
		    e.printStackTrace();
		}
	   
	  try {
	    // If the port already has a listener, the exception is swallowed and the existing listener
	    // stays.
	    serialPort.addEventListener(this);
	  } catch(TooManyListenersException e) {
	  }

	  totreadfromserial = 0;
	  totreadfrombuffer = 0;

	  setSerialPort (serialPort);
	  System.out.println("Apertura seriale Ok....");
	}
	 

	public void release() {
		serialPort.close();
		}
	  
	public void close() {
		// Streams are closed before the listener is removed and the port closed. An IOException
		// from either stream skips the remaining steps, leaving the port open.
		try {
			outputStream.close();
			inputStream.close();
			getSerialPort ().removeEventListener();
			getSerialPort().disableReceiveFraming();
			getSerialPort().disableReceiveThreshold();
			getSerialPort ().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// supports the SerialPortEventListener interface; events are only reported
	  public void serialEvent(SerialPortEvent event) {
	    // Data is collected by callers polling read(), not from this event.
	    switch (event.getEventType ()) {
	    // every event type except DATA_AVAILABLE (1)
	    case 2:
	    case 3:
	    case 4:
	    case 5:
	    case 6:
	    case 7:
	    case 8:
	    case 9:
	    case 10:
	      System.out.println("Evento non gestito");
	      break;
	    }
	  }
	  
	  //Implementa l'interfaccia RUNNABLE, il metodo puo eseguire codice specifico al servizio Seriale
	  public void run() {
	   try {
	     Thread.sleep (20000);
	   }
	     catch (InterruptedException interruptEx) { }
		  
	  }

		 //  METODI per la gestione della connessione seriale.
		  private byte readOne() throws IOException {
			    int b = inputStream.read();
			    if (b < 0)
			    	throw new EOFException();
			    return (byte) b;
		  }

		  public byte readByte() throws IOException {
			    return  readOne();
			    
			  }

			  // The multi-byte values are read big-endian, as DataInput says; a DataInputStream
			  // reads just their bytes, with no read-ahead.
			  public char readChar() throws IOException {
				    return new DataInputStream(inputStream).readChar();
				  }

			  public double readDouble() throws IOException {
				    return new DataInputStream(inputStream).readDouble();
				  }

			  public float readFloat() throws IOException {
					    return new DataInputStream(inputStream).readFloat();
					  }

			  public int readInt() throws IOException {
				    return new DataInputStream(inputStream).readInt();
				  }

		public int readUnsignedByte() throws IOException {
			return readOne() & 0xFF;
		}
			  
			  public int readUnsignedShort() throws IOException {
			    return new DataInputStream(inputStream).readUnsignedShort();
			  }
			  
			  public long readLong() throws IOException {
			    return new DataInputStream(inputStream).readLong();
			  }

			  public short readShort() throws IOException {
			    return new DataInputStream(inputStream).readShort();
			  }

			  public boolean readBoolean() throws IOException {
				  boolean bRes = false;
				  if (readOne() != 0) 
				  	  bRes = true;
			    return bRes;
			  }

			  public int skipBytes(int numbytes) throws IOException {
			    // May skip fewer bytes than requested; the return value is the count actually
			    // skipped.
			    return (int) inputStream.skip(numbytes);
			  }

			  public void readFully(byte[] buffer) throws IOException {
			  // Blocks until the whole buffer is filled.
			  readFully(buffer, 0, buffer.length);
			  }

			  public void readFully(byte[] buffer, int offset, int lenght) throws IOException {
			  int n = 0;
			  while (n < lenght) {
				  int r = inputStream.read(buffer, offset + n, lenght - n);
				  if (r < 0)
					  throw new EOFException();
				  n += r;
			  }
			  }

			  public String readLine() throws IOException {
			    return null;
			  }	

			  public String readUTF() throws IOException {
			    return null;
			  }	  
			  
			  // The multi-byte values go out big-endian, as DataOutput says.
			  public void writeDouble(double aval) throws IOException {
			    new DataOutputStream(outputStream).writeDouble(aval);
			  }
			  public void writeFloat(float aval) throws IOException {
			    new DataOutputStream(outputStream).writeFloat(aval);
			  }
			  
			  /**
			   * OutputStream.write(int) sends only the low 8 bits, so write(0x1234) sends 0x34. The
			   * same holds for writeByte.
			   */
			  public void write(int aval) throws IOException {
			    outputStream.write(aval);
			  }

			  public void writeByte(int aval) throws IOException {
			    outputStream.write(aval);
			  }
			  
			  public void writeChar(int aval) throws IOException {
				  new DataOutputStream(outputStream).writeChar(aval);
			  }
			  
			  public void writeInt(int aval) throws IOException {
				  new DataOutputStream(outputStream).writeInt(aval);
			  }
			  
			  public void writeShort(int aval) throws IOException {
				  new DataOutputStream(outputStream).writeShort(aval);
			  }
			  
			  public void writeLong(long aval) throws IOException {
			    new DataOutputStream(outputStream).writeLong(aval);
			  }
			   
			  public void writeBoolean(boolean aval) throws IOException {
			    // A boolean goes out as a single byte, 1 or 0.
			    if(aval )
			    	outputStream.write(1);
			    else
			    	outputStream.write(0);
			  }

			  public void write(byte[] buffer, int offset, int len) throws IOException {
			    outputStream.write(buffer, offset, len);
			  }
			  
			  public void writeBytes(String astring) throws IOException {
				  // Encoded with the platform default charset, as in writeChars.
				  outputStream.write(astring.getBytes());
			  }
			  
			  public void writeChars(String astring) throws IOException {
				  outputStream.write(astring.getBytes());
			  }
			  public void writeUTF(String astring) throws IOException {
			  
			  }

		  public OutputStream getOutputStream ()  {
		        return outputStream;
		    }

			public BufferedInputStream getInputStream()  {
			    return inputStream;
			}


	// SETTING PARAMETRI di TRASMISSIONE
		  /**
		   * @return the speed
		*/
		public int getSpeed() {
			return speed;
		}

		/**
		 * @param speed the speed to set
		 */
		public void setSpeed(int speed) {
			this.speed = speed;
		}

		/**
		 * @return the datasbit
		 */
		public int getDatabits() {
			return databits;
		}

		/**
		 * @param datasbit the datasbit to set
		 */
		public void setDatabits(int datasbit) {
			this.databits = datasbit;
		}

		/**
		 * @return the stopbits
		 */
		public int getStopbits() {
			return stopbits;
		}

		/**
		 * @param stopbits the stopbits to set
		 */
		public void setStopbits(int stopbits) {
			this.stopbits = stopbits;
		}

		/**
		 * @return the parity
		 */
		public int getParity() {
			return parity;
		}

		/**
		 * @param flowControl the flow control to set
		 */
		public void setParity(String flowControl) {
			if (flowControl.toString().equals("none"))
				  this.flowControl = SerialPort.FLOWCONTROL_NONE;
				if(flowControl.equals("Xon/Xoff Out"))
					this.flowControl = SerialPort.FLOWCONTROL_XONXOFF_OUT;
				if(flowControl.equals("Xon/Xoff In"))
					this.flowControl = SerialPort.FLOWCONTROL_XONXOFF_IN;
				if(flowControl.equals("RTS/CTS In") )
					this.flowControl = SerialPort.FLOWCONTROL_RTSCTS_IN;
				if(flowControl.equals("RTS/CTS Out"))
					this.flowControl = SerialPort.FLOWCONTROL_RTSCTS_OUT;
				if(flowControl.equals("") )
					this.flowControl = SerialPort.FLOWCONTROL_NONE;
		}

		  /**
		   * @return the serialPort
		   */
		  public SerialPort getSerialPort () {
		    return serialPort;
		  }

		  /**
		   * @param aport the serialPort to set
		   */
		  public void setSerialPort (SerialPort aport) {
			  serialPort = aport;
		  }

		  public void open(String logicalName, EventCallbacks cb) throws JposException {
		  }
		  
}
