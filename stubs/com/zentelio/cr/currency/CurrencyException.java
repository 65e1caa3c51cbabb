// Stands in for the POS framework class com.zentelio.cr.currency.CurrencyException.
package com.zentelio.cr.currency;

public class CurrencyException extends RuntimeException {
}
