package com.dalnoren.crm.exception;

import com.dalnoren.exception.CsaException;

public class crmCustomerException extends CsaException{


	/**
	 * Carries a numeric error code with the message; the other constructors pass only a message
	 * and/or a cause to CsaException.
	 */
	public crmCustomerException(String inpStrError, int inpIErrorCode) {
		super(inpStrError,inpIErrorCode);
	}
	/**
	 * Costruttore Generico
	 */
	public crmCustomerException(String message) 
	{
	   super(message);
			}

	/**
	 * Costruttore con la causa dell'eccezione (wrapping)
	 */

	public crmCustomerException(Throwable cause) 
	{
	super(cause);
	}

	/**
	 * Costruttore con messaggio e causa (wrapping)
	 * 
	 */

	public crmCustomerException(String message, Throwable cause) 
	{
	    super(message, cause);
	}
}
