/*
 * Wraps a CMSTransactionEOD and pairs it with a CMSTrialBalance, exposing most of the
 * transaction's methods by forwarding calls to the wrapped object. The trial balance is held only
 * by the wrapper; the constructor or setTrialBalance sets it, and DecodeEODbank reads it for a
 * plain wrapper. Identity follows the wrapped transaction, because equals, hashCode and toString
 * all delegate to it.
 */
package com.dalnoren.reports.receipt.decoding;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.register.Register;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cr.store.Store;
import com.zentelio.cr.transaction.IVoidTransaction;
import com.zentelio.cs.eod.CMSEODNonDepositTotal;
import com.zentelio.cs.eod.CMSTransactionEOD;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.util.Date;
import java.util.Hashtable;

public class WrapperForEODZ {

	/**
	 * tr must be non-null for the forwarding methods to work; bal is stored through
	 * setTrialBalance as given.
	 */
	public WrapperForEODZ(CMSTransactionEOD tr, CMSTrialBalance bal) {
		super();
		trEOD = tr;
		this.setTrialBalance(bal);
	}

	/**
	 * Private, so code outside this class cannot build a wrapper without a transaction; it leaves
	 * trEOD null.
	 */
	private WrapperForEODZ() {
		super();
		
	}

	/**
	 * Only this overload, which takes a ready CMSEODNonDepositTotal, reaches the transaction; the
	 * overload taking a type and an amount stores nothing.
	 */
	public void addEODTaxTotal(CMSEODNonDepositTotal eodNonDepositTotal) {
		trEOD.addEODTaxTotal(eodNonDepositTotal);
	}

	public void addEODTaxTotal(String type, ArmCurrency total) {
		
	}
	
	/**
	 * As with tax totals, only the CMSEODNonDepositTotal form is passed on to the transaction.
	 */
	public void addEODTenderTotal(CMSEODNonDepositTotal eodNonDepositTotal) {
		trEOD.addEODTenderTotal(eodNonDepositTotal);
	}

	public void addEODTenderTotal(String type, ArmCurrency total, ArmCurrency reportedTotal, int mediaCount) {
		
	}


	/**
	 * Again only the CMSEODNonDepositTotal form is forwarded; the type, total and count overload
	 * keeps nothing.
	 */
	public void addEODTransactionTotal(CMSEODNonDepositTotal eodNonDepositTotal) {
		trEOD.addEODTransactionTotal(eodNonDepositTotal);
	}

	public void addEODTransactionTotal(String type, ArmCurrency total,
			int mediaCount) {
		
	}

	/**
	 * The manager-amount setters here and below accept their values without passing them on, and
	 * the matching getters return null.
	 */
	public void addMgrSaysCash(ArmCurrency cash) throws BusinessRuleException {
		
	}

	public void addMgrSaysCheck(ArmCurrency check) throws BusinessRuleException {
		
	}

	/**
	 * Declared to throw NullPointerException, which comes from the transaction's own check and
	 * reaches the caller unchanged.
	 */
	public void checkForNullParameter(String methodName, Object parameterVal) throws NullPointerException {
		trEOD.checkForNullParameter(methodName, parameterVal);
	}

	/**
	 * Register clearing, rule execution and the set methods below can throw BusinessRuleException
	 * from the transaction, which is passed to the caller unwrapped.
	 */
	public void clearRegister() throws BusinessRuleException {
		trEOD.clearRegister();
	}

	public void doAddMgrSaysCash(ArmCurrency cash) {
		
	}

	public void doAddMgrSaysCheck(ArmCurrency check) {
		
	}

	/**
	 * The doSet methods forward to the transaction's do-prefixed counterparts; unlike the set
	 * methods further down, they declare no BusinessRuleException.
	 */
	public void doSetCreateDate() {
		trEOD.doSetCreateDate();		
	}

	public void doSetCreateDate(Date createDate) {
		trEOD.doSetCreateDate(createDate);		
	}

	public void doSetHandWrittenTicketNumber(String ticketNumber) {
		trEOD.doSetHandWrittenTicketNumber(ticketNumber);		
	}

	public void doSetId(String id) {
		trEOD.doSetId(id);		
	}

	public void doSetIsNotVoidableReason(String reason) {
		trEOD.doSetIsNotVoidableReason(reason);		
	}

	public void doSetMgrSaysAmex(ArmCurrency amount) {
		
	}

