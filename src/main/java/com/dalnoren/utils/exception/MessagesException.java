/*
 * Exception subtype with no fields or logic of its own; every constructor forwards its arguments
 * unchanged to CsaException.
 */
package com.dalnoren.utils.exception;

import com.dalnoren.exception.CsaException;

public class MessagesException extends CsaException {

	/**
	 * Fixed so that serialized instances stay readable across builds.
	 */
	private static final long serialVersionUID = 2819030863955517734L;

	public MessagesException(final String inpStrError, final int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}
	
	public MessagesException(String message) {
        super(message);
    }
	
	public MessagesException(Throwable e) {
        super(e);
    }
	
	public MessagesException(String message, Throwable e) {
        super(message, e);
    }

}
