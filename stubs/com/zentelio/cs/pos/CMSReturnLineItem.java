// Stands in for the POS framework class com.zentelio.cs.pos.CMSReturnLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.ReturnLineItem;

public class CMSReturnLineItem extends ReturnLineItem {
}
