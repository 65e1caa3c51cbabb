// Stands in for the POS framework class com.zentelio.cs.pos.CMSNoSaleLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItem;

public class CMSNoSaleLineItem extends POSLineItem {
}
