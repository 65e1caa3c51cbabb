// Stands in for the POS framework class com.zentelio.cs.paidout.CMSCashDropPaidOut.
package com.zentelio.cs.paidout;

public class CMSCashDropPaidOut extends CMSMiscPaidOut {
}
