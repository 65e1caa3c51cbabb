package com.dalnoren.jpos;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Sends fixed command sequences to an ESC/POS printer or its customer display through the streams
 * set with setStreamIn and setStreamOut. Both streams start null, and any read or write before
 * they are set throws NullPointerException, which the IOException handlers here do not catch.
 * Methods return the byte count of their last write, or 0 when that write failed.
 */
public class EpsonESCPOSCommands implements EpsonESCPOSConstant {

	private byte[] _sPDUin=new byte[256],_sPDUout=new byte[256], _statusBytes=new byte[4];
	//Proprietà protette
	protected ByteBuffer sPDUin=ByteBuffer.wrap(_sPDUin), sPDUout=ByteBuffer.wrap(_sPDUout);
	protected int iin, iout;
	private OutputStream streamOut=null;
	private InputStream streamIn=null;
	/** Code page of the character table last selected, in which text is sent. */
	private Charset charset=Charset.forName("IBM437");
	
	/**
	 * Wraps _statusBytes, so code_read(statusBytes, 4) fills this buffer through array(). Indices
	 * 0 to 3 hold the replies to ENQSTAT, ENQOFFL, ENQERROR and ENQSENSOR, in the order
	 * getextstatus sends them. The ext* methods read these bytes without sending a new query.
	 */
	protected ByteBuffer statusBytes=ByteBuffer.wrap(_statusBytes);
	
	// Metodi
	/*
	 * Driver-to-POSPrinter configuration commands
	 */
	/*-------------------------------------------------------------------------
	*                        = alignment_barcode
	*                        ===================
	*
	* This command selects the alignment of the barcodes.
	*------------------------------------------------------------------------*/
	public void alignment_barcode(int iparal)
	{
		// not implemented!
	}

	/*-------------------------------------------------------------------------
	*                        = center_text
	*                        =============
	*
	* Inviare un comando di centratura.
	*-------------------------------------------------------------------------*/
    public int center_text()
    {
    	return this.code_write(CENTER);
    }

    /*-------------------------------------------------------------------------
    * = clear_display
    * =========================
    *
    * This command deletes all rows and moves the cursor home position.
    *-------------------------------------------------------------------------*/
    public int clear_display()
    {
    	return code_write(DISPCLEAR);
    }
    
    /*-------------------------------------------------------------------------
    * = check_printer
    * =======================
    *
    * Check if the printer is online
    *-------------------------------------------------------------------------*/
    public int check_printer()
    {
    	return getextstatus(LINESTAT);
    }
    
    /*-------------------------------------------------------------------------
    *           = clear_resume
    *           ==============
    *
    * Chiede stato stampate e decodifica errore
    *-------------------------------------------------------------------------*/
    public int clear_resume()
    {
       int statuschar=getstatus(REQCLEAR);
       // The result is ~0 = -1 when MANFEEDBIT is clear and ~8 = -9 when it is set, so it is never
       // 0. A failed write gives 0xff and a timeout gives -1, and both have the bit set.
       return ~(statuschar&MANFEEDBIT);
    }

    /*-------------------------------------------------------------------------
    * = clearline_display
    * =======================
    *
    * This command clears the whole row in which the cursor is and returns it to
    * leftmost position.
    *-------------------------------------------------------------------------*/
    public int clearline_display()
    {
    	return code_write(DISPCLEARL);
    }

	/*-------------------------------------------------------------------------
	 *							= code_read
	 *							===========
	 *
	 * Ricezione internal function.
	 *------------------------------------------------------------------------*/
    int code_read() {
    	int numr=0;
    	int ret=-1;
    	// With timer at 3 the loop body runs at most four times. A silent device therefore costs
    	// about four 10 ms sleeps before -1 comes back.
    	int timer=3;
    	
    	try { 
    		do {
	    		numr=streamIn.available();
	    		if (numr>0) {
	    			// A reply byte of 0 counts as no reply, because ret<1 keeps the loop going. If
	    			// 0 is the last byte read, it is returned as is. read() returns -1 at end of
	    			// stream, which also keeps polling.
	    			ret=streamIn.read();
	    		} else {
	    		sleep(10);
	    		}
	    	} while ((ret<1) && (timer-->0));
    	} catch(IOException ex) {
    		// An IOException returns -1, the same as a timeout, so callers cannot tell the two
    		// apart.
    		ret=-1;
    	}
    	
    	return ret;
    }
    /**
     * Reads up to len bytes with a single read call into the backing array, starting at index 0
     * and ignoring the buffer position. dest must be array-backed and hold at least len bytes.
     * Returns the count read, -1 at end of stream, or 0 on IOException. A short read leaves the
     * rest of dest unchanged.
     */
    int code_read(ByteBuffer dest, int len) {
    	int numr=0, ret=0;
    	
    	try { 
    		ret=streamIn.read(dest.array(), 0, len);
    	} catch(IOException ex) {
    		ret=0;
    	}
    	
    	return ret;
    }
	
