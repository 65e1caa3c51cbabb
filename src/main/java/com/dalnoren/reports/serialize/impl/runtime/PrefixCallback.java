package com.dalnoren.reports.serialize.impl.runtime;

import org.xml.sax.SAXException;

/**
 * This interface is used by the application to
 * assign prefixes to the namespace URIs.
 * 
 */
public interface PrefixCallback {
	
	/**
	 * Requests the application to declare a prefix mapping.
	 * 
	 * @param prefix
	 *      The prefix.
	 *      It can be either empty string (which implies that
	 *      the namespace is declared as default) or a non-empty
	 *      string (which imply that the namespace is declared
	 *      as prefixed.
	 * @param uri
	 *      The URI bound to the prefix.
	 */
	void onPrefixMapping( String prefix, String uri ) throws SAXException;

}
