/*
 * Carries application messages to and from the fiscal printer over a pair of byte streams.
 * dlPDUsend is the entry point: dl_outputs wraps the payload in a frame with dataPDUprepare and
 * writes it with dataPDUwrite, which can wait for an ACK, then dl_inputs reads reply frames with
 * dataPDUread and unpacks them with dataPDUdecode. Reads poll the stream's available count with
 * short sleeps instead of blocking, and each wait is a count of read attempts derived from the
 * time settings. The frame counters are static, so every instance in one JVM shares them.
 */
package com.dalnoren.jpos;

import com.dalnoren.utils.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;


public class EpsonFPDataLinkLayer implements ARMConst, EpsonFPDataLinkConstants {

	/**
	 * Counter of the last frame from the printer, compared by dl_inputs to spot a resend; -1
	 * matches no accepted counter, so the first frame is never taken as a repeat.
	 */
	private static int lastCounterIN = -1;
	/**
	 * Two-digit sequence number written into each outgoing frame; dlPDUsend advances it after
	 * every exchange.
	 */
	private static int counterOUT = 62;

	private byte[] _buffer_in = new byte[256];
	private byte[] _buffer_out = new byte[256];
    /**
     * The buffers wrap the arrays above, and the frame code works through array() and absolute
     * indices, so both views always hold the same bytes.
     */
    protected  ByteBuffer bufferIN = ByteBuffer.wrap(_buffer_in);
	protected  ByteBuffer bufferOUT = ByteBuffer.wrap(_buffer_out);


	protected int logLevel = 0;
	
	private InputStream streamIn = null;
	private OutputStream streamOut = null;

	protected Tracer  tracer = null;
	
	private int timeBeforeResend = 1000;
	private int resendNumber = 3;
	private int pollSleepTime = 10;
	private int sleepTimeAfterWrite = 10;
	
	/**
	 * Milliseconds handed to codeRead for one byte; longer waits divide expectedExecutionTime by
	 * it to get a count of idle reads.
	 */
	private long readTimeout = 50L;
	
	private long expectedExecutionTime = SHORTEXECUTIONTIME;
	/**
	 * When true, each written frame must be answered by ACK and each received frame ending in ETX
	 * is answered with ACK.
	 */
	private boolean isConfiguredWithACK = true;
	