	/*-------------------------------------------------------------------------
	 *                          = code_write
	 *                          =============
	 *
	 * Gestisce l'invio della stringa di comandi alla stampante/display.
	 *------------------------------------------------------------------------*/
    int code_write(byte[] sentstr)
    {
       // Writes the whole array without flushing. Only the single-byte overload flushes, so array
       // commands are pushed out by the next single-byte write such as line_feed.
       try { 
    	   streamOut.write(sentstr);
       } catch(IOException ex) {
           return 0;
       }
       return sentstr.length;
    }
    /**
     * Also used for numeric parameters after a command prefix. Callers cast int arguments to byte,
     * so only the low 8 bits are sent.
     */
    int code_write(byte val)
    {
       try { 
    	   streamOut.write(val);
           // This is the only flush in the class.
           streamOut.flush();
           return 1;
       } catch(IOException ex) {
           return 0;
       }
    }
    /**
     * len must not exceed sentstr.length, or write throws IndexOutOfBoundsException, which is
     * unchecked and not caught here.
     */
    int code_write(byte[] sentstr, int len)
    {
       try { 
    	   streamOut.write(sentstr, 0, len); 
           return len;
       } catch(IOException ex) {
           return 0;
       }
    }
    /**
     * Sends the entire backing array, ignoring position and limit, and reports its full length.
     * For sPDUout that is all 256 bytes.
     */
    int code_write(ByteBuffer sentstr)
    {
       try { 
    	   streamOut.write(sentstr.array());
       } catch(IOException ex) {
           return 0;
       }
       return sentstr.array().length;
    }
    /**
     * Sends the first len bytes of the backing array from index 0, whatever the buffer position.
     */
    int code_write(ByteBuffer sentstr, int len)
    {
       try { 
    	   streamOut.write(sentstr.array(), 0, len); 
           return len;
       } catch(IOException ex) {
           return 0;
       }
    }
    
    /*-------------------------------------------------------------------------
    *                             = cut_paper
    *                             ===========
    *
    * This command cuts the paper.
    *-------------------------------------------------------------------------*/
    int cut_paper()
    {
        return code_write(CLOSECUT);
    }

    /*-------------------------------------------------------------------------
    *                        = doublesize_text
    *                        =================
    *
    * This command switch on the double size print mode for the text.
    *-------------------------------------------------------------------------*/
    public int doublesize_text()
    {
    	return code_write(SIZEDOUBLE);
    }

    /*-------------------------------------------------------------------------
    *                        = doublestrike_text
    *                        ===================
    *
    * This command switch on the double strike print mode for the text.
    *-------------------------------------------------------------------------*/
    public int doublestrike_text()
    {
    	return code_write(STRIKE);
    }

    /*-------------------------------------------------------------------------
    *                          = enphasis_text
    *                          ===============
    *
    * This command switch on the enphasis print mode for the text.
    *-------------------------------------------------------------------------*/
    public int enphasis_text()
    {
    	// 3 equals ENPHASIS.length, so the whole command is sent.
    	return code_write(ENPHASIS, 3);
    }

