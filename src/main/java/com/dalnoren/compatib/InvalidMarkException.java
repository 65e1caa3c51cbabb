package com.dalnoren.compatib;

/** 
 * 	Extends IllegalStateException. Thrown by reset operation to high water mark. 
 * 
 */
 
public class InvalidMarkException extends IllegalStateException {
}
