package com.dalnoren.compatib;

/**
 *	Extends RuntimeException. Thrown by <i>get</i> operations to signal 
 *	that there is insufficient data remaining in the buffer. 
 *
 */
public class BufferUnderflowException extends RuntimeException {
}
