package com.dalnoren.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceInstanceFactory;

/**
 * Named by the registry entries of the Epson services (factoryClass): creates the entry's
 * serviceClass and hands it the entry before the control opens it.
 */
public class EpsonJposServiceInstanceFactory implements JposServiceInstanceFactory
{
	public JposServiceInstance createInstance(String logicalName, JposEntry entry) throws JposException {
		if (!entry.hasPropertyWithName(JposEntry.SERVICE_CLASS_PROP_NAME)) {
			throw new JposException(JposConst.JPOS_E_NOSERVICE, "No serviceClass for " + logicalName);
		}
		String serviceClass = entry.getPropertyValue(JposEntry.SERVICE_CLASS_PROP_NAME).toString();
		try {
			DeviceService service = (DeviceService) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
			service.jposEntry = entry;
			return service;
		} catch (Exception e) {
			throw new JposException(JposConst.JPOS_E_NOSERVICE, "Cannot create " + serviceClass, e);
		}
	}
}
