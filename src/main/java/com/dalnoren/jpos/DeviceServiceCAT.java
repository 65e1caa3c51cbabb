package com.dalnoren.jpos;

import com.dalnoren.utils.Tracer;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.services.BaseService;
import jpos.services.EventCallbacks;

/**
 * Base for CAT services. It holds a serial driver configured from JposEntry properties.
 */
public abstract class DeviceServiceCAT
     implements BaseService, JposServiceInstance, ARMConst
{
	//Use to show generic info of the device. (Ex display of Fp device)
    protected String checkHealthText = "";
    //The property indicates if the device is claimed or not.
    protected boolean claimed = true;
    //get - Returns the enable state of the device.
    //set - Enables or disables the device. When true, the device is ready for use.
    // When false, the device is disabled from sending events.
    protected boolean deviceEnabled = true;
    // The Device Service description.
    protected String deviceServiceDescription = "";             // type string
    /**
     * 999999999 marks a service that is not open. open sets a real version and close restores this
     * value.
     */
    protected int deviceServiceVersion = 999999999; // type int
    protected boolean freezeEvents = true;
    // The description of the physical device that is associated with Control.
    protected String physicalDeviceDescription = ""; // type string
    protected String physicalDeviceName = "";   // type string
    protected int state = JposConst.JPOS_S_CLOSED;  // type int
    
    protected EventCallbacks eventCallbacks = null;
    protected JposEntry jposEntry = null;
    
    public CommSerialFactory serialFactory=null;
    public CommSerialDriver serialDevice=null;
    
    protected Tracer tracer = null;
    private int logLevel = 0;
    
    
    public DeviceServiceCAT()
    {
    }

    public String getCheckHealthText() throws JposException {
        return checkHealthText;
    }

  
    public boolean getClaimed() throws JposException {
        return claimed;
    }
  
    public boolean getDeviceEnabled() throws JposException {
        return deviceEnabled;
    }
/*
         * Set the state of the device in manner specific to the device.
         * See the individual device documentation for details.
         */
    public void setDeviceEnabled(boolean enable) throws JposException {
        this.deviceEnabled = enable;

    }
  
    public String getDeviceServiceDescription() throws JposException {
        return deviceServiceDescription;
    }
  
    public int getDeviceServiceVersion() throws JposException {
        return deviceServiceVersion;
    }
  
    public boolean getFreezeEvents() throws JposException {
        return freezeEvents;
    }
  
    public void setFreezeEvents(boolean freezeEvents) throws JposException {
    }
  
    public String getPhysicalDeviceDescription() throws JposException {
        return physicalDeviceDescription;
    }
  
   
    public String getPhysicalDeviceName() throws JposException {
        return physicalDeviceName;
    }
  
   
    public int getState() throws JposException {
        return state;
    }

    
    
    /**
     * The timeout is not used; claiming always succeeds.
     */
    public void claim(int timeout) throws JposException {
    	 this.claimed = true;
    }
  
   
    /**
     * Must follow open, since serialDevice is set only there. State goes back to JPOS_S_IDLE, not
     * JPOS_S_CLOSED.
     */
    public void close() throws JposException {
    	 this.claimed = false;
    	 this.deviceEnabled = false;
    	 this.deviceServiceVersion = 999999999;
    	 this.freezeEvents = false;
    	 this.state = JposConst.JPOS_S_IDLE;
    	 getSerial().close();
    	    tracer = null;
    }
  
    public void checkHealth(int level) throws JposException {
    }
  
    public void directIO(int command, int[] data, Object object) throws JposException {
    }

  
    public void open(String logicalName, JposEntry entry) throws JposException {
    	
    	this.claimed = false;
   	 	this.deviceEnabled = false;
   	 	this.deviceServiceVersion = 1005000;
   	 	this.freezeEvents = false;
   	 	this.state = JposConst.JPOS_S_IDLE;
    	this.jposEntry = entry;
    	
    	
    	// openResource must run before serialOpen because it sets portId. A missing
    	// portspeed, databits or stopbits property throws NullPointerException when the value is
    	// unboxed.
    	serialFactory = new CommSerialFactory();
    	serialDevice = serialFactory.createSerialComm("FiscalPrinter");
    	serialDevice.openResource((String)entry.getPropertyValue("portname"));
    	Integer portspeed =(Integer)entry.getPropertyValue("portspeed");
    	Integer databits = (Integer)entry.getPropertyValue("databits");
    	Integer stopbits = (Integer)entry.getPropertyValue("stopbits");
    	String parity = (String)entry.getPropertyValue("parity");
    	
    	
    	
    	
    	// settaggio parametri di trasmissione
    	
    	serialDevice.setDatabits(databits);
    	serialDevice.setSpeed(portspeed);
    	serialDevice.setParity(parity);
    	serialDevice.setStopbits(stopbits);
        
        // serialOpen reads the values set just above, so these setters must stay before it.
        serialDevice.serialOpen((String)entry.getPropertyValue("portname"));
    	setSerial(serialDevice);
    	
    	
    	//Inizializzo il tracer del DeviceService
    	
    	String thisName = getClass().getName();
    	// Keeps only the simple class name, e.g. "a.b.Name" becomes "Name".
    	thisName = thisName.substring(thisName.lastIndexOf('.') + 1);
    	tracer = new Tracer(thisName);
    	//Aggiorno la configurazione del tracer del service
    	readTracerConf(jposEntry);

    	
    	tracer.debug("Fine open DeviceServiceFP");

    }
    
    
    /**
     * loglevel may be a known name or an Integer, and any nonzero level switches the tracer to
     * debug. An unknown name leaves logLevel unchanged. logrotate and logformat are read only when
     * logfile is present. The &quot; sequences in the layout are literal characters in a Java
     * string.
     */
    private void readTracerConf(JposEntry entry) {
	    JposEntry.Prop prop = null;
	    if(entry.hasPropertyWithName("loglevel")) {
	      prop = entry.getProp("loglevel");
	      if(prop.isOfType(String.class)) {
	        
	        String val = prop.getValueAsString();
	        if(val.compareToIgnoreCase("LOG_NONE") == 0)
	          logLevel = 0;
	        else if(val.compareToIgnoreCase("LOG_ERROR") == 0)
	          logLevel = 1;
	        else if(val.compareToIgnoreCase("LOG_NORMAL") == 0)
	          logLevel = 4;
	        else if(val.compareToIgnoreCase("LOG_APPL_PDU") == 0)
	          logLevel = 8;
	        else if(val.compareToIgnoreCase("LOG_LINK_PDU") == 0)
	          logLevel = 16;
	        else if(val.compareToIgnoreCase("LOG_VERBOSE") == 0)
	          logLevel = 64;
	        else if(val.compareToIgnoreCase("LOG_BIBLIC") == 0)
	          logLevel = 512;
	      }
	      if(prop.isOfType(Integer.class)) {
	        logLevel = ((Integer)prop.getValue()).intValue();
	      }
	      if(logLevel != 0) {
	        tracer.setLevel("debug");
	      }
	    }
	    
	    if(entry.hasPropertyWithName("logfile")) {
	      String fileName = "jpos.log";
	      String fileLayout = "%d{ISO8601} [%t - %-25.35c - %-5.10p] &quot;%m&quot;%n";
	      boolean isRotate = false;
	      
	      prop = entry.getProp("logfile");
	      if(prop.isOfType(String.class)) {
	        fileName = prop.getValueAsString();
	      }
	      
	      prop = entry.getProp("logrotate");
	      if(prop != null && prop.isOfType(Boolean.class)) {
	        isRotate = (new Boolean(prop.getValueAsString())).booleanValue();
	      }
	      prop = entry.getProp("logformat");
	      if(prop != null && prop.isOfType(String.class)) {
	        fileLayout = prop.getValueAsString();
	      }
	      tracer.setTracer(isRotate, fileLayout, fileName);
	    }
	  }

	public void open(String logicalName, EventCallbacks callbacks) throws JposException {
    }
  
    public void release() throws JposException {
    	 this.claimed = false;
    }

    public void deleteInstance() throws JposException {
    }
	
    
    void setJposEntry(JposEntry jposEntry) {
        this.jposEntry = jposEntry;
    }

    JposEntry getJposEntry() {
        return jposEntry;
    }

	public CommSerialDriver getSerial() {
		return serialDevice;
	}

	public void setSerial(CommSerialDriver serial) {
		this.serialDevice = serial;
	}
    
}
