// Stands in for the POS framework class com.zentelio.cs.pos.ConsignmentTransaction.
package com.zentelio.cs.pos;

public class ConsignmentTransaction implements java.io.Serializable {
}
