package com.dalnoren.compatib;

/**
 * 	Extends UnsupportedOperationException. Thrown by <i>put</i> operations to 
 *	signal that they have been invoked on a read-only buffer.
 * 	
 */

public class ReadOnlyBufferException extends UnsupportedOperationException {
}
