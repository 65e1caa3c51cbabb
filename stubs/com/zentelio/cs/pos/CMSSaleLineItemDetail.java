// Stands in for the POS framework class com.zentelio.cs.pos.CMSSaleLineItemDetail.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItemDetail;

import java.util.ArrayList;

public class CMSSaleLineItemDetail extends POSLineItemDetail {
    private ArrayList alterationLineItemDetails = new ArrayList();

    public AlterationLineItemDetail[] getAlterationLineItemDetailArray() {
        return (AlterationLineItemDetail[]) alterationLineItemDetails.toArray(new AlterationLineItemDetail[0]);
    }
    public void addAlterationLineItemDetail(AlterationLineItemDetail detail) { alterationLineItemDetails.add(detail); }
}
