// Stands in for the POS framework class com.zentelio.cr.discount.Discount.
package com.zentelio.cr.discount;

import com.zentelio.cr.currency.ArmCurrency;

public class Discount implements java.io.Serializable {
    private ArmCurrency amount;
    private String type;
    private String guiLabel;
    private double percent;
    private boolean isDiscountPercent;

    public ArmCurrency getAmount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getGuiLabel() { return guiLabel; }
    public void setGuiLabel(String guiLabel) { this.guiLabel = guiLabel; }
    public double getPercent() { return percent; }
    public void setPercent(double percent) { this.percent = percent; }
    public boolean isDiscountPercent() { return isDiscountPercent; }
    public void setDiscountPercent(boolean isDiscountPercent) { this.isDiscountPercent = isDiscountPercent; }
}
