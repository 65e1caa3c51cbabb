// Stands in for the POS framework class com.zentelio.cs.address.Address.
package com.zentelio.cs.address;

import com.zentelio.cr.telephone.Telephone;

public class Address implements java.io.Serializable {
    private String addressId;
    private String addressType;
    private String addressFormat;
    private String addressLine1;
    private String addressLine2;
    private String zipCode;
    private String city;
    private String state;
    private String country;
    private Telephone primaryPhone;
    private Telephone secondaryPhone;
    private Telephone ternaryPhone;
    private boolean useAsPrimary;
    private boolean isModified;

    public String getAddressId() { return addressId; }
    public void setAddressId(String addressId) { this.addressId = addressId; }
    public String getAddressType() { return addressType; }
    public void setAddressType(String addressType) { this.addressType = addressType; }
    public String getAddressFormat() { return addressFormat; }
    public void setAddressFormat(String addressFormat) { this.addressFormat = addressFormat; }
    public String getAddressLine1() { return addressLine1; }
    public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }
    public String getAddressLine2() { return addressLine2; }
    public void setAddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public Telephone getPrimaryPhone() { return primaryPhone; }
    public void setPrimaryPhone(Telephone primaryPhone) { this.primaryPhone = primaryPhone; }
    public Telephone getSecondaryPhone() { return secondaryPhone; }
    public void setSecondaryPhone(Telephone secondaryPhone) { this.secondaryPhone = secondaryPhone; }
    public Telephone getTernaryPhone() { return ternaryPhone; }
    public void setTernaryPhone(Telephone ternaryPhone) { this.ternaryPhone = ternaryPhone; }
    public boolean getUseAsPrimary() { return useAsPrimary; }
    public void setUseAsPrimary(boolean useAsPrimary) { this.useAsPrimary = useAsPrimary; }
    public boolean isModified() { return isModified; }
    public void setIsModified(boolean isModified) { this.isModified = isModified; }
}
