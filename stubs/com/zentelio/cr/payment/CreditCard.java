// Stands in for the POS framework class com.zentelio.cr.payment.CreditCard.
package com.zentelio.cr.payment;

public class CreditCard extends Payment {
    private String tenderType;
    private String accountNumber;
    private String respStatusCode;

    public CreditCard(String tenderType) { this.tenderType = tenderType; setTransactionPaymentName(tenderType); }

    public String getTenderType() { return tenderType; }
    public void setTenderType(String tenderType) { this.tenderType = tenderType; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getRespStatusCode() { return respStatusCode; }
    public void setRespStatusCode(String respStatusCode) { this.respStatusCode = respStatusCode; }
}
