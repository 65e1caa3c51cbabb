// Stands in for the POS framework class com.zentelio.cs.pos.AlterationLineItemDetail.
package com.zentelio.cs.pos;

import java.util.Date;

/**
 * In this stub, every value is a plain field, and the array and dates are stored and returned as
 * the same references passed in.
 */
public class AlterationLineItemDetail implements java.io.Serializable {
    private AlterationDetail[] alterationDetailsArray;
    private String alterationTicketID;
    private String comments;
    private String fitterID;
    private Date promiseDate;
    private Date tryDate;

    public AlterationDetail[] getAlterationDetailsArray() { return alterationDetailsArray; }
    public void setAlterationDetailsArray(AlterationDetail[] alterationDetailsArray) { this.alterationDetailsArray = alterationDetailsArray; }
    public String getAlterationTicketID() { return alterationTicketID; }
    public void setAlterationTicketID(String alterationTicketID) { this.alterationTicketID = alterationTicketID; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
    public String getFitterID() { return fitterID; }
    public void setFitterID(String fitterID) { this.fitterID = fitterID; }
    public Date getPromiseDate() { return promiseDate; }
    public void setPromiseDate(Date promiseDate) { this.promiseDate = promiseDate; }
    public Date getTryDate() { return tryDate; }
    public void setTryDate(Date tryDate) { this.tryDate = tryDate; }
}
