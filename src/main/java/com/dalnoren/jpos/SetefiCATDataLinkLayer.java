package com.dalnoren.jpos;

import com.dalnoren.utils.Utilities;

import java.io.IOException;
import java.nio.ByteBuffer;

/**Data link layer towards the POS terminal on the serial port.
 * La classe ha 2 versioni dei metodi di scrittura/lettura:
 * Versione che lavora direttamente sui byte
 * write(byte b)
 * Versione per lavorare con i buffer (byteBuffer)
 * 
 * Build a dataPDU
 * Send it
 * Wait & Get the response arranging in a PDU
 * */
public class SetefiCATDataLinkLayer {

    static final int BUFFER_LEN = 256;
    static final int DLRETRY = 3;
    /**
     * Set by directIO command 2 and cleared by setDeviceEnabled; dataPDU_read checks it on every
     * pass.
     */
    boolean flag_stop=false;

	private static byte[] _buffer_in = new byte[BUFFER_LEN];
	private static byte[] _buffer_out = new byte[BUFFER_LEN];
	static ByteBuffer buffer_in = ByteBuffer.wrap(_buffer_in);
	static ByteBuffer buffer_out = ByteBuffer.wrap(_buffer_out);
	protected com.dalnoren.jpos.CommSerialFactory serialFactory = null;
//***********************************************
//                  Variables
	//************************************************

	private CommSerialDriver serial;
	
	//***********************************************
	//                  Methods
	//************************************************

	public void setCommDevice(CommSerialDriver device)
	{
		serial=device;
	}
	
	/** Last byte read by code_read(int) */
	byte bufread[] = new byte[1];

	/**Reading function of 1 byte, stored in bufread
	 * @return number of bytes actually read */
	int code_read(int len)
	{
		byte[] dummy=null;
		// Cleared first so that an empty read leaves 0 and not the previous byte; otherwise an
		// earlier 0x15 could linger into dataPDU_read's end check.
		bufread[0]=0;
		dummy=serial.read(len);
		if(serial.getSizeActualRead()>0)
			bufread[0]=dummy[0];
		return serial.getSizeActualRead();
	}
	
	int code_read(ByteBuffer buffer, int len)
	{		
		byte buff[]=null;
		buff=serial.read();
		// len is ignored. The put is relative: it advances buffer's position and throws
		// BufferOverflowException if more bytes arrived than remain.
		buffer.put(buff,0, serial.getSizeActualRead());
		return serial.getSizeActualRead();
	}
	
