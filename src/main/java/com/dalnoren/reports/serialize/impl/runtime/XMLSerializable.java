package com.dalnoren.reports.serialize.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Tag interface for objects that are serializable.
 * 
 */
public interface XMLSerializable extends JAXBObject {

	/**
	 * Serializes body.
	 * <p>
	 * Actions before and after is the responsibility of
	 * the caller.
	 */
	void serializeBody( XMLSerializer target ) throws SAXException;

	/**
	 * Serializes attributes.
	 * <p>
	 * Actions before and after is the responsibility of
	 * the caller.
	 */
	void serializeAttributes( XMLSerializer target) throws SAXException;

	/**
	 * Serializes URI references.
	 * <p>
	 * Actions before and after is the responsibility of
	 * the caller.
	 */
	void serializeURIs( XMLSerializer target ) throws SAXException;
}
