// Stands in for the POS framework class com.zentelio.cr.customer.Customer.
package com.zentelio.cr.customer;

import com.zentelio.cr.telephone.Telephone;
import java.util.Date;

public class Customer implements java.io.Serializable {
    private String id;
    private String firstName;
    private String lastName;
    private String EMail;
    private String address;
    private String zipCode;
    private String city;
    private String state;
    private String country;
    private Date birthDate;
    private Telephone telephone;
    private Telephone alternateTelephone;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getEMail() { return EMail; }
    public void setEMail(String EMail) { this.EMail = EMail; }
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
    public Date getBirthDate() { return birthDate; }
    public void setBirthDate(Date birthDate) { this.birthDate = birthDate; }
    public Telephone getTelephone() { return telephone; }
    public void setTelephone(Telephone telephone) { this.telephone = telephone; }
    public Telephone getAlternateTelephone() { return alternateTelephone; }
    public void setAlternateTelephone(Telephone alternateTelephone) { this.alternateTelephone = alternateTelephone; }
}
