package com.dalnoren.reports.document.serialize;

/**
 * Interface for the payment type.
 */
public interface Paymenttype {
	
    /**
     * Accessor method for the codeDescr property.
     * @return value for the property.
     */
 	String getCodeDescr();
    /**
     * Mutator method for the codeDescr property.
     * @param value property value to set.
     */
    void setCodeDescr(String value);

    /**
     * Accessor method for the value property.
     * @return value for the property.
     */
 	java.math.BigDecimal getValue();
    /**
     * Mutator method for the value property.
     * @param value property value to set.
     */
    void setValue(java.math.BigDecimal value);

    /**
     * Accessor method for the rowNo property.
     * @return value for the property.
     */
 	java.math.BigInteger getRowNo();
    /**
     * Mutator method for the rowNo property.
     * @param value property value to set.
     */
    void setRowNo(java.math.BigInteger value);

    /**
     * Accessor method for the date property.
     * @return value for the property.
     */
 	String getDate();
    /**
     * Mutator method for the date property.
     * @param value property value to set.
     */
    void setDate(String value);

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
     * Accessor method for the note property.
     * @return value for the property.
     */
 	String getNote();
    /**
     * Mutator method for the note property.
     * @param value property value to set.
     */
    void setNote(String value);

    /**
     * Accessor method for the currency property.
     * @return value for the property.
     */
 	String getCurrency();
    /**
     * Mutator method for the currency property.
     * @param value property value to set.
     */
    void setCurrency(String value);

}
