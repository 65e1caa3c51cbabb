// Stands in for the POS framework class com.zentelio.cs.fiscalDocument.FiscalDocumentPrinter (the
// framework's old package, named by PrintTransactionTestOLD; given once, here): it hands the document
// and its parameters to the add-on's ArmReceiptDocManager, as the POS does, and the listener gets the
// outcome from the document's decoder.
package com.zentelio.cs.fiscaldocument;

import com.dalnoren.reports.ArmReceiptDocManager;
import com.dalnoren.reports.FiscalDocumentEvent;

import java.util.ArrayList;

public class FiscalDocumentPrinter {
    public int printFiscalDocument(FiscalDocumentEvent listener, FiscalDocument document, ArrayList parms) {
        ArmReceiptDocManager manager = new ArmReceiptDocManager();
        manager.setObjectTransaction(document);
        manager.setObjParms(parms);
        manager.setFiscEvent(listener);
        manager.setNew_document(true);
        return manager.doDocumentPrintout();
    }
}
