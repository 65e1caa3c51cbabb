// Stands in for the POS framework class com.zentelio.cr.pos.SpecificItem.
package com.zentelio.cr.pos;

public class SpecificItem implements java.io.Serializable {
}
