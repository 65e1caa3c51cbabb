// Stands in for the POS framework class com.zentelio.cs.armaniinterfaces.ArmStgEmployeeUpdate.
package com.zentelio.cs.armaniinterfaces;

import java.util.Date;

public class ArmStgEmployeeUpdate {
    public void importData(Date date, String arg1, String arg2) throws Exception {
        System.out.println("ArmStgEmployeeUpdate.importData " + date + " " + arg1 + " " + arg2);
    }
}
