// Stands in for the POS framework class com.zentelio.cr.pos.Reduction.
package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;

public class Reduction implements java.io.Serializable {
    private ArmCurrency amount;
    private String reason;

    public ArmCurrency getAmount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