    /*-------------------------------------------------------------------------
    *                            = extiscoveropen
    *                            ================
    *
    * This command returns true if cover open
    *-------------------------------------------------------------------------*/
    public boolean extiscoveropen()
    {
       // Reads byte 1, the ENQOFFL reply, from the last getextstatus. If that read delivered
       // nothing, the 0xff fill makes this true.
       if((statusBytes.get(1)&COVERBIT)!=0) {
    	  return true; 
       }
       return false;
    }

    
    /*-------------------------------------------------------------------------
    *                            = extiserror
    *                            ============
    *
    * This command returns true if the last extended status reports an error
    *-------------------------------------------------------------------------*/
    public boolean extiserror()
    {
       // Reads byte 2, the ENQERROR reply, from the last getextstatus.
       if((statusBytes.get(2)&ERRORBIT)!=0) {
    	  return true; 
       }
       return false;
    }

    /*-------------------------------------------------------------------------
    *                            = extisnopaper
    *                            ==============
    *
    * This command returns true if no paper
    *-------------------------------------------------------------------------*/
    public boolean extisnopaper()
    {
       // NOPAPERBIT spans two bits (0x20|0x40), so either one being set is enough for true.
       if((statusBytes.get(3)&NOPAPERBIT)!=0) {
    	  return true; 
       }
       return false;
    }
    
    /*-------------------------------------------------------------------------
    *                            = extisonline
    *                            =============
    *
    * This command returns true if printer is online
    *-------------------------------------------------------------------------*/
    public boolean extisonline()
    {
       // A clear OFFLINEBIT in byte 0 means online. After a read that delivered nothing, the 0xff
       // fill makes this false.
       if((statusBytes.get(0)&OFFLINEBIT)==0) {
    	   return true; 
       }
       return false;
    }
    
    /*-------------------------------------------------------------------------
    *                            = extispaperend
    *                            ===============
    *
    * This command returns true if paper is ended
    *-------------------------------------------------------------------------*/
    public boolean extispaperend()
    {
       if((statusBytes.get(1)&PAPERENDBIT)!=0) {
    	  return true; 
       }
       return false;
    }
    
    /*-------------------------------------------------------------------------
    *			          = getextstatus
    *                    ====================
    * This functions ask status 
    *-------------------------------------------------------------------------*/
    private int getextstatus(int statustype)
    {
    	int err;
    	
    	/* reset the status bytes, then query all four status types */
    	for(err=0; err<4; err++) statusBytes.put(err, (byte)0xff);
    	// The four queries go out back to back and the replies are taken in one read. Each index
    	// of statusBytes therefore matches the order of these writes.
    	code_write(ENQSTAT);
    	code_write(ENQOFFL);
    	code_write(ENQERROR);
    	code_write(ENQSENSOR);
    	
    	// The count in err is replaced below. Bytes the read did not deliver stay 0xff, which has
    	// every status bit set.
    	err=code_read(this.statusBytes, 4);
    	
    	// statustype must be at least 1, because the index is statustype-1. PRINTSTAT reads byte 0
    	// and LINESTAT reads byte 1. A value of 0 or less throws IndexOutOfBoundsException, and 4
    	// or more returns -1.
    	if(statustype<4) {
    		// The byte is sign-extended, so 0xff comes back as -1. Bit tests with the masks, all
    		// below 0x80, give the same result either way.
    		err = (int)statusBytes.get(statustype-1);
    	} else err=-1;
    	
    	return err;
    }
   	/*-------------------------------------------------------------------------
	*			          = getstatus
	*                    ====================
	* This functions asks status 
	*-------------------------------------------------------------------------*/
	private int getstatus(int statustype)
	{
		int err;
	
		// Unknown types fall back to ENQSTAT.
		switch(statustype)
		{
			case PRINTSTAT:
				err=code_write(ENQSTAT);
				break;
				
			case LINESTAT:
				err=code_write(ENQOFFL);
				break;
			
			case ERRORSTAT:
				err=code_write(ENQERROR);
				break;
				
			case SENSORSTAT:
				err=code_write(ENQSENSOR);
				break;
				
			case REQCLEAR:
				err=code_write(CLEARRES);
				break;
				
			case REQUNCLEAR:
				err=code_write(UNCLEARRES);
				break;
				
			default:
				err=code_write(ENQSTAT);
				break;
		}
		
		// Only one reply byte is read. A failed write skips the read and returns 0xff, so every
		// status bit tests as set.
		if(err!=0) err=code_read(); else err=0xff;
		
		return err;
	}
   	/**
	 * Legge l'inputstream.
	 * 
	 * @return InputStream
	 */
	public InputStream getStreamIn() {
		return streamIn;
	}
	
