// Stands in for the POS framework class com.zentelio.cr.payment.Payment.
package com.zentelio.cr.payment;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyType;

public class Payment implements java.io.Serializable {
    private ArmCurrency amount;
    private String paymentCode;
    private String transactionPaymentName;
    private String GUIPaymentName;
    private String GUIPaymentDetail;
    private CurrencyType currencyTypeConvertedFrom;

    public ArmCurrency getAmount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getPaymentCode() { return paymentCode; }
    public void setPaymentCode(String paymentCode) { this.paymentCode = paymentCode; }
    public String getTransactionPaymentName() { return transactionPaymentName; }
    public void setTransactionPaymentName(String transactionPaymentName) { this.transactionPaymentName = transactionPaymentName; }
    public String getGUIPaymentName() { return GUIPaymentName; }
    public void setGUIPaymentName(String GUIPaymentName) { this.GUIPaymentName = GUIPaymentName; }
    public String getGUIPaymentDetail() { return GUIPaymentDetail; }
    public void setGUIPaymentDetail(String GUIPaymentDetail) { this.GUIPaymentDetail = GUIPaymentDetail; }
    public CurrencyType getCurrencyTypeConvertedFrom() { return currencyTypeConvertedFrom; }
    public void setCurrencyTypeConvertedFrom(CurrencyType currencyTypeConvertedFrom) { this.currencyTypeConvertedFrom = currencyTypeConvertedFrom; }
}
