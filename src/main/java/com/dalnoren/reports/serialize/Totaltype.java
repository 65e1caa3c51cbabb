/*
 * Holds document totals: BigDecimal sums for weight, cost, refund, net, discount, VAT, price and
 * final price, plus currency and packing fields.
 */
package com.dalnoren.reports.serialize;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface Totaltype {
	
	
	public BigDecimal getTotalWeight();

	
	public void setTotalWeight(BigDecimal value);

	
	
	public String getDocPackType();

	
	public void setDocPackType(String value);

	
	
	public BigDecimal getTotalCost();

	
	public void setTotalCost(BigDecimal value);

	
	
	public BigDecimal getTotalRefund();

	
	public void setTotalRefund(BigDecimal value);

	
	
	public BigDecimal getTotalNet();

	
	public void setTotalNet(BigDecimal value);

	
	
	public String getCurrency();

	
	public void setCurrency(String value);

	
	
	/**
	 * This is a whole-number BigInteger, while Rowtype's PackNo is a BigDecimal; converting 2.5
	 * with toBigIntegerExact throws ArithmeticException.
	 */
	public BigInteger getDocPackNo();

	
	public void setDocPackNo(BigInteger value);

	
	
	/**
	 * TotalQty is a String, not a number like the other totals, so the code using it must do its
	 * own formatting and parsing.
	 */
	public String getTotalQty();

	
	public void setTotalQty(String value);

	
	
	public BigDecimal getTotalDiscount();

	
	public void setTotalDiscount(BigDecimal value);

	
	
	public String getRefDocundType();

	
	public void setRefDocundType(String value);

	
	
	public BigDecimal getTotalVat();

	
	public void setTotalVat(BigDecimal value);

	
	
	public BigDecimal getTotalFinalPrice();

	
	public void setTotalFinalPrice(BigDecimal value);

	
	
	public String getDocPackDesc();

	
	public void setDocPackDesc(String value);

	
	
	public BigDecimal getTotalPrice();

	
	public void setTotalPrice(BigDecimal value);

}
