// Stands in for the POS framework class com.zentelio.cs.employee.CMSEmployee.
package com.zentelio.cs.employee;

import com.zentelio.cr.employee.Employee;

public class CMSEmployee extends Employee {
}
