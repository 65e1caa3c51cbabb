// Stands in for the POS framework class com.zentelio.cr.pos.SaleTransaction.
package com.zentelio.cr.pos;

public class SaleTransaction implements java.io.Serializable {
}
