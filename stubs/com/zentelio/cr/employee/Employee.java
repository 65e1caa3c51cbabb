// Stands in for the POS framework class com.zentelio.cr.employee.Employee.
package com.zentelio.cr.employee;

public class Employee implements java.io.Serializable {
    private String id;
    private String firstName;
    private String externalID;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getExternalID() { return externalID; }
    public void setExternalID(String externalID) { this.externalID = externalID; }
}
