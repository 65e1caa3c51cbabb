// Stands in for the POS framework class com.zentelio.cs.customer.CMSCustomer.
package com.zentelio.cs.customer;

import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.address.Address;
import java.util.ArrayList;
import java.util.List;

public class CMSCustomer extends Customer {
    private String title;
    private String vatNumber;
    private String fiscalCode;
    private String docNumber;
    private String gender;
    private String privacyCode;
    private String customerType;
    private String interCompanyCode;
    private Address primaryAddress;
    private ArrayList addresses = new ArrayList();

    public CMSCustomer(String id) { setId(id); }

    public List getAddresses() { return addresses; }
    public void addAddress(Address address) throws BusinessRuleException {
        addresses.add(address);
        if (primaryAddress == null || address.getUseAsPrimary()) primaryAddress = address;
    }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getVatNumber() { return vatNumber; }
    public void setVatNumber(String vatNumber) throws BusinessRuleException { this.vatNumber = vatNumber; }
    public String getFiscalCode() { return fiscalCode; }
    public void setFiscalCode(String fiscalCode) { this.fiscalCode = fiscalCode; }
    public String getDocNumber() { return docNumber; }
    public void setDocNumber(String docNumber) throws BusinessRuleException { this.docNumber = docNumber; }
    public String getGender() { return gender; }
    public void setGender(String gender) throws BusinessRuleException { this.gender = gender; }
    public String getPrivacyCode() { return privacyCode; }
    public void setPrivacyCode(String privacyCode) throws BusinessRuleException { this.privacyCode = privacyCode; }
    public String getCustomerType() { return customerType; }
    public void setCustomerType(String customerType) throws BusinessRuleException { this.customerType = customerType; }
    public String getInterCompanyCode() { return interCompanyCode; }
    public void setInterCompanyCode(String interCompanyCode) { this.interCompanyCode = interCompanyCode; }
    public Address getPrimaryAddress() { return primaryAddress; }
}
