package com.dalnoren.reports.exception;

import com.dalnoren.exception.CsaException;

/**
 * A report could not be built, filled or shown. Kept apart from the other report exceptions (not a
 * subclass of them), since callers catch each on its own.
 */
public class ReportsException extends CsaException {

	public ReportsException(String inpStrError, int inpIErrorCode) {
		super(inpStrError, inpIErrorCode);
	}

	public ReportsException(String message) {
		super(message);
	}
}
