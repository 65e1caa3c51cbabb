package com.dalnoren.reports.serialize.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Lets unmarshalling handlers report validation events; a fatal event ends unmarshalling with a
 * SAXException.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
	
	/**
	 * Forwards an encountered condition to the error handler.
	 * <p>
	 * If the condition is fatal, this method throws a SAXException.
	 */
	void handleEvent( ValidationEvent e, boolean fatal ) throws SAXException;

}
