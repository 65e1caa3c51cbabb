// Stands in for the POS framework class com.zentelio.cr.pos.LayawayLineItem.
package com.zentelio.cr.pos;

public class LayawayLineItem extends POSLineItem {
}
