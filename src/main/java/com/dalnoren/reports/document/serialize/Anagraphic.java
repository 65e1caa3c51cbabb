package com.dalnoren.reports.document.serialize;

/**
 * Interface for the anagraphic data type.
 */
public interface Anagraphic {
	
    /**
     * Accessor method for the type property.
     * @return value for the property.
     */
 	String getType();
    /**
     * Mutator method for the type property.
     * @param value property value to set.
     */
    void setType(String value);

    /**
     * Accessor method for the descr property.
     * @return value for the property.
     */
 	String getDescr();
    /**
     * Mutator method for the descr property.
     * @param value property value to set.
     */
    void setDescr(String value);

    /**
     * Accessor method for the surname property.
     * @return value for the property.
     */
 	String getSurname();
    /**
     * Mutator method for the surname property.
     * @param value property value to set.
     */
    void setSurname(String value);

    /**
     * Accessor method for the state property.
     * @return value for the property.
     */
 	String getState();
    /**
     * Mutator method for the state property.
     * @param value property value to set.
     */
    void setState(String value);

    /**
     * Accessor method for the idType property.
     * @return value for the property.
     */
 	String getIdType();
    /**
     * Mutator method for the idType property.
     * @param value property value to set.
     */
    void setIdType(String value);

    /**
     * Accessor method for the zip property.
     * @return value for the property.
     */
 	String getZip();
    /**
     * Mutator method for the zip property.
     * @param value property value to set.
     */
    void setZip(String value);

    /**
     * Accessor method for the city property.
     * @return value for the property.
     */
 	String getCity();
    /**
     * Mutator method for the city property.
     * @param value property value to set.
     */
    void setCity(String value);

    /**
     * Accessor method for the idNumber property.
     * @return value for the property.
     */
 	String getIdNumber();
    /**
     * Mutator method for the idNumber property.
     * @param value property value to set.
     */
    void setIdNumber(String value);

    /**
     * Accessor method for the stateCode property.
     * @return value for the property.
     */
 	String getStateCode();
    /**
     * Mutator method for the stateCode property.
     * @param value property value to set.
     */
    void setStateCode(String value);

    /**
     * Accessor method for the code property.
     * @return value for the property.
     */
 	String getCode();
    /**
     * Mutator method for the code property.
     * @param value property value to set.
     */
    void setCode(String value);

    /**
     * Accessor method for the address property.
     * @return value for the property.
     */
 	String getAddress();
    /**
     * Mutator method for the address property.
     * @param value property value to set.
     */
    void setAddress(String value);

    /**
     * Accessor method for the country property.
     * @return value for the property.
     */
 	String getCountry();
    /**
     * Mutator method for the country property.
     * @param value property value to set.
     */
    void setCountry(String value);

    /**
     * Accessor method for the title property.
     * @return value for the property.
     */
 	String getTitle();
    /**
     * Mutator method for the title property.
     * @param value property value to set.
     */
    void setTitle(String value);

    /**
     * Accessor method for the countryCode property.
     * @return value for the property.
     */
 	String getCountryCode();
    /**
     * Mutator method for the countryCode property.
     * @param value property value to set.
     */
    void setCountryCode(String value);

    /**
     * Accessor method for the name property.
     * @return value for the property.
     */
 	String getName();
    /**
     * Mutator method for the name property.
     * @param value property value to set.
     */
    void setName(String value);

}