	/**
	 * Legge l'outputstream.
	 * 
	 * @return OutputStream
	 */
	public OutputStream getStreamOut() {
		return streamOut;
	}
   	
    /*-------------------------------------------------------------------------
    *                             = go_down
    *                             =========
    *
    * This service moves the cursor down one line.
    *-------------------------------------------------------------------------*/
    public int go_down()
    {
       return code_write(DISPGODW);
    }
	
    /*-------------------------------------------------------------------------
    *                             = go_home
    *                             =========
    *
    * This service move the cursor to Home.
    *-------------------------------------------------------------------------*/
    public int go_home()
    {
       return code_write(DISPGOHOME);
    }
	
    /*-------------------------------------------------------------------------
    *                             = go_left
    *                             =========
    *
    * This service move the cursor left one step.
    *-------------------------------------------------------------------------*/
    public int go_left()
    {
       return code_write(DISPGOLEFT);
    }
	
	/*-------------------------------------------------------------------------
	*                             = go_right
	*                             ==========
	*
	* This service move the cursor right one step.
	*-------------------------------------------------------------------------*/
	public int go_right()
	{
	  return code_write(DISPGORIGHT);
	}
	
	/*-------------------------------------------------------------------------
	*                             = go_up
	*                             =======
	*
	* This service moves the cursor up one line.
	*-------------------------------------------------------------------------*/
	public int go_up()
	{
	  return code_write(DISPGOUP);
	}
	
	/*-------------------------------------------------------------------------
	*                             = goto_xy
	*                             =========
	* This service move the cursor to the wanted position.
	*-------------------------------------------------------------------------*/
	public int goto_xy(int colpos, int linepos)
	{
	byte strout[]=new byte[20];
	ByteBuffer appo=null;
	
	// Only the upper bound is clamped, to column 20 and line 2. Values below 1 pass through and
	// are sent as their low byte.
	if(colpos>DMMAX_X) colpos=DMMAX_X;
	if(linepos>DMMAX_Y) linepos=DMMAX_Y;
	// The three writes form one command: prefix, column, line. The return value reflects only the
	// last write.
	code_write(DISPGOTO);
	code_write((byte)colpos);
	return code_write((byte)linepos);
	}
	/*-------------------------------------------------------------------------
	*                        = height_barcode
	*                        ================
	*
	* This command sets the height of the barcodes to iparal.
	*------------------------------------------------------------------------*/
	public void height_barcode(int iparal)
	{
		// iparal goes out as one byte after the prefix, so 300 sends 44.
		this.code_write(BARCODE_HEIGHT);
		this.code_write((byte)iparal);
	}
	
	/*-------------------------------------------------------------------------
	*                             = hide_cursor
	*                             =========
	*
	* This command deletes the cursor from the display screen.
	*-------------------------------------------------------------------------*/
	public int hide_cursor()
	{
		return code_write(DISPNOCUR);
	}
	/*-------------------------------------------------------------------------
	*                            = iscoveropen
	*                            =============
	*
	* This functions return true if cover open
	*-------------------------------------------------------------------------*/
	public boolean iscoveropen()
	{
		int statuschar=getextstatus(LINESTAT);
		if((statuschar&COVERBIT)!=0) return (true); 
		else return (false);
	}

	/*-------------------------------------------------------------------------
	*                            = iserror
	*                            =========
	*
	* This functions ask print status and decode error
	*-------------------------------------------------------------------------*/
	public boolean iserror()
	{
		int statuschar=getextstatus(LINESTAT);
		if((statuschar&ERRORBIT)!=0) return (true); else return (false);
	}

	/*-------------------------------------------------------------------------
	*                            = isonline
	*                            ==========
	*
	* This function return true if printer is online
	*-------------------------------------------------------------------------*/
	public boolean isonline()
	{
		int statuschar=getextstatus(PRINTSTAT);
		if((statuschar&OFFLINEBIT)==0) return(true);
		else return(false);
	}

