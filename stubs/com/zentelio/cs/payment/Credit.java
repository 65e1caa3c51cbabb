// Stands in for the POS framework class com.zentelio.cs.payment.Credit.
package com.zentelio.cs.payment;

import com.zentelio.cr.payment.Payment;

public class Credit extends Payment {
}
