// Stands in for the POS framework class com.zentelio.cr.pos.POSLineItemGrouping.
package com.zentelio.cr.pos;

public class POSLineItemGrouping implements java.io.Serializable {
}
