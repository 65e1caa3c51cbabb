// Stands in for the POS framework class com.zentelio.cr.pos.POSLineItem.
package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.discount.Discount;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.item.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public class POSLineItem implements java.io.Serializable {
    private Item item;
    private POSTransaction transaction;
    private int quantity = 1;
    private ArmCurrency itemRetailPrice;
    private ArmCurrency itemSellingPrice;
    private Discount discount;
    private Employee additionalConsultant;
    private boolean isMiscItem;
    private String miscItemId;
    private String miscItemComment;
    private String miscItemDescription;
    private String taxExemptId;
    private ArrayList lineItemDetails = new ArrayList();

    public Item getItem() { return item; }
    public void doSetItem(Item item) { this.item = item; }
    public POSTransaction getTransaction() { return transaction; }
    public Integer getQuantity() { return Integer.valueOf(quantity); }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public ArmCurrency getItemRetailPrice() { return itemRetailPrice != null ? itemRetailPrice : item.getRetailPrice(); }
    public void setItemRetailPrice(ArmCurrency price) { this.itemRetailPrice = price; }
    public ArmCurrency getItemSellingPrice() { return itemSellingPrice != null ? itemSellingPrice : item.getSellingPrice(); }
    public void setItemSellingPrice(ArmCurrency price) { this.itemSellingPrice = price; }
    public String getItemDescription() { return item.getDescription(); }
    public Discount getDiscount() { return discount; }
    public void setDiscount(Discount discount) { this.discount = discount; }
    public Employee getAdditionalConsultant() { return additionalConsultant; }
    public void setAdditionalConsultant(Employee employee) { this.additionalConsultant = employee; }
    public boolean isMiscItem() { return isMiscItem; }
    public void setMiscItem(String id, String description, String comment) {
        this.isMiscItem = true;
        this.miscItemId = id;
        this.miscItemDescription = description;
        this.miscItemComment = comment;
    }
    public String getMiscItemId() { return miscItemId; }
    public String getMiscItemComment() { return miscItemComment; }
    public String doGetMiscItemDescription() { return miscItemDescription; }
    public String getTaxExemptId() { return taxExemptId; }
    public void setTaxExemptId(String taxExemptId) { this.taxExemptId = taxExemptId; }

    public Enumeration getLineItemDetails() { return Collections.enumeration(lineItemDetails); }
    public void addLineItemDetail(POSLineItemDetail detail) {
        detail.doSetLineItem(this);
        lineItemDetails.add(detail);
    }

    // the line's amounts are the sums of its details (one detail per unit); a detail's missing amount counts as none
    private ArmCurrency sum(int what) {
        ArmCurrency total = new ArmCurrency(0.0);
        for (int i = 0; i < lineItemDetails.size(); i++) {
            POSLineItemDetail d = (POSLineItemDetail) lineItemDetails.get(i);
            ArmCurrency a = what == 0 ? d.getTotalAmountDue() : what == 1 ? d.getNetAmount() : what == 2 ? d.getVatAmount()
                    : what == 3 ? d.getReductionAmount() : d.getTaxAmount();
            if (a != null) total = total.add(a);
        }
        return total;
    }
    public ArmCurrency getTotalAmountDue() { return sum(0); }
    public ArmCurrency getExtendedNetAmount() { return sum(1); }
    public ArmCurrency getNetAmount() { return quantity == 0 ? sum(1) : sum(1).divide(quantity); }
    public ArmCurrency getExtendedVatAmount() { return sum(2); }
    public ArmCurrency getExtendedReductionAmount() { return sum(3); }
    public ArmCurrency getTaxAmount() { return sum(4); }
}
