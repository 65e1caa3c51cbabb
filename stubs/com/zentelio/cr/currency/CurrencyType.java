// Stands in for the POS framework class com.zentelio.cr.currency.CurrencyType.
package com.zentelio.cr.currency;

public class CurrencyType implements java.io.Serializable {
    private static CurrencyType defaultType = new CurrencyType("EUR", "Euro");
    private String code;
    private String description;

    public CurrencyType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static CurrencyType getDefault() { return defaultType; }
    public String getCode() { return code; }
    public String getDescription() { return description; }
}
