/*
 * JavaPOS CAT service that talks to a payment terminal over a serial link through one
 * SetefiCATDataLinkLayer. setDeviceEnabled flushes the link, sends the open-port message (code 41)
 * and checks the short reply against the acknowledgement template getMsg410. directIO command 1
 * formats and sends an amount (message 48), getApprovalCode polls for a result frame, parses it
 * and acknowledges it, and getCheckHealthText and getClaimed run their own exchanges. Each
 * exchange records its outcome in the shared statusCode, which getState and getCenterResultCode
 * report; many capability and authorize methods are empty stubs returning defaults.
 */
package com.dalnoren.jpos;

import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.dalnoren.utils.Utilities;

import java.nio.ByteBuffer;

import jpos.JposConst;
import jpos.services.CATService18;

public class SetefiCATService extends com.dalnoren.jpos.DeviceServiceCAT implements CATService18, JposConst {

    // variables
    String amount= null;
	/**
	 * Reassigned by each exchange to a message template from SetefiCATDataLinkConstants; the
	 * builder and reader write into it through a ByteBuffer that wraps the same array.
	 */
	private byte buffer[] = new byte[100];
	
	String CCType=null;
	String currencyCode= null;
	/**
	 * Exchanges that write call setCommDevice first; getApprovalCode and getClaimed do not, so
	 * they rely on a device set by an earlier call.
	 */
	SetefiCATDataLinkLayer LinkLayer= new SetefiCATDataLinkLayer();
	String panCode=null;
 	public CommSerialFactory serialFactory =null;
	public CommSerialDriver serialDevice=null;
	
		/**
		 * "01" means success, "02" to "05" failures; null after a reset and when a terminal code
		 * is not mapped.
		 */
		String statusCode=null;
	
	 public void accessDailyLog( int param, int timeout, int index ) throws jpos.JposException{}
	    
	 public void authorizeCompletion( int a, long amount, long taxOthers, int timeout ) throws jpos.JposException{}       
	 
	 public void authorizePreSales( int a, long amount, long taxOthers, int timeout ) throws jpos.JposException{}    
	    
	public void authorizeRefund( int a, long amount, long taxOthers, int timeout ) throws jpos.JposException{}     
	

	public void authorizeSales( int a, long amount, long taxOthers, int timeout ) throws jpos.JposException{}   
	
	public void authorizeVoid( int a, long amount, long taxOthers, int timeout ) throws jpos.JposException{}  
	
	public void authorizeVoidPreSales( int a, long amount, long taxOthers, int timeout ) throws jpos.JposException{}  
	
	public void checkCard( int a, int param ) throws jpos.JposException{}   
	 
	 public void clearOutput() throws jpos.JposException{}
	 
