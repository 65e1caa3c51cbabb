// Stands in for the POS framework class com.zentelio.cs.pos.CMSPresaleLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItem;

public class CMSPresaleLineItem extends POSLineItem {
}
