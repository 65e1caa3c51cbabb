/*
 * Exception subtype adding nothing beyond CsaException; each of its four constructors passes its
 * arguments straight to the superclass.
 */
package com.dalnoren.utils.exception;

import com.dalnoren.exception.CsaException;

public class PropertiesParserException extends CsaException{
	
	private static final long serialVersionUID = -6749701825877212541L;

	/**
	 * Pairs the message with a numeric error code, and both are handed to CsaException.
	 */
	public PropertiesParserException(final String inpStrError, final int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}
	
	public PropertiesParserException(String message) {
	    super(message);
	}
	
	public PropertiesParserException(Throwable e) {
        super(e);
    }

	public PropertiesParserException(String message, Throwable e) {
        super(message, e);
    }
	
}
