// Stands in for the POS framework class com.zentelio.cr.item.Item.
package com.zentelio.cr.item;

import com.zentelio.cr.currency.ArmCurrency;

public class Item implements java.io.Serializable {
    private String id;
    private String description;
    private Double vatRate;
    private ArmCurrency retailPrice;
    private ArmCurrency sellingPrice;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Double getVatRate() { return vatRate; }
    public void setVatRate(Double vatRate) { this.vatRate = vatRate; }
    public ArmCurrency getRetailPrice() { return retailPrice; }
    public void setRetailPrice(ArmCurrency retailPrice) { this.retailPrice = retailPrice; }
    public ArmCurrency getSellingPrice() { return sellingPrice; }
    public void setSellingPrice(ArmCurrency sellingPrice) { this.sellingPrice = sellingPrice; }
}
