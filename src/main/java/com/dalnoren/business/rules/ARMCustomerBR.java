/*
 * Classifies customers by id. A trimmed six-character id marks an AAM customer, and an AAM id
 * ending in "00" marks a parent. An id inside a configurable range marks a default customer, and
 * an id equal to the configured DUMMY_CUST_ID marks a dummy. Each Customer overload passes getId()
 * to its String overload and returns false for a null customer. Every check returns false for a
 * null id.
 */
package com.dalnoren.business.rules;

import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.zentelio.cr.customer.Customer;

public class ARMCustomerBR {

    /**
     * metodo per riconoscere se il cliente e' riconducibile all'AAM ( Anagrafica
     * Armani Master) - cliente con id(6 char)
     */
    static public boolean isAAM(Customer cust) {
        boolean retValue = false;

        if (cust != null) {
            retValue = isAAM(cust.getId());
        }
        return retValue;
    }

    /** metodo con parametro id della stringa */
    static public boolean isAAM(String code) {
        boolean retValue = false;
        if (code != null) {
            // Trimming means "AB1234 " still counts as six characters.
            if (code.trim().length() == 6) {
                retValue = true;
            }
        }
        return retValue;
    }

    /** cliente con id terminante per 00 = Padre */
    static public boolean isAAMPater(String code) {
        boolean retValue = false;

        if (isAAM(code)) {
            // endsWith looks at the untrimmed code, so "123400 " passes isAAM here but returns
            // false.
            retValue = code.endsWith("00");
        }
        return retValue;
    }

    /**
     * Il metodo isDefault prende in input il customer che sta passando alla
     * transazione e lo compara con il range dei clienti di default letto dalla configurazione.
     */
    
    static public boolean isDefault(Customer cust) {
        boolean retValue = false;
        if (cust != null)
            retValue = isDefault(cust.getId());
        return retValue;
    }

    static public boolean isDefault(String code) {
        boolean retValue = false;
        if (code != null) {
            if (code.trim().length() > 0) {
                // flag che variera' la tipologia della comparazione
                String rangeStart = "60000000";
                String rangeEnd = "70000000";
                String rangeCompareType = "numeric"; //Default
                if (ArmConfig.hasGlobalValue("CRM_GENERIC_RANGE_START"))
                    rangeStart = ArmConfig.getGlobalValue("CRM_GENERIC_RANGE_START");
                if (ArmConfig.hasGlobalValue("CRM_GENERIC_RANGE_END"))
                    rangeEnd = ArmConfig.getGlobalValue("CRM_GENERIC_RANGE_END");
                if (ArmConfig.hasGlobalValue("CRM_GENERIC_RANGE_TYPE"))
                    rangeCompareType = ArmConfig.getGlobalValue("CRM_GENERIC_RANGE_TYPE");
                if (rangeCompareType.compareToIgnoreCase("string") == 0) { //compareIgnoreCase
                    // The comparison is lexicographic on the untrimmed code, so short codes can
                    // pass. With the defaults, "65" sorts after "60000000" and before "70000000",
                    // so it returns true.
                    if (code.compareTo(rangeStart) >= 0 && code.compareTo(rangeEnd) <= 0) {
                        retValue = true;
                    }
                }
                // The two type tests are independent; a type matching neither "string" nor
                // "numeric" leaves the result false.
                if (rangeCompareType.compareToIgnoreCase("numeric") == 0) { //compareIgnoreCase
                    Integer range1 = new Integer(60000000);
                    Integer range2 = new Integer(70000000);
                    Integer codeC = new Integer(0);
                    try {
                        range1 = Integer.valueOf(rangeStart);
                        range2 = Integer.valueOf(rangeEnd);
                        codeC = Integer.valueOf(code);
                    }
                    catch (NumberFormatException e) {
                        (new AutoTracer("BR")).warn("Test numerico non possibile per cliente generico: "
                                + "start=" + rangeStart + " end=" + rangeEnd + " code=" + code);
                    }
                    // After a parse failure the values assigned so far stay. For example, code
                    // "X1" leaves codeC at 0, which is below 60000000, so the result is false.
                    // Code "65000000" lies within the default range and returns true.
                    if (codeC.compareTo(range1) >= 0 && codeC.compareTo(range2) <= 0) {
                        retValue = true;
                    }
                }
            }
        }
        return retValue;
    }

    /**
     * la classe ritornera' true se il customer in ingresso e' dummy
     */
    static public boolean isDummy(Customer cust) {
        boolean retValue = false;
        if (cust != null) {
            retValue = isDummy(cust.getId());
        }
        return retValue;
    }

    static public boolean isDummy(String code) {
        boolean retValue = false;
        String dummyCode = "";
        if (code != null) {
            if (code.trim().length() > 0) {
                // The file is reloaded on every non-blank call, and the relative path resolves
                // against the process working directory.
                ArmConfig.loadFromFile("../files/prod/config/customer.cfg");
                if (ArmConfig.hasGlobalValue("DUMMY_CUST_ID")) {
                    dummyCode = ArmConfig.getGlobalValue("DUMMY_CUST_ID");
                    // Exact, case-sensitive match on the untrimmed code; when the key is absent
                    // the result stays false.
                    retValue = code.equals(dummyCode);
                }
            }
        }
        return retValue;
    }

}
