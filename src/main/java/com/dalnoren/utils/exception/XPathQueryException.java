/*
 * Exception subtype with no behaviour of its own; its constructors mirror and forward to
 * CsaException's, so callers choose a message, a code, a cause or a message with a cause.
 */
package com.dalnoren.utils.exception;

import com.dalnoren.exception.CsaException;

public class XPathQueryException extends CsaException{
	
	private static final long serialVersionUID = -5884083991329144158L;

	public XPathQueryException(final String inpStrError, final int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}
	
	public XPathQueryException(String message) {
        super(message);
    }
	
	public XPathQueryException(Throwable e) {
        super(e);
    }

	/**
	 * Passes both the text and the underlying throwable on.
	 */
	public XPathQueryException(String message, Throwable e) {
        super(message, e);
    }
}
