/*
 * Holds one row of the generic article search result as text: store, barcode, model, fabric,
 * colour, product, brand, season, available quantity, currency and retail value, each with a plain
 * getter and setter. Every field starts as an empty string, so a getter returns "" rather than
 * null until its setter is called.
 */
package com.dalnoren.stock;

/**
 * <p>Descri: Utilizzato per creare risultato della query
 * generica di ricerca articolo</p>
 */
public class stockOnLineRecord {

  /**
   * Fields are package-private, so classes in this package can read or write them without the
   * accessors; shopDescr has no getter or setter and is reachable only that way.
   */
  String shop = new String();
  String shopDescr = new String();
  String barcode = new String();
  String model = new String();
  String fabric = new String();
  String id_color = new String();
  String product_num = new String();
  String de_product = new String();
  String id_brn = new String();
  String nm_brn = new String();
  String id_spr = new String();
  String nm_spr = new String();
  String year = new String();
  String season = new String();
  String de_season = new String();
  /**
   * Quantity and retail value are kept as text, so a caller must parse them before doing
   * arithmetic.
   */
  String qu_store_available = new String();
  String currency_code = new String();
  String retail_value = new String();


  /**
   * Does nothing beyond the field initialisers, which give every field an empty string.
   */
  public stockOnLineRecord() {
	}
	/**
	 * Empty entry point; running the class does nothing.
	 */
	public static void main(String[] args) {}
	public String getBarcode() {
		return barcode;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public String getDe_product() {
		return de_product;
	}

	public String getDe_season() {
		return de_season;
	}

	public String getFabric() {
		return fabric;
	}

	public String getId_brn() {
		return id_brn;
	}

	public String getId_color() {
		return id_color;
	}

	public String getId_spr() {
		return id_spr;
	}

	public String getModel() {
		return model;
	}

	public String getNm_brn() {
		return nm_brn;
	}

	public String getNm_spr() {
		return nm_spr;
	}

	public String getProduct_num() {
		return product_num;
	}

	public String getQu_store_available() {
		return qu_store_available;
	}

	public String getRetail_value() {
		return retail_value;
	}

	public String getSeason() {
		return season;
	}
	public String getShop() {
		return shop;
	}
	public String getYear() {
		return year;
	}
	/**
	 * Each setter stores the given reference as is, null included, replacing the empty default.
	 */
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	public void setDe_product(String de_product) {
		this.de_product = de_product;
	}

	public void setDe_season(String de_season) {
		this.de_season = de_season;
	}

	public void setFabric(String fabric) {
		this.fabric = fabric;
	}
	public void setId_brn(String id_brn) {
		this.id_brn = id_brn;
	}
	public void setId_color(String id_color) {
		this.id_color = id_color;
	}
	public void setId_spr(String id_spr) {
		this.id_spr = id_spr;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setNm_brn(String nm_brn) {
		this.nm_brn = nm_brn;
	}
	public void setNm_spr(String nm_spr) {
		this.nm_spr = nm_spr;
	}
	public void setProduct_num(String product_num) {
		this.product_num = product_num;
	}
	public void setQu_store_available(String qu_store_available) {
		this.qu_store_available = qu_store_available;
	}
	public void setRetail_value(String retail_value) {
		this.retail_value = retail_value;
	}
	public void setSeason(String season) {
		this.season = season;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public void setYear(String year) {
		this.year = year;
	}

}
