// Stands in for the POS framework class com.zentelio.cr.pricing.PriceEngine.
package com.zentelio.cr.pricing;

public class PriceEngine implements java.io.Serializable {
}
