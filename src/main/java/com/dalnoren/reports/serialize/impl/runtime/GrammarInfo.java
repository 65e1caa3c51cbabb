package com.dalnoren.reports.serialize.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * An instance of this interface is created for
 * each grammar.
 *
 * GrammarInfo defines methods that are needed to
 * launch XMLSerializers and UnmarshallingEventHandlers
 * from the proxy classes.
 *
 */
public interface GrammarInfo {

	/**
	 * Creates an UnmarshallingEventHandler from the specified tag name.
	 * 
	 * 
	 * @return null
	 *      if the specified name is not an element name.
	 */
	UnmarshallingEventHandler createUnmarshaller( String uri,String local,UnmarshallingContext context);
	
	/**
	 * Returns the generated class that corresponds to the specified tag name.
	 * 
	 * 
	 * @return null
	 *      if the specified name is not an element name.
	 */
	Class	getRootElement( String uri, String local );
	
	/**
	 * Returns null-terminated array of lines.
	 * For internal use only.
	 */
	String[] getProbePoints();
	
	/**
	 * Checks if the specified name can be accepted by this grammar.
	 * 
	 * Even if this method returns true, unmarshalling may still
	 * fail.
	 */
	boolean recognize( String uri, String local );
	
	/**
	 * Returns the corresponding implementation class for the specified interface
	 * or derived interface.
	 * 
	 * @param primaryInterface
	 *		An interface object.
	 * @return
	 *		An implementation class for this interface or null.
	 */
	Class getDefaultImplementation( Class primaryInterface );
	
	/**
	 * Lazily creates a grammar
	 */
	Grammar		getGrammar() throws JAXBException;
	
	/**
	 * Casts to a XMLSerializable object.
	 */
	XMLSerializable castToXMLSerializable( Object o );
	
	
	/**
	 * Casts to a ValidatableObject.
	 */
	ValidatableObject castToValidatableObject( Object o );

}
