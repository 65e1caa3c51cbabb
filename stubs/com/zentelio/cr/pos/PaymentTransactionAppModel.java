// Stands in for the POS framework class com.zentelio.cr.pos.PaymentTransactionAppModel.
package com.zentelio.cr.pos;

public class PaymentTransactionAppModel implements java.io.Serializable {
}
