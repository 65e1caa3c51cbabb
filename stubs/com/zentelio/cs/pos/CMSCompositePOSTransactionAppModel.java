// Stands in for the POS framework class com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel.
package com.zentelio.cs.pos;

import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cr.pos.PaymentTransactionAppModel;

public class CMSCompositePOSTransactionAppModel extends PaymentTransactionAppModel {
    private CMSCompositePOSTransaction transaction;

    public CMSCompositePOSTransactionAppModel(CMSCompositePOSTransaction transaction) { this.transaction = transaction; }

    public PaymentTransaction getPaymentTransaction() { return transaction; }
    public Customer getCustomer() { return transaction.getCustomer(); }
}
