// Stands in for the POS framework class com.zentelio.cr.currency.Currency.
package com.zentelio.cr.currency;

public class Currency implements java.io.Serializable {
    protected double value;

    public Currency(double value) { this.value = value; }

    public double doubleValue() { return value; }
    public double getDoubleValue() { return value; }
    public Currency round() { return new Currency(Math.round(value * 100.0) / 100.0); }
    public Currency divide(double d) { return new Currency(value / d); }
    public String toString() { return String.valueOf(value); }
}
