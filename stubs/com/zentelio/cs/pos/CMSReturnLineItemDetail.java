// Stands in for the POS framework class com.zentelio.cs.pos.CMSReturnLineItemDetail.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItemDetail;

public class CMSReturnLineItemDetail extends POSLineItemDetail {
}
