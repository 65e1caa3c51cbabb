// Stands in for the POS framework class com.zentelio.cs.paidout.CMSMiscPaidOut.
package com.zentelio.cs.paidout;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.pos.PaymentTransaction;

/**
 * In this stub, amount and type are plain stored fields.
 */
public class CMSMiscPaidOut extends PaymentTransaction {
    private ArmCurrency amount;
    private String type;

    public ArmCurrency getAmount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