	public void doSetMgrSaysBcrd(ArmCurrency amount) {
		
	}

	public void doSetMgrSaysDisc(ArmCurrency amount) {
		
	}

	public void doSetMgrSaysMoneyOrders(ArmCurrency amount) {
		
	}

	public void doSetMgrSaysTravelersChecks(ArmCurrency amount) {
		
	}

	public void doSetPostDate(Date postDate) {
		trEOD.doSetPostDate(postDate);		
	}

	public void doSetProcessDate(Date processDate) {
		trEOD.doSetProcessDate(processDate);		
	}

	public void doSetRegister(Register register) {
		trEOD.doSetRegister(register);		
	}

	public void doSetRegisterId(String registerId) {
		trEOD.doSetRegisterId(registerId);		
	}

	public void doSetStore(Store store) {
		trEOD.doSetStore(store);		
	}

	public void doSetSubmitDate(Date submitDate) {
		trEOD.doSetSubmitDate(submitDate);		
	}

	public void doSetTheOperator(Employee operator) {
		trEOD.doSetTheOperator(operator);		
	}

	public void doSetTrainingFlag(boolean trainingFlag) {
		trEOD.doSetTrainingFlag(trainingFlag);		
	}

	public void doSetVoidTransaction(IVoidTransaction voidTransaction) {
		trEOD.doSetVoidTransaction(voidTransaction);		
	}

	/**
	 * A wrapper passed as obj is unwrapped first, so the result is whatever CMSTransactionEOD.equals
	 * decides for it. Comparing two wrappers compares their wrapped transactions.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof WrapperForEODZ) {
			obj = ((WrapperForEODZ) obj).trEOD;
		}
		return trEOD.equals(obj);
	}

	/**
	 * Rule execution forwards the rule name, with an optional context or context array, to the
	 * transaction.
	 */
	public void executeRule(String ruleName) throws BusinessRuleException {
		trEOD.executeRule(ruleName);		
	}

	public void executeRule(String ruleName, Object context)
			throws BusinessRuleException {
		trEOD.executeRule(ruleName, context);		
	}

	public void executeRule(String ruleName, Object[] contexts)
			throws BusinessRuleException {
		trEOD.executeRule(ruleName, contexts);		
	}

	/**
	 * The getters from here return the transaction's results unchanged, including the Hashtable
	 * totals and the per-currency entries looked up by currencyCode.
	 */
	public CurrencyType getBaseCurrencyType() {
		return trEOD.getBaseCurrencyType();
	}

	public Date getCreateDate() {
		return trEOD.getCreateDate();
	}

	public CMSEODNonDepositTotal getEODTaxTotal(String currencyCode) {
		return trEOD.getEODTaxTotal(currencyCode);
	}

	public Hashtable getEODTaxTotals() {
		return trEOD.getEODTaxTotals();
	}

	public CMSEODNonDepositTotal getEODTenderTotal(String currencyCode) {
		return trEOD.getEODTenderTotal(currencyCode);
		
	}

	public Hashtable getEODTenderTotals() {
		return trEOD.getEODTenderTotals();
	}

	public CMSEODNonDepositTotal getEODTransactionTotal(String currencyCode) {
		return trEOD.getEODTransactionTotal(currencyCode);
	}

	public Hashtable getEODTransactionTotals() {
		return trEOD.getEODTransactionTotals();
	}

	public String getHandWrittenTicketNumber() {
		return trEOD.getHandWrittenTicketNumber();
	}

	public String getId() {
		return trEOD.getId();
	}

	public String getIsNotVoidableReason() {
		return trEOD.getIsNotVoidableReason();
	}

	/**
	 * These getters always return null, whatever was passed to the setMgrSays methods.
	 */
	public ArmCurrency getMgrSaysAmex() {
		return null;
	}

	public ArmCurrency getMgrSaysBcrd() {
		return null;
	}

	public ArmCurrency[] getMgrSaysCash() {
		return null;
	}

	public ArmCurrency[] getMgrSaysCheck() {
		return null;
	}

	public ArmCurrency getMgrSaysDisc() {
		return null;
	}

	public ArmCurrency getMgrSaysMoneyOrders() {
		return null;
	}

	public ArmCurrency getMgrSaysTravelersChecks() {
		return null;
	}

	public Date getPostDate() {
		return trEOD.getPostDate();
	}

	public Date getProcessDate() {
		return trEOD.getProcessDate();
	}

