// Stands in for the POS framework class com.zentelio.cs.pos.CMSVoidLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItem;

public class CMSVoidLineItem extends POSLineItem {
}
