// Stands in for the POS framework class com.zentelio.cs.pos.AlterationDetail.
package com.zentelio.cs.pos;

/**
 * In this stub, the three values are plain fields with no checks.
 */
public class AlterationDetail implements java.io.Serializable {
    private String alterationCode;
    private String description;
    private Integer lineItemID;

    public String getAlterationCode() { return alterationCode; }
    public void setAlterationCode(String alterationCode) { this.alterationCode = alterationCode; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Integer getLineItemID() { return lineItemID; }
    public void setLineItemID(Integer lineItemID) { this.lineItemID = lineItemID; }
}
