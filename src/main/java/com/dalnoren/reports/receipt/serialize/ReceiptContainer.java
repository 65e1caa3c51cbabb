/*
 * Groups one receipt's parts: a header, a collection of sale rows, a collection of payments, and
 * one standalone row and one standalone payment. The constructor fills every field, so the getters
 * return non-null until a setter or a direct write to a public field replaces a value. Nothing
 * links recRow to recRows or recPay to recPays, so callers must add entries to the collections
 * themselves.
 */
package com.dalnoren.reports.receipt.serialize;

public class ReceiptContainer {
    public ReceiptHeader recHead = null;

    public ReceiptPay recPay = null;

    public ReceiptPays recPays = null;

    public ReceiptRow recRow = null;

    public ReceiptRows recRows = null;

    public ReceiptContainer() {
        this.recHead = new ReceiptHeader();
        this.recRows = new ReceiptRows();
        this.recPays = new ReceiptPays();

        this.recRow = new ReceiptRow();
        this.recPay = new ReceiptPay();
    }

    /**
     * Returns a new, empty payment on each call and does not store it in recPay or recPays.
     */
    public ReceiptPay getNewRecPay() {
        return new ReceiptPay();
    }

    public ReceiptRow getNewRecRow() {
        return new ReceiptRow();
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

    public void setRecHead(ReceiptHeader receiptHeader) {
        this.recHead = receiptHeader;
    }

    public void setRecPay(ReceiptPay receiptPay) {
        this.recPay = receiptPay;
    }

    public void setRecPays(ReceiptPays receiptPays) {
        this.recPays = receiptPays;
    }

    public void setRecRow(ReceiptRow receiptRow) {
        this.recRow = receiptRow;
    }

    public void setRecRows(ReceiptRows receiptRows) {
        this.recRows = receiptRows;
    }

}
