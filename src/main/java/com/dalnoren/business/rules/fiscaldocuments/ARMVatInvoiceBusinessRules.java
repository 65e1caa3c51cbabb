/*
 * Decides whether a VAT invoice may be issued for a document. isPossible runs checks in a fixed
 * order (no existing tax-free document, then not a dummy customer, then not a default customer)
 * and stops at the first failure, recording its message. The generic three-argument overload casts
 * to VATInvoice and delegates. isPrintable reads a configuration switch.
 */
package com.dalnoren.business.rules.fiscaldocuments;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.business.rules.ARMDocBusinessRule;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.VATInvoice;

import java.util.ArrayList;

//--------------------------------------------------------------------------------------------------------------
public class ARMVatInvoiceBusinessRules extends ARMDocBusinessRule {
    
    /** Creates a new instance of BusinessRules */
    public ARMVatInvoiceBusinessRules() {
    }
    
    public boolean isPossible(com.zentelio.cs.fiscaldocument.VATInvoice document) {
        // The three checks run in sequence. The first failure sets the explicit text, logs it and
        // returns false.
        boolean retValue = true;
        String className = "ARMVATInvoiceBusinessRules";
        String methodName = "isPossible";
        String keyName = new StringBuffer(className).append(".").append(methodName).toString();
        
        if (retValue) {
            // A document that already has a tax-free document cannot also get a VAT invoice.
            retValue = (!hasTaxFreeDocument(document));
            if (!retValue) {
                this.setExplicitText("Business rule violated: possiede TaxFree");
                getTracer().info(getExplicitText());
            }
        }
        
        if (retValue) {
            
            retValue = (!ARMCustomerBR.isDummy(document.getTxn().getCustomer()));
            if (!retValue) {
                this.setExplicitText("Business rule violated: dummy customer");
                getTracer().info(getExplicitText());
            }
        }
        
        if (retValue) {
            
            retValue = (!ARMCustomerBR.isDefault(document.getTxn().getCustomer()));
            if (!retValue) {
                this.setExplicitText("Business rule violated: default customer");
                getTracer().info(getExplicitText());
            }
        }
        
        return retValue;
    }
    
    //--------------------------------------------------------------------------------------------------------------
    /**
     * This method can be use to activate or deactivate printing activity
     * @param document
     * @return
     */
    public static boolean isPrintable(VATInvoice document) {
        // Printing is on unless the key "ARMVATInvoiceBusinessRules.isPrintable" is configured
        // with a value other than "true" (any letter case). The key spells the class name with
        // "VAT" in capitals.
        boolean retValue = true;
        String className = "ARMVATInvoiceBusinessRules";
        String methodName = "isPrintable";
        String keyName = new StringBuffer(className).append(".").append(methodName).toString();
        
        if (ArmConfig.hasValue(keyName)) {
            String cfgValue = ArmConfig.getValue(keyName);
            retValue = new Boolean(cfgValue).booleanValue();
        }
        
        return retValue;
    }
    
    //--------------------------------------------------------------------------------------------------------------
    public boolean isPossible(FiscalDocument document, ArrayList taxFreeList, int mode_type) {
        // The tax-free list and mode are ignored. A document that is not a VATInvoice fails the
        // cast.
        return isPossible((VATInvoice)document);
    }
    
}
