/*
 * Implements a JavaPOS cash drawer service on top of DeviceServiceEpson, whose only device action
 * is openDrawer sending an open command through a protocol object. That object exists only while
 * the device is enabled. setDeviceEnabled(true) builds it over the inherited streams and applies
 * the optional ACKPROTO entry property, and disabling (also done by release) discards it.
 * openDrawer therefore throws JPOS_E_DISABLED unless the device has been opened and enabled. The
 * status, statistics and wait methods return fixed values or do nothing, so getDrawerOpened always
 * reports false.
 */
package com.dalnoren.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.config.JposEntry.Prop;
import jpos.services.CashDrawerService18;
import jpos.services.EventCallbacks;

public class EpsonFPDrawerService extends DeviceServiceEpson
    implements CashDrawerService18, JposConst
{

    final int BUILD = 0x1;
    String CheckHealthText = "";
    final int DEFOPE = 0x1;
    final int MAJOR = 0x1;
    final int MINOR = 0x7;
    /**
     * Null whenever the device is disabled; only setDeviceEnabled assigns it.
     */
    private EpsonFPApplDataLayer protocol;
    protected boolean capUpdateStatistics = false;
    protected int capPowerReporting;
    protected boolean capStatusMultiDrawerDetect;
    protected boolean capStatisticsReporting;
    protected boolean capStatus;

    public EpsonFPDrawerService()
    {
        capStatusMultiDrawerDetect = false;
        capStatisticsReporting = false;
        capStatus = false;
    }

    public void close()
        throws JposException
    {
        getTracer().println("Chiuso cassetto");
        super.close();
    }

    public int getCapPowerReporting()
        throws JposException
    {
        return capPowerReporting;
    }

    public boolean getCapStatisticsReporting()
        throws JposException
    {
        return capStatisticsReporting;
    }

    public boolean getCapStatus()
        throws JposException
    {
        return capStatus;
    }

    public boolean getCapStatusMultiDrawerDetect()
        throws JposException
    {
        return capStatusMultiDrawerDetect;
    }

    public boolean getCapUpdateStatistics()
        throws JposException
    {
        return capUpdateStatistics;
    }

    public int getDeviceServiceVersion()
        throws JposException
    {
        // 1007001 is the JavaPOS encoding of 1.7.1, matching MAJOR, MINOR and BUILD.
        return 1007001;
    }

    public boolean getDrawerOpened()
        throws JposException
    {
        // No status is queried from the device, so the drawer always reads as closed.
        return false;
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

    public void open(String logicalName)
        throws JposException
    {
        // Opens with the inherited jposEntry, then fills the descriptive properties.
        super.open(logicalName, jposEntry);
        checkHealthText = "OK";
        deviceServiceDescription = "Driver FP90Drawer realizzato da Mario Bianchi";
        deviceServiceVersion = 1007001;
        physicalDeviceDescription = "";
        physicalDeviceName = "";
        getTracer().println("EpsonFpDrawner:Open Drawer.");
    }

    public void open(String logicalName, EventCallbacks cb)
        throws JposException
    {
        open(logicalName);
        getTracer().println("EpsonFpDrawner Service :Aperto Device del cassetto");
    }

    public void openDrawer()
        throws JposException
    {
        getTracer().debug("EpsonFpDrawner:Aperto Cassetto.");
        // Guards against use before setDeviceEnabled(true) or after disabling, when protocol is
        // null.
        if (protocol == null)
            throw new JposException(JPOS_E_DISABLED, "Device not enabled");
        protocol.drawerFPopen(1);
    }

    public void resetStatistics(String statisticsCategory)
        throws JposException
    {
    }

    public void retrieveStatistics(String astring[])
        throws JposException
    {
    }

    public void setDeviceEnabled(boolean deviceEnabled)
        throws JposException
    {
        // Acts only on a real change, so enabling twice does not rebuild the protocol or reread
        // the configuration.
        if (getDeviceEnabled() != deviceEnabled)
        {
            super.setDeviceEnabled(deviceEnabled);
            if (getDeviceEnabled())
            {
                // The protocol copies the service's tracer and log level so its logging follows
                // the service's settings.
                protocol = new EpsonFPApplDataLayer(streamIn, streamOut);
                protocol.setTracer(getTracer());
                protocol.setLogLevel(getLogLevel());
                // Must run after protocol is assigned, because readProtoConf writes into
                // protocol.dataLink.
                readProtoConf(getJposEntry());
            } else
            {
                protocol = null;
            }
        }
    }

    /**
     * Applies ACKPROTO only when it exists and is typed Boolean. Its string is parsed with Boolean
     * semantics, so "true" in any case gives true and anything else false. A missing or
     * differently typed property leaves the data link's own setting.
     */
    private void readProtoConf(JposEntry entry)
    {
        if (entry.hasPropertyWithName("ACKPROTO"))
        {
            Prop prop = entry.getProp("ACKPROTO");
            if (prop.isOfType(Boolean.class))
            {
                boolean isWithACK = (new Boolean(prop.getValueAsString())).booleanValue();
                protocol.dataLink.setConfiguredWithACK(isWithACK);
            }
        }
    }

    public void setPowerNotify(int oldPowerNotify)
        throws JposException
    {
    }

    public void updateStatistics(String statistics)
        throws JposException
    {
    }

    /**
     * Returns at once without waiting or beeping.
     */
    public void waitForDrawerClose(int beepTimeout, int beepFrequency, int beepDuration, int beepDelay)
        throws JposException
    {
    }

    public void release()
        throws JposException
    {
        // Disabling first drops the protocol before super.release runs.
        if (deviceEnabled)
            setDeviceEnabled(false);
        super.release();
    }


}