	/*-------------------------------------------------------------------------
	*                            = ispaperend
	*                            ============
	*
	* This function returns true if paper is ended
	*-------------------------------------------------------------------------*/
	public boolean ispaperend()
	{
		int statuschar=getextstatus(LINESTAT);
		if((statuschar&PAPERENDBIT)!=0) return (true); else return (false);
	}

    /*-------------------------------------------------------------------------
    *                            = left_text
    *                            ===========
    *
    * This command align text to left
    *-------------------------------------------------------------------------*/

    public int left_text()
    {
    	return code_write(LEFT);
    }

    /*-------------------------------------------------------------------------
    *                            = line_feed
    *                            ===========
    *
    * This command issues a newline.
    *-------------------------------------------------------------------------*/
    public int line_feed()
    {
       return code_write(SLF);
    }

    /*-------------------------------------------------------------------------
    *                      = nodoublestrike_text
    *                      =====================
    *
    * This command switch off the double strike print mode for the text.
    *------------------------------------------------------------------------*/
    public int nodoublestrike_text()
    {
    	return code_write(NOSTRIKE);
    }

    /*-------------------------------------------------------------------------
    *                      = noenphasis_text
    *                      =================
    *
    * This command switch off the enphasis print mode for the text.
    *-------------------------------------------------------------------------*/
    public int noenphasis_text()
    {
    	return code_write(NOENPHASIS);
    }

    /*-------------------------------------------------------------------------
    *                      = normalsize_text
    *                      =================
    *
    * This command switch off the double size mode for the text.
    *-------------------------------------------------------------------------*/
    public int normalsize_text()
    {
    	return code_write(SIZENORM);
    }

    /*-------------------------------------------------------------------------
    *                      = nounderline_text
    *                      ==================
    *
    * Switch off underline
    *-------------------------------------------------------------------------*/
    public int nounderline_text()
    {
    	return code_write(NOUNDERLINE);
    }
    
