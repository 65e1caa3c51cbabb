/*
 * Describes one payment entry: a BigInteger row number, a BigDecimal amount, a Calendar date, and
 * String code, description, note and currency.
 */
package com.dalnoren.reports.serialize;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

public interface Paymenttype {
	
	
	public String getCodeDescr();

	
	public void setCodeDescr(String value);

	
	public BigDecimal getValue();

	
	public void setValue(BigDecimal value);

	
	/**
	 * As a BigInteger, the row number has no upper bound, unlike the int row number in ReceiptRow.
	 */
	public BigInteger getRowNo();

	
	public void setRowNo(BigInteger value);

	
	public Calendar getDate();

	
	public void setDate(Calendar value);

	
	public String getCode();

	
	public void setCode(String value);

	
	public String getNote();

	
	public void setNote(String value);

	
	public String getCurrency();

	
	public void setCurrency(String value);

}