    /**
     * A JposException from the superclass is printed and swallowed, so callers never see a failed
     * close.
     */
    public void close() throws jpos.JposException {
        try {
			super.close();
        } catch (jpos.JposException exp) {
            exp.printStackTrace();
        }
    }

    
    /** command 1: sends the amount given in o to the POS, command 2: stops the pending read */
    public void directIO(int command, int[] dataObject, Object o) throws jpos.JposException
    {
		// Receives the amount as 8 ASCII characters, right-aligned, with ',' for '.' and '0'
		// padding on the left.
		byte dummy1[]= new byte[8];
		byte buff2[] = new byte[3];
		if(command==1)
		{
			String amount_buffer= new String();
			LinkLayer.setCommDevice(getSerial());
			//codice esadecimale 30
			buffer = SetefiCATDataLinkConstants.getMsg48();
			ByteBuffer buff= ByteBuffer.wrap(buffer);
			//preparo il mesaggio
			amount_buffer =o.toString();
			// Whole amounts get two decimals, so "12" becomes "12.00".
			if(amount_buffer.indexOf('.')<0)
				amount_buffer=amount_buffer+".00";
			//controllo i dati inseriti
			int n_comma=0;
			// Counts the characters after the last '.', the number of decimals: "12.5" gives 1.
			for(int i=amount_buffer.length()-1;(i>=0 && amount_buffer.charAt(i)!='.');i--)
				n_comma=n_comma+1;
			// Trace for "12.5": n_comma is 1, so a '0' goes to index 7, then '5', ',', '2', '1' to
			// indexes 6 to 3, and indexes 2 to 0 get '0', giving "00012,50". Input needing more
			// than 8 characters drives x below 0 and throws ArrayIndexOutOfBoundsException.
			int x=7;
			for(int i=amount_buffer.length()-1;i>=0;i--)
			{
				if(n_comma<2) 
					if(x==7) 
					{
						dummy1[x]= (byte)'0';
						x=x-1;
					}
				if(amount_buffer.charAt(i)!='.')
				{	
					dummy1[x]= (byte)amount_buffer.charAt(i);
					
				}
				else {
					dummy1[x]=',';
					}
				x=x-1;
			}
			for(int i=x;i>=0;i--)
			{
				dummy1[i]='0';
			}
			String amount_buffer2= new String(dummy1);
			amount=amount_buffer2;
			LinkLayer.setAmount(amount_buffer2);
			// Case 48 writes absolutely up to index 30 (ETX at 29, checksum at 30), so the
			// template must hold at least 31 bytes; the whole capacity is then sent.
			LinkLayer.dataPrepareMessagge(buff,48);
			LinkLayer.dataPDU_write(buff, buff.capacity(), 5);
			
			//aspetto la risposta dal POS
			buffer = SetefiCATDataLinkConstants.getMsg410();
			ByteBuffer buffdummy=ByteBuffer.wrap(buff2);
			buffdummy.clear();
			// dataPDU_read skips bytes until STX or ACK and stores with absolute puts, so the
			// position stays 0 and compareTo below covers all 3 bytes; only a reply equal to the
			// acknowledgement template gives "01".
			LinkLayer.dataPDU_read(buffdummy, buffdummy.capacity(), 5);
			//faccio il confronto tra i valori
			byte[] buff3 = SetefiCATDataLinkConstants.getMsg410();
			ByteBuffer buffdummy2=ByteBuffer.wrap(buff3);
			if(buffdummy.compareTo(buffdummy2)!=0)
			{
				statusCode="05";
					return ;
			}
			else
			{
				statusCode="01";
				return ;
			}
		}
		else if(command==2)
		{
			// The next dataPDU_read sees the flag, flushes the device and returns 0; it stays set
			// until setDeviceEnabled clears it, so later reads return 0 at once.
			LinkLayer.setFlag_stop(true);
		}	
    }
	
	
	
	
	public String getAccountNumber() throws jpos.JposException{return null;}
	 
