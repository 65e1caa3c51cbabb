// Stands in for the POS framework class com.zentelio.cr.pos.LayawayTransaction.
package com.zentelio.cr.pos;

public class LayawayTransaction implements java.io.Serializable {
}
