// Stands in for the POS framework class com.zentelio.cr.pos.SaleLineItem.
package com.zentelio.cr.pos;

public class SaleLineItem extends POSLineItem {
}
