// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.FiscalDocumentResponse.
package com.zentelio.cs.fiscaldocument;

import java.util.Date;

public class FiscalDocumentResponse implements java.io.Serializable, Cloneable {
    private int responseStatusCode;
    private String documentNumber;
    private Date fiscalDate;
    private Date processDate;
    private String error_message;
    private String taxFreeCode;
    private Object refundAmount;

    public int getResponseStatusCode() { return responseStatusCode; }
    public void setResponseStatusCode(int responseStatusCode) { this.responseStatusCode = responseStatusCode; }
    public String getDocumentNumber() { return documentNumber; }
    public void setDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; }
    public Date getFiscalDate() { return fiscalDate; }
    public void setFiscalDate(Date fiscalDate) { this.fiscalDate = fiscalDate; }
    public Date getProcessDate() { return processDate; }
    public void setProcessDate(Date processDate) { this.processDate = processDate; }
    public String getError_message() { return error_message; }
    public void setError_message(String error_message) { this.error_message = error_message; }
    public String getTaxFreeCode() { return taxFreeCode; }
    public void setTaxFreeCode(String taxFreeCode) { this.taxFreeCode = taxFreeCode; }
    public Object getRefundAmount() { return refundAmount; }
    public void setRefundAmount(Object refundAmount) { this.refundAmount = refundAmount; }

    public void doSetResponseStatusCode(int code) { this.responseStatusCode = code; }
    public void doSetDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; }
    public void doSetFiscalDate(Date fiscalDate) { this.fiscalDate = fiscalDate; }
    public void doSetProcessDate(Date processDate) { this.processDate = processDate; }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
