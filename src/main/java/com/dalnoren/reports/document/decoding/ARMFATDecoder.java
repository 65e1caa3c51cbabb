/*
 * Supplies the field values of a VAT invoice, one method per field. setDocument binds the
 * VATInvoice that most methods read, together with the inherited current transaction and row. Here
 * the document type comes from the invoice and the key type is fixed at "FAT". retDocNumber also
 * records the receipt number in the document's reference section.
 */
package com.dalnoren.reports.document.decoding;

import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.VATInvoice;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ARMFATDecoder extends ARMBaseDecoder {
    /**
     * Null until setDocument receives a VATInvoice, and unchanged when it is given another
     * document type.
     */
    private VATInvoice fat = null;
    
    public ARMFATDecoder() {
        super("../files/prod/javapos/armani/conf/Invoice.xml");
    }
    
    /**
     * Uses printedDateFormat unless FATDESCR.DOCDATE_FORMAT is configured locally.
     */
    public Object retDocDateK(){
        String value = null;
        SimpleDateFormat dateFormat = printedDateFormat;
        Date docDate = new Date();
        docDate = this.getDocument().getFiscalDate();
        if (ArmConfig.hasLocalString("FATDESCR.DOCDATE_FORMAT"))
            dateFormat = new SimpleDateFormat(ArmConfig.getLocalString("FATDESCR.DOCDATE_FORMAT"));
        
        value = dateFormat.format(docDate);
        return value;   
    }
    
    
    /**
     * An absent exemption id gives "", and an unknown one gives the FATDESCR prefix followed by
     * ".". A NullPointerException is logged and the result is "", because descr is assigned last.
     */
    public Object retDocDescr01() {
        String descr = "";
        String eseCode = "";
        
        try {
            eseCode = this.fat.getTxn().getTaxExemptId();
            if(eseCode != null && 0 < eseCode.length()) {
                ExemptionManager exMap = new ExemptionManager();
                String eseDescr = exMap.getDescription(eseCode);
                if (eseDescr == null || eseDescr.length() == 0) {
                    eseDescr = ".";
                }
                if (eseDescr.length() > 0) {
                    descr += ArmConfig.getLocalString("FATDESCR.DOCNOTE_EXEMPTION") + eseDescr;
                }
            }
        } catch (NullPointerException e) {
            this.getTracer().error("DocDescr01 esenzione " + eseCode);
        }        
        return descr;
    }
    
    
    /**
     * Prefers the register description over the transaction's register id, then appends the
     * localized ticket text and the receipt number. The note is returned rather than stored, and
     * it is "" after a NullPointerException.
     */
    public Object retDocNoteK() {
        String descr = "";
        String regDescr = "";
        String receiptNum = "";
        
        try {
            if (this.fat.getRegister() != null)
                regDescr = this.fat.getRegister().getRegisterDesc();
            else
                regDescr = this.currTnx.getRegisterId();
            receiptNum = currTnx.getFiscalReceiptNumber();
            descr = regDescr + ArmConfig.getLocalString("FATDESCR.DOCNOTE_TICKET") + receiptNum;
        }
        catch(NullPointerException e) {
            this.getTracer().error("DocNoteK. Cassa " + regDescr + " scontrino " + receiptNum);
        }
        return descr;
    }
    /**
     * Get the docnumber
     */
    public Object retDocNumber() {
        String docnumber = null;
        // Only a non-null fiscal receipt number is copied into the reference document; otherwise
        // nothing is stored and null is returned.
        if(this.fat.getTxn().getFiscalReceiptNumber() != null) {
            docnumber = this.fat.getTxn().getFiscalReceiptNumber();
            this.document.getRefDocument().setDocNumber(docnumber);
        }
    	return docnumber;
    }
    
    
    public Object retDocType() {
        String value = "FAT";
        value = this.fat.getCodeForVatInvoiceDocumentType(); 
        return value;
    }
    
    public Object retDocTypeK() {
        String value = "FAT";
        return value;
    }
    
    public Object retRowDesc01(){
        String value = "";
        // The comment is looked up for this invoice's document type, and having no current row or
        // no comment gives "".
        if(this.currCMSRow != null) {
            value = this.currCMSRow.getFiscalDocComment(this.fat.getDocumentType());
        }
        if (value == null)
          value = "";
        return value;
    }
    
    public void setDocument(FiscalDocument object) {
        // The base class is updated first, and a document that is not a VATInvoice is only logged.
        super.setDocument(object);
        if (object instanceof VATInvoice) {
            fat = (VATInvoice) object;
        } else {
            this.getTracer().error("Tipo errato");
        }
    }
}