	public String getAdditionalSecurityInformation() throws jpos.JposException{return null;}
	 
	
    /**
     * Returns "1" once a result frame has been parsed and acknowledged, "0" on no usable frame or
     * on any Throwable.
     */
    public String getApprovalCode() {
        try {
			byte[] resultcode= new byte[2];
			byte okStatus[]={0x30,0x30};
			 byte[] pan = new byte[19];
			 byte CC[] = new byte[1];
			 ByteBuffer buffdummy=null;
			 String status=null;
			 statusCode=null;
			 panCode=null;
			 CCType=null;
			 currencyCode=null;
			 getTracer().debug("Beginning getApprovalCode");
			 // Polls up to 17 reads (t from 0 to 16) with a wait after each; frames whose bytes
			 // 11-12 read "ON" or "SS" keep the loop going.
			 int t=0;
			 do
			 {
			 	buffer = SetefiCATDataLinkConstants.getMsg49();
				buffdummy=ByteBuffer.wrap(buffer);
			 	buffdummy.clear();
			 //aspetto la risposta dal POS
				LinkLayer.dataPDU_read(buffdummy, buffdummy.capacity(), 5);
				resultcode[0]=buffdummy.get(11);
				resultcode[1]=buffdummy.get(12);
				getTracer().debug("Resultcode Setefi : "+resultcode);
				// status is assigned only when byte 0 is STX. If no read starts with STX it stays
				// null, and "0" is returned below without sending the
				// acknowledgement.
				if((buffdummy.get(0)==2) && ((status= new String(resultcode)).compareTo("ON")!=0) && (status.compareTo("SS")!=0))
					break;
				Utilities.wait(1);
				if(t>15)
					break;
                                t++;
			 }while(true);
			 // The last STX frame may still hold "ON" or "SS" when polling runs out; that also
			 // returns "0" with no acknowledgement.
			 if(status==null || status.compareTo("ON")==0 || status.compareTo("SS")==0)
				 return "0";
			 
			 getTracer().debug("STATUS DOPO LA LETTURA DEL POS: "+status);
			  //definisco lo status
			 if(((buffdummy.get(10)==69)) && (status.compareTo("00")==0))
			 {
			 	currencyCode="EUR";
			 	// Copies bytes 11 to 29, so the PAN starts with the two bytes that held the result
			 	// code.
			 	for(int i=0;i<pan.length;i++)
				{
					//il 11 rappresenta l'inderizzo di partenza
			 		pan[i]=buffdummy.get(11+i);
			 	}	
			 	panCode= new String(pan);
				//il 32 rappresenta il numero di bytes inviati prima del tipo di media
				for(int i=0;i<CC.length;i++)
				{
			 		// The media type is the single byte at index 32; getPaymentMedia parses it as
			 		// an integer.
			 		CC[i]=buffdummy.get(33-1);
			 	}
				CCType= new String(CC);
			 	statusCode="01";//la transazione ha avuto successo (STATO DI APPROVAZIONE)
			 } 
			 else
			 {
			 	currencyCode="EUR";
			 	panCode=null;
				CCType=null;
				// Codes other than 94-99 leave statusCode null, as it was reset above, and
				// getState then gives -1.
				if(status.compareTo("94")==0)
					statusCode= new String("02");
				else if(status.compareTo("95")==0)
					statusCode= new String("05");
				else if(status.compareTo("96")==0)
					statusCode= new String("03");
				else if(status.compareTo("97")==0)
					statusCode= new String("03");
				else if(status.compareTo("98")==0)
					statusCode= new String("04");
				else if(status.compareTo("99")==0)
					statusCode= new String("05");
			 
			 }
			 // Reached only after a frame was accepted, so the terminal is acknowledged once per
			 // result.
			 buffer= SetefiCATDataLinkConstants.getMsg410();
			 ByteBuffer buff=ByteBuffer.wrap(buffer);
			 LinkLayer.dataPDU_write(buff, buffer.length, 5);
			getTracer().info("String Buffer:"+buffer.toString());
			return "1";
        } catch (Throwable e) {
            e.printStackTrace();
            getTracer().error(e.toString());
            return "0";
        }
    }

    
   public boolean getAsyncMode() throws jpos.JposException{return false;}
    
   public boolean getCapAdditionalSecurityInformation() throws jpos.JposException{return false;}
   
   public boolean getCapAuthorizeCompletion() throws jpos.JposException{return false;}
   
   public boolean getCapAuthorizePreSales() throws jpos.JposException{return false;}
   
   public boolean getCapAuthorizeRefund() throws jpos.JposException{return false;}
   
   public boolean getCapAuthorizeVoid() throws jpos.JposException{return false;}
   
   public boolean getCapAuthorizeVoidPreSales() throws jpos.JposException{return false;}
	 
    public boolean getCapCenterResultCode() throws jpos.JposException
	{return false;}
	
	public boolean getCapCheckCard() throws jpos.JposException
	{return false;}
    
	
	public int getCapDailyLog() throws jpos.JposException
	{return 0;}
    
	
	
