// Stands in for the POS framework class com.zentelio.cs.pos.NonFiscalNoSaleTransaction.
package com.zentelio.cs.pos;

public class NonFiscalNoSaleTransaction implements java.io.Serializable {
}