    /*-------------------------------------------------------------------------
    *                             = partialcut_paper
    *                             ==================
    *
    * This command partial cuts the paper.
    *-------------------------------------------------------------------------*/
   public int partialcut_paper()
   {
      return code_write(PARCUT);
   }
    /*-------------------------------------------------------------------------
    *                        = print_barcode
    *                        ===============
    * Stampa il codice a barre passato come parametro e utilizzando la
    * simbologia passata come parametro.
    *-------------------------------------------------------------------------*/
    public int print_barcode(String barcode, int symbology)
    {
    	// Unlisted symbology values send nothing. The method always returns 0, whatever the writes
    	// returned.
    	switch(symbology) {
    	case 104: // EAN13
    		this.code_write(BARCODE_EAN13);
			// getBytes uses the platform default charset. No terminator follows EAN13 data.
			this.code_write(barcode.getBytes());
			break;
    	case 108: // CODE39
    		this.code_write(BARCODE_CODE39);
    		this.code_write(barcode.getBytes());
			// A 0 byte ends the CODE39 data.
			this.code_write((byte)0);
			break;
    	case 110: // CODE128
    		// Above 12 characters, an even count of digits goes out in set C at two digits per
    		// byte. Anything else goes out in set B at one byte per character.
    		this.code_write(BARCODE_CODE128);
    		// se la stringa di caratteri è lunga più di 12 caratteri, provo la codifica
    		// più compatta, ma con un solo insieme di caratteri.
    		if(barcode.length()>12 && barcode.matches("([0-9][0-9])+")) {
    			byte codedBarcode[] =encodeEAN128C(barcode);
    			this.code_write(codedBarcode);
    		} else {
    			// Invio la lunghezza, poi l'insieme di caratteri B e infine il barcode.
    			this.code_write((byte)(barcode.length()+CODE128_B.length));
    			this.code_write(CODE128_B);
    			this.code_write(barcode.getBytes());
    			this.code_write((byte)0);
    		}
    		break;
    	}
    	return 0;
    }
    /**
     * Builds [length][set-C selector][digit pairs] from an even count of digits. Example:
     * "12345678901234" gives the 7 pair bytes 12,34,56,78,90,12,34. The length byte is 7+2=9, and
     * the returned array holds 10 bytes.
     */
    private byte[] encodeEAN128C(String barcode) {
    	int strLen=barcode.length(), bufLen=barcode.length();
    	// la metà dei bytes dei ciarattore della stringa e l'insieme di caratteri
    	bufLen=(bufLen/2)+CODE128_C.length;
    	// Creo il buffer
    	ByteBuffer coded=ByteBuffer.wrap( new byte[bufLen+1] );
    	coded.clear();
    	// Metto i bytes
    	coded.put((byte)bufLen);
    	coded.put(CODE128_C);
    	// Codifico
    	for(int ciclo=1; ciclo<=strLen; ciclo+=2) {
    		byte sum=0;
    		char units=barcode.charAt(ciclo), tens=barcode.charAt(ciclo-1);
    		
    		// The sum is at most 99, so it fits in a byte.
    		if(Character.isDigit(units)) sum += Character.digit( units, 10);
    		if(Character.isDigit(tens)) sum += 10 * Character.digit( tens, 10);
    		coded.put(sum);
    	}
    	return coded.array();
    }
    /*-------------------------------------------------------------------------
    *                        = print_image
    *                        =============
    * Prints the image as a raster bit image (GS v 0), one bit a dot: a dot
    * where the pixel is darker than mid grey.
    *-------------------------------------------------------------------------*/
    public int print_image(BufferedImage image)
    {
    	int width=image.getWidth(), height=image.getHeight(), rowBytes=(width+7)/8;
    	ByteBuffer raster=ByteBuffer.wrap(new byte[8+rowBytes*height]).order(ByteOrder.LITTLE_ENDIAN);
    	raster.put(SGS).put((byte)'v').put((byte)'0').put((byte)0).putShort((short)rowBytes).putShort((short)height);
    	for(int y=0; y<height; y++) {
    		for(int x=0; x<width; x++) {
    			int rgb=image.getRGB(x, y);
    			if((rgb>>16&0xff)+(rgb>>8&0xff)+(rgb&0xff)<384) raster.array()[8+y*rowBytes+x/8]|=0x80>>x%8;
    		}
    	}
    	return code_write(raster.array());
    }
    /*-------------------------------------------------------------------------
    *                        = printlogo
    *                        ===========
    * Stampa il logo indicato dal parametro.
    *-------------------------------------------------------------------------*/
    public int printlogo(int mode)
    {
    	// Sends prefix, mode, then 0. mode is one of LOGONORMAL to LOGODOUBLE (0 to 3) and goes
    	// out as one byte.
    	code_write(LOGOPRINT);
    	code_write((byte)mode);
    	return code_write((byte)0);
    }
	/*-------------------------------------------------------------------------
	*                            = pulse_drawer
	*                            ==============
	*
	* This command sends the drawer pulse command to the printer.
	*-------------------------------------------------------------------------*/
	public int pulse_drawer(int durata, int tipo)
	{
		// The sequence is prefix, 0, durata, tipo. Both parameters are cut to their low byte.
		code_write(DRAWER);
		code_write((byte)0);
		code_write((byte)durata);
		return code_write((byte)tipo);
	}

	/*-------------------------------------------------------------------------
	*                      = quick_display
	*                      ===============
	*
	* This command write on two lines in display
	*-------------------------------------------------------------------------*/
	public int quick_display(String str1, String str2)
	{
	int errs;
	  // errs is replaced at each step, so only the result of writing str2 is returned.
	  errs=this.clear_display();
	  errs=show_display(1, str1);
	  errs=show_display(2, str2);
	  return(errs);
	}
	
    /*-------------------------------------------------------------------------
    *                        = reset_printer
    *                        ===============
    * This command resets the printer
    *-------------------------------------------------------------------------*/
    public int reset_printer()
    {
    	return code_write(RESET);
    }
	
	/*-------------------------------------------------------------------------
	*                            = right_text
	*                            ===========
	*
	* This command align text to right
	*-------------------------------------------------------------------------*/
	public int right_text()
	{
		return code_write(RIGHT);
	}

	/*-------------------------------------------------------------------------
	*                            = select_display
	*                            ================
	*
	* This command selects the display to the data or control codes.
	*-------------------------------------------------------------------------*/
	public int select_display()
	{
		return code_write(SELDISPLAY);
	}
	
