/*
 * Carries one payment of a receipt: a sequence number, codes, exchange and description strings, an
 * amount and a per-payment detail table. Each accessor reads or writes a field directly, and
 * nothing checks one value against another or derives one from another.
 */
package com.dalnoren.reports.receipt.serialize;

import com.dalnoren.utils.ARMHashTable;

public class ReceiptPay {
    /**
     * Starts at 0 and is never assigned by this class, so distinct numbers exist only if the
     * caller sets them.
     */
    protected int progPay = 0;

    protected String paymentCashCode = null;

    protected String paymentCode = null;

    protected String exchange = null;

    protected String description = null;

    /**
     * The constructor gives each instance its own empty table. setPaymentDetails may replace it
     * with a table shared with other objects, or with null.
     */
    protected ARMHashTable paymentDetails = null;

    protected double amount = 0;

    public ReceiptPay() {
        this.paymentDetails = new ARMHashTable();
    }

    public double getAmount() {
        return amount;
    }

    public String getExchange() {
        return exchange;
    }

    public String getPaymentCashCode() {
        return paymentCashCode;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public int getProgPay() {
        return progPay;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setPaymentCashCode(String paymentCashCode) {
        this.paymentCashCode = paymentCashCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setProgPay(int progPay) {
        this.progPay = progPay;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ARMHashTable getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(ARMHashTable paymentDetails) {
        this.paymentDetails = paymentDetails;
    }
}