	int code_write(byte buffer, int len)
	{
		// An IOException is printed and not propagated; 0 is returned when the write fails.
		try {
			serial.write(buffer);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}
	
	int code_write(ByteBuffer buffer, int len)
	{
		serial.write(buffer,len);
		return len;
	}
	
	String amount= new String();

	/** Computes the checksum: 0x7f XORed with the first start bytes of data
	 * @return checksum
	 */
	byte cksum7f(ByteBuffer data, int start)
	{
		byte[] checksum= new byte[1];
		int i=0;
		checksum[0]=0;
		// Example: bytes 0x02, 0x30 give 0x7f^0x02 = 0x7d, then 0x7d^0x30 = 0x4d. With start 0 the
		// result is 0.
		for(i=0;i<start;i++)
		{	
			if(i==0) 
				checksum[0]= (byte)(0x7f ^ data.get(i));
			else
				checksum[0]= (byte)(checksum[0] ^ data.get(i));
		}
		return  checksum[0];
	}
	
	int dataPrepareMessagge(ByteBuffer message,int msg)
	{
	    byte[] buff= new byte[100];
	    byte[] checksum= new byte[1];
	    ByteBuffer messBuff=ByteBuffer.wrap(buff);
	    int i=0;
	    String cont=new String();
	    checksum[0]=0;
	    
		// Fields are written by absolute index from 1, after STX at 0, so message's position is
		// untouched and message must reach the highest index of the chosen case. An unknown msg
		// leaves message unchanged, and the return is always 0.
		switch(msg){
		case 41:	//0x29 Open port
			
			message.put(0,(byte)2);
			cont="0000000";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="00";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="P";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="0000";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="0";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="2";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="000";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			// Layout: STX at 0, fields at 1-19 (7+2+1+4+1+1+3 bytes), ETX at 20, checksum of bytes
			// 0-20 at 21; 22 bytes in all.
			message.put(20,(byte)3);
			checksum[0]=cksum7f(message,21);
			message.put(21,checksum[0]);
			
		break;
		
		case 47:	//0x2F query pos
			
			message.put(0,(byte)2);
			cont="0000000";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="15";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
						
			cont="I";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			message.put(11,(byte)3);
			checksum[0]=cksum7f(message,12);
			message.put(12,checksum[0]);
		break;
		
		case 48:	//0x30 SetInitAmount
			message.put(0,(byte)2);
			cont="0000000";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="00";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="I";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			cont=getAmount();
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="0";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="000000000";
			buff=dataPrepare(cont);
			for(int x=0;x<buff.length;x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			// Fields fill 1-28 only when the amount is 8 bytes (10 + 8 + 1 + 9). ETX and checksum
			// sit at fixed indexes 29 and 30, so an amount of another length shifts the fields
			// against them.
			message.put(29,(byte)3);
			checksum[0]=cksum7f(message,30);
			message.put(30,checksum[0]);
			
		break;
		
		
		case 412:	//0x19C health check
			
			message.put(0,(byte)2);
			cont="0000000";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="00";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			
			cont="s";
			buff=dataPrepare(cont);
			for(int x=0;x<cont.length();x++)
			{
				message.put(i+1,buff[x]);
				i=i+1;
			}
			
			// STX at 0, fields at 1-10, ETX at 11, checksum of bytes 0-11 at 12; 13 bytes in all.
			message.put(11,(byte)3);
			checksum[0]=cksum7f(message,12);
			message.put(12,checksum[0]);
			
			
		break;
		
		
		
		}
		return 0;
	
	}
	
	
	/** Converts the text to the bytes to send
	 * @param text the text to prepare
	 * @return the bytes of the text
	 */
	byte[] dataPrepare(String text)
	{
		// getBytes uses the platform default charset; the copy loops rely on one byte per
		// character, which holds for ASCII text.
		byte[] buffer;
		buffer=text.getBytes();
		return buffer;
	}
	
	
	/** returns the number of garbaged bytes 
	 * @return bytes number
	 * */
	int flush_Device()
	{
			int i=0;
			while (code_read(1) >0) i++;
			return i;
	}
	
	
	
	/** Reads the dataPDU from the terminal
	 * @return number of bytes read
	 * @param dataPDU starting point of the dataPDU
	 * @param datalen length of bytes to read
	 * @param ntry number of try
	 */
	int dataPDU_read(ByteBuffer dataPDU, int datalen, int ntry)
	{
             int nread=0;
		int i=0;
		nread=0;
		int retry=ntry;
		
		// Bytes are stored by absolute index, so dataPDU's position never moves and callers read
		// fields by offset. Until the first byte is STX (0x02) or ACK (0x06), other bytes are
		// dropped. Each empty read waits Utilities.wait(1) and adds to i, which is never reset.
		// Once i passes ntry, bufread is forced to 0x15 and the loop condition ends the read; with
		// ntry 5 that happens on the seventh empty read. A received 0x15, stored or not, also ends
		// it unless retry has reached 0. Reading otherwise ends when datalen bytes are stored.
		do {
                    // Stop request set by directIO command 2: pending input is discarded and 0 is
                    // returned, even if bytes were already stored.
                    if (isFlag_stop()) {
                        flush_Device();
                        return 0;
                    }
                    if (code_read(1) > 0) {
                        // the PDU starts with STX (0x02) or ACK (0x06)
                        if (nread == 0) {
                            if (bufread[0] == 2 || bufread[0] == 6){
					dataPDU.put(nread,bufread[0]);
					retry=ntry;
					nread++;
				}
                        } else {
                            dataPDU.put(nread, bufread[0]);
				retry=ntry;
				nread++;
			}
                    } else {
                        if (i > ntry) {
                                bufread[0] = 0x15;
                            }
                        Utilities.wait(1);
                        i++;
			}
                    } while ((nread < datalen) && !((nread < datalen) && (bufread[0] == 0x15) && !(retry-- == 0)));
		return nread;
	}

	
	/** Sends the dataPDU
	 * @return length written
	 * @param dataPDU starting point of the dataPDU
	 * @param datalen length of bytes to write
	 * @param ntry number of try
	 */
	int dataPDU_write(ByteBuffer dataPDU, int datalen, int ntry)
	{
		int nwrite=0;
		nwrite=code_write(dataPDU,datalen);
		return nwrite;
	}
        
        public String getAmount() {
            return amount;
        }
        
        public void setAmount(String v) {
            amount = v;
        }

    /**
     * @return the flag_stop
     */
    public boolean isFlag_stop() {
        return flag_stop;
    }

    /**
     * @param flag_stop the flag_stop to set
     */
    public void setFlag_stop(boolean flag_stop) {
        this.flag_stop = flag_stop;
    }
	
}
