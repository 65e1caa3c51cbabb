/*
 * Holds one receipt: a header, collections of rows and pays, and a current row and current pay
 * that the app models fill before storing them into those collections.
 */
package com.dalnoren.reports.receipt;

public class ReceiptContainer {
  public ReceiptHeader recHead = null;
  public ReceiptRows recRows = null;
  public ReceiptPays recPays = null;

  public ReceiptRow recRow = null;
  public ReceiptPay recPay = null;

  /**
   * All five parts start as new objects, so each getter returns a non-null value unless a setter
   * was given null.
   */
  public ReceiptContainer() {
    recHead = new ReceiptHeader();
    recRows = new ReceiptRows();
    recPays = new ReceiptPays();

    recRow = new ReceiptRow();
    recPay = new ReceiptPay();
  }

  /**
   * Returns a detached row; callers make it current with setRecRow before filling it.
   */
  public ReceiptRow getNewRecRow() {
    return new ReceiptRow();
  }

  public ReceiptPay getNewRecPay() {
    return new ReceiptPay();
  }

  public ReceiptHeader getRecHead() {
    return recHead;
  }

  public ReceiptPay getRecPay() {
    return recPay;
  }

  public ReceiptPays getRecPays() {
    return recPays;
  }

  public ReceiptRow getRecRow() {
    return recRow;
  }

  public ReceiptRows getRecRows() {
    return recRows;
  }

  public void setRecHead(ReceiptHeader recHead) {
    this.recHead = recHead;
  }

  public void setRecPay(ReceiptPay recPay) {
    this.recPay = recPay;
  }

  public void setRecPays(ReceiptPays recPays) {
    this.recPays = recPays;
  }

  public void setRecRow(ReceiptRow recRow) {
    this.recRow = recRow;
  }

  public void setRecRows(ReceiptRows recRows) {
    this.recRows = recRows;
  }
}
