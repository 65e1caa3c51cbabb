/*
 * Describes a whole document: a Documentkey for its own identity and another for the referenced
 * document, five party records, expedition data and totals. It also holds five numbered text
 * fields, five numbered BigDecimal values, and the payment and row lists.
 */
package com.dalnoren.reports.serialize;

import java.math.BigDecimal;
import java.util.List;

public interface DocumentType {
	
	
	public Documentkey getKey();

	
	public void setKey(Documentkey value);

	
	public String getDocDescr04();

	
	public void setDocDescr04(String value);

	
	public Anagraphic getOwner();

	
	public void setOwner(Anagraphic value);

	
	/**
	 * DocValue01 to 05 and DocDescr01 to 05 are independent properties; their order of declaration
	 * here has no effect.
	 */
	public BigDecimal getDocValue01();

	
	public void setDocValue01(BigDecimal value);

	
	public BigDecimal getDocValue05();

	
	public void setDocValue05(BigDecimal value);

	
	public Anagraphic getDestination();

	
	public void setDestination(Anagraphic value);

	
	public Anagraphic getCarrier();

	
	public void setCarrier(Anagraphic value);

	
	public Expeditiontype getExpedition();

	
	public void setExpedition(Expeditiontype value);

	
	/**
	 * There is no setter for payments or rows, so the list is reached only through this getter,
	 * and its raw type declares no element type.
	 */
	public List getPayment();

	
	public BigDecimal getDocValue04();

	
	public void setDocValue04(BigDecimal value);

	
	public Anagraphic getCustomer();

	
	public void setCustomer(Anagraphic value);

	
	public Totaltype getTotals();

	
	public void setTotals(Totaltype value);

	
	public String getDocDescr03();

	
	public void setDocDescr03(String value);

	
	public BigDecimal getDocValue03();

	
	public void setDocValue03(BigDecimal value);

	
	public Anagraphic getRefCustomer();

	
	public void setRefCustomer(Anagraphic value);

	
	public String getDocDescr02();

	
	public void setDocDescr02(String value);

	
	public String getDocDescr05();

	
	public void setDocDescr05(String value);

	
	public Documentkey getRefDocument();

	
	public void setRefDocument(Documentkey value);

	
	public String getDocDescr01();

	
	public void setDocDescr01(String value);

	
	public BigDecimal getDocValue02();

	
	public void setDocValue02(BigDecimal value);

	
	public List getRow();

}
