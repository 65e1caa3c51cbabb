// Stands in for the POS framework class com.zentelio.cr.pos.ReturnTransaction.
package com.zentelio.cr.pos;

public class ReturnTransaction implements java.io.Serializable {
}