	public boolean getCapInstallments() throws jpos.JposException
	{return false;}
    
	
	public boolean getCapPaymentDetail() throws jpos.JposException
	{return false;}
	
    
   public int getCapPowerReporting() throws jpos.JposException{return 0;}
   
   public boolean getCapStatisticsReporting() throws jpos.JposException{return false;}
   
   public boolean getCapTaxOthers() throws jpos.JposException{return false;}
   
   public boolean getCapTrainingMode() throws jpos.JposException{return false;}
   
   public boolean getCapTransactionNumber() throws jpos.JposException{return false;}
   
   public boolean getCapUpdateStatistics() throws jpos.JposException{return false;}
   
   public String getCardCompanyID() throws jpos.JposException
	{
	// Returns the PAN parsed by getApprovalCode, or an empty string, which is also stored back.
	if(panCode==null)
		 panCode="";
		return panCode;
		}
    
   public String getCenterResultCode() throws jpos.JposException
    {
		return statusCode;
	}
	 
   /**
    * Sends health-check message 412 (ETX at 11, checksum at 12), then reads the acknowledgement
    * into a buffer sized like getMsg410null and compares it with getMsg410; the superclass text is
    * ignored and the method returns statusCode.
    */
   public String getCheckHealthText() throws jpos.JposException {
       super.getCheckHealthText();
	   LinkLayer.setCommDevice(getSerial());
	   buffer = SetefiCATDataLinkConstants.getMsg412();
	   ByteBuffer buff=ByteBuffer.wrap(buffer);
	   LinkLayer.dataPrepareMessagge(buff,412);
	   LinkLayer.dataPDU_write(buff, buffer.length, 5);
	   
	   //ricevo i dati dal POS
	   ByteBuffer buffdummyread=ByteBuffer.wrap(SetefiCATDataLinkConstants.getMsg410null());
	   LinkLayer.dataPDU_read(buffdummyread, buffdummyread.capacity(), 5);
	   ByteBuffer buff2=ByteBuffer.wrap(SetefiCATDataLinkConstants.getMsg410());
	   boolean ackOk=buff2.compareTo(buffdummyread)==0;
	   if(!ackOk)
	   		statusCode="05";
	    // The content of this second read is not inspected; the method returns "01" unless the acknowledgement did not match.
	    buffdummyread=ByteBuffer.wrap(SetefiCATDataLinkConstants.getMsg413());
	   LinkLayer.dataPDU_read(buffdummyread, buffdummyread.capacity(), 5);
	   statusCode= ackOk ? "01" : "05";//ricevo i dati disponibili al POS
	   return statusCode;
    }

    
    /**
     * ByteBuffer.wrap shares the array, so the buffer[] checks see the bytes read with up to 50
     * retries: STX at 0, 73 at 10 and ETX at 11.
     */
    public boolean getClaimed() throws jpos.JposException {
        buffer = SetefiCATDataLinkConstants.getMsg47();
		ByteBuffer buffdummy=ByteBuffer.wrap(buffer);
		buffdummy.clear();
	//aspetto la risposta dal POS
		LinkLayer.dataPDU_read(buffdummy, buffdummy.capacity(), 50);
	//definisco lo status
		if((buffer[0]==(byte)2)&&(buffer[10]==(byte)73)&& (buffer[11]==(byte)3))
		{
                    statusCode="01";
	 		buffer= SetefiCATDataLinkConstants.getMsg410();
			ByteBuffer buff=ByteBuffer.wrap(buffer);
			// On a match the frame is acknowledged, and after a pause the device is flushed of
			// leftover bytes before returning true.
			LinkLayer.dataPDU_write(buff, buffer.length, 5);
			Utilities.wait(1);
			LinkLayer.flush_Device();
			return true;
		}
		else
		{	
                    statusCode="05";
                }
		return false;
    }

    
   public String getDailyLog() throws jpos.JposException{ return null;}
   
    
    public int getDeviceServiceVersion() throws jpos.JposException {
        return deviceServiceVersion;
    }

