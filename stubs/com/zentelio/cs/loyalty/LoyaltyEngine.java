// Stands in for the POS framework class com.zentelio.cs.loyalty.LoyaltyEngine.
package com.zentelio.cs.loyalty;

public class LoyaltyEngine implements java.io.Serializable {
}
