// Stands in for the POS framework class com.zentelio.cs.loyalty.Loyalty.
package com.zentelio.cs.loyalty;

public class Loyalty implements java.io.Serializable {
}
