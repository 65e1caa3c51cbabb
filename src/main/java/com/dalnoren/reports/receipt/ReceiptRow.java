/*
 * Holds one receipt line as a mutable bean: a row number, four text fields, an int quantity and
 * eight double amounts. Each is read and written through a plain getter and setter pair, with no
 * checks and no derived values.
 */
package com.dalnoren.reports.receipt;

public class ReceiptRow {
	protected int progRow = 0;
	/**
	 * The four String fields start as null, so callers that read them before a set must handle
	 * null.
	 */
	protected String cauType = null;
	protected String barcode = null;
	protected String associateCode = null;
	protected String productDescr = null;
	/**
	 * Holds whole units only, unlike the BigDecimal quantity in Rowtype.
	 */
	protected int qta = 0;
	/**
	 * The amounts are binary doubles starting at 0, so 0.1 + 0.2 gives 0.30000000000000004 rather
	 * than exactly 0.3; round before printing or comparing.
	 */
	protected double salePrice = 0d;
	protected double grosSale = 0d;
	protected double movValue = 0d;
	protected double discount = 0d;
	protected double markDown = 0d;
	protected double netSale = 0d;
	protected double vat = 0d;
	protected double tax = 0d;
	
	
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
	public String getProductDescr() {
		return productDescr;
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
	/**
	 * Stored as given: nothing in this class recomputes netSale from grosSale, discount or
	 * markDown, so keeping them consistent falls to the code that sets them.
	 */
	public void setNetSale(double netSale) {
		this.netSale = netSale;
	}
	public void setProductDescr(String productDescr) {
		this.productDescr = productDescr;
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
	
	
}
