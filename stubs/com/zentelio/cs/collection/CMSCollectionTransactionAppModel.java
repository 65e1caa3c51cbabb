// Stands in for the POS framework class com.zentelio.cs.collection.CMSCollectionTransactionAppModel.
package com.zentelio.cs.collection;

import com.zentelio.cr.pos.PaymentTransactionAppModel;

public class CMSCollectionTransactionAppModel extends PaymentTransactionAppModel {
}
