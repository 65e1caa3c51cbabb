package com.dalnoren.reports.document.serialize;

/**
 * Interface for the document key type.
 */
public interface Documentkey {
	
    /**
     * Accessor method for the docNote property.
     * @return value for the property.
     */
 	String getDocNote();
    /**
     * Mutator method for the docNote property.
     * @param value property value to set.
     */
    void setDocNote(String value);

    /**
     * Accessor method for the ownerCode property.
     * @return value for the property.
     */
 	String getOwnerCode();
    /**
     * Mutator method for the ownerCode property.
     * @param value property value to set.
     */
    void setOwnerCode(String value);

    /**
     * Accessor method for the docDate property.
     * @return value for the property.
     */
 	String getDocDate();
    /**
     * Mutator method for the docDate property.
     * @param value property value to set.
     */
    void setDocDate(String value);

    /**
     * Accessor method for the docNumber property.
     * @return value for the property.
     */
 	String getDocNumber();
    /**
     * Mutator method for the docNumber property.
     * @param value property value to set.
     */
    void setDocNumber(String value);

    /**
     * Accessor method for the docName property.
     * @return value for the property.
     */
 	String getDocName();
    /**
     * Mutator method for the docName property.
     * @param value property value to set.
     */
    void setDocName(String value);

    /**
     * Accessor method for the docType property.
     * @return value for the property.
     */
 	String getDocType();
    /**
     * Mutator method for the docType property.
     * @param value property value to set.
     */
    void setDocType(String value);

}
