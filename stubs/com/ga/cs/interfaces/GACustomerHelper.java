// Stands in for the POS framework class com.ga.cs.interfaces.GACustomerHelper.
package com.ga.cs.interfaces;

import com.zentelio.cr.customer.Customer;
import com.zentelio.cs.customer.CMSCustomer;

import java.sql.SQLException;
import java.util.Hashtable;

public class GACustomerHelper {
    private static Hashtable customers = new Hashtable();

    public Customer getCustomer(String id) {
        return (Customer) customers.get(id);
    }

    public int submitCustomer(CMSCustomer customer) throws SQLException {
        return customers.put(customer.getId(), customer) == null ? 1 : 0;
    }
}
