package com.dalnoren.reports.document.serialize;

/**
 * Interface for the expedition type.
 */
public interface Expeditiontype {
	
    /**
     * Accessor method for the expeditionDate property.
     * @return value for the property.
     */
 	String getExpeditionDate();
    /**
     * Mutator method for the expeditionDate property.
     * @param value property value to set.
     */
    void setExpeditionDate(String value);

    /**
     * Accessor method for the expeditionNo property.
     * @return value for the property.
     */
 	String getExpeditionNo();
    /**
     * Mutator method for the expeditionNo property.
     * @param value property value to set.
     */
    void setExpeditionNo(String value);

    /**
     * Accessor method for the expeditionCode property.
     * @return value for the property.
     */
 	String getExpeditionCode();
    /**
     * Mutator method for the expeditionCode property.
     * @param value property value to set.
     */
    void setExpeditionCode(String value);

    /**
     * Accessor method for the expeditionDescr property.
     * @return value for the property.
     */
 	String getExpeditionDescr();
    /**
     * Mutator method for the expeditionDescr property.
     * @param value property value to set.
     */
    void setExpeditionDescr(String value);

}
