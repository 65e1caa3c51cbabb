/*
 * Supplies the field values of a credit-note fiscal document, one method per field, each returning
 * an Object. setDocument must run first, because it binds the CreditNote that the note,
 * description and key-type methods read alongside the inherited current transaction. retDocNoteK
 * writes its note into the document key and returns null.
 */
package com.dalnoren.reports.document.decoding;

import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.CreditNote;
import com.zentelio.cs.fiscaldocument.FiscalDocument;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ARMCREDecoder extends ARMBaseDecoder {
    /**
     * Null until setDocument receives a CreditNote, and unchanged when it is given another
     * document type.
     */
    private CreditNote cn = null;
    
    public ARMCREDecoder() {
        super("../files/prod/javapos/armani/conf/CreditNoteDocument.xml");
    }
    
    /**
     * Uses the inherited printedDateFormat unless the local configuration defines
     * CREDESCR.DOCDATE_FORMAT.
     */
    public Object retDocDateK(){
        String value = null;
        SimpleDateFormat dateFormat = printedDateFormat;
        Date docDate = new Date();
        docDate = this.getDocument().getFiscalDate();
        
        if (ArmConfig.hasLocalString("CREDESCR.DOCDATE_FORMAT"))
            dateFormat = new SimpleDateFormat(ArmConfig.getLocalString("CREDESCR.DOCDATE_FORMAT"));
        
        value = dateFormat.format(docDate);
        return value;   
    }
    
    
    /**
     * A null or empty exemption id gives "". An id with no known description still gives the
     * localized prefix followed by ".". A NullPointerException is logged and the result is "",
     * because descr is only assigned as the last step.
     */
    public Object retDocDescr01() {
        String descr = "";
        String eseCode = "";
        try {
            eseCode = this.cn.getTxn().getTaxExemptId();
            if(eseCode != null && 0 < eseCode.length()) {
                ExemptionManager exMap = new ExemptionManager();
                String eseDescr = exMap.getDescription(eseCode);
                if (eseDescr == null || eseDescr.length() == 0) {
                    eseDescr = ".";
                }
                if (eseDescr.length() > 0) {
                    descr += ArmConfig.getLocalString("CREDESCR.DOCNOTE_EXEMPTION") + eseDescr;
                }
            }
        } catch (NullPointerException e) {
            this.getTracer().error("DocDescr01 esenzione " + eseCode);
        }        
        return descr;
    }
    
    
    /**
     * Uses the register description, or else the transaction's register id: register "R01" and
     * receipt "42" give "R01" + the localized ticket text + "42". After a NullPointerException the
     * empty note is still stored in the key.
     */
    public Object retDocNoteK() {
        String descr = "";
        String regDescr = "";
        String receiptNum = "";
        
        try {
            if (this.cn.getRegister() != null)
                regDescr = this.cn.getRegister().getRegisterDesc();
            else
                regDescr = this.currTnx.getRegisterId();
            receiptNum = currTnx.getFiscalReceiptNumber();
            descr = regDescr + ArmConfig.getLocalString("CREDESCR.DOCNOTE_TICKET") + receiptNum;
        }
        catch(NullPointerException e) {
            this.getTracer().error("Impossibile settare DocNoteK. Cassa " + regDescr + " scontrino " + receiptNum);
        }
        
        this.document.getKey().setDocNote(descr);
        return null;
    }
    
    
    /**
     * Get the docnumber (always empty for credit notes)
     */
    public Object retDocNumber() {
        String value = "";
        return value;
    }
    
    
    public Object retDocType() {
        String value = "NCR";
        return value;
    }
    
    public Object retDocTypeK() {
        String value = "CRE";
        value = this.cn.getCodeForCreditNoteDocumentType();
        return value;
    }
    
    /**
     * The base class is updated first, and a document that is not a CreditNote is only logged.
     */
    public void setDocument(FiscalDocument object) {
        super.setDocument(object);
        if (object instanceof CreditNote) {
            cn = (CreditNote) object;
        } else {
            this.getTracer().error("Tipo errato");
        }

    }
}
