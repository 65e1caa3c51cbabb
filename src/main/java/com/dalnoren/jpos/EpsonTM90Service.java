/*
 * Implements a JavaPOS POS printer service for a receipt-only ESC/POS printer by turning service
 * calls into commands on an EpsonESCPOSCommands instance. The capability getters report a receipt
 * station with bar codes, bitmaps, bold, underline, double size, paper cut and paper sensors, and
 * no journal or slip station. open stores the configured character set. setDeviceEnabled hands the
 * superclass's streamIn and streamOut to the protocol and then sends that character set, and
 * release disables the device before giving up the claim. Bitmaps registered through setBitmap are
 * kept by number and printed when printNormal finds their escape sequence.
 */
package com.dalnoren.jpos;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import jpos.JposConst;
import jpos.JposException;
import jpos.POSPrinterConst;
import jpos.services.POSPrinterService18;

/**
 * Takes JposConst, POSPrinterConst and ARMConst as interfaces, so their constants (JPOS_E_*,
 * PTR_BCS_*, PTR_BM_*, IO_*) are used here without qualification.
 */
public class EpsonTM90Service extends DeviceServiceEpson implements POSPrinterService18, JposConst, POSPrinterConst, ARMConst {
    //------------------------------------------------------------------------------------------------------
    //              Costanti protette relative alla versione
    //------------------------------------------------------------------------------------------------------
	protected final int BUILD=1;
	
    //------------------------------------------------------------------------------------------------------
    //                  Attributi                       
    //------------------------------------------------------------------------------------------------------
    private int CapCharacterSet=0;
    /**
     * The capability flags are private and are only read by their getters, so they act as fixed
     * answers: the receipt station is present and can print bar codes, bold, underline and double
     * size, cut paper and sense near-end and empty paper, while the journal and slip stations are
     * reported absent.
     */
    private boolean capJrnPresent = false;
    private boolean capJrnUnderline = false;
    private boolean capRecBarCode = true;
    private boolean capRecBold = true;
    private boolean capRecDwideDhigh = true;
    private boolean capRecEmptySensor = true;
    private boolean capRecNearEndSensor = true;
    private boolean capRecPapercut = true;
    private boolean capRecPresent = true;
    private boolean capRecUnderline = true;
    private boolean capSlpBarCode = false;
    private boolean capSlpBold = false;
    private boolean capSlpDwideDhigh = false;
    private boolean capSlpPresent = false;
    /**
     * Holds the last character set accepted by open or by setCharacterSet. Each time the device
     * becomes enabled, setDeviceEnabled sends it to the printer again.
     */
    private int CharacterSet;
    /**
     * Stays empty until open fills it. open then uses it to check the "charset" property. The
     * default 998 is accepted by setCharacterSet but is not in this list.
     */
    private String CharacterSetList = "";
    /**
     * errorlevel and errorString are private and nothing in this class assigns them, so
     * getErrorLevel always returns 0 and getErrorString always returns "".
     */
    private int errorlevel = 0;
    /** The image file of each bitmap number given to setBitmap, printed by the escape ESC|nB. */
    private Map<Integer, String> bitmaps = new HashMap<Integer, String>();
    private String errorString = "";
    //------------------------------------------------------------------------------------------------------
    //              Costanti protette relative alla versione
    //------------------------------------------------------------------------------------------------------
	protected final int MAJOR=1;
	/**
	 * Together with BUILD, this makes up deviceServiceVersion in open.
	 */
	protected final int MINOR=7;

    //------------------------------------------------------------------------------------------------------
    //              Gestione del protocollo                      
    //------------------------------------------------------------------------------------------------------
    EpsonESCPOSCommands protocol = new EpsonESCPOSCommands();
	
//******************************************************************************************************
//                      Metodi
//******************************************************************************************************



  public void beginInsertion(int i) throws JposException { }

  public void beginRemoval(int i) throws JposException { }

  public void changePrintSide(int i) throws JposException { }

  public void clearOutput() throws JposException { }

  /**
   * Takes the cut as a percentage. Values below 50 give a partial cut and all others give a full
   * cut: 49 or a negative value cuts partially, while 50 or 100 cuts fully.
   */
  public void cutPaper(int i) throws JposException {
	  getTracer().info("cutPaper: "+i+"%");
	  protocol.select_printer();
	  if (i<50) 
		  { protocol.partialcut_paper(); }
	  else
	  	  { protocol.cut_paper(); }
  }

