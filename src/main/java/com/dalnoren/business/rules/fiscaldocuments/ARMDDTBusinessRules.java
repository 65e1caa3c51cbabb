package com.dalnoren.business.rules.fiscaldocuments;

import com.dalnoren.business.rules.ARMDocBusinessRule;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.DDT;
import com.zentelio.cs.fiscaldocument.FiscalDocument;

import java.util.ArrayList;

/**
 * <b>Title: </b> ARMDDTBusinessRules<br>
 * <b>Description: </b> business rules for DDT documents <br>
 * 
 */

public class ARMDDTBusinessRules extends ARMDocBusinessRule {
    /**
     * returns a boolean value true if the document can be saved as per Business Rules
     * @param document DDT
     * @return boolean true if the document can be saved
     *  
     */
    public boolean isPossible(DDT document) {

        // Configuration alone decides, under the key "ARMDDTBusinessRules.isPossible". An absent
        // key means allowed, and any value other than "true" (any case) forbids saving.
        // explicitText is never set here.
        boolean retValue = true;
        String className = "ARMDDTBusinessRules";
        String methodName = "isPossible";

        String keyName = className + "." + methodName;
        if (ArmConfig.hasValue(keyName)) {
            String cfgValue = ArmConfig.getValue(keyName);
            retValue = Boolean.valueOf(cfgValue).booleanValue();
        }
        return retValue;
    }

    /**
     * returns a boolean value true if the document can be saved as per Business Rules
     * @param document FiscalDocument
     * @param taxFreeList ArrayList
     * @return boolean value true if the document can be saved
     *  
     */
    public boolean isPossible(FiscalDocument document, ArrayList taxFreeList, int mode_type) {
        // The cast through Object compiles whatever the declared relation between DDT and
        // FiscalDocument. Any other document type throws ClassCastException.
        return this.isPossible((DDT) (Object) document);
    }

    /**
     * returns a boolean value true if the document can be printed as per Business Rules
     * @param document DDT
     * @return boolean value true if the document can be printed
     */
    public static boolean isPrintable(DDT document) {

        boolean retValue = true;
        String className = "ARMDDTBusinessRules";
        String methodName = "isPrintable";

        // Same pattern with the key "ARMDDTBusinessRules.isPrintable", where an absent key means
        // printable.
        String keyName = className + "." + methodName;
        if (ArmConfig.hasValue(keyName)) {
            String cfgValue = ArmConfig.getValue(keyName);
            retValue = Boolean.valueOf(cfgValue).booleanValue();
        }
        return retValue;

    }

}
