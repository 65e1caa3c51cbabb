// Stands in for the POS framework class com.zentelio.cr.pos.CompositePOSTransaction.
package com.zentelio.cr.pos;

import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.rules.BusinessRuleException;

public class CompositePOSTransaction extends PaymentTransaction {
    private Employee consultant;

    public Employee getConsultant() { return consultant; }
    public void setConsultant(Employee consultant) throws BusinessRuleException { this.consultant = consultant; }
    public void doSetConsultant(Employee consultant) { this.consultant = consultant; }
}
