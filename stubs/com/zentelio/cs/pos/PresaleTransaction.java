// Stands in for the POS framework class com.zentelio.cs.pos.PresaleTransaction.
package com.zentelio.cs.pos;

public class PresaleTransaction implements java.io.Serializable {
}
