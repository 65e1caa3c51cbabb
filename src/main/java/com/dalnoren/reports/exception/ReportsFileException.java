package com.dalnoren.reports.exception;

import com.dalnoren.exception.CsaException;

/**
 * A report's data or template file could not be found. Kept apart from the other report exceptions (not a
 * subclass of them), since callers catch each on its own.
 */
public class ReportsFileException extends CsaException {

	public ReportsFileException(String inpStrError, int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}

	public ReportsFileException(String message) {
		super(message);
	}
}
