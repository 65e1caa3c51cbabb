package com.dalnoren.business.rules;

import com.dalnoren.business.rules.fiscaldocuments.ARMCreditNoteBusinessRules;
import com.dalnoren.business.rules.fiscaldocuments.ARMDDTBusinessRules;
import com.dalnoren.business.rules.fiscaldocuments.ARMTaxFreeBusinessRules;
import com.dalnoren.business.rules.fiscaldocuments.ARMVatInvoiceBusinessRules;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.zentelio.cs.fiscaldocument.CreditNote;
import com.zentelio.cs.fiscaldocument.DDT;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.TaxFree;
import com.zentelio.cs.fiscaldocument.VATInvoice;

import java.util.ArrayList;

/**
 * Base rule that hands each document to its per-type subclass. It keeps the text describing the
 * last outcome in explicitText.
 */
public class ARMDocBusinessRule {

    /**
     * returns a tracer instance with an appropriate target
     * @return AutoTracer instance
     */
    static public AutoTracer getTracer() {
        return new AutoTracer("ARMBR");
    }

    //metodi di utilità per testare se una transazione possiede un documento fiscale di tipo etc..
    protected static boolean hasCreditNoteDocument(FiscalDocument document) {
        boolean retValue = false;
        // Stops at the first match, and an empty array gives false. The document must belong to a
        // transaction.
        FiscalDocument[] fiscalArray = document.getTxn().getFiscalDocumentArray();
        for (int i = 0; i < fiscalArray.length && !retValue; i++) {
            retValue = fiscalArray[i].isCreditNoteDocument();
        }
        return retValue;
    }

    protected static boolean hasDDTDocument(FiscalDocument document) {
        boolean retValue = false;
        FiscalDocument[] fiscalArray = document.getTxn().getFiscalDocumentArray();
        for (int i = 0; i < fiscalArray.length && !retValue; i++) {
            retValue = fiscalArray[i].isDDTDocument();
        }
        return retValue;
    }

    protected static boolean hasTaxFreeDocument(FiscalDocument document) {
        boolean retValue = false;
        FiscalDocument[] fiscalArray = document.getTxn().getFiscalDocumentArray();
        for (int i = 0; i < fiscalArray.length && !retValue; i++) {
            retValue = fiscalArray[i].isTaxFreeDocument();
        }
        return retValue;
    }

    protected static boolean hasVatInvoiceDocument(FiscalDocument document) {
        boolean retValue = false;
        FiscalDocument[] fiscalArray = document.getTxn().getFiscalDocumentArray();
        for (int i = 0; i < fiscalArray.length && !retValue; i++) {
            retValue = fiscalArray[i].isVatInvoiceDocument();
        }
        return retValue;
    }

    
    /**
     * returns a boolean value true if the document can be printed as per Business Rules
     * @param document FiscalDocument instance
     * @param taxFreeList ArrayList of TaxFree instances
     * @return boolean value true if the document can be printed
     */
    public static boolean isPrintable(FiscalDocument document, ArrayList taxFreeList) {

        boolean retValue = true;
        String className = "ARMDocBusinessRule";
        String methodName = "isPrintable";

        // The key is "ARMDocBusinessRule.isPrintable" and an absent key means printable.
        // Boolean.valueOf is true only for "true" in any case, so any other value blocks printing.
        String keyName = className + "." + methodName;
        if (ArmConfig.hasValue(keyName)) {
            String cfgValue = ArmConfig.getValue(keyName);
            retValue = Boolean.valueOf(cfgValue).booleanValue();
        }
        return retValue;

    }

    /**
     * description of business rules violated
     */
    private String explicitText = "";

    /**
     * Allow to retrieve the doc number for the given document.
     *
     * @param doc
     * @return the number of the first document of the same type in the transaction, or null
     */
    public String getDocNumber(FiscalDocument doc) {
        String retValue = null;
        String sCN = doc.getCodeForCreditNoteDocumentType();
        String sVI = doc.getCodeForVatInvoiceDocumentType();
        String sTF = doc.getCodeForTaxFreeDocumentType();
        String sDD = doc.getCodeForDDTDocumentType();
        String newType = "";
        newType = doc.getDocumentType();
        // The document's class takes precedence over getDocumentType().
        if(doc instanceof TaxFree){
            newType = sTF;
        } else if(doc instanceof VATInvoice){
            newType = sVI;
        } else if(doc instanceof DDT){
            newType = sDD;
        } else if(doc instanceof CreditNote){
            newType = sCN;
        }
        FiscalDocument[] fiscalArray = doc.getTxn().getFiscalDocumentArray();
        // Returns the number of the first document of that type in the transaction, which may be a
        // document other than doc. Returns null if none matches.
        for(int i=0;i<fiscalArray.length;i++){
            String currDocType = fiscalArray[i].getDocumentType();
            if (currDocType != null && currDocType.equals(newType)) {
                retValue =  fiscalArray[i].getDocumentNumber();
                break;
            }
        }
        return retValue;
    }

    
    public String getExplicitText() {
        return explicitText;
    }

    protected boolean hasDocumentOfKind(FiscalDocument document, String docType) {
        boolean retValue = false;
        FiscalDocument[] fiscalArray = document.getTxn().getFiscalDocumentArray();
        for (int i = 0; i < fiscalArray.length; i++) {
            if (fiscalArray[i].getDocumentType() != null && fiscalArray[i].getDocumentType().compareTo(docType) == 0) {
                retValue = true;
            }
        }
        return retValue;
    }

    
    /**
     * returns a boolean value true if the document can be saved as per Business Rules
     * @param document FiscalDocument
     * @param taxFreeList ArrayList
     * @return boolean 
     */
    public boolean isPossible(FiscalDocument document, ArrayList taxFreeList, int mode_type) {

        boolean retValue = true;
        String className = "ARMDocBusinessRule";
        String methodName = "isPossible";

        String keyName = className + "." + methodName;
        // default explicit text
        explicitText = "OK";
        //specific rules
        ARMDocBusinessRule specBR = null;

        // Order matters, because a document matching several types takes the first branch. Each
        // subclass must override this three-argument method, or this call would create another
        // rule object and recurse without end.
        if (document instanceof TaxFree) {
            specBR = new ARMTaxFreeBusinessRules();
            // retValue starts true, so &= just takes the subclass result. Configuration is not
            // consulted for these types.
            retValue &= specBR.isPossible(document, taxFreeList, mode_type);
        }
        else if (document instanceof VATInvoice) {
            specBR = new ARMVatInvoiceBusinessRules();
            retValue &= specBR.isPossible(document, taxFreeList, mode_type);
        }
        else if (document instanceof DDT) {
            specBR = new ARMDDTBusinessRules();
            retValue &= specBR.isPossible(document, taxFreeList, mode_type);
        }
        else if (document instanceof CreditNote) {
            specBR = new ARMCreditNoteBusinessRules();
            retValue &= specBR.isPossible(document, taxFreeList, mode_type);
        }else {
            // else CFG based rules
            if (ArmConfig.hasValue(keyName)) {
                String cfgValue = ArmConfig.getValue(keyName);
                retValue = Boolean.valueOf(cfgValue).booleanValue();
                setExplicitText("CFG=" + retValue);
            }
        }
        //update explicit text
        if (specBR != null) {
            // Copies the subclass outcome text, since callers read it from this instance.
            this.setExplicitText(specBR.getExplicitText());
        }

        return retValue;

    }

    /**
     *
     * @param string String
     */
    protected void setExplicitText(String string) {
        explicitText = string;
    }
}
