package com.dalnoren.reports.serialize.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extends {@link NamespaceContext} and adds some methods
 * useful for marshalling. For internal use only.
 *
 */
public interface NamespaceContext2 extends NamespaceContext {
	
	/**
	 * Declares a new namespace if the given namespace URI is
	 * not declared yet, or otherwise simply remember that
	 * the usage of that namespace occurs.
	 * 
	 * @param namespaceURI
	 *      The new namespace for which the prefix needs to be declared.
	 *      If the namespace URI has already been declared, the prefix
	 *      that has already been assigned is returned.
	 * @param preferedPrefix
	 *      When the given namespace URI needs to be declared,
	 *      this will be used as a prefix name to declare it.
	 *      Null means no preference.
	 * @param requirePrefix
	 *      If true, a prefix is created for the namespace even if
	 *      it could be declared as the default namespace.
	 * @return
	 *      A prefix name for the given namespace URI.
	 */
	String declareNamespace( String namespaceURI, String preferedPrefix,
		boolean requirePrefix );
}
