// Stands in for the POS framework class com.zentelio.cs.util.HistoryComparator.
package com.zentelio.cs.util;

import com.zentelio.cs.customer.CreditHistory;
import com.zentelio.cs.customer.DepositHistory;

import java.util.Comparator;
import java.util.Date;

// orders deposit and credit history records by customer id, then by transaction date
public class HistoryComparator implements Comparator {
    public int compare(Object a, Object b) {
        int c = String.valueOf(customerId(a)).compareTo(String.valueOf(customerId(b)));
        if (c != 0) return c;
        Date da = date(a), db = date(b);
        return da == null || db == null ? 0 : da.compareTo(db);
    }

    private static String customerId(Object o) {
        if (o instanceof DepositHistory) return ((DepositHistory) o).getCustomer().getId();
        return ((CreditHistory) o).getCustomer().getId();
    }

    private static Date date(Object o) {
        if (o instanceof DepositHistory) return ((DepositHistory) o).getTransactionDate();
        return ((CreditHistory) o).getTransactionDate();
    }
}