   public int getPaymentCondition() throws jpos.JposException{return 0;}

   
   public String getPaymentDetail() throws jpos.JposException {
        // amount is null after setDeviceEnabled until directIO command 1 sets it, so the text can
        // be "EUR-null".
        return "EUR-"+amount;
    }

    
   public int getPaymentMedia() throws jpos.JposException {
		try
		{
			// A null or non-numeric CCType throws NumberFormatException, which gives -1.
			return new Integer(CCType).intValue();
		}
		catch(Throwable e){return -1;}
	}    
    
   public int getPowerNotify() throws jpos.JposException{ return 0; }
   
   public int getPowerState() throws jpos.JposException{return jpos.JposConst.JPOS_PS_UNKNOWN;}
   
   public int getSequenceNumber() throws jpos.JposException{return 0;}
   
   public String getSlipNumber() throws jpos.JposException{return null;}
   
    
   public int getState() {
		// Only "01" maps to 0 and any other code, or a null statusCode, gives -1.
		if("01".equals(statusCode))
			return 0;
		else if("05".equals(statusCode))
			return -1;
		else
			return -1;
	}
   public boolean getTrainingMode() throws jpos.JposException{ return false;}

   public String getTransactionNumber() throws jpos.JposException{return null;}
	
   public String getTransactionType() throws jpos.JposException{return null;}

   public void resetStatistics(String param) throws jpos.JposException{}
   
   public void retrieveStatistics(String[] param) throws jpos.JposException{}
   
    
   public void setAdditionalSecurityInformation(String param) throws jpos.JposException{}
   
    
   public void setAsyncMode(boolean param) throws jpos.JposException{}
   
    
    /**
     * Clears all results and the stop flag and flushes the link before the open-port handshake,
     * which runs for both true and false; super.setDeviceEnabled(b) is called whatever the
     * outcome.
     */
    public void setDeviceEnabled(boolean b) throws jpos.JposException {
       byte[] buff2 = new byte[3];
       statusCode=null;
	   panCode=null;
	   CCType=null;
       amount=null;
	   currencyCode=null;
	   LinkLayer.setCommDevice(getSerial());
                        LinkLayer.setFlag_stop(false);
	   //svuoto le eventuali locazioni di memoria
	   LinkLayer.flush_Device();
	   //codice esadecimale 29
	   buffer = SetefiCATDataLinkConstants.getMsg41();
	   ByteBuffer buff= ByteBuffer.wrap(buffer);
	   //preparo il mesaggio
	   LinkLayer.dataPrepareMessagge(buff,41);


			LinkLayer.dataPDU_write(buff, buffer.length, 5);
			
			//aspetto la risposta dal POS
			ByteBuffer buffdummy=ByteBuffer.wrap(buff2);
			buffdummy.clear();
			LinkLayer.dataPDU_read(buffdummy, buffdummy.capacity(), 5);
			//faccio il confronto tra i valori
			byte[] buff3 = SetefiCATDataLinkConstants.getMsg410();
			ByteBuffer buffdummy2=ByteBuffer.wrap(buff3);
			// Reply of 3 bytes read as in directIO; only a match with the acknowledgement template
			// gives "01".
			if(buffdummy.compareTo(buffdummy2)!=0)
				statusCode="05";
			else
				statusCode="01";
		super.setDeviceEnabled(b);
	}

    
   public void setPaymentMedia(int param) throws jpos.JposException{}
   
    
   public void setPowerNotify(int param) throws jpos.JposException{}
   
    
   public void setTrainingMode(boolean param) throws jpos.JposException{}
   
   public void updateStatistics(String param) throws jpos.JposException{}





    /**
     * _tracer is a local, so each call builds a new AutoTracer named "Catcomunication".
     */
    protected Tracer getTracer() {
		Tracer _tracer=null;
		if (_tracer==null)
			_tracer=new AutoTracer("Catcomunication");
		return _tracer;
	
    }

}// eof
