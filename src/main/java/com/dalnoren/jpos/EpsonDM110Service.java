/*
 * Implements a JavaPOS line display service for a two-row, twenty-column display that is driven
 * through the streams obtained when the device is enabled. open reads a global configuration value
 * that can switch the service off; otherwise it opens the device, fills in the descriptive
 * properties and picks a character set from the entry. Enabling hands the streams to an
 * EpsonESCPOSCommands object and sends the character set and a cursor setting, and later display
 * commands go through that object. Text is kept in a padded 40-character buffer that displayText
 * overwrites at the cursor position and resends whole as two rows. Most optional line display
 * features are empty methods or getters returning fixed values.
 */
package com.dalnoren.jpos;

import com.dalnoren.utils.ArmConfig;

import jpos.JposConst;
import jpos.JposException;
import jpos.LineDisplayConst;
import jpos.services.LineDisplayService18;

public class EpsonDM110Service extends DeviceServiceEpson
	implements LineDisplayService18, JposConst, LineDisplayConst
{

  /**
   * Stored by setBlinkRate and returned by getBlinkRate; no command uses it.
   */
  private int blinkRate = 0;

  /**
   * Combined with MINOR and MAJOR in open into deviceServiceVersion.
   */
  protected final int BUILD = 1;

  private int CapCharacterSet = 0;

  private int capCursorType = 0;

  private int CapReadBack = 0;

  private int CharacterSet = 0;

  private String CharacterSetList = "";

  /**
   * Logical width used by displayText to advance the cursor, while the buffer layout uses
   * DeviceColumns; open sets this to 20 again, the same as DeviceColumns.
   */
  private int Columns = 20;

  int CurrentWindow = 0;

  int CursorColumn = 0;

  int CursorRow = 0;

  private int cursorType = 0;

  /**
   * Indicates whether every write operation updates the cursor (true) or not (false).
   */
  boolean CursorUpdate = false;

       private int DeviceColumns=20;

       private int DeviceRows=2;
       
       int DeviceWindows=0;
       
       /**
        * Holds the whole screen, top row then bottom row; displayText pads it with spaces to
        * DeviceColumns*DeviceRows (40) characters before writing into it, and clearText empties
        * it.
        */
       String displayBuffer="";

  protected final int MAJOR = 1;

  protected final int MINOR = 7;
  
  /**
   * Command encoder for the display; it receives the serial streams only in
   * setDeviceEnabled(true).
   */
  EpsonESCPOSCommands protocol 
    = new EpsonESCPOSCommands();

  private int Rows = 2;
  
  private String fiscalReceiptAuth = null;

	/**
	 * Set to false by open when the configuration disables the service; displayText and
	 * displayTextAt then return without doing anything.
	 */
	private boolean isServiceAvailable = true;

	String ScreenModeList = "2x20";

	public EpsonDM110Service()
	{
		super();
	}

       public void clearDescriptors() 
       	throws JposException
       {
       }

       public void clearText()
         throws JposException
       {
          // Outside the idle state the call returns without clearing anything.
          if(state == JPOS_S_IDLE)
          {
              // Emptied rather than blanked; the next displayText pads it back to 40 spaces.
              displayBuffer="";
              CursorRow=0;
              CursorColumn=0;
              getTracer().debug("Display cleared");
              // Two empty rows are sent, blanking both lines of the display.
              this.protocol.select_display();
              this.protocol.quick_display("","");
          }
       }

       public void close()
         throws JposException
       {
           super.close();
       }

       public void createWindow(int viewportRow, int viewportColumn, int viewportHeight, int viewportWidth, int windowHeight, int windowWidth) 
       	throws JposException
       {
       }

       public void defineGlyph(int glyphCode, byte[] glyph) 
       	throws JposException
       {
       }

       public void destroyWindow() 
       	throws JposException
       {
       }

       public void displayBitmap(String fileName, int width, int alignment, int horizontalPosition) 
       	throws JposException
       {
       }

	/**
	 * Writes text at the current cursor position, overwriting the characters
	 * already shown there. The cursor position is changed only when
	 * "cursorUpdate" is set.
	 */
	public void displayText(String data, int attribute)	throws JposException {

		// When open found the service disabled, the text is dropped without an error.
		if(!isServiceAvailable())
		{
			return;
		}

		// prepare display buffer
		while (this.displayBuffer.length()<DeviceColumns*DeviceRows) 
			this.displayBuffer += " ";

		// calculate position in displayBuffer which depends on cursor row and column
		int pos = ((CursorRow * DeviceColumns) + CursorColumn) % (DeviceColumns * 2);
		
		// create new display buffer
		String newBuf = displayBuffer.substring(0,pos);
		// With the cursor at row 1, column 5, pos is (1*20+5)%40 = 25; appending "HELLO" gives a
		// 30-character prefix.
		newBuf += data;
		// Refills from the old buffer at the new length, index 30 in the example, so the write
		// replaces only as many characters as it has.
		if (newBuf.length()<DeviceColumns * DeviceRows) newBuf += displayBuffer.substring(newBuf.length());
		// Text running past the 40th character is cut off, not carried to the top row: from pos
		// 25, a 20-character string keeps only its first 15.
		if (newBuf.length()>DeviceColumns * DeviceRows) newBuf = newBuf.substring(0, DeviceColumns * DeviceRows);
		displayBuffer = newBuf;
		
		// split 'busy screen' onto rows
		String row1 = "";
		String row2 = "";
		// The first DeviceColumns characters form the top row and the rest the bottom row.
		row1 = displayBuffer.substring(0,DeviceColumns);
		row2 = displayBuffer.substring(DeviceColumns, DeviceColumns * DeviceRows);

		getTracer().debug("Displayed:" + data);
		
		this.protocol.select_display();
		// The whole screen is resent each time, not only the changed characters.
		this.protocol.quick_display(row1,row2);
		
		// advance the cursor past the written text
		if (CursorUpdate) {
			// Continuing the example, end = (20+5+5)%40 = 30, so the cursor moves to row 1, column
			// 10; an end beyond the screen wraps, so 45 becomes row 0, column 5.
			int end = ((CursorRow * Columns) + CursorColumn + data.length()) % (Rows * Columns);
			CursorRow = end / Columns;
			CursorColumn = end % Columns;
		}
	}

	public void displayTextAt(int row, int column, String data, int attribute)
		throws JposException
	{
		if(!isServiceAvailable())
		{
			return;
		}

		// The position is not range-checked; displayText reduces it modulo 40, so row 2, column 0
		// writes at the start of the top row.
		CursorRow = row;
		CursorColumn = column;
		getTracer().debug("Displayed at "+column+","+row+":"+data);
		displayText(data, attribute);
	}

       public int getBlinkRate() 
       	throws JposException
       {
           return this.blinkRate;
       }

       /**
        * Capabilities the service lacks are reported through fixed returns of false or 0.
        */
       public boolean getCapBitmap() 
       	throws JposException
       {
           return false;
       }

       public int getCapBlink() 
       	throws JposException
       {
           return 0;
       }

       public boolean getCapBlinkRate() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapBrightness() 
       	throws JposException
       {
           return false;
       }

       public int getCapCharacterSet() 
       	throws JposException
       {
           return this.CapCharacterSet;
       }

       public int getCapCursorType() 
       	throws JposException
       {
           return this.capCursorType;
       }

       public boolean getCapCustomGlyph() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapDescriptors() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapHMarquee() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapICharWait() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapMapCharacterSet() 
       	throws JposException
       {
           return false;
       }

       public int getCapPowerReporting() 
       	throws JposException
       {
           return 0;
       }

       public int getCapReadBack() 
       	throws JposException
       {
           return this.CapReadBack;
       }

       public int getCapReverse() 
       	throws JposException
       {
           return 0;
       }

       public boolean getCapScreenMode() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapStatisticsReporting() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapUpdateStatistics() 
       	throws JposException
       {
           return false;
       }

       public boolean getCapVMarquee() 
       	throws JposException
       {
           return false;
       }

       public int getCharacterSet() 
       	throws JposException
       {
           return this.CharacterSet;
       }

       public String getCharacterSetList() 
       	throws JposException
       {
         return CharacterSetList;
       }

	public int getColumns() throws JposException {
		return Columns;
	}

       public int getCurrentWindow() 
       	throws JposException
       {
           return this.CurrentWindow;
       }
              
	public int getCursorColumn() throws JposException {
		return CursorColumn;
	}

	public int getCursorRow() throws JposException {
		return CursorRow;
	}

	public int getCursorType() throws JposException {
		return cursorType;
	}

	public boolean getCursorUpdate() throws JposException {
		return this.CursorUpdate;
	}

       public String getCustomGlyphList() 
       	throws JposException
       {
         return null;
       }

       public int getDeviceBrightness() 
       	throws JposException
       {
           return 0;
       }

       public int getDeviceColumns() 
       	throws JposException
       {
           return this.DeviceColumns;
       }

       public int getDeviceDescriptors() 
       	throws JposException
       {
           return 0;
       }

       public int getDeviceRows() 
       	throws JposException
       {
           return this.DeviceRows;
       }

       public int getDeviceWindows() 
       	throws JposException
       {
           return this.DeviceWindows;
       }

       public int getGlyphHeight() 
       	throws JposException
       {
           return 0;
       }

       public int getGlyphWidth() 
       	throws JposException
       {
           return 0;
       }

       public int getInterCharacterWait() 
       	throws JposException
       {
           return 0;
       }

       public boolean getMapCharacterSet() 
       	throws JposException
       {
           return false;
       }

       public int getMarqueeFormat() 
       	throws JposException
       {
           return 0;
       }

       public int getMarqueeRepeatWait() 
       	throws JposException
       {
           return 0;
       }

       public int getMarqueeType() 
       	throws JposException
       {
           return 0;
       }

       public int getMarqueeUnitWait() 
       	throws JposException
       {
           return 0;
       }

       public int getMaximumX() 
       	throws JposException
       {
           return 0;
       }

       public int getMaximumY() 
       	throws JposException
       {
           return 0;
       }

       public int getPowerNotify() 
       	throws JposException
       {
           return 0;
       }

       public int getPowerState() 
       	throws JposException
       {
           // getCapPowerReporting returns 0, so the reported state stays unknown.
           return JPOS_PS_UNKNOWN;
       }

	public int getRows() throws JposException {
		return this.Rows;
	}

       public int getScreenMode() 
       	throws JposException
       {
           return 0;
       }

       public String getScreenModeList() 
       	throws JposException
       {
         return null;
       }

	public void open(String logicalName)
		throws JposException {
	
		new ArmConfig();
		// Only the returned value is used; the ArmConfig created on the line above is not kept.
		fiscalReceiptAuth = ArmConfig.getGlobalValue("FISCAL_RECEIPT_LINK");

		// Only the exact lowercase string "false" switches the service off; the device is then
		// never created, so setDeviceEnabled has no port to open.
		if(fiscalReceiptAuth.compareTo("false")==0){
			setServiceAvailable(false);
			return; // il driver non deve essere aperto quando fiscale_receipt_link = false
		}

		// DeviceServiceTM.open stores this entry and builds the serial device from it; the port
		// itself is opened only when the device is enabled.
		super.open(logicalName,jposEntry);
		
		checkHealthText                    = "OK";
		deviceServiceDescription           = "Driver DM110 realizzato da Mario Bianchi";
		// With BUILD 1, MINOR 7 and MAJOR 1 this gives 1 + 7000 + 1000000 = 1007001.
		deviceServiceVersion               = BUILD + (MINOR * 1000) + (MAJOR * 1000000);
		physicalDeviceDescription          = "";
		physicalDeviceName                 = "";


		Columns = 20;
		Rows = 2;    
		CapReadBack = 0;

		// Builds "437,850,858,999,1252", the values setCharacterSet accepts apart from 998.
		CharacterSetList =
			"" + 437 +
			"," + 850+
			"," + 858+
			"," + 999+
			"," + 1252;

		CapCharacterSet = 998; // 998, ascii standard, non ascii characters can't be displayed

		// initialize to current device settings
		CharacterSet = 998;
		// if property was found, set to value given in property, display-characterset has precedence when displaying text
		if (jposEntry.hasPropertyWithName("charset")) {
			// The list and the value are both wrapped in commas so only a whole entry matches:
			// "85" becomes ",85," and is not found in ",437,850,858,999,1252,", so CharacterSet
			// stays 998.
			String charsetValue = jposEntry.getProp("charset").getValueAsString();
			// The value must be one of the comma-separated entries of the list. The chosen set
			// reaches the display only when the device is enabled.
			if (("," + CharacterSetList + ",").indexOf("," + charsetValue + ",") >= 0) {
				try {
					// A value that passed the list check is always one of the numeric entries, so
					// the parse succeeds for it.
					CharacterSet = Integer.parseInt(charsetValue);
				} catch (NumberFormatException nfe) {
				}
			}
		}
		
		// Reported by getCapCursorType; setCursorType does not consult it.
		capCursorType = 8;
    
		getTracer().debug("Opened TMDisplay");
	}
       public void readCharacterAtCursor(int[] glyphCode) 
       	throws JposException
       {
       }

       public void refreshWindow(int window) 
       	throws JposException
       {
       }

	public void release()
	  throws JposException {
	  // Disables the device if it is still enabled, then gives up the claim.
	  if(deviceEnabled)
		setDeviceEnabled(false);
	  // The display is disabled first when needed, so the claim is released with the device
	  // already shut down.
	  super.release();
	}

       public void resetStatistics(String statisticsBuffer) 
       	throws JposException
       {
       }

       public void retrieveStatistics(String[] statisticsBuffer) 
       	throws JposException
       {
       }

       public void scrollText(int direction, int units) 
       	throws JposException
       {
       }

       public void setBitmap(int bitmapNumber, String fileName, int width, int height, int alignment) 
       	throws JposException
       {
       }

       public void setBlinkRate(int rate) 
       	throws JposException
       {
           // Stored only so that getBlinkRate can return it; getCapBlinkRate still reports false.
           blinkRate=rate;
           // Does not support blinking
       }

       public void setCharacterSet(int characterSet) 
       	throws JposException
       {
        getTracer().debug("Display charset:"+characterSet);
           // select_display is sent before the value is checked, so an unsupported value still
           // sends it and then throws JPOS_E_ILLEGAL with CharacterSet unchanged.
           this.protocol.select_display();
           switch(characterSet)
           {
           	// 998, the default from open, shares the 437 command and 999 shares the 1252 command;
           	// the stored value keeps the number that was asked for.
           	case 437:
           	case 998:
           	   this.protocol.setcharset437();
           	   break;
           	case 850:
           	   this.protocol.setcharset850();
           	   break;
           	case 858:
           	   this.protocol.setcharset858();
           	   break;
           	case 999:
           	case 1252:
           	   this.protocol.setcharset1252();
           	   break;
           	default:
           	    throw new JposException(JPOS_E_ILLEGAL);
           }
           // Stored only after a command was chosen, so setDeviceEnabled resends a valid set on
           // the next enable.
           CharacterSet=characterSet;
       }

       public void setCurrentWindow(int window) 
       	throws JposException
       {
           CurrentWindow=window;
       }

       public void setCursorColumn(int column) 
       	throws JposException
       {
           CursorColumn=column;
       }

       public void setCursorRow(int row) 
       	throws JposException
       {
           CursorRow=row;
       }

       public void setCursorType(int cursorType) 
       	throws JposException
       {
           // Stored before the switch, so any value is accepted and returned by getCursorType.
           this.cursorType=cursorType;
           this.protocol.select_display();
           switch(cursorType)
           {
           	// These values send nothing after select_display, leaving the cursor as it was.
           	case 2:
           	case 3:
           	case 5:
           	case 6:
           	case 268435456:
           	   // Does nothing
           	   break;
           	case 4:
           	{
		       getTracer().debug("Cursor shown");
           		this.protocol.show_cursor();
           		break;
           	}
           	// Every value not listed, including the 0 sent by setDeviceEnabled, hides the cursor.
           	default:
           	{
		       getTracer().debug("Cursor hided");
           		this.protocol.hide_cursor();
            	    }          	    
           }
       }

	public void setCursorUpdate(boolean cursorUpdate) throws JposException {
		this.CursorUpdate = cursorUpdate;
	}

       public void setDescriptor(int descriptor, int attribute) 
       	throws JposException
       {
       }

       public void setDeviceBrightness(int brightness) 
       	throws JposException
       {
       }

	public void setDeviceEnabled(boolean deviceEnabled)
		throws JposException {
		// Only a change of state is acted on, so enabling twice neither calls the superclass again
		// nor resends the setup.
		if (getDeviceEnabled()!=deviceEnabled) {
			super.setDeviceEnabled(deviceEnabled);
			if (getDeviceEnabled()) {
				getTracer().debug("Display enabled");
				// The streams are set by the superclass call above, so they are passed on after it
				// and before the two commands below, which go through protocol.
				protocol.setStreamIn(this.streamIn);
				protocol.setStreamOut(this.streamOut);
				// Sends the set chosen in open, 998 by default and so the 437 command, each time
				// the display is enabled.
				setCharacterSet(CharacterSet);
				// 0 falls to the default case of setCursorType, so each enable starts with the
				// cursor hidden.
				setCursorType(0);
			} else {
				getTracer().debug("Display disabled");
			}
		}
	}

       public void setInterCharacterWait(int milliseconds) 
       	throws JposException
       {
       }

       public void setMapCharacterSet(boolean mapCharacterSet) 
       	throws JposException
       {
       }

       public void setMarqueeFormat(int format) 
       	throws JposException
       {
       }

       public void setMarqueeRepeatWait(int milliseconds)
       	throws JposException
       {
       }

       public void setMarqueeType(int marqueeType) 
       	throws JposException
       {
       }

       public void setMarqueeUnitWait(int milliseconds) 
       	throws JposException
       {
       }

       public void setPowerNotify(int powerNotify) 
       	throws JposException
       {
       }

       public void setScreenMode(int screenNumber) 
       	throws JposException
       {
       }

       public void updateStatistics(String statisticsBuffer) 
       	throws JposException
       {
       }

	/**
	 * Checked by displayText and displayTextAt before they write anything.
	 */
	public boolean isServiceAvailable() {
		return isServiceAvailable;
	}

	public void setServiceAvailable(boolean b) {
		isServiceAvailable = b;
	}

}
