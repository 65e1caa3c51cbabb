// Stands in for the POS framework class com.zentelio.cr.pos.ShippingRequest.
package com.zentelio.cr.pos;

import java.util.ArrayList;

public class ShippingRequest implements java.io.Serializable {
    private String firstName;
    private String lastName;
    private String address;
    private String apartment;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private String phone;
    private String specialInstructions;
    private CompositePOSTransaction compositeTransaction;

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getApartment() { return apartment; }
    public void setApartment(String apartment) { this.apartment = apartment; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getSpecialInstructions() { return specialInstructions; }
    public void setSpecialInstructions(String specialInstructions) { this.specialInstructions = specialInstructions; }
    public CompositePOSTransaction getCompositeTransaction() { return compositeTransaction; }
    public void setCompositeTransaction(CompositePOSTransaction compositeTransaction) { this.compositeTransaction = compositeTransaction; }
    private ArrayList lineItems = new ArrayList();

    public POSLineItem[] getLineItemsArray() { return (POSLineItem[]) lineItems.toArray(new POSLineItem[0]); }
    public void addLineItem(POSLineItem lineItem) { lineItems.add(lineItem); }
}
