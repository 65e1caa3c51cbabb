// Stands in for the POS framework class com.zentelio.cr.telephone.Telephone.
package com.zentelio.cr.telephone;

public class Telephone implements java.io.Serializable {
    private String formattedNumber;

    public String getFormattedNumber() { return formattedNumber; }
    public void setFormattedNumber(String formattedNumber) { this.formattedNumber = formattedNumber; }
}
