package com.dalnoren.reports.exception;

import com.dalnoren.exception.CsaException;

/**
 * A report's data XML could not be parsed. Kept apart from the other report exceptions (not a
 * subclass of them), since callers catch each on its own.
 */
public class ReportsXmlParseException extends CsaException {

	public ReportsXmlParseException(String inpStrError, int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}

	public ReportsXmlParseException(String message) {
		super(message);
	}
}
