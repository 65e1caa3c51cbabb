/*
 * Callback that receives a print outcome flag and the fiscal response describing it.
 */
package com.dalnoren.reports;

import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;

public interface FiscalDocumentEvent {

  public void fireResult(boolean result, FiscalDocumentResponse documentResponse);

}