  /**
   * select_printer is sent on every call, including command codes that no case handles, which do
   * nothing else. The int array argument is never read.
   */
  public void directIO(int i, int[] ai, Object obj) throws JposException { 
	  getTracer().info("directIO: "+i);
	  protocol.select_printer();
	  switch (i) {
	  	case IO_FONT_A : 
	  		getTracer().info("IO_FONT_A");
	  		protocol.setfontA();
	  		break;
	  	case IO_FONT_B : 
	  		getTracer().info("IO_FONT_B");
	  		protocol.setfontB();
	  		break;
	  	case IO_FONT_C : 
	  		getTracer().info("IO_FONT_C");
	  		protocol.setfontC();
	  		break;
	  	case IO_CENTER : 
	  		getTracer().info("IO_CENTER");
	  		protocol.center_text();
	  		break;
	  	case IO_LEFT : 
	  		getTracer().info("IO_LEFT");
	  		protocol.left_text();
	  		break;
	  	case IO_RIGHT : 
	  		getTracer().info("IO_RIGHT");
	  		protocol.right_text();
	  		break;
	 	case IO_NORMALSIZE : 
	  		getTracer().info("IO_NORMALSIZE");
	  		protocol.normalsize_text();
	  		break;
	  	case IO_ENPHASIS : 
	  		getTracer().info("IO_ENPHASIS");
	  		protocol.enphasis_text();
	  		break;
	  	case IO_DOUBLESTRIKE : 
	  		getTracer().info("IO_DOUBLESTRIKE");
	  		protocol.doublestrike_text();
	  		break;
	  	case IO_UNDERLINE : 
	  		getTracer().info("IO_UNDERLINE");
	  		protocol.underline_text();
	  		break;
	  	case IO_SIZE2WIDTH : 
			getTracer().info("IO_SIZE2WIDTH");
	  		protocol.size2width_text();
	  		break;
	  	case IO_SIZEDOUBLE : 
			getTracer().info("IO_SIZEDOUBLE");
	  		protocol.doublesize_text();
	  		break;
	  	case IO_NOENPHASIS : 
			getTracer().info("IO_NOENPHASIS");
	  		protocol.noenphasis_text();
	  		break;
	  	case IO_NODOUBLESTRIKE : 
			getTracer().info("IO_NODOUBLESTRIKE");
	  		protocol.nodoublestrike_text();
	  		break;
	  	case IO_NOUNDERLINE : 
			getTracer().info("IO_NOUNDERLINE");
	  		protocol.nounderline_text();
	  		break;
	  	case IO_SKIPLINE :
	  		getTracer().info("IO_SKIPLINE");
	  		// obj must be an Integer holding the number of lines. Any other type raises
	  		// ClassCastException at the cast, and null raises NullPointerException at intValue,
	  		// before anything is sent for the skip.
	  		Integer skip = (Integer) obj;
	  		protocol.skip_line(skip.intValue());
	  		break;
	  }
  }

  public void endInsertion() throws JposException { }

  public void endRemoval() throws JposException { }

  public boolean getAsyncMode() throws JposException { return false; }

  public int getCapCharacterSet() throws JposException { return CapCharacterSet; }

  public boolean getCapConcurrentJrnRec() throws JposException { return false; }

  public boolean getCapConcurrentJrnSlp() throws JposException { return false; }

  public boolean getCapConcurrentRecSlp() throws JposException { return false; }

  public boolean getCapCoverSensor() throws JposException { return false; }

  public boolean getCapJrn2Color() throws JposException { return false; }

  public boolean getCapJrnBold() throws JposException { return false; }

  public int getCapJrnCartridgeSensor() throws JposException { return 0; }

  public int getCapJrnColor() throws JposException { return 0; }

  public boolean getCapJrnDhigh() throws JposException { return false; }

  public boolean getCapJrnDwide() throws JposException { return false; }

  public boolean getCapJrnDwideDhigh() throws JposException { return false; }

  public boolean getCapJrnEmptySensor() throws JposException { return false; }

  public boolean getCapJrnItalic() throws JposException { return false; }

  public boolean getCapJrnNearEndSensor() throws JposException { return false; }

  public boolean getCapJrnPresent() throws JposException { return capJrnPresent; }

  public boolean getCapJrnUnderline() throws JposException { return capJrnUnderline; }

