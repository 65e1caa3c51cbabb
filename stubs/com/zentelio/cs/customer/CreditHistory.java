// Stands in for the POS framework class com.zentelio.cs.customer.CreditHistory.
package com.zentelio.cs.customer;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import java.util.Date;

public class CreditHistory implements java.io.Serializable {
    private Customer customer;
    private ArmCurrency amount;
    private String assoc;
    private String assocFirstName;
    private String assocLastName;
    private String storeID;
    private String storeName;
    private Date transactionDate;
    private String transactionId;
    private String transactionType;

    public Customer getCustomer() { return customer; }
    public void setCustomer(Customer customer) { this.customer = customer; }
    public ArmCurrency getamount() { return amount; }
    public void setAmount(ArmCurrency amount) { this.amount = amount; }
    public String getassoc() { return assoc; }
    public void setAssoc(String assoc) { this.assoc = assoc; }
    public String getAssocFirstName() { return assocFirstName; }
    public void setAssocFirstName(String assocFirstName) { this.assocFirstName = assocFirstName; }
    public String getAssocLastName() { return assocLastName; }
    public void setAssocLastName(String assocLastName) { this.assocLastName = assocLastName; }
    public String getStoreID() { return storeID; }
    public void setStoreID(String storeID) { this.storeID = storeID; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public Date getTransactionDate() { return transactionDate; }
    public void setTransactionDate(Date transactionDate) { this.transactionDate = transactionDate; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public String getTransactionType() { return transactionType; }
    public void setTransactionType(String transactionType) { this.transactionType = transactionType; }
}
