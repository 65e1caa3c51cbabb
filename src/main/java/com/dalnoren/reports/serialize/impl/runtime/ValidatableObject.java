package com.dalnoren.reports.serialize.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Tag interface for objects that are validatable.
 * 
 */
public interface ValidatableObject extends XMLSerializable {

	/**
	 * Creates an object that can "perform" validation of this object.
	 */
	DocumentDeclaration createRawValidator();
	
	
	/**
	 * Returns the primary interface of this implementation.
	 */
	Class getPrimaryInterface();

}
