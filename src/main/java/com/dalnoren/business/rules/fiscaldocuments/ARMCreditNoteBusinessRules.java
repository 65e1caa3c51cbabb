package com.dalnoren.business.rules.fiscaldocuments;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.business.rules.ARMDocBusinessRule;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.CreditNote;
import com.zentelio.cs.fiscaldocument.FiscalDocument;

import java.util.ArrayList;

/**
 * <b>Title: </b>ARMCreditNoteBusinessRules<br>
 * <b>Description: </b> business rules for credit notes <br>
 * 
 */
public class ARMCreditNoteBusinessRules extends ARMDocBusinessRule {

    /**
     * returns a boolean value true if the document can be printed as per Business Rules
     * @param document CreditNote instance
     * @return boolean value true if the document can be printed
     */
    public static boolean isPrintable(CreditNote document) {

        // The key is "ARMCreditNoteBusinessRules.isPrintable" and an absent key means printable.
        // Any value other than "true" (any case) blocks printing.
        boolean retValue = true;
        String className = "ARMCreditNoteBusinessRules";
        String methodName = "isPrintable";

        String keyName = className + "." + methodName;
        if (ArmConfig.hasValue(keyName)) {
            String cfgValue = ArmConfig.getValue(keyName);
            retValue = Boolean.valueOf(cfgValue).booleanValue();
        }
        return retValue;

    }

    /**
     * Rules run in order and stop at the first violation, whose text is kept and traced. Passing
     * all of them leaves explicitText as it was, which is empty on a fresh instance.
     */
    public boolean isPossible(CreditNote document) {

        boolean retValue = true;
        String className = "ARMCreditNoteBusinessRules";
        String methodName = "isPossible";

        String keyName = className + "." + methodName;

        if (retValue) {
            //1) Le note di credito non possono essere salvate se vi sono articoli in vendita nello scontrino
            int q = document.getTxn().getSaleTotalQuantityOfItems();
            // Any sold quantity above zero blocks the note; zero or negative passes.
            if (q > 0) {
                retValue = false;
            }
            if (!retValue) {
                setExplicitText("Business rule violated: Items in Sale ");
                ARMDocBusinessRule.getTracer().info(getExplicitText());
            }
        }

        if (retValue) {
            //2) Le  note di credito non possono essere salvate se il cliente e' dummy 
            retValue = !(ARMCustomerBR.isDummy(document.getTxn().getCustomer()));

            if (!retValue) {
                setExplicitText("Business rule violated: dummy customer");
                ARMDocBusinessRule.getTracer().info(getExplicitText());
            }
        }

        if (retValue) {
            //2bis) Le  note di credito non possono essere salvate se il cliente e' generico 
            retValue = !(ARMCustomerBR.isDefault(document.getTxn().getCustomer()));

            if (!retValue) {
                setExplicitText("Business rule violated: default customer");
                ARMDocBusinessRule.getTracer().info(getExplicitText());
            }
        }
        return retValue;
    }

    /**
     * returns a boolean value true if the document can be saved as per Business Rules
     * @param document FiscalDocument
     * @param taxFreeList ArrayList
     * @param mode_type int
     * @return boolean
     */
    public boolean isPossible(FiscalDocument document, ArrayList taxFreeList, int mode_type) {
        // The cast through Object compiles whatever the declared relation between the types. A
        // document that is not a CreditNote throws ClassCastException.
        return this.isPossible((CreditNote) (Object) document);
    }

}
