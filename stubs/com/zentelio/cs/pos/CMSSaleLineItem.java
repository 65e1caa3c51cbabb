// Stands in for the POS framework class com.zentelio.cs.pos.CMSSaleLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.SaleLineItem;

import java.util.Hashtable;

public class CMSSaleLineItem extends SaleLineItem {
    private Hashtable fiscalDocComments = new Hashtable();

    public String getFiscalDocComment(String documentType) { return (String) fiscalDocComments.get(documentType); }
    public void setFiscalDocComment(String documentType, String comment) { fiscalDocComments.put(documentType, comment); }
}
