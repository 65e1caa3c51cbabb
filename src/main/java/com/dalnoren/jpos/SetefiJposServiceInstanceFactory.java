package com.dalnoren.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceInstanceFactory;

/**
 * Factory named by the ArmaniJPOSSetefi registry entry. It creates the entry's serviceClass and
 * opens it on the entry's serial port, because the open(String, EventCallbacks) the control calls
 * does not. The service is kept until resetDevice, so a control opened again gets the same one.
 */
public class SetefiJposServiceInstanceFactory implements JposServiceInstanceFactory {

	private static DeviceServiceCAT device = null;

	public JposServiceInstance createInstance(String logicalName, JposEntry entry) throws JposException {
		if (device == null) {
			try {
				String serviceClass = (String) entry.getPropertyValue(JposEntry.SERVICE_CLASS_PROP_NAME);
				DeviceServiceCAT service = (DeviceServiceCAT) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
				service.open(logicalName, entry);
				device = service;
			} catch (JposException e) {
				throw e;
			} catch (Exception e) {
				throw new JposException(JposConst.JPOS_E_NOSERVICE, "Could not create the service of " + logicalName, e);
			}
		}
		return device;
	}

	/** Drops the kept service; the next createInstance opens a new one. */
	public static void resetDevice() {
		device = null;
	}
}