	public Register getRegister() {
		return trEOD.getRegister();
	}

	public String getRegisterId() {
		return trEOD.getRegisterId();
	}

	public Store getStore() {
		return trEOD.getStore();
	}

	public Date getSubmitDate() {
		return trEOD.getSubmitDate();
	}

	public Employee getTheOperator() {
		return trEOD.getTheOperator();
	}

	public String getTransactionType() {
		return trEOD.getTransactionType();
	}

	/**
	 * The transaction's voidable amount is cast to ArmCurrency, so any other type would throw
	 * ClassCastException here.
	 */
	public ArmCurrency getVoidableAmount() {
		return (ArmCurrency) trEOD.getVoidableAmount();
	}

	public IVoidTransaction getVoidTransaction() {
		return trEOD.getVoidTransaction();
	}

	/**
	 * Hashing the wrapped transaction keeps hashCode in line with equals, which unwraps a wrapper
	 * argument before comparing.
	 */
	public int hashCode() {
		return trEOD.hashCode();
	}

	public boolean isTrainingFlagOn() {
		return trEOD.isTrainingFlagOn();
	}

	public boolean isVoidable() {
		return trEOD.isVoidable();
	}

	public boolean isVoided() {
		return trEOD.isVoided();
	}

	public void logCurrencyException(String txt, Exception e) {
		trEOD.logCurrencyException(txt, e);		
	}

	public void logIt(String severity, String methodName, String exceptionType,
			int messageId, Exception exc) {
		trEOD.logIt(severity, methodName, exceptionType, messageId, exc);		
	}

	/**
	 * post returns the transaction's result and lets any Exception from it propagate.
	 */
	public boolean post() throws Exception {
		return trEOD.post();
	}

	public void setHandWrittenTicketNumber(String number) throws BusinessRuleException {
		trEOD.setHandWrittenTicketNumber(number);	
	}

	public void setId(String id) throws BusinessRuleException {
		trEOD.setId(id);		
	}

	public void setMgrSaysAmex(ArmCurrency amount) throws BusinessRuleException {
		
	}

	public void setMgrSaysBcrd(ArmCurrency value) throws BusinessRuleException {
		
	}

	public void setMgrSaysDisc(ArmCurrency amount) throws BusinessRuleException {
		
	}

	public void setMgrSaysMoneyOrders(ArmCurrency value) throws BusinessRuleException {
		
	}

	public void setMgrSaysTravelersChecks(ArmCurrency value) throws BusinessRuleException {
		
	}

	public void setPostDate(Date postDate) throws BusinessRuleException {
		trEOD.setPostDate(postDate);		
	}

	public void setProcessDate(Date processDate) throws BusinessRuleException {
		trEOD.setProcessDate(processDate);		
	}

	public void setRegister(Register register) throws BusinessRuleException {
		trEOD.setRegister(register);		
	}

	public void setRegisterId(String id) throws BusinessRuleException {
		trEOD.setRegisterId(id);		
	}

	public void setStore(Store storeId) throws BusinessRuleException {
		trEOD.setStore(storeId);
	}

	public void setSubmitDate(Date submitDate) throws BusinessRuleException {
		trEOD.setSubmitDate(submitDate);		
	}

	public void setTheOperator(Employee operatorId) throws BusinessRuleException {
		trEOD.setTheOperator(operatorId);		
	}

	public void setTrainingFlagOff() throws BusinessRuleException {
		trEOD.setTrainingFlagOff();		
	}

	public void setTrainingFlagOn() throws BusinessRuleException {
		trEOD.setTrainingFlagOn();		
	}

	public void testIsVoidable() throws BusinessRuleException {
		trEOD.testIsVoidable();		
	}

	/**
	 * The text shows the transaction, not the trial balance.
	 */
	public String toString() {
		return trEOD.toString();
	}

	/**
	 * The trial balance lives only in the wrapper, and the transaction never sees it; it is null
	 * if the constructor received null.
	 */
	public CMSTrialBalance getTrialBalance() {
		return trialBalance;
	}

	public void setTrialBalance(CMSTrialBalance trial) {
		this.trialBalance = trial;
	}


	/**
	 * The wrapped transaction that nearly every method forwards to; only the public constructor
	 * sets it.
	 */
	private CMSTransactionEOD trEOD = null;
	/**
	 * Kept alongside the transaction; WrapperForEODZ2 fills it from its report.
	 */
	private CMSTrialBalance trialBalance = null;
}
