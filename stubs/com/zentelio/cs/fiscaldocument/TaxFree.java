// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.TaxFree.
package com.zentelio.cs.fiscaldocument;

import com.zentelio.cr.currency.ArmCurrency;
import java.util.Date;

public class TaxFree extends FiscalDocument {
    private Date issueDate;
    private String country;
    private String storeCode;
    private Double ratio;
    private Date startDate;
    private ArmCurrency netMinVal;
    private ArmCurrency grossMinValue;
    private ArmCurrency minPrice;
    private ArmCurrency maxPrice;
    private ArmCurrency minAmount;
    private ArmCurrency maxAmount;
    private String refundPercentage;
    private String commission;

    public Date getIssueDate() { return issueDate; }
    public void setIssueDate(Date issueDate) { this.issueDate = issueDate; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getStoreCode() { return storeCode; }
    public void setStoreCode(String storeCode) { this.storeCode = storeCode; }
    public Double getRatio() { return ratio; }
    public void setRatio(Double ratio) { this.ratio = ratio; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public ArmCurrency getNetMinVal() { return netMinVal; }
    public void setNetMinVal(ArmCurrency netMinVal) { this.netMinVal = netMinVal; }
    public ArmCurrency getGrossMinValue() { return grossMinValue; }
    public void setGrossMinValue(ArmCurrency grossMinValue) { this.grossMinValue = grossMinValue; }
    public ArmCurrency getMinPrice() { return minPrice; }
    public void setMinPrice(ArmCurrency minPrice) { this.minPrice = minPrice; }
    public ArmCurrency getMaxPrice() { return maxPrice; }
    public void setMaxPrice(ArmCurrency maxPrice) { this.maxPrice = maxPrice; }
    public ArmCurrency getMinAmount() { return minAmount; }
    public void setMinAmount(ArmCurrency minAmount) { this.minAmount = minAmount; }
    public ArmCurrency getMaxAmount() { return maxAmount; }
    public void setMaxAmount(ArmCurrency maxAmount) { this.maxAmount = maxAmount; }
    public String getRefundPercentage() { return refundPercentage; }
    public void setRefundPercentage(String refundPercentage) { this.refundPercentage = refundPercentage; }
    public String getCommission() { return commission; }
    public void setCommission(String commission) { this.commission = commission; }
}
