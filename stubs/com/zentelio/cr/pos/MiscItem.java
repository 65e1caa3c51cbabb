// Stands in for the POS framework class com.zentelio.cr.pos.MiscItem.
package com.zentelio.cr.pos;

public class MiscItem implements java.io.Serializable {
}
