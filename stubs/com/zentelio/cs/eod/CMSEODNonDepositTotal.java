// Stands in for the POS framework class com.zentelio.cs.eod.CMSEODNonDepositTotal.
package com.zentelio.cs.eod;

import com.zentelio.cr.currency.ArmCurrency;

public class CMSEODNonDepositTotal implements java.io.Serializable {
    private String typeCode;
    private ArmCurrency EODTotal;
    private ArmCurrency reportedEODTotal;
    private int mediaCount;

    public String getTypeCode() { return typeCode; }
    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }
    public ArmCurrency getEODTotal() { return EODTotal; }
    public void setEODTotal(ArmCurrency EODTotal) { this.EODTotal = EODTotal; }
    public ArmCurrency getReportedEODTotal() { return reportedEODTotal; }
    public void setReportedEODTotal(ArmCurrency reportedEODTotal) { this.reportedEODTotal = reportedEODTotal; }
    public int getMediaCount() { return mediaCount; }
    public void setMediaCount(int mediaCount) { this.mediaCount = mediaCount; }
}
