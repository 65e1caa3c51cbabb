// Stands in for the POS framework class com.zentelio.cs.eod.AccountableMedia.
package com.zentelio.cs.eod;

import com.zentelio.cr.currency.ArmCurrency;

public class AccountableMedia implements java.io.Serializable {
    private String decription;
    private ArmCurrency reported;
    private ArmCurrency tendered;

    public String getDecription() { return decription; }
    public void setDecription(String decription) { this.decription = decription; }
    public ArmCurrency getReported() { return reported; }
    public void setReported(ArmCurrency reported) { this.reported = reported; }
    public ArmCurrency getTendered() { return tendered; }
    public void setTendered(ArmCurrency tendered) { this.tendered = tendered; }
}
