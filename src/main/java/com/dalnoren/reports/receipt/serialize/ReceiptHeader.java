/*
 * Holds the header data of one receipt: cashier, customer, currency and fiscal fields, a customer
 * detail table and a Vector of rows. Getters and setters read and write fields directly, with no
 * validation. clone gives the copy its own collection objects and shares every other value with
 * the source.
 */
package com.dalnoren.reports.receipt.serialize;

import com.dalnoren.utils.ARMHashTable;

import java.util.Date;
import java.util.Vector;

public class ReceiptHeader {
    protected String cashier = null;

    protected String cauType = null;

    protected String currencyCode = null;

    protected String customerCode = null;

    /**
     * The constructor creates this table empty. clone calls clone on it, so replacing it with null
     * through setCustomerDetails makes clone throw NullPointerException.
     */
    protected ARMHashTable customerDetails;

    protected String eseCode = null;

    protected String eseDescr = null;

    /**
     * Stored by reference, and clone passes the same Date object to the copy, so mutating the Date
     * through one header changes the other.
     */
    protected Date fiscDateTime = null;

    protected String fiscprog = null;

    /**
     * A raw Vector whose element type the code does not fix. It is a separate object from the
     * ReceiptRows held by ReceiptContainer. Like customerDetails, it must stay non-null for clone
     * to work.
     */
    protected Vector rows = null;

    protected String saleType = null;

    protected String soc_shop_code = null;

    protected String transaction = null;

    private String cashierDescr = null;

    public ReceiptHeader() {
        this.customerDetails = new ARMHashTable();
        this.rows = new Vector();
    }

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

    public Date getFiscDateTime() {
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

    public String getTransaction() {
        return transaction;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setCauType(String cauType) {
        this.cauType = cauType;
    }

    public void setCurrencyCode(String c) {
        this.currencyCode = c;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setEseCode(String ese) {
        this.eseCode = ese;
    }

    public void setFiscDateTime(Date fiscDateTime) {
        this.fiscDateTime = fiscDateTime;
    }

    public void setFiscprog(String fiscprog) {
        this.fiscprog = fiscprog;
    }

    public void setRows(Vector rows) {
        this.rows = rows;
    }

    public void setSaleType(String t) {
        this.saleType = t;
    }

    public void setSoc_shop_code(String soc_shop_code) {
        this.soc_shop_code = soc_shop_code;
    }

    public void setTransaction(String t) {
        this.transaction = t;
    }

    public ARMHashTable getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(ARMHashTable customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * Builds the copy through setters rather than super.clone, so it copies exactly the 14 fields
     * listed here. rows is copied with Vector.clone, which gives a new list holding the same
     * element objects. Adding or removing elements in one header leaves the other unchanged, but
     * changes made inside a shared element show in both. The table and Vector made by the
     * constructor are replaced by the cloned ones.
     */
    public Object clone() throws CloneNotSupportedException {
        ReceiptHeader rec = new ReceiptHeader();
        rec.setCashier(this.cashier);
        rec.setCauType(this.cauType);
        rec.setCurrencyCode(this.currencyCode);
        rec.setCustomerCode(this.customerCode);
        rec.setCustomerDetails((ARMHashTable) this.customerDetails.clone());
        rec.setEseCode(this.eseCode);
        rec.setFiscDateTime(this.fiscDateTime);
        rec.setFiscprog(this.fiscprog);
        rec.setRows((Vector) this.rows.clone());
        rec.setSaleType(this.saleType);
        rec.setSoc_shop_code(this.soc_shop_code);
        rec.setTransaction(this.transaction);
        rec.setCashierDescr(this.cashierDescr);
        rec.setEseDescr(this.eseDescr);
        return rec;
    }

    public void setCashierDescr(String cashier_descr) {
        this.cashierDescr = cashier_descr;
    }

    public String getCashierDescr() {
        return cashierDescr;
    }

    public String getEseDescr() {
        return eseDescr;
    }

    public void setEseDescr(String eseDescr) {
        this.eseDescr = eseDescr;
    }
}
