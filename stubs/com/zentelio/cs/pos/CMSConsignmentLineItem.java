// Stands in for the POS framework class com.zentelio.cs.pos.CMSConsignmentLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItem;

public class CMSConsignmentLineItem extends POSLineItem {
}
