package com.dalnoren.reports.document.serialize;

import java.util.List;

/**
 * Interface definition for DocumentType.
 */
public interface DocumentType {

	/**
	 * Get the 'key' element.
	 * 
	 * @return value of the 'key' element.
	 */
	com.dalnoren.reports.document.serialize.Documentkey getKey();
	
	/**
	 * Set the 'key' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Documentkey}
	 */
	void setKey(com.dalnoren.reports.document.serialize.Documentkey value);
	
	/**
	 * Get the 'docDescr04' element.
	 * 
	 * @return value of the 'docDescr04' element.
	 */
	String getDocDescr04();
	
	/**
	 * Set the 'docDescr04' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link String}
	 */
	void setDocDescr04(String value);
	
	/**
	 * Get the 'owner' element.
	 * 
	 * @return value of the 'owner' element.
	 */
	com.dalnoren.reports.document.serialize.Anagraphic getOwner();
	
	/**
	 * Set the 'owner' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Anagraphic}
	 */
	void setOwner(com.dalnoren.reports.document.serialize.Anagraphic value);
	
	/**
	 * Get the 'docValue01' element.
	 * 
	 * @return value of the 'docValue01' element.
	 */
	java.math.BigDecimal getDocValue01();
	
	/**
	 * Set the 'docValue01' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link java.math.BigDecimal}
	 */
	void setDocValue01(java.math.BigDecimal value);
	
	/**
	 * Get the 'docValue05' element.
	 * 
	 * @return value of the 'docValue05' element.
	 */
	java.math.BigDecimal getDocValue05();
	
	/**
	 * Set the 'docValue05' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link java.math.BigDecimal}
	 */
	void setDocValue05(java.math.BigDecimal value);
	
	/**
	 * Get the 'destination' element.
	 * 
	 * @return value of the 'destination' element.
	 */
	com.dalnoren.reports.document.serialize.Anagraphic getDestination();
	
	/**
	 * Set the 'destination' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Anagraphic}
	 */
	void setDestination(com.dalnoren.reports.document.serialize.Anagraphic value);
	
	/**
	 * Get the 'carrier' element.
	 * 
	 * @return value of the 'carrier' element.
	 */
	com.dalnoren.reports.document.serialize.Anagraphic getCarrier();
	
	/**
	 * Set the 'carrier' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Anagraphic}
	 */
	void setCarrier(com.dalnoren.reports.document.serialize.Anagraphic value);
	
	/**
	 * Get the 'expedition' element.
	 * 
	 * @return value of the 'expedition' element.
	 */
	com.dalnoren.reports.document.serialize.Expeditiontype getExpedition();
	
	/**
	 * Set the 'expedition' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Expeditiontype}
	 */
	void setExpedition(com.dalnoren.reports.document.serialize.Expeditiontype value);
	
	/**
	 * Get the 'payment' element.
	 * 
	 * @return value of the 'payment' element.
	 */
	List getPayment();
	
	/**
	 * Get the 'docValue04' element.
	 * 
	 * @return value of the 'docValue04' element.
	 */
	java.math.BigDecimal getDocValue04();
	
	/**
	 * Set the 'docValue04' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link java.math.BigDecimal}
	 */
	void setDocValue04(java.math.BigDecimal value);
	
	/**
	 * Get the 'customer' element.
	 * 
	 * @return value of the 'customer' element.
	 */
	com.dalnoren.reports.document.serialize.Anagraphic getCustomer();
	
	/**
	 * Set the 'customer' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Anagraphic}
	 */
	void setCustomer(com.dalnoren.reports.document.serialize.Anagraphic value);
	
	/**
	 * Get the 'totals' element.
	 * 
	 * @return value of the 'totals' element.
	 */
	com.dalnoren.reports.document.serialize.Totaltype getTotals();
	
	/**
	 * Set the 'totals' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Totaltype}
	 */
	void setTotals(com.dalnoren.reports.document.serialize.Totaltype value);
	
	/**
	 * Get the 'docDescr03' element.
	 * 
	 * @return value of the 'docDescr03' element.
	 */
	String getDocDescr03();
	
	/**
	 * Set the 'docDescr03' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link String}
	 */
	void setDocDescr03(String value);
	
	/**
	 * Get the 'docValue03' element.
	 * 
	 * @return value of the 'docValue03' element.
	 */
	java.math.BigDecimal getDocValue03();
	
	/**
	 * Set the 'docValue03' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link java.math.BigDecimal}
	 */
	void setDocValue03(java.math.BigDecimal value);
	
	/**
	 * Get the 'refCustomer' element.
	 * 
	 * @return value of the 'refCustomer' element.
	 */
	com.dalnoren.reports.document.serialize.Anagraphic getRefCustomer();
	
	/**
	 * Set the 'refCustomer' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Anagraphic}
	 */
	void setRefCustomer(com.dalnoren.reports.document.serialize.Anagraphic value);
	
	/**
	 * Get the 'docDescr02' element.
	 * 
	 * @return value of the 'docDescr02' element.
	 */
	String getDocDescr02();
	
	/**
	 * Set the 'docDescr02' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link String}
	 */
	void setDocDescr02(String value);
	
	/**
	 * Get the 'docDescr05' element.
	 * 
	 * @return value of the 'docDescr05' element.
	 */
	String getDocDescr05();
	
	/**
	 * Set the 'docDescr05' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link String}
	 */
	void setDocDescr05(String value);
	
	/**
	 * Get the 'refDocument' element.
	 * 
	 * @return value of the 'refDocument' element.
	 */
	com.dalnoren.reports.document.serialize.Documentkey getRefDocument();
	
	/**
	 * Set the 'refDocument' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link com.dalnoren.reports.document.serialize.Documentkey}
	 */
	void setRefDocument(com.dalnoren.reports.document.serialize.Documentkey value);
	
	/**
	 * Get the 'docDescr01' element.
	 * 
	 * @return value of the 'docDescr01' element.
	 */
	String getDocDescr01();
	
	/**
	 * Set the 'docDescr01' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link String}
	 */
	void setDocDescr01(String value);
	
	/**
	 * Get the 'docValue02' element.
	 * 
	 * @return value of the 'docValue02' element.
	 */
	java.math.BigDecimal getDocValue02();
	
	/**
	 * Set the 'docValue02' element.
	 * 
	 * @param value
	 *      allowed object is
	 *      {@link java.math.BigDecimal}
	 */
	void setDocValue02(java.math.BigDecimal value);
	
	/**
	 * Get the 'row' element.
	 * 
	 * @return value of the 'row' element.
	 */
	List getRow();
	
}
