package com.dalnoren;

import com.dalnoren.reports.ArmReceiptDocManager;
import com.dalnoren.reports.FiscalDocumentEvent;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentPrinter;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;

/**
 * <p>Description: Fiscal printout test</p>
 */
public class PrintTransactionTestOLD implements FiscalDocumentEvent {
    
    public static void main(String[] args) {
        new PrintTransactionTestOLD();
    }
    
    
    /**
     * Constructor
     */
    public PrintTransactionTestOLD() {
        new ArmConfig(); // the POS's boot step: arm.cfg (LOCALE) and the JavaPOS registry
        ArmReceiptDocManager doc = new ArmReceiptDocManager();
        doc.readTransaction("C:\\temp\\Invoice");
        // Loads the tax-rate parameters that are passed to the printer together with the
        // transaction.
        doc.setObjParms("C:\\temp\\Taxrate");
        
        // fiscal document
        FiscalDocumentPrinter printer = new FiscalDocumentPrinter();
        // Passes this object as the callback, so fireResult receives the outcome. The cast throws
        // if the loaded transaction is not a FiscalDocument.
        printer.printFiscalDocument(this, (FiscalDocument) doc.getObjectTransaction(), doc.getObjParms());

    }
    
    
    public void fireResult(boolean result, FiscalDocumentResponse documentResponse) {
        System.out.println("Result = " + result);        
    }

}
