/*
 * Exception subtype whose constructors only delegate to CsaException, passing the message, cause
 * or error code through as given.
 */
package com.dalnoren.utils.exception;

import com.dalnoren.exception.CsaException;

public class UnZipJarException extends CsaException{
	
	private static final long serialVersionUID = 4505079890018105988L;

	public UnZipJarException(final String inpStrError, final int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}
	
	public UnZipJarException(String message) {
        super(message);
    }
	
	/**
	 * Takes only a cause; no message text is supplied here.
	 */
	public UnZipJarException(Throwable e) {
        super(e);
    }

	public UnZipJarException(String message, Throwable e) {
        super(message, e);
    }

}
