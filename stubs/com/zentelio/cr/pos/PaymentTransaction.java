// Stands in for the POS framework class com.zentelio.cr.pos.PaymentTransaction.
package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cr.store.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

public class PaymentTransaction implements java.io.Serializable {
    private String id;
    private String registerId;
    private String transactionType;
    private Store store;
    private Employee theOperator;
    private Customer customer;
    private Date createDate;
    private String fiscalReceiptNumber;
    private Date fiscalReceiptDate;
    private ArrayList payments = new ArrayList();

    public String getId() { return id; }
    public void setId(String id) throws BusinessRuleException { this.id = id; }
    public void doSetId(String id) { this.id = id; }
    public String getRegisterId() { return registerId; }
    public void setRegisterId(String registerId) throws BusinessRuleException { this.registerId = registerId; }
    public void doSetRegisterId(String registerId) { this.registerId = registerId; }
    public String getTransactionType() { return transactionType; }
    public Store getStore() { return store; }
    public void setStore(Store store) throws BusinessRuleException { this.store = store; }
    public void doSetStore(Store store) { this.store = store; }
    public Employee getTheOperator() { return theOperator; }
    public void setTheOperator(Employee theOperator) throws BusinessRuleException { this.theOperator = theOperator; }
    public void doSetTheOperator(Employee theOperator) { this.theOperator = theOperator; }
    public Customer getCustomer() { return customer; }
    public void setCustomer(Customer customer) throws BusinessRuleException { this.customer = customer; }
    public void doSetCustomer(Customer customer) { this.customer = customer; }
    public Date getCreateDate() { return createDate; }
    public void doSetCreateDate() { this.createDate = new Date(); }
    public void doSetCreateDate(Date createDate) { this.createDate = createDate; }
    public String getFiscalReceiptNumber() { return fiscalReceiptNumber; }
    public void setFiscalReceiptNumber(String fiscalReceiptNumber) { this.fiscalReceiptNumber = fiscalReceiptNumber; }
    public void doSetFiscalReceiptNumber(String fiscalReceiptNumber) { this.fiscalReceiptNumber = fiscalReceiptNumber; }
    public Date getFiscalReceiptDate() { return fiscalReceiptDate; }
    public void setFiscalReceiptDate(Date fiscalReceiptDate) { this.fiscalReceiptDate = fiscalReceiptDate; }
    public void doSetFiscalReceiptDate(Date fiscalReceiptDate) { this.fiscalReceiptDate = fiscalReceiptDate; }

    public Payment[] getPaymentsArray() { return (Payment[]) payments.toArray(new Payment[0]); }
    public Enumeration getPayments() { return Collections.enumeration(payments); }
    public void addPayment(Payment payment) throws BusinessRuleException { payments.add(payment); }
    public void doAddPayment(Payment payment) { payments.add(payment); }
    public void removePayment(Payment payment) throws BusinessRuleException { payments.remove(payment); }
    public void doRemovePayment(Payment payment) { payments.remove(payment); }
    public void removeAllPayments() throws BusinessRuleException { payments.clear(); }
    public void doRemoveAllPayments() { payments.clear(); }

    public ArmCurrency getTotalPaymentAmount() {
        ArmCurrency total = new ArmCurrency(0.0);
        for (int i = 0; i < payments.size(); i++) total = total.add(((Payment) payments.get(i)).getAmount());
        return total;
    }
}
