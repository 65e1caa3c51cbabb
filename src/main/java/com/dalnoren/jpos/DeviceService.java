/*
 * Keeps the state every JavaPOS service shares and moves it through open, claim, release and
 * close. open only sets the state to idle. close first disables an enabled device through
 * setDeviceEnabled, so an override's own disabling runs, and then resets the state and both flags.
 * claim and release only set the claimed flag. checkHealth, directIO and deleteInstance do
 * nothing, and the getters return the fields as they stand.
 */
package com.dalnoren.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.services.BaseService;
import jpos.services.EventCallbacks;

/**
 * Common state of the JavaPOS services. The service factory hands the registry entry in before the
 * control calls open, since the services' open(String) pass jposEntry on to their port.
 */
public abstract class DeviceService implements BaseService, JposServiceInstance, JposConst
{
	/**
	 * Stays null until something outside assigns it, so getJposEntry returns null for a service
	 * that was built some other way.
	 */
	protected JposEntry jposEntry = null;

	/**
	 * The description texts and the version keep these empty or zero values unless a subclass
	 * assigns them.
	 */
	protected String checkHealthText = "";
	protected String deviceServiceDescription = "";
	protected String physicalDeviceDescription = "";
	protected String physicalDeviceName = "";
	protected int deviceServiceVersion = 0;
	/**
	 * Only open (idle) and close (closed) change the state here; nothing in this class ever sets
	 * another value.
	 */
	protected int state = JPOS_S_CLOSED;
	protected boolean claimed = false;
	protected boolean deviceEnabled = false;
	protected boolean freezeEvents = false;

	/**
	 * The logical name is ignored, and claimed and deviceEnabled are left as they were before the
	 * call.
	 */
	public void open(String logicalName) throws JposException {
		state = JPOS_S_IDLE;
	}

	/** The services deliver no events; the opening itself is the subclass's open(String). */
	public void open(String logicalName, EventCallbacks eventCallbacks) throws JposException {
		open(logicalName);
	}

	/** An enabled device is disabled first, which closes its port. */
	public void close() throws JposException {
		// This call goes before the fields are reset, so an overriding setDeviceEnabled still sees
		// the service as open and claimed when it disables.
		if (deviceEnabled) {
			setDeviceEnabled(false);
		}
		state = JPOS_S_CLOSED;
		// Both flags are cleared here again, even if an override of setDeviceEnabled left
		// deviceEnabled unchanged.
		claimed = false;
		deviceEnabled = false;
	}

	/**
	 * The timeout is unused, and the claim always succeeds, whether or not the service is open or
	 * already claimed.
	 */
	public void claim(int timeout) throws JposException {
		claimed = true;
	}

	public void release() throws JposException {
		claimed = false;
	}

	public void checkHealth(int level) throws JposException {
	}

	public void directIO(int command, int[] data, Object object) throws JposException {
	}

	public void deleteInstance() throws JposException {
	}

	public boolean getDeviceEnabled() throws JposException {
		return deviceEnabled;
	}

	/**
	 * Only stores the flag, with no check of state or claim.
	 */
	public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
		this.deviceEnabled = deviceEnabled;
	}

	public JposEntry getJposEntry() {
		return jposEntry;
	}

	public String getCheckHealthText() throws JposException {
		return checkHealthText;
	}

	public boolean getClaimed() throws JposException {
		return claimed;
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
		this.freezeEvents = freezeEvents;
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
}
