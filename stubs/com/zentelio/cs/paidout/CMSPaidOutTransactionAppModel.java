// Stands in for the POS framework class com.zentelio.cs.paidout.CMSPaidOutTransactionAppModel.
package com.zentelio.cs.paidout;

import com.zentelio.cr.pos.PaymentTransactionAppModel;

public class CMSPaidOutTransactionAppModel extends PaymentTransactionAppModel {
}
