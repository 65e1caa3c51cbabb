package com.dalnoren.compatib;

/**
 *	Extends RuntimeException. Thrown by put operations to signal 
 *	that the source contains more data than can be stored in the buffer. 
 * 
 */
  
public class BufferOverflowException extends RuntimeException {
}
