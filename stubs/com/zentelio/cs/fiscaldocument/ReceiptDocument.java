// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.ReceiptDocument.
package com.zentelio.cs.fiscaldocument;

import com.zentelio.cr.payment.Payment;

import java.util.ArrayList;

public class ReceiptDocument extends FiscalDocument {
    private ArrayList linePayments = new ArrayList();

    public void doAddLinePayment(Payment payment) { linePayments.add(payment); }
}