  public boolean getCapMapCharacterSet() throws JposException { return false; }

  public int getCapPowerReporting() throws JposException { return 0; }

  public boolean getCapRec2Color() throws JposException { return false; }

  public boolean getCapRecBarCode() throws JposException { return capRecBarCode; }

  public boolean getCapRecBitmap() throws JposException { return true; }

  public boolean getCapRecBold() throws JposException { return capRecBold; }

  public int getCapRecCartridgeSensor() throws JposException { return 0; }

  public int getCapRecColor() throws JposException { return 0; }

  public boolean getCapRecDhigh() throws JposException { return false; }

  public boolean getCapRecDwide() throws JposException { return false; }

  public boolean getCapRecDwideDhigh() throws JposException { return capRecDwideDhigh; }

  public boolean getCapRecEmptySensor() throws JposException { return capRecEmptySensor; }

  public boolean getCapRecItalic() throws JposException { return false; }

  public boolean getCapRecLeft90() throws JposException { return false; }

  public int getCapRecMarkFeed() throws JposException { return 0; }

  public boolean getCapRecNearEndSensor() throws JposException { return capRecNearEndSensor; }

  public boolean getCapRecPapercut() throws JposException { return capRecPapercut; }

  public boolean getCapRecPresent() throws JposException { return capRecPresent; }

  public boolean getCapRecRight90() throws JposException { return false; }

  public boolean getCapRecRotate180() throws JposException { return false; }

  public boolean getCapRecStamp() throws JposException { return false; }

  public boolean getCapRecUnderline() throws JposException { return capRecUnderline; }

  public boolean getCapSlp2Color() throws JposException { return false; }

  public boolean getCapSlpBarCode() throws JposException { return capSlpBarCode; }

  public boolean getCapSlpBitmap() throws JposException { return false; }

  public boolean getCapSlpBold() throws JposException { return capSlpBold; }

  public boolean getCapSlpBothSidesPrint() throws JposException { return false; }

  public int getCapSlpCartridgeSensor() throws JposException { return 0; }

  public int getCapSlpColor() throws JposException { return 0; }

  public boolean getCapSlpDhigh() throws JposException { return false; }

  public boolean getCapSlpDwide() throws JposException { return false; }

  public boolean getCapSlpDwideDhigh() throws JposException { return capSlpDwideDhigh; }

  public boolean getCapSlpEmptySensor() throws JposException { return false; }

  public boolean getCapSlpFullslip() throws JposException { return false; }

  public boolean getCapSlpItalic() throws JposException { return false; }

  public boolean getCapSlpLeft90() throws JposException { return false; }

  public boolean getCapSlpNearEndSensor() throws JposException { return false; }

  public boolean getCapSlpPresent() throws JposException { return capSlpPresent; }

  public boolean getCapSlpRight90() throws JposException { return false; }

  public boolean getCapSlpRotate180() throws JposException { return false; }

  public boolean getCapSlpUnderline() throws JposException { return false; }

  public boolean getCapStatisticsReporting() throws JposException { return false; }

  public boolean getCapTransaction() throws JposException { return false; }

  public boolean getCapUpdateStatistics() throws JposException { return false; }

  public int getCartridgeNotify() throws JposException { return 0; }

  public int getCharacterSet() throws JposException { return CharacterSet; }

  public String getCharacterSetList() throws JposException { return CharacterSetList; }

  /**
   * Queries the printer only while enabled. When disabled it throws JposException with code
   * JPOS_E_DISABLED instead of returning a value.
   */
  public boolean getCoverOpen() throws JposException { 
  	if (getDeviceEnabled()){
    	return protocol.iscoveropen();
  	}
  	else
  	{
  		throw new JposException(JPOS_E_DISABLED);
  	}
  }

  public int getErrorLevel() throws JposException { return errorlevel; }

  public int getErrorStation() throws JposException { return 0; }

  public String getErrorString() throws JposException { return errorString; }

  public boolean getFlagWhenIdle() throws JposException { return false; }

  public String getFontTypefaceList() throws JposException { return null; }

  public int getJrnCartridgeState() throws JposException { return 0; }

  public int getJrnCurrentCartridge() throws JposException { return 0; }

  public boolean getJrnEmpty() throws JposException { return false; }

  public boolean getJrnLetterQuality() throws JposException { return false; }

  public int getJrnLineChars() throws JposException { return 0; }

