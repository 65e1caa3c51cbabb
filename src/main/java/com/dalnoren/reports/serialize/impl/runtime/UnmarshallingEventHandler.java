package com.dalnoren.reports.serialize.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parser-independent callback interface used by
 * the unmarshaller.
 * 
 */
public interface UnmarshallingEventHandler {
	
	/**
	 * Returns the object this handler is unmarshalling into.
	 * 
	 */
	Object owner();
	
	/**
	 * Element and attribute callbacks receive the namespace URI, the local name and the qualified
	 * name.
	 */
	void 	enterElement( String ns, String local, String qname, Attributes atts ) 
    	throws SAXException;
		
	void 	leaveElement( String ns, String local, String qname ) 
		throws SAXException;
		
	void 	text( String s ) throws SAXException;
		
	void 	enterAttribute( String ns, String local, String qname ) 
		throws SAXException;
		
	void 	leaveAttribute( String ns, String local, String qname ) 
		throws SAXException;

	/**
	 * Notifies this handler that a child handler has finished
	 * and control returns to it.
	 * 
	 */
	void 	leaveChild( int nextState ) throws SAXException;
	
}
