/*
 * Plain holder for receipt header values. The app models fill it through its setters from their
 * ret* methods, and for "I" or "S" mapping entries by writing fields directly by name through
 * reflection.
 */
package com.dalnoren.reports.receipt;

import java.util.Date;
import java.util.Vector;

public class ReceiptHeader {
  /**
   * These field names are the targets named in the header mapping table, so renaming one makes the
   * matching "I" or "S" entry throw NoSuchFieldException. Each field is a String, Date or Vector,
   * so an "I" entry, which supplies an Integer, ends in IllegalArgumentException.
   */
  protected String transaction = null;
  protected String saleType = null;
  protected String cauType = null;
  protected String soc_shop_code = null;
  protected String fiscprog = null;
  protected java.util.Date fiscDateTime = null;
  /**
   * Holds the operator id and first name joined by a hyphen, as built by retCashier.
   */
  protected String cashier = null;
  /**
   * Null when the transaction has no customer.
   */
  protected String customerCode = null;
  protected String eseCode = null;
  protected String currencyCode = null;
  protected Vector rows = null;

  public String getCashier() {
    return cashier;
  }

  public String getCauType() {
    return cauType;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getCustomerCode() {
    return customerCode;
  }

  public String getEseCode() {
    return eseCode;
  }

  public java.util.Date getFiscDateTime() {
    return fiscDateTime;
  }

  public String getFiscprog() {
    return fiscprog;
  }

  public Vector getRows() {
    return rows;
  }

  public String getSaleType() {
    return saleType;
  }

  public String getSoc_shop_code() {
    return soc_shop_code;
  }

  public void setCashier(String cashier) {
    this.cashier = cashier;
  }

  public void setCauType(String cauType) {
    this.cauType = cauType;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setCustomerCode(String customerCode) {
    this.customerCode = customerCode;
  }

  public void setEseCode(String eseCode) {
    this.eseCode = eseCode;
  }

  public void setFiscDateTime(java.util.Date fiscDateTime) {
    this.fiscDateTime = fiscDateTime;
  }

  public void setFiscprog(String fiscprog) {
    this.fiscprog = fiscprog;
  }

  public void setRows(Vector rows) {
    this.rows = rows;
  }

  public void setSaleType(String saleType) {
    this.saleType = saleType;
  }

  public void setSoc_shop_code(String soc_shop_code) {
    this.soc_shop_code = soc_shop_code;
  }

  public String getTransaction() {
    return transaction;
  }

  public void setTransaction(String transaction) {
    this.transaction = transaction;
  }
}
