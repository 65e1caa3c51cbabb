// Stands in for the POS framework class com.zentelio.cr.pos.POSTransaction.
package com.zentelio.cr.pos;

public class POSTransaction implements java.io.Serializable {
    private CompositePOSTransaction compositeTransaction;

    public CompositePOSTransaction getCompositeTransaction() { return compositeTransaction; }
}
