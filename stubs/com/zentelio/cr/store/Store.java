// Stands in for the POS framework class com.zentelio.cr.store.Store.
package com.zentelio.cr.store;

import com.zentelio.cr.currency.CurrencyType;

public class Store implements java.io.Serializable {
    private String id;
    private String name;
    private String companyId;
    private String address;
    private String zipCode;
    private String city;
    private String state;
    private String country;
    private String companyAccountNumberForFranking;
    private CurrencyType currencyType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCompanyAccountNumberForFranking() { return companyAccountNumberForFranking; }
    public void setCompanyAccountNumberForFranking(String companyAccountNumberForFranking) { this.companyAccountNumberForFranking = companyAccountNumberForFranking; }
    public CurrencyType getCurrencyType() { return currencyType; }
    public void setCurrencyType(CurrencyType currencyType) { this.currencyType = currencyType; }
}