  public String getJrnLineCharsList() throws JposException { return null; }

  public int getJrnLineHeight() throws JposException { return 0; }

  public int getJrnLineSpacing() throws JposException { return 0; }

  public int getJrnLineWidth() throws JposException { return 0; }

  public boolean getJrnNearEnd() throws JposException { return false; }

  public boolean getMapCharacterSet() throws JposException { return false; }

  public int getMapMode() throws JposException { return 0; }

  public int getOutputID() throws JposException { return 0; }

  public int getPowerNotify() throws JposException { return 0; }

  public int getPowerState() throws JposException { return JPOS_PS_UNKNOWN; }

  public String getRecBarCodeRotationList() throws JposException { return null; }

  public String getRecBitmapRotationList() throws JposException { return null; }

  public int getRecCartridgeState() throws JposException { return 0; }

  public int getRecCurrentCartridge() throws JposException { return 0; }

  /**
   * Works like getCoverOpen: a live query while enabled, JposException code JPOS_E_DISABLED otherwise.
   */
  public boolean getRecEmpty() throws JposException { 
  	if (getDeviceEnabled()){
    	return protocol.ispaperend();
  	}
  	else
  	{
  		throw new JposException(JPOS_E_DISABLED);
  	}
  
  }

  public boolean getRecLetterQuality() throws JposException { return false; }

  /**
   * Always reports 20 characters per line, and setRecLineChars ignores its argument, so the value
   * never changes.
   */
  public int getRecLineChars() throws JposException { return 20; }

  public String getRecLineCharsList() throws JposException { return null; }

  public int getRecLineHeight() throws JposException { return 0; }

  public int getRecLineSpacing() throws JposException { return 0; }

  public int getRecLinesToPaperCut() throws JposException { return 0; }

  public int getRecLineWidth() throws JposException { return 0; }

  public boolean getRecNearEnd() throws JposException { return false; }

  public int getRecSidewaysMaxChars() throws JposException { return 0; }

  public int getRecSidewaysMaxLines() throws JposException { return 0; }

  public int getRotateSpecial() throws JposException { return 0; }

  public String getSlpBarCodeRotationList() throws JposException { return null; }

  public String getSlpBitmapRotationList() throws JposException { return null; }

  public int getSlpCartridgeState() throws JposException { return 0; }

  public int getSlpCurrentCartridge() throws JposException { return 0; }

  public boolean getSlpEmpty() throws JposException { return false; }

  public boolean getSlpLetterQuality() throws JposException { return false; }

  public int getSlpLineChars() throws JposException { return 0; }

  public String getSlpLineCharsList() throws JposException { return null; }

  public int getSlpLineHeight() throws JposException { return 0; }

  public int getSlpLinesNearEndToEnd() throws JposException { return 0; }

  public int getSlpLineSpacing() throws JposException { return 0; }

  public int getSlpLineWidth() throws JposException { return 0; }

  public int getSlpMaxLines() throws JposException { return 0; }

  public boolean getSlpNearEnd() throws JposException { return false; }

  public int getSlpPrintSide() throws JposException { return 0; }

  public int getSlpSidewaysMaxChars() throws JposException { return 0; }

  public int getSlpSidewaysMaxLines() throws JposException { return 0; }

  public void markFeed(int i) throws JposException { }

  /**
   * Sets the service description fields and picks the character set that the first enable will
   * send. No printer command is issued here.
   */
  public void open(String logicalName) throws JposException {
  	super.open(logicalName,jposEntry);
    checkHealthText= "OK";
    deviceServiceDescription = "Driver TM90 realizzato da Luca Esempio";
    // With MAJOR 1, MINOR 7 and BUILD 1 this gives 1*1000000 + 7*1000 + 1 = 1007001.
    deviceServiceVersion = this.MAJOR*1000000 + this.MINOR*1000 + this.BUILD;
    physicalDeviceDescription = "";
    physicalDeviceName = "";
    CharacterSetList = "437,850,858,999,1252";
    CapCharacterSet = 998;
    // Only stored here. The printer receives it when setDeviceEnabled(true) calls setCharacterSet.
    CharacterSet = 998;
    if (jposEntry.hasPropertyWithName("charset")) {
    	// Both the list and the value are wrapped in commas, so the test matches whole entries
    	// only. "850" finds ",850," inside ",437,850,858,999,1252,", while "85" or "50" finds
    	// nothing and 998 remains.
    	String charsetValue = jposEntry.getProp("charset").getValueAsString();
    	// The value must be one of the comma-separated entries of CharacterSetList and also parse
    	// as an integer. A non-numeric value leaves 998 in place.
    	if (("," + CharacterSetList + ",").indexOf("," + charsetValue + ",")>=0) {
    		try {
				CharacterSet = Integer.parseInt(charsetValue);
			} catch (NumberFormatException e) {
				// lascio il valore di default
			}
    	}
    }
    getTracer().info("Opened TMPrinter");
  }

