// Stands in for the POS framework class com.zentelio.cs.txnposter.CMSVATEntry.
package com.zentelio.cs.txnposter;

import com.zentelio.cr.currency.ArmCurrency;

public class CMSVATEntry implements java.io.Serializable {
    private ArmCurrency totalAmount;
    private ArmCurrency VATAmount;

    public ArmCurrency getTotalAmount() { return totalAmount; }
    public void setTotalAmount(ArmCurrency totalAmount) { this.totalAmount = totalAmount; }
    public ArmCurrency getVATAmount() { return VATAmount; }
    public void setVATAmount(ArmCurrency VATAmount) { this.VATAmount = VATAmount; }
}
