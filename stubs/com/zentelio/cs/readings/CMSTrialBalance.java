// Stands in for the POS framework class com.zentelio.cs.readings.CMSTrialBalance.
package com.zentelio.cs.readings;

import java.util.Hashtable;

public class CMSTrialBalance implements java.io.Serializable {
    private Hashtable VATTotalByRates;

    public Hashtable getVATTotalByRates() { return VATTotalByRates; }
    public void setVATTotalByRates(Hashtable VATTotalByRates) { this.VATTotalByRates = VATTotalByRates; }
}
