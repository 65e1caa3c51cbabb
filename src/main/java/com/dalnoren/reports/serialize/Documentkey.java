/*
 * Identifies a document by owner code, number, name, type, note and a Calendar date; DocumentType
 * uses one for its own key and one for the document it refers to.
 */
package com.dalnoren.reports.serialize;

import java.util.Calendar;

public interface Documentkey {
	
	
	public String getDocNote();

	
	public void setDocNote(String value);

	
	public String getOwnerCode();

	
	public void setOwnerCode(String value);

	
	public Calendar getDocDate();

	
	public void setDocDate(Calendar value);

	
	public String getDocNumber();

	
	public void setDocNumber(String value);

	
	public String getDocName();

	
	public void setDocName(String value);

	
	public String getDocType();

	
	public void setDocType(String value);

}
