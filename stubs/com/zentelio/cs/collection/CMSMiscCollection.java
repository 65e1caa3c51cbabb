// Stands in for the POS framework class com.zentelio.cs.collection.CMSMiscCollection.
package com.zentelio.cs.collection;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.pos.PaymentTransaction;

public class CMSMiscCollection extends PaymentTransaction {
    private ArmCurrency amount;
    private String type;
    private String comment;

    public ArmCurrency getAmount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
}