	/**
	 * Sets the polling timing: 10 ms between polls, 50 ms per byte and a 1000 ms reply budget,
	 * replacing the SHORTEXECUTIONTIME default.
	 */
	public EpsonFPDataLinkLayer(InputStream iin,OutputStream iout) {
		super();
		setStreamIn(iin);
		setStreamOut(iout);
		
		resendNumber = 3; 
		pollSleepTime = 10;
		setExpectedExecutionTime(1000L);
		readTimeout = 50L;
	}

/**
 * Checksum of datalen bytes of the backing array from index start, taken from a fresh
 * EpsonFPchecksum so nothing carries between frames.
 */
protected  long cksumNew(int datalen, ByteBuffer data,int start)
{
	long cks=0;
   EpsonFPchecksum check = new EpsonFPchecksum(); 
	
	
	
	check.reset();
	check.update(data.array(), start, datalen);
	cks=check.getValue();
	return cks;
}


/**
 * Parses digits characters from index start as a decimal number, e.g. "07" gives 7; text that is
 * not a number gives -1.
 */
protected  int cntoi(ByteBuffer strnum,int start,int digits)
{
	int val=0;
	String tmpNum=null;
	
	try
	{
		tmpNum = new String(strnum.array()).substring(start,start+digits);
	
			val=Integer.parseInt(tmpNum);
	}
	catch(NumberFormatException e)
	   {
			if(logLevel>=1) {
				tracer.debug("Eccezione cntoi intercettata");
			}
			return -1;
	   }
	
	return val;
}


	
/**
 * Reads a byte only when the stream reports one available, so it never blocks; -1 means nothing
 * waiting or a failed read.
 */
protected int readByte() {
	int available = 0;
	int nread=-1;
	
	try{
		available = streamIn.available();
		if(available >0) {
			nread = streamIn.read();
		}
		
	}
	catch(IOException e){
		nread = -1;
	}
	
	return nread;
}

/**
 * Up to six attempts with a pollSleepTime pause after each empty one; a byte value of 0 counts as
 * no byte and keeps looping.
 */
protected  int codeReadOld()
{ 
  	int available = 0;
  	int nread = -1;
  	int retry = 5;
  
	try {
		do {
			available = streamIn.available();
			if(available >0) {
				nread = streamIn.read();
				if(logLevel>=512) {
					tracer.debug("Letto 1 byte:"+nread);
				}
			} else {
				sleep(pollSleepTime);
				if(logLevel>=512) {
					tracer.debug("Polling...");
				}
			}
		} while(nread<1 && (retry--) >0);
	}
	catch(IOException e){
		nread = -1;
	}
	
	
	return nread;
}

/**
 * With readTimeout 50 and pollSleepTime 10, retry starts at 6, so the loop makes up to 7 reads
 * with a 10 ms sleep after each miss, about 70 ms, before returning -1.
 */
protected  int codeRead(long timeOut)
{ 

  	int nread = -1;
	long retry = timeOut/pollSleepTime+1;
	
	do {
		nread = readByte();
		if(nread<0) {
			sleep(pollSleepTime);
			if(logLevel>=512) {
				tracer.debug("Polling...");
			}
		} else {
			if(logLevel>=512) {
				tracer.debug("Letto 1 byte:"+nread);
			}
		}
	} while(nread<0 && (retry--) >0);


	return nread;
}
/**
 * Blocking read into the start of the array; the count can be short, or -1 at end of stream, and
 * an IOException gives 0.
 */
protected  int codeRead(ByteBuffer buffer,int len)
{ 
  	int available = 0;
  	int nread = 0;

	try {
		nread = streamIn.read(buffer.array(),0,len);
	}
	catch(IOException e){
		nread = 0;
	}		
	
	return nread;
}

protected  int codeWrite(byte buffer)
{
	try {
		streamOut.write(buffer);
		streamOut.flush();	
		return 1;
	}
	catch(IOException e){
		if(logLevel>=64) {
			tracer.debug("Eccezione write");
		}
		return 0;
	}	
}

/**
 * Writes from the start of the backing array whatever the buffer position; returns len, or 0 if
 * the stream throws.
 */
protected  int codeWrite(ByteBuffer buffer,int len)
{
	int writtenBytes = 0;
	
	try {
		streamOut.write(buffer.array(),0,len);
		writtenBytes = len;
	}
	catch(IOException e){
		if(logLevel>=64) {
			tracer.debug("Eccezione write");
		}
		writtenBytes = 0;
	}		
 
	return writtenBytes;
}

/**
 * Checks a received frame and copies its payload into applPDU at its current position, returning
 * the payload length, or -1 when the frame has under 7 bytes or lacks ETX last or STX first. The
 * appllen argument is replaced by datalen - 7. For datalen 10 the payload is bytes 4 to 6, the
 * checksum digits sit at 7 and 8, and the checksum is computed over 6 bytes from index 1; a
 * mismatch is only traced.
 */
protected  int dataPDUdecode(ByteBuffer applPDU, int appllen, int datalen, ByteBuffer dataPDU)
{   
	int retval=0;
	int cks_in=0;
	long cks_out=0;
	
	if (datalen<7)
	{ 
	  	if(logLevel>=4)
			tracer.debug("link|data|||Ricevuti solo "+datalen+" Bytes|");
		return(-1);
	}
	
	if(dataPDU.get(datalen-1)!=ETX) {
		if(logLevel >= 4) {
			tracer.debug("link|data|||ETX non ricevuto, ho invece "+dataPDU.get(datalen-1) +"|");
			}
		return(-1);
	}
	
	if (dataPDU.get(0)!=STX)
	{
		if(logLevel>=4)
			tracer.debug("link|data|||Non ricevuto stx, ho invece "+dataPDU.get(0)+"|");
		return(-1);
	}


	if(dataPDU.get(3)!=IDENTFP) {
	}


	appllen=datalen-7;
	applPDU.put(dataPDU.array() , 4 ,appllen);

	cks_in=cntoi(dataPDU,datalen-3,2);
	cks_out=cksumNew(datalen-4,dataPDU,1);
	if(cks_in!=cks_out)
	{
		if(logLevel>=1)
			tracer.debug("link|data|||Cks: atteso "+cks_out+", ric."+ cks_in+"|");
	}
	return(appllen);
}

/**
 * Counter from bytes 1 and 2, or -1 when the frame has 2 bytes or fewer or those bytes are not
 * digits.
 */
protected  int dataPDUnumber(int datalen, ByteBuffer dataPDU)
{
	int retval = -1;
	if(datalen > 2) {
		retval = cntoi(dataPDU,1,2);
	} 
	
	return retval;
}

	


/**
 * Builds a frame of appldatalen + 7 bytes and returns that length. With 3 data bytes and
 * counterOUT 62: STX at 0, "62" at 1-2, the identifier at 3, data at 4-6, two checksum digits at
 * 7-8 over the 6 bytes from index 1, ETX at 9.
 */
protected  int dataPDUprepare(ByteBuffer buffer,int appldatalen,ByteBuffer appldata)
{	
	int linkdatalen=0;
	
	try {

		// frame: STX, 2-digit counter, ID, data, 2-digit checksum, ETX
		linkdatalen = appldatalen+7;
		buffer.put(0,STX);

		itocn(buffer,1,counterOUT,2);
		
		buffer.put(3,IDENTFP);
		
		// The data copy is a relative put, so the position must be 4 first; the other fields use
		// absolute puts.
		buffer.position(4);
		buffer.put(appldata.array() , 0 ,appldatalen);
		
		
		// Only the two low decimal digits of the checksum are kept, since itocn writes just the
		// digits requested.
		itocn(buffer,linkdatalen-3,cksumNew(appldatalen+3,buffer,1),2);
		
		buffer.put(linkdatalen-1,ETX);
	 
	}
	catch(RuntimeException e) {
		if(logLevel>=1)
			tracer.debug("link|ERR|prepare||no buffer|");
	}

	return(linkdatalen);
}

/**
 * Fills dataPDU from index 0 until datalen bytes, an ETX byte or the idle budget ends it, and
 * returns the count. retry starts at expectedExecutionTime / readTimeout + 1, 21 with the
 * constructor's values; each pass takes one off and each byte read puts it back, so only empty
 * reads spend it, about 21 × 70 ms.
 */
protected  int dataPDUread(ByteBuffer dataPDU, int datalen)
{
	int buf=0;
  	int nread=0;
  	
  	
  	nread = 0;
  	
  	long retry = getExpectedExecutionTime()/readTimeout+1;
	do {
		retry--;
		buf = codeRead(readTimeout);
		if(buf>=0) {
			dataPDU.put(nread,(byte)buf);
			nread++;
			retry++;
		} else {
			// After an empty read buf holds ACK, not ETX, so the loop keeps waiting and an
			// unfinished frame gets no closing ACK.
			buf=ACK;
			if(logLevel>=512) {
				tracer.debug("link|PDU|in |wait...||");
			}
		}

	} while(nread<datalen && (byte)buf != ETX && retry>0);

	
    if(nread>0) {
  		
  		if(logLevel>=16) {
			String pduS = new String(dataPDU.array()).substring(0,nread);
  			tracer.debug("link|PDU|in |"+nread+" Bytes -|"+pduS+"|");
  		}
  		
  	} else {
  		if(logLevel>=16) {
			tracer.debug("link|PDU|in |0 Bytes -||");
  		}
  	}
  	
  	if(isConfiguredWithACK && buf==ETX) {
		if(codeWrite(ACK)<=0) {
			if(logLevel>=64) {
			tracer.debug("link|data|||Ack finale non mandato|");
			}
		} else if(logLevel>=16) {
			tracer.debug("link|PDU|out||ACK|");
		}
	}

	
  return nread;
}

/**
 * Returns 1 when the frame was accepted, else 0. Without ACK mode a successful write is enough;
 * with it, after sleepTimeAfterWrite ms, up to expectedExecutionTime / readTimeout + 2 reads are
 * tried, 22 with the defaults, and any byte other than ACK makes dl_geterr read and discard a
 * whole frame first.
 */
protected  int dataPDUwrite(ByteBuffer dataPDU, int datalen)
{
	byte ack = ACK;
	int buf=0;
	int nread=0;
	int nwritten=0;
	int retval=0;
	
	
	if(logLevel>=16) {
		String pduS = new String(dataPDU.array()).substring(0,datalen);
		tracer.debug("link|PDU|out|"+datalen+" Bytes -|"+pduS+"|");
	}

	nwritten = codeWrite(dataPDU,datalen);
	
	if(nwritten>0)
	{
	  sleep(sleepTimeAfterWrite);
	  
	  if(isConfiguredWithACK) {
		  ack=0;
		 
		  
		long retry2 = expectedExecutionTime/readTimeout+1;
  		do{
  			buf = codeRead(readTimeout);
  			if(buf>=0) {
  				ack = (byte)buf;
  				nread = 1;
  				if(ack == ACK)
  					{
  					retval=1;
  					if(logLevel>=16) {
						tracer.debug("link|PDU|in||ACK|");
			  		}
  					} else {
  		  
  		  			if(logLevel>=1) {
  		  				tracer.debug("link|data|||Non ricevuto ack, ho invece ASCII "+buf+"|");
  		  			}
  		  			dl_geterr();
  		  			
  		  			
  					}
  			} else {
  				ack = 0;
  		  		if(logLevel>=1) {
  		  			tracer.debug("link|data|||Attendo ack...|");
  		  		}
  		  		

  			}  			
  		  		
  		} while(ack != ACK  && (retry2--)!=0);
		  
		 if(ack !=ACK) {
		  if(logLevel >= 4)
		  	tracer.debug("link|data||timeout|Non ho mai avuto ack|");
		  
		  retval = 0;
		 }
			
		}	else {
			retval = 1;
		} 
		 
	}
	else
	{
		if(logLevel>=1)
			tracer.debug("link|data|||Non ho potuto spedire|");
	}

	return(retval);
}


/**
 * Reads one frame into a throwaway buffer to clear the line; it is acknowledged like any frame
 * when ACK mode is on and it ends in ETX.
 */
protected  int dl_geterr()
{
  	int nread=0;
  	ByteBuffer buffer_err = ByteBuffer.allocate(256);
   
	nread = dataPDUread( buffer_err, 256);

	if(logLevel>=1) {
		tracer.debug("link|data|in ||letti dati errati|");
	}
	return(nread);
}

/**
 * Reads up to DLRETRY frames into applPDU and returns the last decoded payload length. A frame
 * repeating the previous counter is taken as a resend and another is read; a new counter ends the
 * loop at once, while an empty read or bad counter just uses an attempt.
 */
protected  int dl_inputs(int appllen, ByteBuffer applPDU)
{
  	int retry=DLRETRY;
  	int retval=0;
  	int nread=0;
	int counterIN=0;

  	
	bufferIN.clear();
  	do {
  		retry--;
  		
  		nread = dataPDUread(bufferIN,256);
  		if(nread!=0) {
    			applPDU.clear();
    			appllen = dataPDUdecode( applPDU, appllen, nread, bufferIN);
    			retval = appllen;
    			// tracer.debug runs here without a log-level test, so a tracer must be set before
    			// a reply with no payload or a bad frame arrives.
    			if(retval<1)
      				tracer.debug("Ritorno da dl_inputs retval è = "+retval);
      			counterIN = dataPDUnumber( nread, bufferIN);
      			if (counterIN>=0) {
        			if(lastCounterIN==counterIN)
          			{ 
            				if(logLevel>=4)
              				tracer.debug("link|data|||Ritrasmissione da FP|");
          			} else {
          			
            				retry=0;
          			}
        			lastCounterIN=counterIN;
      			} else if(logLevel >= 1)
      				tracer.debug("link|data||"+counterIN+"|contatore errato da FP|");                              
      	}
	} while(retry!=0);

	return(retval);
}

/**
 * A length below 1 returns 1 without sending, so dlPDUsend still reads a reply; on a failed write
 * the trace call below has no log-level test and needs a tracer.
 */
protected  int dl_outputs( int dataLength,  ByteBuffer applData)
{
	int retval=0;
	
	if(dataLength<1) {
		if(logLevel>=1)
			tracer.debug("link|data|||Malformed output lenght|");
		return(1);
	}


	bufferOUT.clear();
      
	dataLength = dataPDUprepare( bufferOUT, dataLength, applData);
	if(dataLength==0) {
		if(logLevel>=1)
			tracer.debug("link|data|||No buffer memory for output|");
		return(0);
	}


	retval = dataPDUwrite( bufferOUT, dataLength);
	if(retval < 1) {
		tracer.debug("Ritorno da dl_outputs Errato poichè retval  è = "+retval);
	} 
	
	return retval;
}

/**
 * Returns the reply payload length with the payload at the start of appPDUin; 0 when the request
 * was not accepted, no reply was read or the reply was empty, and a negative value for a malformed
 * reply.
 */
public int dlPDUsend(int appPDUoutlen, ByteBuffer appPDUout, int appPDUinlen, ByteBuffer appPDUin)
{
	int retval=0;
	
	if(logLevel >= 8) {
		String pduS = new String(appPDUout.array()).substring(0,appPDUoutlen);
		tracer.debug("appl|PDU|out||"+ pduS+"|");
	}
	
	appPDUin.clear();
	if((retval =dl_outputs(appPDUoutlen,appPDUout))!=0) {
		if ((retval=dl_inputs(appPDUinlen, appPDUin)) ==0) {
			if(logLevel>=1) {
				tracer.debug("link|data|||Risincronizzazione dopo input|");
				// The resync read is inside the log-level test, so it only runs when logLevel is
				// at least 1.
				dl_geterr();
			}
		} 
	} 
	
	// Advances after every call, success or not: 62 becomes 63 and 99 becomes 0.
	counterOUT = (++counterOUT) % 100;
     	
	if(retval>0) {
     		
	  if(logLevel>=8) {
			String pduS = new String(appPDUin.array()).substring(0,retval);
	      	tracer.debug("appl|PDU|in ||"+pduS+"|"); 
	  	}
	
	}
    return(retval);
}

public int getLogLevel() {
	return logLevel;
}

public InputStream getStreamIn() {
	return streamIn;
}

public OutputStream getStreamOut() {
	return streamOut;
}

public Tracer getTracer() {
	return tracer;
}
/**
 * Writes val as ASCII decimal digits right to left ending at start + digits - 1, so 7 with 2
 * digits gives "07" and 123 gives "23".
 */
protected  ByteBuffer itocn(ByteBuffer dest,int start,int val,int digits)
{
	int order=1;
	int punt = start + digits - 1;
	while(digits>0 )
	{
		dest.put(punt--,(byte)((val/order%10)+'0'));
		digits--;
		order*=10; 
	}
	return dest;
}
protected  ByteBuffer itocn(ByteBuffer dest,int start,long val,int digits)
{
	long order=1;
	int punt = start + digits - 1;
	while(digits>0 )
	{
		dest.put(punt--,(byte)((val/order%10)+'0'));
		digits--;
		order*=10; 
	}
	return dest;
}



public void setLogLevel(int i) {
	logLevel = i;
}


public void setStreamIn(InputStream stream) {
	streamIn = stream;
}


public void setStreamOut(OutputStream stream) {
	streamOut = stream;
}


public void setTracer(Tracer logger) {
	tracer = logger;
}

/**
 * An interruption ends the pause early and is only traced.
 */
protected  void sleep(int millisec)
{
	try {
		java.lang.Thread.sleep(millisec);
	}
	catch(InterruptedException e) {
		if(logLevel>=64)
			tracer.debug("Eccezione sleep");
	}
}

public int getResendNumber() {
	return resendNumber;
}


public void setResendNumber(int i) {
	resendNumber = i;
}


public long getExpectedExecutionTime() {
	return expectedExecutionTime;
}


public void setExpectedExecutionTime(long expectedExecutionTime) {
	this.expectedExecutionTime = expectedExecutionTime;
}


public boolean isConfiguredWithACK() {
	return isConfiguredWithACK;
}


public void setConfiguredWithACK(boolean isConfiguredWithACK) {
	this.isConfiguredWithACK = isConfiguredWithACK;
}


public int getTimeBeforeResend() {
	return timeBeforeResend;
}


public void setTimeBeforeResend(int timeBeforeResend) {
	this.timeBeforeResend = timeBeforeResend;
}
}
