/*
 * Credit card payment created from a tender name, with an added type code string that stays null
 * until set.
 */
package com.dalnoren;

import com.zentelio.cr.payment.CreditCard;




public class CMSCreditCard extends CreditCard {
    
    String typeCode = null;
    
    public CMSCreditCard(String tensdername) {
		super(tensdername);
	}

    public String getTypeCode() {
        return typeCode;
    }
    public void setTypeCode(String code) {
        this.typeCode = code;
    }
}
