/*
 * Declares a party record of fifteen String properties, each with a getter and a setter.
 * DocumentType uses it for the owner, destination, carrier, customer and reference customer, and
 * ObjectFactory maps it to AnagraphicImpl.
 */
package com.dalnoren.reports.serialize;

public interface Anagraphic {
	
	public String getType();

	
	public void setType(String value);


	public String getDescr();

	
	public void setDescr(String value);


	public String getSurname();

	
	public void setSurname(String value);


	public String getState();

	
	public void setState(String value);


	public String getIdType();

	
	public void setIdType(String value);


	public String getZip();

	
	public void setZip(String value);


	public String getCity();

	
	public void setCity(String value);


	public String getIdNumber();

	
	public void setIdNumber(String value);


	/**
	 * The interface declares no link between State and StateCode, or between Country and
	 * CountryCode; each one is set on its own.
	 */
	public String getStateCode();

	
	public void setStateCode(String value);


	public String getCode();

	
	public void setCode(String value);


	public String getAddress();

	
	public void setAddress(String value);


	public String getCountry();

	
	public void setCountry(String value);


	public String getTitle();

	
	public void setTitle(String value);


	public String getCountryCode();

	
	public void setCountryCode(String value);


	public String getName();

	
	public void setName(String value);

}
