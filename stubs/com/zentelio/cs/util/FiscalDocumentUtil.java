// Stands in for the POS framework class com.zentelio.cs.util.FiscalDocumentUtil.
package com.zentelio.cs.util;

public class FiscalDocumentUtil {
    private static int vatNumber;
    private static int ddtNumber;
    private static int creditNoteNumber;

    public String getNextVATNumber() { synchronized (FiscalDocumentUtil.class) { return String.valueOf(++vatNumber); } }
    public String getNextDDTNumber() { synchronized (FiscalDocumentUtil.class) { return String.valueOf(++ddtNumber); } }
    public String getNextCreditNoteNumber() { synchronized (FiscalDocumentUtil.class) { return String.valueOf(++creditNoteNumber); } }
}
