// Stands in for the POS framework class com.zentelio.cs.eod.CMSEODReport.
package com.zentelio.cs.eod;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cs.readings.CMSTrialBalance;

public class CMSEODReport implements java.io.Serializable {
    private String store;
    private String operator;
    private ArmCurrency drawerFundInitial;
    private ArmCurrency drawerFundTotal;
    private ArmCurrency saleTotal;
    private ArmCurrency saleReturnTotal;
    private ArmCurrency returnTotal;
    private ArmCurrency collections;
    private ArmCurrency paidouts;
    private ArmCurrency cashdrops;
    private CMSTrialBalance trialBalance;
    private AccountableMedia[] accountableMedia;
    private BankDepositHolder[] bankDeposits;
    private PaidInsStruct[] paidInsStruct;

    public String getStore() { return store; }
    public void setStore(String store) { this.store = store; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public ArmCurrency getDrawerFundInitial() { return drawerFundInitial; }
    public void setDrawerFundInitial(ArmCurrency drawerFundInitial) { this.drawerFundInitial = drawerFundInitial; }
    public ArmCurrency getDrawerFundTotal() { return drawerFundTotal; }
    public void setDrawerFundTotal(ArmCurrency drawerFundTotal) { this.drawerFundTotal = drawerFundTotal; }
    public ArmCurrency getSaleTotal() { return saleTotal; }
    public void setSaleTotal(ArmCurrency saleTotal) { this.saleTotal = saleTotal; }
    public ArmCurrency getSaleReturnTotal() { return saleReturnTotal; }
    public void setSaleReturnTotal(ArmCurrency saleReturnTotal) { this.saleReturnTotal = saleReturnTotal; }
    public ArmCurrency getReturnTotal() { return returnTotal; }
    public void setReturnTotal(ArmCurrency returnTotal) { this.returnTotal = returnTotal; }
    public ArmCurrency getCollections() { return collections; }
    public void setCollections(ArmCurrency collections) { this.collections = collections; }
    public ArmCurrency getPaidouts() { return paidouts; }
    public void setPaidouts(ArmCurrency paidouts) { this.paidouts = paidouts; }
    public ArmCurrency getCashdrops() { return cashdrops; }
    public void setCashdrops(ArmCurrency cashdrops) { this.cashdrops = cashdrops; }
    public CMSTrialBalance getTrialBalance() { return trialBalance; }
    public void setTrialBalance(CMSTrialBalance trialBalance) { this.trialBalance = trialBalance; }
    public AccountableMedia[] getAccountableMedia() { return accountableMedia; }
    public void setAccountableMedia(AccountableMedia[] accountableMedia) { this.accountableMedia = accountableMedia; }
    public BankDepositHolder[] getBankDeposits() { return bankDeposits; }
    public void setBankDeposits(BankDepositHolder[] bankDeposits) { this.bankDeposits = bankDeposits; }
    public PaidInsStruct[] getPaidInsStruct() { return paidInsStruct; }
    public void setPaidInsStruct(PaidInsStruct[] paidInsStruct) { this.paidInsStruct = paidInsStruct; }

    public static class PaidInsStruct implements java.io.Serializable {
        private String paidInType;
        private ArmCurrency paidInAmt;

        public PaidInsStruct(String paidInType, ArmCurrency paidInAmt) {
            this.paidInType = paidInType;
            this.paidInAmt = paidInAmt;
        }
        public String getPaidInType() { return paidInType; }
        public ArmCurrency getPaidInAmt() { return paidInAmt; }
    }
}