	/*-------------------------------------------------------------------------
	*                        = select_printer
	*                        ================
	*
	* This command selects the printer to the data or control codes.
	*-------------------------------------------------------------------------*/
	public int select_printer()
	{
		return code_write(SELPRINTER);
	}
	/*-------------------------------------------------------------------------
	*                        = setcharsetCYR
	*                        ===============
	*
	* This command selects the user defined character set (cyrilic).
	*-------------------------------------------------------------------------*/
	public int setcharsetCYR()
	{
	return code_write(CHARCYR);
	}

	/*-------------------------------------------------------------------------
	*                        = setcharset437
	*                        ===============
	*
	* This command selects the character set 437.
	*-------------------------------------------------------------------------*/
	public int setcharset437()
	{
	charset=Charset.forName("IBM437");
	return code_write(CHAR437);
	}

	/*-------------------------------------------------------------------------
	*                        = setcharset1252
	*                        ===============
	*
	* This command selects the character set 1252.
	*-------------------------------------------------------------------------*/
	public int setcharset1252()
	{
	charset=Charset.forName("windows-1252");
	return code_write(CHAR1252);
	}
/*-------------------------------------------------------------------------
*                        = setcharset850
*                        ===============
*
* This command selects the character set 850.
*-------------------------------------------------------------------------*/
public int setcharset850()
{
charset=Charset.forName("IBM850");
return code_write(CHAR850);
}

/*-------------------------------------------------------------------------
*                        = setcharset858
*                        ===============
*
* This command selects the character set 858.
*-------------------------------------------------------------------------*/
public int setcharset858()
{
charset=Charset.forName("IBM00858");
return code_write(CHAR858);
}

	/*-------------------------------------------------------------------------
	*                        = setcharsetKATA
	*                        ================
	*
	* This command selects the user defined character set (katakana).
	*-------------------------------------------------------------------------*/
	public int setcharsetKATA()
	{
	return code_write(CHARKATA);
	}

	/*-------------------------------------------------------------------------
	*                        = setfontA
	*                        ==========
	*
	* This command selects the printer fontA
	*-------------------------------------------------------------------------*/
public int setfontA()
{
code_write(SET_FONT);
return code_write(FONT_A);
}

/*-------------------------------------------------------------------------
*                        = setfontB
*                        ==========
*
* This command selects the printer fontB.
*-------------------------------------------------------------------------*/
public int setfontB()
{
code_write(SET_FONT);
return code_write(FONT_B);
}

/*-------------------------------------------------------------------------
*                        = setfontC
*                        ==========
*
* This command selects the printer fontC.
*-------------------------------------------------------------------------*/
public int setfontC()
{
code_write(SET_FONT);
return code_write(FONT_C);
}

	/*-------------------------------------------------------------------------
	*                        = setSIZEDOUBLE
	*                        ===============
	*
	* This command sets the double size for print command
	*-------------------------------------------------------------------------*/
	public int setSIZEDOUBLE()
	{
	// Sends the same bytes as doublesize_text. SIZEDOUBLE is a static interface constant reached
	// through the instance.
	return(this.code_write(this.SIZEDOUBLE));
	}
	
	/**
	 * Imposta l'inputstream.
	 */
	public void setStreamIn(InputStream stream) {
		streamIn = stream;
	}
	
	/**
	 * Imposta l'OutputStream.
	 */
	public void setStreamOut(OutputStream stream) {
		streamOut = stream;
	}

	/*-------------------------------------------------------------------------
	*                             = show_cursor
	*                             =============
	*
	* This command shows the cursor on the display.
	*-------------------------------------------------------------------------*/
	public int show_cursor()
	{
		// The length equals DISPCUR.length, so the whole command is sent.
		return code_write(DISPCUR, DISPCUR.length);
	}
	/*-------------------------------------------------------------------------
	*                             = show_display
	*                             ==============
	*
	* This command writes on display the string
	*-------------------------------------------------------------------------*/
	public int show_display(int linepos, String strin)
	{
	// Always starts at column 1. linepos goes through the clamp in goto_xy.
	this.goto_xy(1, linepos);
	return code_write(strin.getBytes(charset));
	}

