/*
 * Describes one document line. Quantities, prices, three discounts, VAT, refund, packing and
 * weight are BigDecimal, the row number is a BigInteger, and there are numbered free text and
 * value slots. The interface declares no arithmetic linking Price, the discounts, FinalPrice and
 * TotalPrice; each is a separate property with its own setter.
 */
package com.dalnoren.reports.serialize;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface Rowtype {
		
	/**
	 * Value01 to Value05 and Desc01 to Desc05 are numbered slots that this interface gives no
	 * fixed meaning.
	 */
	public BigDecimal getValue05();

	
	public void setValue05(BigDecimal value);

	
	public String getPackType();

	
	public void setPackType(String value);

	
	public String getDesc03();

	
	public void setDesc03(String value);

	
	public String getCurrency();

	
	public void setCurrency(String value);

	
	public BigDecimal getVatNet();

	
	public void setVatNet(BigDecimal value);

	
	public BigDecimal getValue03();

	
	public void setValue03(BigDecimal value);

	
	public String getDesc04();

	
	public void setDesc04(String value);

	
	/**
	 * Each DiscountNN amount pairs by number with a DiscountNNDesc text, but the interface does
	 * not link the two properties.
	 */
	public String getDiscount01Desc();

	
	public void setDiscount01Desc(String value);

	
	public String getDiscount02Desc();

	
	public void setDiscount02Desc(String value);

	
	public BigDecimal getDiscount03();

	
	public void setDiscount03(BigDecimal value);

	
	public String getDesc05();

	
	public void setDesc05(String value);

	
	public String getPackDescr();

	
	public void setPackDescr(String value);

	
	public BigDecimal getDiscount02();

	
	public void setDiscount02(BigDecimal value);

	
	/**
	 * Quantity is a BigDecimal, so fractional amounts such as 1.5 can be held, unlike the int qta
	 * in ReceiptRow.
	 */
	public BigDecimal getQty();

	
	public void setQty(BigDecimal value);

	
	public String getDescr();

	
	public void setDescr(String value);

	
	public String getRefundType();

	
	public void setRefundType(String value);

	
	public String getDesc02();

	
	public void setDesc02(String value);

	
	public BigDecimal getRefund();

	
	public void setRefund(BigDecimal value);

	
	public BigDecimal getValue02();

	
	public void setValue02(BigDecimal value);

	
	/**
	 * VatPerc, Vat and VatNet are three independent properties; none is derived from another here.
	 */
	public BigDecimal getVatPerc();

	
	public void setVatPerc(BigDecimal value);

	
	public BigDecimal getCost();

	
	public void setCost(BigDecimal value);

	
	public BigDecimal getDiscount01();

	
	public void setDiscount01(BigDecimal value);

	
	public BigDecimal getVat();

	
	public void setVat(BigDecimal value);
	
	public BigDecimal getWeight();
	
	public void setWeight(BigDecimal value);

	public BigDecimal getPrice();

	
	public void setPrice(BigDecimal value);

	
	public BigDecimal getFinalPrice();

	
	public void setFinalPrice(BigDecimal value);

	
	public BigInteger getRowNo();

	
	public void setRowNo(BigInteger value);

	
	public BigDecimal getValue04();

	
	public void setValue04(BigDecimal value);

	
	public BigDecimal getPackNo();

	
	public void setPackNo(BigDecimal value);

	
	public String getDesc01();

	
	public void setDesc01(String value);

	
	public String getDiscount03Desc();

	
	public void setDiscount03Desc(String value);

	
	public BigDecimal getTotalPrice();

	
	public void setTotalPrice(BigDecimal value);

	
	public BigDecimal getValue01();
	
	public void setValue01(BigDecimal value);

}
