// Stands in for the POS framework class com.zentelio.cs.eod.CMSTransactionEOD.
package com.zentelio.cs.eod;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.register.Register;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cr.store.Store;
import com.zentelio.cr.transaction.IVoidTransaction;

import java.util.Date;
import java.util.Hashtable;

public class CMSTransactionEOD implements java.io.Serializable {
    private String id;
    private String registerId;
    private Register register;
    private Store store;
    private Employee theOperator;
    private Date createDate;
    private Date postDate;
    private Date processDate;
    private Date submitDate;
    private String handWrittenTicketNumber;
    private String isNotVoidableReason;
    private boolean trainingFlag;
    private IVoidTransaction voidTransaction;
    private Hashtable eodTaxTotals = new Hashtable();
    private Hashtable eodTenderTotals = new Hashtable();
    private Hashtable eodTransactionTotals = new Hashtable();

    public void addEODTaxTotal(CMSEODNonDepositTotal total) { eodTaxTotals.put(total.getTypeCode(), total); }
    public void addEODTenderTotal(CMSEODNonDepositTotal total) { eodTenderTotals.put(total.getTypeCode(), total); }
    public void addEODTransactionTotal(CMSEODNonDepositTotal total) { eodTransactionTotals.put(total.getTypeCode(), total); }
    public CMSEODNonDepositTotal getEODTaxTotal(String code) { return (CMSEODNonDepositTotal) eodTaxTotals.get(code); }
    public CMSEODNonDepositTotal getEODTenderTotal(String code) { return (CMSEODNonDepositTotal) eodTenderTotals.get(code); }
    public CMSEODNonDepositTotal getEODTransactionTotal(String code) { return (CMSEODNonDepositTotal) eodTransactionTotals.get(code); }
    public Hashtable getEODTaxTotals() { return eodTaxTotals; }
    public Hashtable getEODTenderTotals() { return eodTenderTotals; }
    public Hashtable getEODTransactionTotals() { return eodTransactionTotals; }

    public void checkForNullParameter(String methodName, Object parameterVal) throws NullPointerException { }
    public void clearRegister() throws BusinessRuleException { register = null; }
    public void executeRule(String ruleName) throws BusinessRuleException { }
    public void executeRule(String ruleName, Object context) throws BusinessRuleException { }
    public void executeRule(String ruleName, Object[] contexts) throws BusinessRuleException { }
    public void logCurrencyException(String txt, Exception e) { }
    public void logIt(String severity, String methodName, String exceptionType, int messageId, Exception exc) { }
    public boolean post() throws Exception { return false; }
    public void testIsVoidable() throws BusinessRuleException { }
    public boolean isVoidable() { return false; }
    public boolean isVoided() { return voidTransaction != null; }
    public ArmCurrency getVoidableAmount() { return null; }
    public CurrencyType getBaseCurrencyType() { return null; }
    public String getTransactionType() { return null; }

    public String getId() { return id; }
    public void setId(String id) throws BusinessRuleException { this.id = id; }
    public void doSetId(String id) { this.id = id; }
    public String getRegisterId() { return registerId; }
    public void setRegisterId(String registerId) throws BusinessRuleException { this.registerId = registerId; }
    public void doSetRegisterId(String registerId) { this.registerId = registerId; }
    public Register getRegister() { return register; }
    public void setRegister(Register register) throws BusinessRuleException { this.register = register; }
    public void doSetRegister(Register register) { this.register = register; }
    public Store getStore() { return store; }
    public void setStore(Store store) throws BusinessRuleException { this.store = store; }
    public void doSetStore(Store store) { this.store = store; }
    public Employee getTheOperator() { return theOperator; }
    public void setTheOperator(Employee theOperator) throws BusinessRuleException { this.theOperator = theOperator; }
    public void doSetTheOperator(Employee theOperator) { this.theOperator = theOperator; }
    public Date getCreateDate() { return createDate; }
    public void doSetCreateDate() { this.createDate = new Date(); }
    public void doSetCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getPostDate() { return postDate; }
    public void setPostDate(Date postDate) throws BusinessRuleException { this.postDate = postDate; }
    public void doSetPostDate(Date postDate) { this.postDate = postDate; }
    public Date getProcessDate() { return processDate; }
    public void setProcessDate(Date processDate) throws BusinessRuleException { this.processDate = processDate; }
    public void doSetProcessDate(Date processDate) { this.processDate = processDate; }
    public Date getSubmitDate() { return submitDate; }
    public void setSubmitDate(Date submitDate) throws BusinessRuleException { this.submitDate = submitDate; }
    public void doSetSubmitDate(Date submitDate) { this.submitDate = submitDate; }
    public String getHandWrittenTicketNumber() { return handWrittenTicketNumber; }
    public void setHandWrittenTicketNumber(String number) throws BusinessRuleException { this.handWrittenTicketNumber = number; }
    public void doSetHandWrittenTicketNumber(String number) { this.handWrittenTicketNumber = number; }
    public String getIsNotVoidableReason() { return isNotVoidableReason; }
    public void doSetIsNotVoidableReason(String reason) { this.isNotVoidableReason = reason; }
    public boolean isTrainingFlagOn() { return trainingFlag; }
    public void setTrainingFlagOn() throws BusinessRuleException { trainingFlag = true; }
    public void setTrainingFlagOff() throws BusinessRuleException { trainingFlag = false; }
    public void doSetTrainingFlag(boolean trainingFlag) { this.trainingFlag = trainingFlag; }
    public IVoidTransaction getVoidTransaction() { return voidTransaction; }
    public void doSetVoidTransaction(IVoidTransaction voidTransaction) { this.voidTransaction = voidTransaction; }
}
