// Stands in for the POS framework class com.zentelio.cs.item.CMSItem.
package com.zentelio.cs.item;

import com.zentelio.cr.item.Item;

/**
 * In this stub, every attribute is a plain field: each getter returns what its setter stored, with
 * no lookup or check, and unset fields read as null or false.
 */
public class CMSItem extends Item {
    private String barCode;
    private String brand;
    private String category;
    private String colorId;
    private String fabric;
    private String forTheYear;
    private String gender;
    private String model;
    private String season;
    private String sizeId;
    private String supplierId;
    private String variant;
    private boolean isDeposit;

    public String getBarCode() { return barCode; }
    public void setBarCode(String barCode) { this.barCode = barCode; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getColorId() { return colorId; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public String getFabric() { return fabric; }
    public void setFabric(String fabric) { this.fabric = fabric; }
    public String getForTheYear() { return forTheYear; }
    public void setForTheYear(String forTheYear) { this.forTheYear = forTheYear; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getSeason() { return season; }
    public void setSeason(String season) { this.season = season; }
    public String getSizeId() { return sizeId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    public String getSupplierId() { return supplierId; }
    public void setSupplierId(String supplierId) { this.supplierId = supplierId; }
    public String getVariant() { return variant; }
    public void setVariant(String variant) { this.variant = variant; }
    public boolean isDeposit() { return isDeposit; }
    public void setDeposit(boolean isDeposit) { this.isDeposit = isDeposit; }
}
