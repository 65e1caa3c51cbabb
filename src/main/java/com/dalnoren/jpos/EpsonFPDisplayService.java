/*
 * Implements a JavaPOS line display service for a two-row, twenty-column display driven through
 * the protocol object inherited from DeviceServiceFP. The screen is held in displayBuffer as one
 * flat string, row 0 then row 1. Each write rebuilds the whole buffer and sends it in one
 * visorFPshow call, so the device always gets the full screen. The cursor fields choose where
 * displayText splices in new text, and displayTextAt and the cursor setters only move them. open
 * reads a global configuration flag; when it is "false" the service is marked unavailable, and
 * displayText and displayTextAt then return without doing anything.
 */
package com.dalnoren.jpos;

import com.dalnoren.utils.ArmConfig;

import jpos.JposConst;
import jpos.JposException;
import jpos.LineDisplayConst;
import jpos.events.DirectIOListener;
import jpos.services.EventCallbacks;
import jpos.services.LineDisplayService18;

public class EpsonFPDisplayService extends DeviceServiceFP implements
        LineDisplayService18, JposConst, LineDisplayConst, EpsonFPApplDataCostant
{

    final int BUILD = 0x1;
    private int CapCharacterSet = 0;
    private int capCursorType = 0;
    private int CapReadBack = 0;
    private int CharacterSet = 0;
    private String CharacterSetList = "";
    String CheckHealthText = "";
    private int Columns = 20;
    int CurrentWindow = 0;
    int CursorColumn = 0;
    int CursorRow = 0;
    boolean CursorUpdate = false;
    final int DEFOPE = 0x1;
    /**
     * displayText and its cursor arithmetic use these two, so their product (40) is the buffer
     * length it pads to and wraps at.
     */
    private int DeviceColumns = 20;
    private int DeviceRows = 2;
    int DeviceWindows = 0;
    /**
     * Starts empty and is padded with spaces only when a method needs it, so its length can be
     * below 40 until the first write.
     */
    String displayBuffer = "";
    final String EpsonFPModeList = "2x20";
    final int MAJOR = 0x1;
    final int MINOR = 0x8;
    private int Rows = 2;
    private String fiscalReceiptAuth = null;
    /**
     * Starts true and is changed only by open(String) through setServiceAvailable.
     */
    private boolean isServiceAvailable = true;
    String ScreenModeList = "";

    public EpsonFPDisplayService()
    {
    }

    public void clearDescriptors()
        throws JposException
    {
        // Descriptors are not supported, so this always fails with JPOS_E_NOSERVICE.
        throw new JposException(JPOS_E_NOSERVICE);
    }

    public void clearText()
        throws JposException
    {
        boolean ret = false;
        // Acts only in the idle state; in any other state the call returns without error and the
        // screen is unchanged.
        if (state == JPOS_S_IDLE)
        {
            getTracer().debug("DisplayService,Sono nel ClearText :Visore pulito!");
            displayBuffer = "";
            CursorRow = 0;
            CursorColumn = 0;
            // Sends the empty buffer as is; the next displayText or refreshWindow pads it back to
            // 40 spaces before using it.
            ret = protocol.visorFPshow(1, 0, displayBuffer, 0);
        }
    }

    public void close()
        throws JposException
    {
        // The state guard keeps a second close from calling super.close again.
        if (state != JPOS_S_CLOSED)
        {
            getTracer().println("Chiuso Display");
            super.close();
            claimed = false;
        }
    }

    public void createWindow(int viewportRow, int viewportColumn, int viewportHeight, int viewportWidth, int windowHeight, int windowWidth)
        throws JposException
    {
        // Windows, glyphs and bitmaps are not supported; these methods always throw
        // JPOS_E_ILLEGAL.
        throw new JposException(JPOS_E_ILLEGAL);
    }

    public void defineGlyph(int asciiCode, byte glyph[])
        throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL);
    }

    public void destroyWindow()
        throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL);
    }

    public void displayBitmap(String fileName, int width, int alignment, int verticalAlignment)
        throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL);
    }

    /**
     * Writes in overwrite mode at the cursor, without wrapping. Example: cursor row 1, column 15
     * gives pos 35; "HELLO WORLD" (11 chars) makes newBuf 46 long, it is cut to 40, so only
     * "HELLO" lands in columns 15-19 of row 1 and the rest is dropped. With CursorUpdate on, (35 +
     * 11) % 40 = 6 puts the cursor at row 0, column 6.
     */
    public void displayText(String testo, int attribute)
        throws JposException
    {
        if (!isServiceAvailable())
            return;
        // Padding to 40 first keeps substring(0, pos) and substring(newBuf.length()) inside the
        // string, even when the buffer is empty after clearText.
        for (; displayBuffer.length() < DeviceColumns * DeviceRows; displayBuffer = (new StringBuilder()).append(displayBuffer).append(" ").toString());
        // The modulo folds a cursor past the last cell back to the start; for example row 2,
        // column 0 gives 40 % 40 = 0.
        int pos = (CursorRow * DeviceColumns + CursorColumn) % (DeviceColumns * DeviceRows);
        String newBuf = displayBuffer.substring(0, pos);
        newBuf = (new StringBuilder()).append(newBuf).append(testo).toString();
        // When the new text ends before the screen does, the old characters after it are kept, so
        // only the written cells change.
        if (newBuf.length() < DeviceColumns * DeviceRows)
            newBuf = (new StringBuilder()).append(newBuf).append(displayBuffer.substring(newBuf.length())).toString();
        // Text that runs past the last cell is dropped instead of wrapping to row 0.
        if (newBuf.length() > DeviceColumns * DeviceRows)
            newBuf = newBuf.substring(0, DeviceColumns * DeviceRows);
        displayBuffer = newBuf;
        // A RuntimeException from the protocol is logged and swallowed, and displayBuffer keeps
        // the new text anyway; a JposException from visorFPshow still reaches the caller.
        try
        {
            getTracer().debug((new StringBuilder()).append("Visore : ").append(displayBuffer).toString());
            protocol.visorFPshow(1, 0, displayBuffer, 0);
        }
        catch(RuntimeException e)
        {
            getTracer().println("Parametri display errati");
        }
        // CursorUpdate starts false, so by default the cursor stays put and repeated calls
        // overwrite the same cells.
        if (CursorUpdate)
        {
            CursorColumn = (pos + testo.length()) % (DeviceColumns * DeviceRows) % DeviceColumns;
            CursorRow = (pos + testo.length()) % (DeviceColumns * DeviceRows) / DeviceColumns;
        }
    }

    /**
     * Moves the cursor to the given row and column and delegates to displayText. The values are
     * not range-checked, and displayText wraps them with its modulo.
     */
    public void displayTextAt(int y, int x, String s, int attribute)
        throws JposException
    {
        if (!isServiceAvailable())
            return;
        CursorRow = y;
        CursorColumn = x;
        displayText(s, attribute);
    }

    public int getBlinkRate()
        throws JposException
    {
        return 0;
    }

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
        // CapCharacterSet, capCursorType and CapReadBack stay 0 until open(String, EventCallbacks)
        // assigns them.
        return CapCharacterSet;
    }

    public int getCapCursorType()
        throws JposException
    {
        return capCursorType;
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
        return CapReadBack;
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
        return CharacterSet;
    }

    public String getCharacterSetList()
        throws JposException
    {
        return CharacterSetList;
    }

    public int getColumns()
        throws JposException
    {
        return Columns;
    }

    public int getCurrentWindow()
        throws JposException
    {
        return CurrentWindow;
    }

    public int getCursorColumn()
        throws JposException
    {
        return CursorColumn;
    }

    public int getCursorRow()
        throws JposException
    {
        return CursorRow;
    }

    public int getCursorType()
        throws JposException
    {
        return 0;
    }

    public boolean getCursorUpdate()
        throws JposException
    {
        return CursorUpdate;
    }

    public String getCustomGlyphList()
        throws JposException
    {
        return "";
    }

    public int getDeviceBrightness()
        throws JposException
    {
        // Brightness, descriptors, inter-character wait and marquee properties always throw
        // JPOS_E_DISABLED.
        throw new JposException(JPOS_E_DISABLED);
    }

    public int getDeviceColumns()
        throws JposException
    {
        return DeviceColumns;
    }

    public int getDeviceDescriptors()
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public int getDeviceRows()
        throws JposException
    {
        // Returns Rows, the same value as getRows, which open sets to 2.
        return Rows;
    }

    public int getDeviceServiceVersion()
        throws JposException
    {
        return deviceServiceVersion;
    }

    public int getDeviceWindows()
        throws JposException
    {
        return DeviceWindows;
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
        throw new JposException(JPOS_E_DISABLED);
    }

    public boolean getMapCharacterSet()
        throws JposException
    {
        return false;
    }

    public int getMarqueeFormat()
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public int getMarqueeRepeatWait()
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public int getMarqueeType()
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public int getMarqueeUnitWait()
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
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
        return JPOS_PS_UNKNOWN;
    }

    public int getRows()
        throws JposException
    {
        return Rows;
    }

    public int getScreenMode()
        throws JposException
    {
        return 0;
    }

    public String getScreenModeList()
        throws JposException
    {
        // Builds "<Rows>x20"; with Rows at its default of 2 this gives "2x20".
        return String.valueOf(Rows).trim().concat("x").concat(String.valueOf(20).trim());
    }

    public void open(String logicalName)
        throws JposException
    {
        ArmConfig config = new ArmConfig();
        // The value must be exactly "false" (compareTo is case-sensitive) to disable the service;
        // any other value opens the device.
        fiscalReceiptAuth = ArmConfig.getGlobalValue("FISCAL_RECEIPT_LINK");
        if (fiscalReceiptAuth.compareTo("false") == 0)
        {
            // Returns before super.open, so the device is not opened and later writes become
            // no-ops through isServiceAvailable.
            setServiceAvailable(false);
            return;
        } else
        {
            super.open(logicalName, jposEntry);
            getTracer().println("Opened Display");
            return;
        }
    }

    /**
     * Runs open(String) first and then sets the descriptive properties and display size. These are
     * assigned whether or not that call marked the service unavailable.
     */
    public void open(String logicalName, EventCallbacks eventCallbacks)
        throws JposException
    {
        open(logicalName);
        checkHealthText = "OK";
        deviceServiceDescription = "Driver DM110 realizzato da Mario Bianchi";
        // 1008001 follows the JavaPOS major*1000000 + minor*1000 + build encoding, i.e. 1.8.1,
        // matching MAJOR, MINOR and BUILD.
        deviceServiceVersion = 1008001;
        physicalDeviceDescription = "";
        physicalDeviceName = "";
        Columns = 20;
        Rows = 2;
        CapReadBack = 0;
        CharacterSetList = "999";
        CapCharacterSet = 998;
        capCursorType = 0;
    }

    public void readCharacterAtCursor(int buf[])
        throws JposException
    {
        // Uses a fixed 2x20 layout, so the buffer is padded with spaces to 40 characters first,
        // the same as displayText and refreshWindow do.
        for (; displayBuffer.length() < 40; displayBuffer = (new StringBuilder()).append(displayBuffer).append(" ").toString());
        // Stores the character's code in buf[0]; for example row 1, column 3 reads index 23.
        buf[0] = displayBuffer.charAt((CursorRow * 20 + CursorColumn) % 40);
    }

    /**
     * Pads the buffer and resends the whole screen; the cursor is left unchanged.
     */
    public void refreshWindow(int i)
        throws JposException
    {
        getTracer().debug("Visore rinfrescato");
        for (; displayBuffer.length() < 40; displayBuffer = (new StringBuilder()).append(displayBuffer).append(" ").toString());
        protocol.visorFPshow(1, 0, displayBuffer, 0);
    }

    public void removeDirectIOListener(DirectIOListener listener)
    {
    }

    public void resetStatistics(String statisticsCategory)
        throws JposException
    {
    }

    public void retrieveStatistics(String astring[])
        throws JposException
    {
    }

    public void scrollText(int direction, int units)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setBitmap(int bitmapNumber, String fileName, int width, int alignmnet, int verticalAlignment)
        throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL);
    }

    public void setBlinkRate(int rate)
        throws JposException
    {
    }

    public void setCharacterSet(int characterSet)
        throws JposException
    {
    }

    public void setCurrentWindow(int i)
        throws JposException
    {
        // Only stored, to be returned by getCurrentWindow.
        CurrentWindow = i;
    }

    public void setCursorColumn(int x)
        throws JposException
    {
        // No range check is done here; displayText wraps out-of-range positions with its modulo.
        CursorColumn = x;
    }

    public void setCursorRow(int y)
        throws JposException
    {
        CursorRow = y;
    }

    public void setCursorType(int cursorType)
        throws JposException
    {
    }

    public void setCursorUpdate(boolean update)
        throws JposException
    {
        // Controls whether displayText advances the cursor past the text it writes.
        CursorUpdate = update;
    }

    public void setDescriptor(int descriptor, int attribute)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setDeviceBrightness(int brightness)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setFreezeEvents(boolean freezeEvents)
        throws JposException
    {
    }

    public void setInterCharacterWait(int interCharacterWait)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setMapCharacterSet(boolean mapCharacterSet)
        throws JposException
    {
    }

    public void setMarqueeFormat(int format)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setMarqueeRepeatWait(int repeatWait)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setMarqueeType(int type)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setMarqueeUnitWait(int unitWait)
        throws JposException
    {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setPowerNotify(int powerNotify)
        throws JposException
    {
    }

    public void setScreenMode(int screenMode)
        throws JposException
    {
    }

    public void updateStatistics(String statistics)
        throws JposException
    {
    }

    public boolean isServiceAvailable()
    {
        // Checked at the start of displayText and displayTextAt.
        return isServiceAvailable;
    }

    public void setServiceAvailable(boolean isServiceAvailable)
    {
        this.isServiceAvailable = isServiceAvailable;
    }
}
