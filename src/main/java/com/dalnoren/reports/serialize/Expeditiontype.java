/*
 * Holds shipment data for a document: a Calendar date plus a String number, code and description,
 * each with a getter and a setter.
 */
package com.dalnoren.reports.serialize;

import java.util.Calendar;

public interface Expeditiontype {
	
	
	public Calendar getExpeditionDate();

	public void setExpeditionDate(Calendar value);

	public String getExpeditionNo();

	public void setExpeditionNo(String value);

	public String getExpeditionCode();

	public void setExpeditionCode(String value);

	public String getExpeditionDescr();

	public void setExpeditionDescr(String value);

}
