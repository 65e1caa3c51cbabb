package com.dalnoren.reports.serialize.impl.runtime;

/**
 * Tag interface for objects which can be unmarshalled.
 * 
 * This interface defines methods that are needed to launch
 * an UnmarshallingEventHandler from a proxy object.
 * 
 */
public interface UnmarshallableObject {

	/**
	 * Creates an UnmarshallingEventHandler.
	 * 
	 */
	UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
