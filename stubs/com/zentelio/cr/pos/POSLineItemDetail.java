// Stands in for the POS framework class com.zentelio.cr.pos.POSLineItemDetail.
package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;

import java.util.ArrayList;

public class POSLineItemDetail implements java.io.Serializable {
    private POSLineItem lineItem;
    private ArmCurrency netAmount;
    private ArmCurrency vatAmount;
    private ArmCurrency taxAmount;
    private ArrayList reductions = new ArrayList();

    public POSLineItem getLineItem() { return lineItem; }
    public void doSetLineItem(POSLineItem lineItem) { this.lineItem = lineItem; }
    public ArmCurrency getNetAmount() { return netAmount; }
    public void setNetAmount(ArmCurrency netAmount) { this.netAmount = netAmount; }
    public ArmCurrency getVatAmount() { return vatAmount; }
    public void setVatAmount(ArmCurrency vatAmount) { this.vatAmount = vatAmount; }
    public ArmCurrency getTaxAmount() { return taxAmount; }
    public void setTaxAmount(ArmCurrency taxAmount) { this.taxAmount = taxAmount; }
    public Reduction[] getReductionsArray() { return (Reduction[]) reductions.toArray(new Reduction[0]); }
    public void addReduction(Reduction reduction) { reductions.add(reduction); }

    public ArmCurrency getReductionAmount() {
        ArmCurrency total = new ArmCurrency(0.0);
        for (int i = 0; i < reductions.size(); i++) total = total.add(((Reduction) reductions.get(i)).getAmount());
        return total;
    }

    // the net amount already includes VAT
    public ArmCurrency getTotalAmountDue() { return netAmount; }
}
