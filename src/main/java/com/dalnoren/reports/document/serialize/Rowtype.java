/*
 * Declares the bean-style contract for one row of a document: paired getters and setters for
 * quantity, weight, cost, prices, VAT, three discounts with their descriptions, refund, packaging
 * and several numbered free-text and value slots. Numeric amounts are BigDecimal and text is
 * String. Only the row number is a BigInteger, so callers choose rounding and scale themselves.
 */
package com.dalnoren.reports.document.serialize;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The interface only has accessors. Each property is read and written on its own, and nothing here
 * ties related values together, such as Price, TotalPrice and FinalPrice, or Vat and VatPerc.
 */
public interface Rowtype {
    public BigDecimal getValue05();

    public void setValue05(BigDecimal newValue05);

    public String getPackType();

    public void setPackType(String newPackType);

    public String getDesc03();

    public void setDesc03(String newDesc03);

    public String getCurrency();

    public void setCurrency(String newCurrency);

    public BigDecimal getVatNet();

    public void setVatNet(BigDecimal newVatNet);

    public BigDecimal getValue03();

    public void setValue03(BigDecimal newValue03);

    public String getDesc04();

    public void setDesc04(String newDesc04);

    public String getDiscount01Desc();

    public void setDiscount01Desc(String newDiscount01Desc);

    public String getDiscount02Desc();

    public void setDiscount02Desc(String newDiscount02Desc);

    public BigDecimal getDiscount03();

    public void setDiscount03(BigDecimal newDiscount03);

    public String getDesc05();

    public void setDesc05(String newDesc05);

    public String getPackDescr();

    public void setPackDescr(String newPackDescr);

    public BigDecimal getDiscount02();

    public void setDiscount02(BigDecimal newDiscount02);

    public BigDecimal getQty();

    public void setQty(BigDecimal newQty);

    public String getDescr();

    public void setDescr(String newDescr);

    public String getRefundType();

    public void setRefundType(String newRefundType);

    public String getDesc02();

    public void setDesc02(String newDesc02);

    public BigDecimal getRefund();

    public void setRefund(BigDecimal newRefund);

    public BigDecimal getValue02();

    public void setValue02(BigDecimal newValue02);

    public BigDecimal getVatPerc();

    public void setVatPerc(BigDecimal newVatPerc);

    public BigDecimal getCost();

    public void setCost(BigDecimal newCost);

    public BigDecimal getDiscount01();

    public void setDiscount01(BigDecimal newDiscount01);

    public BigDecimal getVat();

    public void setVat(BigDecimal newVat);

    public BigDecimal getWeight();

    public void setWeight(BigDecimal newWeight);

    public BigDecimal getPrice();

    public void setPrice(BigDecimal newPrice);

    public BigDecimal getFinalPrice();

    public void setFinalPrice(BigDecimal newFinalPrice);

    /**
     * The row number is the only integral property, so it cannot hold a fractional part the way
     * the BigDecimal fields can.
     */
    public BigInteger getRowNo();

    public void setRowNo(BigInteger newRowNo);

    public BigDecimal getValue04();

    public void setValue04(BigDecimal newValue04);

    /**
     * The pack number is a BigDecimal here, while the document-level pack number in Totaltype is a
     * BigInteger, so copying one into the other needs a conversion.
     */
    public BigDecimal getPackNo();

    public void setPackNo(BigDecimal newPackNo);

    public String getDesc01();

    public void setDesc01(String newDesc01);

    public String getDiscount03Desc();

    public void setDiscount03Desc(String newDiscount03Desc);

    public BigDecimal getTotalPrice();

    public void setTotalPrice(BigDecimal newTotalPrice);

    public BigDecimal getValue01();

    public void setValue01(BigDecimal newValue01);

}
