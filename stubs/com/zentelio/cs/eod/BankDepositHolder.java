// Stands in for the POS framework class com.zentelio.cs.eod.BankDepositHolder.
package com.zentelio.cs.eod;

import com.zentelio.cr.currency.ArmCurrency;

public class BankDepositHolder implements java.io.Serializable {
    private ArmCurrency amount;
    private String description;

    public ArmCurrency getAmount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
