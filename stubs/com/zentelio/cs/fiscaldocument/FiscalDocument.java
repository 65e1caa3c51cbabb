// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.FiscalDocument.
package com.zentelio.cs.fiscaldocument;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

public class FiscalDocument implements java.io.Serializable {
    private String documentNumber;
    private String documentType;
    private Date fiscalDate = new Date(); // a new document carries the day it is made
    private CMSCompositePOSTransaction txn;
    private XRegister register;
    private ArmCurrency refundAmount;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String zipCode;
    private ArrayList lineItems = new ArrayList();

    public String getCodeForVatInvoiceDocumentType() { return "FAT"; }
    public String getCodeForCreditNoteDocumentType() { return "CRE"; }
    public String getCodeForTaxFreeDocumentType() { return "TAX"; }
    public String getCodeForDDTDocumentType() { return "DDT"; }
    public boolean isVatInvoiceDocument() { return getCodeForVatInvoiceDocumentType().equals(documentType); }
    public boolean isCreditNoteDocument() { return getCodeForCreditNoteDocumentType().equals(documentType); }
    public boolean isTaxFreeDocument() { return getCodeForTaxFreeDocumentType().equals(documentType); }
    public boolean isDDTDocument() { return getCodeForDDTDocumentType().equals(documentType); }
    public boolean isDocNumAssigned() { return documentNumber != null && documentNumber.length() > 0; }

    public String getDocumentNumber() { return documentNumber; }
    public void setDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; }
    public String getDocumentType() { return documentType; }
    public void setDocumentType(String documentType) { this.documentType = documentType; }
    public Date getFiscalDate() { return fiscalDate; }
    public void setFiscalDate(Date fiscalDate) { this.fiscalDate = fiscalDate; }
    public Date getFiscalReceiptDate() { return txn == null ? null : txn.getFiscalReceiptDate(); }
    public CMSCompositePOSTransaction getTxn() { return txn; }
    public void doSetTxn(CMSCompositePOSTransaction txn) { this.txn = txn; }
    public XRegister getRegister() { return register; }
    public void setRegister(XRegister register) { this.register = register; }
    public ArmCurrency getRefundAmount() { return refundAmount; }
    public void setRefundAmount(Currency amount) { this.refundAmount = amount == null ? null : new ArmCurrency(amount.doubleValue()); }
    public String getAddressLine1() { return addressLine1; }
    public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }
    public String getAddressLine2() { return addressLine2; }
    public void setAddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }

    public POSLineItem[] getLineItemsArray() { return (POSLineItem[]) lineItems.toArray(new POSLineItem[0]); }
    public Enumeration getLineItems() { return Collections.enumeration(lineItems); }
    public void doAddLineItem(POSLineItem lineItem) { lineItems.add(lineItem); }
}
