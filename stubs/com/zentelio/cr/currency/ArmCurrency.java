// Stands in for the POS framework class com.zentelio.cr.currency.ArmCurrency.
package com.zentelio.cr.currency;

public class ArmCurrency extends Currency {
    private CurrencyType currencyType = CurrencyType.getDefault();

    public ArmCurrency(double value) { super(value); }
    public ArmCurrency(Double value) { super(value.doubleValue()); }

    public CurrencyType getCurrencyType() { return currencyType; }
    public ArmCurrency round() { return new ArmCurrency(Math.round(value * 100.0) / 100.0); }
    public ArmCurrency add(ArmCurrency c) { return new ArmCurrency(value + c.value); }
    public ArmCurrency subtract(ArmCurrency c) { return new ArmCurrency(value - c.value); }
    public ArmCurrency multiply(int m) { return new ArmCurrency(value * m); }
    public ArmCurrency multiply(double m) { return new ArmCurrency(value * m); }
    public ArmCurrency divide(int d) { return new ArmCurrency(value / d); }
    public boolean lessThan(ArmCurrency c) { return value < c.value; }
    public boolean lessThanOrEqualTo(ArmCurrency c) { return value <= c.value; }
    public boolean greaterThan(ArmCurrency c) { return value > c.value; }
    public boolean greaterThanOrEqualTo(ArmCurrency c) { return value >= c.value; }
    public boolean equals(ArmCurrency c) { return c != null && value == c.value; }
    public boolean equals(Object o) { return o instanceof ArmCurrency && equals((ArmCurrency) o); }
    public int hashCode() { return Double.hashCode(value); }
    public String formattedStringValue() { return getFormattedStringValue(); }
    public String getFormattedStringValue() { return String.format("%.2f", value); }
}