    /*-------------------------------------------------------------------------
    *                        = size2height_text
    *                        ==================
    *
    * This command sets the character height to double size
    *-------------------------------------------------------------------------*/
    public int size2height_text()
    {
    	return code_write(SIZE2H);
    }

    /*-------------------------------------------------------------------------
    *                        = size2width_text
    *                        =================
    *
    * This command sets the character width to double size
    *-------------------------------------------------------------------------*/
    public int size2width_text()
    {
    	return code_write(SIZE2W);
    }

	/*-------------------------------------------------------------------------
	*                             = skip_line
	*                             ===========
	*
	* This command feed paper to next row..
	*-------------------------------------------------------------------------*/
	public int skip_line(int nrighe)
	{
		// nrighe is sent as one byte, so 256 wraps to 0.
		code_write(SKIPLINE);
		return code_write((byte)nrighe);
	}

	/*-------------------------------------------------------------------------
	*                             = sleep
	*                             =======
	*
	* This function waits the given milliseconds
	*-------------------------------------------------------------------------*/
	void sleep(int milli)
	{
	  /** simple delay */
	  try
	  {
	  // An interrupt ends the wait early and is absorbed here, so the caller carries on.
	  Thread.sleep(milli);
	  }
	  catch(InterruptedException ex)
	  {
	  }
	} 
	/*-------------------------------------------------------------------------
	*                             = test_display
	*                             ==============
	*
	* This command test correct working of the display.
	*-------------------------------------------------------------------------*/
	public int test_display()
	{
		return code_write(DISPTEST);
	}
	
	/*-------------------------------------------------------------------------
	*                            = test_printer
	*                            ==============
	*
	* This command sends the test print command to print device
	*-------------------------------------------------------------------------*/
	public int test_printer()
	{
		return code_write(PRINTTEST);
	}
	
	/*-------------------------------------------------------------------------
	*                        = textPosition_barcode
	*                        ===================
	* This command sets the font and the position of the barcode text.
	*-------------------------------------------------------------------------*/
	public void textPosition_barcode(int position)
	{
		// The barcode font parameter is fixed at 1; only the position comes from the caller.
		this.code_write(BARCODE_FONT);
		this.code_write((byte)1);
		this.code_write(BARCODE_POSITION);
		this.code_write((byte)position);
	}

	/*-------------------------------------------------------------------------
	*           = unclear_resume
	*           ================
	*
	* Chiede stato stampate e decodifica errore
	*-------------------------------------------------------------------------*/
	public int unclear_resume()
	{
	   int statuschar=getstatus(REQUNCLEAR);
	   // Same result shape as clear_resume: -1 when MANFEEDBIT is clear and -9 when it is set.
	   return ~(statuschar&MANFEEDBIT);
	
	}

    /*-------------------------------------------------------------------------
    *                      = underline_text
    *                      ================
    *
    * Switch on underline
    *-------------------------------------------------------------------------*/
	public int underline_text()
	{
	return code_write(UNDERLINE, 3);
	}

    /*-------------------------------------------------------------------------
    *                        = underline2_text
    *                        =================
    *
    * Switch on 2 pixel underline
    *-------------------------------------------------------------------------*/
    public int underline2_text()
    {
    	return code_write(UNDERLINE2, 3);
    }
    
    /*-------------------------------------------------------------------------
    *                        = width_barcode
    *                        ===============
    *
    * This command sets the width of the barcodes to iparal dots.
    *-------------------------------------------------------------------------*/
    public void width_barcode(int iparal)
    {
    	this.code_write(BARCODE_WIDTH);
    	this.code_write((byte)iparal);
    }

    
    /*-------------------------------------------------------------------------
    *                             = write_row
    *                             ===========
    *
    * This command writes a row of text followed by a newline.
    *-------------------------------------------------------------------------*/
    public int write_row(String rowtext)
    {
       int retval;

       // Returns only the byte count of the text. The line feed result is ignored.
       retval=code_write(rowtext.getBytes(charset));
       // line_feed goes through the single-byte overload, which flushes the text written just
       // before.
       line_feed();

       return retval;
    }
    public int write_row(ByteBuffer rowtext, int len)
    {
       int retval;

       // Sends the first len bytes of the backing array, ignoring position.
       retval=code_write(rowtext, len);
       line_feed();

       return retval;
    }

}
