/*
 * Holds one line of a receipt: codes and descriptions, item attributes, a quantity and a sequence
 * number, several monetary amounts and an item detail table. Accessors read and write fields
 * directly. No setter validates input or keeps the amounts consistent with each other, so values
 * such as netSale must be computed and set by the caller. clone gives the copy its own detail
 * table object; all other fields are copied as primitives or shared as immutable Strings.
 */
package com.dalnoren.reports.receipt.serialize;

import com.dalnoren.utils.ARMHashTable;

public class ReceiptRow {
    protected String associateCode = null;

    protected String associateDescr = null;

    protected String barcode = null;

    protected String cauType = null;

    /**
     * This and the other monetary fields below are plain doubles that default to 0 and are stored
     * exactly as given, with no rounding.
     */
    protected double discount = 0;

    protected double grosSale = 0;

    protected double markDown = 0;

    protected double movValue = 0;

    protected double netSale = 0;

    /**
     * The constructor creates this table empty for each row. clone calls clone on it, so setting
     * it to null through setItemDetails makes clone throw NullPointerException.
     */
    protected ARMHashTable itemDetails = null;

    protected String itemDescription = null;

    protected String itemModel = null;

    protected String itemFabric = null;

    protected String itemColor = null;

    protected String itemYear = null;

    protected String itemSeason = null;

    protected String itemBrand = null;

    protected String itemSupplierId = null;

    /**
     * Defaults to 0 and changes only when the caller sets it. ReceiptRows orders rows by their
     * position in its Vector, not by this value.
     */
    protected int progRow = 0;

    /**
     * An int, so fractional quantities cannot be stored, and the default 0 cannot be told apart
     * from an explicit zero.
     */
    protected int qta = 0;

    protected double salePrice = 0;

    protected double tax = 0;

    protected double vat = 0;

    public ReceiptRow() {
        this.itemDetails = new ARMHashTable();
    }

    public String getAssociateCode() {
        return associateCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCauType() {
        return cauType;
    }

    public double getDiscount() {
        return discount;
    }

    public double getGrosSale() {
        return grosSale;
    }

    public double getMarkDown() {
        return markDown;
    }

    public double getMovValue() {
        return movValue;
    }

    public double getNetSale() {
        return netSale;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public int getProgRow() {
        return progRow;
    }

    public int getQta() {
        return qta;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getTax() {
        return tax;
    }

    public double getVat() {
        return vat;
    }

    public void setAssociateCode(String associateCode) {
        this.associateCode = associateCode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCauType(String cauType) {
        this.cauType = cauType;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setGrosSale(double grosSale) {
        this.grosSale = grosSale;
    }

    public void setMarkDown(double markDown) {
        this.markDown = markDown;
    }

    public void setMovValue(double movValue) {
        this.movValue = movValue;
    }

    public void setNetSale(double netSale) {
        this.netSale = netSale;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setProgRow(int progRow) {
        this.progRow = progRow;
    }

    public void setQta(int qta) {
        this.qta = qta;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public String getItemColor() {
        return itemColor;
    }

    public String getItemFabric() {
        return itemFabric;
    }

    public String getItemModel() {
        return itemModel;
    }

    public void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public void setItemFabric(String itemFabric) {
        this.itemFabric = itemFabric;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    public String getAssociateDescr() {
        return associateDescr;
    }

    public String getItemBrand() {
        return itemBrand;
    }

    public String getItemSeason() {
        return itemSeason;
    }

    public String getItemSupplierId() {
        return itemSupplierId;
    }

    public String getItemYear() {
        return itemYear;
    }

    public void setAssociateDescr(String associateDescr) {
        this.associateDescr = associateDescr;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public void setItemSeason(String itemSeason) {
        this.itemSeason = itemSeason;
    }

    public void setItemSupplierId(String itemSupplierId) {
        this.itemSupplierId = itemSupplierId;
    }

    public void setItemYear(String itemYear) {
        this.itemYear = itemYear;
    }

    public ARMHashTable getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(ARMHashTable itemDetails) {
        this.itemDetails = itemDetails;
    }

    /**
     * Creates the copy with the constructor, then sets each of the 23 fields through its setter. A
     * field added to the class must also be added here, or the copy keeps that field's default.
     * Strings are shared, which is harmless because they are immutable; primitives are copied by
     * value.
     */
    public Object clone() throws CloneNotSupportedException {
        ReceiptRow rec = new ReceiptRow();

        rec.setAssociateCode(this.associateCode);
        rec.setAssociateDescr(this.associateDescr);
        rec.setBarcode(this.barcode);

        rec.setCauType(this.cauType);

        // Doubles are copied bit for bit, so the copy's amounts equal the source's exactly.
        rec.setDiscount(this.discount);
        rec.setGrosSale(this.grosSale);
        rec.setMarkDown(this.markDown);
        rec.setMovValue(this.movValue);
        rec.setNetSale(this.netSale);

        // Replaces the empty table made by the constructor with a clone of this row's table, so
        // the copy never holds the source's table object.
        rec.setItemDetails((ARMHashTable) this.itemDetails.clone());

        rec.setItemDescription(this.itemDescription);
        rec.setItemModel(this.itemModel);
        rec.setItemFabric(this.itemFabric);
        rec.setItemColor(this.itemColor);
        rec.setItemYear(this.itemYear);
        rec.setItemSeason(this.itemSeason);
        rec.setItemBrand(this.itemBrand);
        rec.setItemSupplierId(this.itemSupplierId);

        rec.setProgRow(this.progRow);
        rec.setQta(this.qta);
        rec.setSalePrice(this.salePrice);
        rec.setTax(this.tax);
        rec.setVat(this.vat);

        return rec;
    }
}
