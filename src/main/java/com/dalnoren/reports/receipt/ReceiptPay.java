/*
 * Holds one payment line of a receipt; CreateReceiptPays fills a fresh instance per payment and
 * stores it in ReceiptPays.
 */
package com.dalnoren.reports.receipt;

public class ReceiptPay {
  /**
   * Zero-based position of the payment in the transaction's payment array.
   */
  protected int progPay = 0;
  protected String paymentCashCode = null;
  protected String paymentCode = null;
  protected String exchange = null;
  /**
   * The payment amount converted from Currency to double.
   */
  protected double amount = 0.0;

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
}
