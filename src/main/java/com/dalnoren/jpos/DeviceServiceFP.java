/*
 * Adds the Epson fiscal-printer protocol layer. On each real change of the enabled state it builds
 * an EpsonFPApplDataLayer over the streams the superclass opened, passing the service's tracer and
 * log level, or drops it on disable.
 */
package com.dalnoren.jpos;

import jpos.JposException;
import jpos.config.JposEntry;

// Abstract class Base per la definizione di qulsiasi driver protocollo di comunicazione Epson Fp
public abstract class DeviceServiceFP extends DeviceServiceEpson
{
	protected EpsonFPApplDataLayer protocol;
	public boolean statusDisplay=true;
	
	
	public void setDeviceEnabled(boolean enabled)
		throws JposException {
		if(getDeviceEnabled() != enabled) {
			// The super call must come first because it opens the device and sets streamIn and
			// streamOut, which the protocol uses.
			super.setDeviceEnabled(enabled);
			if(getDeviceEnabled()) {
				protocol = new EpsonFPApplDataLayer(streamIn, streamOut);
				protocol.setTracer(getTracer());
				protocol.setLogLevel(getLogLevel());
				
				readProtoConf(getJposEntry());
			}
			else {
				protocol = null;
			}
		}
	}
	
	private void readProtoConf(JposEntry entry) {
		
		JposEntry.Prop prop = null;
		// ACKPROTO is applied only when it is present and Boolean; otherwise the data link is left
		// as built.
		if(entry.hasPropertyWithName("ACKPROTO")) {
			prop = entry.getProp("ACKPROTO");
			if(prop.isOfType(Boolean.class)) {
				boolean isWithACK = (new Boolean(prop.getValueAsString())).booleanValue();
				protocol.dataLink.setConfiguredWithACK(isWithACK);
			}
		}
	}
	
	public boolean getStatusDisplay() {
		return statusDisplay;
	}

	public void setStatusDisplay(boolean statusDisplay) {
		this.statusDisplay = statusDisplay;
	}
}