  /**
   * The branch argument is ignored. A symbology other than the five handled below prints nothing
   * and raises no error. Height, width, text position and alignment are sent before the data, so
   * they apply to this bar code.
   */
  public void printBarCode(int branch, String data, int symbology, int height, int width, int alignment, 
  						   int textPos) throws JposException { 
  	getTracer().info("printbarCode:"+data);	

  	switch (symbology) {
	  case PTR_BCS_EAN13 :
	  	protocol.height_barcode(height);
	  	protocol.width_barcode(width);
	  	protocol.textPosition_barcode(textPos);
	  	protocol.alignment_barcode(alignment);
	  	protocol.print_barcode(data,PTR_BCS_EAN13);
	  	break;
	  case PTR_BCS_Code39 :
	  	protocol.height_barcode(height);
	    protocol.width_barcode(width);
	    protocol.alignment_barcode(alignment);
	    protocol.textPosition_barcode(textPos);
	  	protocol.print_barcode(data,PTR_BCS_Code39);
	  	break;
	  // All three Code 128 variants are printed as PTR_BCS_Code128, and the data string is passed
	  // on unchanged.
	  case PTR_BCS_Code128 :
	  case PTR_BCS_EAN128 :
	  case PTR_BCS_Code128_Parsed :
	  	protocol.height_barcode(height);
	  	protocol.width_barcode(width);
	  	protocol.alignment_barcode(alignment);
	  	protocol.textPosition_barcode(textPos);
	  	protocol.print_barcode(data,PTR_BCS_Code128);
	  	break;
	}
  }

  /**
   * Prints the image file (a BMP or any image the JDK reads) as it is: width and alignment are
   * ignored.
   */
  public void printBitmap(int i, String s, int j, int k) throws JposException {
  	getTracer().info("printBitmap:"+s);
  	protocol.select_printer();
  	try {
  		// ImageIO.read decodes the whole file in memory before print_image is called.
  		protocol.print_image(ImageIO.read(new File(s)));
  	} catch (IOException e) {
  		// A missing or unreadable file becomes JPOS_E_NOEXIST, with the path as the message and
  		// the IOException as the cause.
  		throw new JposException(JPOS_E_NOEXIST, s, e);
  	}
  }

  public void printImmediate(int i, String s) throws JposException { }

  /**
   * branch is ignored. Each escape ESC|nB prints bitmap n first; the rest of the text, if any, is
   * written with write_row. The enabled state is not checked.
   */
  public void printNormal(int branch, String s) throws JposException {
  	getTracer().info("TM Printer Line:"+s);
  	Matcher bitmap = Pattern.compile("\u001b\\|(\\d+)B").matcher(s);
  	// Bitmaps print in the order their escapes appear, and every one prints before any text,
  	// wherever the escape sits in the string.
  	while (bitmap.find()) {
  		// A digit run too large for an int, such as eleven digits, makes Integer.valueOf throw
  		// NumberFormatException.
  		String path = bitmaps.get(Integer.valueOf(bitmap.group(1)));
  		// An unregistered number stops the call. Bitmaps found earlier in the same string have
  		// already printed, and no text is written.
  		if (path == null) {
  			throw new JposException(JPOS_E_ILLEGAL, "Bitmap " + bitmap.group(1) + " not set");
  		}
  		// PTR_BM_ASIS and PTR_BM_LEFT are passed only to satisfy the signature.
  		printBitmap(branch, path, PTR_BM_ASIS, PTR_BM_LEFT);
  	}
  	String text = bitmap.replaceAll("");
  	// Non-empty text is always written. A string made only of escapes leaves "" and differs from
  	// s, so no row is written. An empty s equals its stripped text, so write_row("") is still
  	// sent.
  	if (text.length() > 0 || text.equals(s)) {
  		protocol.select_printer();
  		protocol.write_row(text);
  	}
  }

