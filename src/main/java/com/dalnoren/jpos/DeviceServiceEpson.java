/*
 * Base for Epson device services. open builds a CommDevice from the JposEntry and a Tracer
 * configured from the same entry. Enabling the service opens the device and caches its input and
 * output streams for subclasses, and disabling closes it. open must run before setDeviceEnabled or
 * close, because both use device and the tracer.
 */
package com.dalnoren.jpos;

import com.dalnoren.utils.Tracer;

import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.NoSuchPortException;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;

public abstract class DeviceServiceEpson extends DeviceService implements ARMConst
{
	protected OutputStream streamOut = null;
	protected InputStream streamIn = null;
	
	protected CommDevice device = null;
	
	private Tracer tracer = null;
	private int logLevel = 0;
	
	
	public void open(String logicalName, JposEntry entry)
		throws JposException {
		super.open(logicalName);
		this.jposEntry = entry;
		
		// A null device from the factory makes open fail with JPOS_E_NOHARDWARE before the tracer
		// is created.
		device = new CommDeviceFactory().getCommDevice(entry);
		if(device == null) {
			throw new JposException(JposConst.JPOS_E_NOHARDWARE);
		}
		
		String thisName = getClass().getName();
	    // Keeps only the simple class name for the tracer, so com.dalnoren.jpos.X gives X.
	    thisName = thisName.substring(thisName.lastIndexOf('.') + 1);
	    tracer = new Tracer(thisName);
	    
	    readTracerConf(jposEntry);
	    
	    tracer.debug("Fine open DeviceServiceEpson");
	}
	
	protected Tracer getTracer() {
		return tracer;
	}
	
	public void close()
		throws JposException {
		getTracer().debug("DeviceServiceEpsonclose !! ");
		super.close();
		device = null;
		tracer = null;
	}
	
	public void setDeviceEnabled(boolean enabled)
		throws JposException {
		super.setDeviceEnabled(enabled);
		// Reads the state back after super sets it, so the device is opened only when enabling
		// actually took effect.
		if(getDeviceEnabled()) {
			try {
				device.open();
			} catch (NoSuchPortException ex) {
				// On a missing port the enabled flag is reset before throwing, so the service is
				// not left enabled without streams.
				super.setDeviceEnabled(false);
				throw new JposException(JposConst.JPOS_E_FAILURE, "NoSuchPort");
			}
			// The streams are taken only after device.open succeeded, and subclasses build on
			// streamIn and streamOut from here.
			setStreamIn(device.getInputStream());
			setStreamOut(device.getOutputStream());
		}
		else {
			device.close();
		}
	}
	
	
  /**
   * A known loglevel name maps to a number (LOG_ERROR gives 1), an unknown name keeps the current
   * logLevel, and an Integer value is used as is. Any nonzero result switches the tracer to debug.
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
      
      // logrotate and logformat are read only inside the logfile branch, and each is checked for
      // null because getProp can return none.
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

 
	
	public InputStream getStreamIn() {
		return streamIn;
	}
	
	public OutputStream getStreamOut() {
		return streamOut;
	}
	
	protected void setStreamIn(InputStream stream) {
		streamIn = stream;
	}
	
	protected void setStreamOut(OutputStream stream) {
		streamOut = stream;
	}

	public int getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}
}
