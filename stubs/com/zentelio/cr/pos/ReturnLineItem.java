// Stands in for the POS framework class com.zentelio.cr.pos.ReturnLineItem.
package com.zentelio.cr.pos;

public class ReturnLineItem extends POSLineItem {
}
