/*
 * Declares the bean-style contract for a document's totals: getters and setters for summed weight,
 * cost, net, VAT, discount, refund, price and final price, plus currency and a document-level pack
 * number, type and description. Amounts are BigDecimal and the pack number is a BigInteger.
 */
package com.dalnoren.reports.document.serialize;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface Totaltype {
    public BigDecimal getTotalWeight();

    public void setTotalWeight(BigDecimal newTotalWeight);

    public String getDocPackType();

    public void setDocPackType(String newDocPackType);

    public BigDecimal getTotalCost();

    public void setTotalCost(BigDecimal newTotalCost);

    public BigDecimal getTotalRefund();

    public void setTotalRefund(BigDecimal newTotalRefund);

    public BigDecimal getTotalNet();

    public void setTotalNet(BigDecimal newTotalNet);

    public String getCurrency();

    public void setCurrency(String newCurrency);

    public BigInteger getDocPackNo();

    public void setDocPackNo(BigInteger newDocPackNo);

    /**
     * Total quantity is a String rather than a number like the row-level Qty, so summing row
     * quantities into it means formatting the result.
     */
    public String getTotalQty();

    public void setTotalQty(String newTotalQty);

    public BigDecimal getTotalDiscount();

    public void setTotalDiscount(BigDecimal newTotalDiscount);

    public String getRefDocundType();

    public void setRefDocundType(String newRefDocundType);

    public BigDecimal getTotalVat();

    public void setTotalVat(BigDecimal newTotalVat);

    public BigDecimal getTotalFinalPrice();

    public void setTotalFinalPrice(BigDecimal newTotalFinalPrice);

    public String getDocPackDesc();

    public void setDocPackDesc(String newDocPackDesc);

    public BigDecimal getTotalPrice();

    public void setTotalPrice(BigDecimal newTotalPrice);

}