  public void printTwoNormal(int i, String s, String s1) throws JposException { }

  /**
   * Disables the device if it is still enabled, then gives up the claim.
   */
  public void release() throws JposException {
	if (deviceEnabled) {
		// deviceEnabled differs from false here, so setDeviceEnabled takes its state-change branch
		// and calls super.setDeviceEnabled(false). This happens before super.release runs.
		setDeviceEnabled(false);
	}	  
	super.release();
  }

  public void resetStatistics(String s) throws JposException { }

  public void retrieveStatistics(String[] s) throws JposException { }

  public void rotatePrint(int i, int j) throws JposException { }

  public void setAsyncMode(boolean asyncMode) throws JposException { }

  /**
   * Keeps only the bitmap number and file path, and the station, width and alignment are dropped.
   * Reusing a number replaces its path. The file is not checked until printNormal prints it.
   */
  public void setBitmap(int i, int j, String s, int k, int m) throws JposException { bitmaps.put(i, s); }

  public void setCartridgeNotify(int i) throws JposException { }

  /**
   * Sends the code-page selection first and records charSet only if the value is accepted.
   */
  public void setCharacterSet(int charSet) throws JposException {
  	getTracer().info("TM Printer charset:"+charSet);
	protocol.select_printer();
	switch (charSet) {
		// 998 and 437 both select code page 437, and 999 and 1252 both select 1252.
		case 998:			protocol.setcharset437();
							break;
		case 437: 			protocol.setcharset437();
							break;
		case 850:			protocol.setcharset850();
							break;
		case 858:			protocol.setcharset858();
							break;
		case 999:
		case 1252:			protocol.setcharset1252();
							break;
		// Any other value throws code 106 before the assignment below, so CharacterSet keeps its
		// previous value.
		default:	throw new JposException(106);
	}
	// Stored so that the next enable can send the same set again.
	CharacterSet = charSet;
  }

  public void setDeviceEnabled(boolean enable) throws JposException {
	// Abilito o disabilito il servizio in base allo stato del device. Se non c'è nessun
	// cambio di stato non faccio nulla.
	if (getDeviceEnabled()!=enable) {
		// getDeviceEnabled is read again after this call. If the superclass leaves the device
		// disabled, the protocol setup below is skipped.
		super.setDeviceEnabled(enable);
		if (getDeviceEnabled()) {
			// Se siamo in accensione devo caricare il protocollo con gli stream aperti
			protocol.setStreamIn(streamIn);
			// The streams are set before the character set is sent again on the next line, so that
			// command goes to the newly enabled connection. With the default 998 this calls
			// setcharset437. On disable, the protocol keeps the streams it was last given.
			protocol.setStreamOut(streamOut);
			//ripristino le proprietà dell'oggetto
			setCharacterSet(CharacterSet);
		}
	}
  }

  public void setFlagWhenIdle(boolean flag) throws JposException { }

  public void setJrnCurrentCartridge(int i) throws JposException { }

  public void setJrnLetterQuality(boolean flag) throws JposException { }

  public void setJrnLineChars(int i) throws JposException { }

  public void setJrnLineHeight(int i) throws JposException { }

  public void setJrnLineSpacing(int i) throws JposException { }

  public void setLogo(int i, String s) throws JposException { }

  public void setMapCharacterSet(boolean flag) throws JposException { }

  public void setMapMode(int i) throws JposException { }

  public void setPowerNotify(int i) throws JposException { }

  public void setRecCurrentCartridge(int i) throws JposException { }

  public void setRecLetterQuality(boolean flag) throws JposException { }

  public void setRecLineChars(int i) throws JposException { }

  public void setRecLineHeight(int i) throws JposException { }

  public void setRecLineSpacing(int i) throws JposException { }

  public void setRotateSpecial(int i) throws JposException { }

  public void setSlpCurrentCartridge(int i) throws JposException { }

  public void setSlpLetterQuality(boolean flag) throws JposException { }

  public void setSlpLineChars(int i) throws JposException { }

  public void setSlpLineHeight(int i) throws JposException { }

  public void setSlpLineSpacing(int i) throws JposException { }

  public void transactionPrint(int i, int j) throws JposException { }

  public void updateStatistics(String s) throws JposException { }

  public void validateData(int i, String s) throws JposException { }

}
