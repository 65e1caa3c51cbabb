/*
 * Turns a bank-deposit EOD report into receipt data by implementing the ArmDecoder callbacks.
 * setModel must run first: it accepts a CMSEODReport, a WrapperForEODZ2 or a WrapperForEODZ and
 * copies store, operator, currency, trial balance and report into fields. CreateReceiptRows then
 * walks the report's bank deposits, setting currEODKey and currEODValue before each mapRow call.
 * The row and payment ret methods read that current pair to fill amounts, quantity and
 * descriptions. The header ret methods use the shop, cashier and currency fields or fixed values.
 */
package com.dalnoren.reports.receipt.decoding.EOD;

import com.dalnoren.reports.receipt.decoding.ArmDecoder;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cs.eod.BankDepositHolder;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.util.Date;

public class DecodeEODbank extends ArmDecoder {

	/**
	 * Report whose bank deposits become rows; it is null after setModel gets a plain
	 * WrapperForEODZ, and CreateReceiptRows dereferences it.
	 */
	private CMSEODReport infoEODX = null;		//X e Z
	private WrapperForEODZ infoEODZ = null;
	private CMSTrialBalance balanceEOD = null;
	private int EODType = 21;
	private String cashier = "";
	private String shop = "";
	private String currency = "";
	private String eodDescr = "BANK DEPOSIT";
	/**
	 * Label of the row being built: null at first, then "Bank Deposits", then "- " plus each
	 * deposit description; the product-description and payment-code methods read it.
	 */
	private String currEODKey = null;
	/**
	 * Amount of the deposit being built; it is null until CreateReceiptRows reaches a deposit, so
	 * the amount, quantity and payment ret methods need that loop to have set it.
	 */
	private ArmCurrency currEODValue = null;
	
	
	/**
	 * Replaces the default header description with ArmConfig.translate's result for key EODBANK,
	 * passing the same English text as the fallback.
	 */
	public void Armreceipt() {
		//traduzioni
		eodDescr = ArmConfig.translate("EODBANK", "BANK DEPOSIT");
	}
	

	public void CreateReceiptHeader() {
		mapHead();
	}
	
	public void CreateReceiptPays() {
	}
	
	
	public void CreateReceiptRows() {
		
		// If getBankDeposits returns null or an empty array, no row is mapped and the key keeps
		// this label.
		currEODKey = "Bank Deposits";
		BankDepositHolder[] vBankDeposit = infoEODX.getBankDeposits();
		BankDepositHolder vBDeposit = null;
		for (int i = 0; vBankDeposit != null && i < vBankDeposit.length; i++) {
			vBDeposit = vBankDeposit[i];
			// A deposit described as Cash gives the label "- Cash".
			currEODKey = new StringBuffer("- ").append(
					vBDeposit.getDescription()).toString();
			currEODValue = (ArmCurrency) vBDeposit.getAmount();
			// Both fields are updated before mapRow, so each row sees its own deposit's label and
			// amount.
			mapRow();
		}
	}
	
	/**
	 * The row associate code reuses the operator id from setModel, while the associate name is
	 * left empty.
	 */
	public void retAssociateCode() {
		String associate = cashier;
		getReceipt().getRecRow().setAssociateCode(associate);
	}

	public void retAssociateName() {
		String associate = "";
		getReceipt().getRecRow().setAssociateDescr(associate);
	}

	public void retBarcode() {
		String barCode = "";
		getReceipt().getRecRow().setBarcode(barCode);
	}
	
	public void retCashier() {
		String descr = cashier;
		getReceipt().getRecHead().setCashier(descr);
	}

	public void retCashierDescr() {
		String descr = cashier;
		descr = cashier;	//TODO: se serve il nome
		getReceipt().getRecHead().setCashierDescr(descr);
	}
	
	/**
	 * The header cause type carries the description set by Armreceipt, or BANK DEPOSIT if
	 * Armreceipt was not called.
	 */
	public void retCauType() {
		String code = eodDescr;
		getReceipt().getRecHead().setCauType(code);
	}
	
	/**
	 * Every row gets the cause type EOD0, because type is fixed at 0.
	 */
	public void retCauTypeLine() {
		int type = 0;	//TODO: se serve cambiare associazione
		getReceipt().getRecRow().setCauType("EOD" + type);
	}

	public void retCurrencyCode() {
		String code = currency;
		getReceipt().getRecHead().setCurrencyCode(code);
	}

	/**
	 * Customer code, ESE code, fiscal date and fiscal progressive are explicitly set to null
	 * rather than left untouched.
	 */
	public void retCustomerCode() {
		String code = null;
		getReceipt().getRecHead().setCustomerCode(code);
	}

	public void retCustomerDetails() {
	}

	
	public void retDiscount() {
		double discount = 0;
		getReceipt().getRecRow().setDiscount(discount);
	}	
	public void retEseCode() {
		String eseCode = null;
		getReceipt().getRecHead().setEseCode(eseCode);
	}

	public void retEseDescr() {
		String value = "";
		getReceipt().getRecHead().setEseDescr(value);
	}

	public void retFiscDateTime() {
		Date value = null;
		getReceipt().getRecHead().setFiscDateTime(value);
	}

	public void retFiscprog() {
		String value = null;
		getReceipt().getRecHead().setFiscprog(value);
	}

	/**
	 * Gross sale, movement value and sale price all take the full deposit amount unchanged, for
	 * example 250.00 in each.
	 */
	public void retGrosSale() {
		double valore = currEODValue.doubleValue();
		getReceipt().getRecRow().setGrosSale(valore);
	}


	public void retItemDetails() {
	}

	
	public void retMarkdown() {
		double markdown = 0;
		getReceipt().getRecRow().setMarkDown(markdown);
	}

	public void retMovValue() {
		double prezzo = 0;
		double valore = currEODValue.doubleValue();
		prezzo = valore;
		getReceipt().getRecRow().setMovValue(prezzo);
	}
	
	
	/**
	 * Net sale keeps the deposit's sign, so -40.00 stays -40.00; the quantity is set separately in
	 * retQta.
	 */
	public void retNetSale() {
	      double netto = 0.0;
	      int	qta = 1;
	      double valore = currEODValue.doubleValue();
	      if(valore<0)
	        qta = -1;
	      netto = valore;
	      getReceipt().getRecRow().setNetSale(netto);
	}
		

	/**
	 * Payment fields reuse the current deposit: the amount comes from currEODValue and both codes
	 * come from the row label.
	 */
	public void retPaymentAmount() {
		ArmCurrency val = currEODValue;
		getReceipt().getRecPay().setAmount(val.doubleValue());
	}
	
	public void retPaymentCashCode() {
		String code = currEODKey;
		getReceipt().getRecPay().setPaymentCashCode(code);
	}

	public void retPaymentCode() {
		String code = currEODKey;
		getReceipt().getRecPay().setPaymentCode(code);
	}

	
	public void retPaymentExchange() {
		String exch = "1";
		getReceipt().getRecPay().setExchange(exch);
	}
	
	
	/**
	 * Progressive numbers come from the inherited counters currPayN and currRowN.
	 */
	public void retPaymentProg() {
		getReceipt().getRecPay().setProgPay(currPayN);
	}
	
	
	public void retProductDescr() {
		String description = currEODKey;
		getReceipt().getRecRow().setItemDescription(description);
	}
	
	public void retProgRow() {
		getReceipt().getRecRow().setProgRow(currRowN);
	}


	/**
	 * Quantity is -1 for a negative deposit and 1 otherwise, zero included: -15.00 gives -1 and
	 * 0.00 gives 1.
	 */
	public void retQta() {
		int qta = 1;
		double valore = currEODValue.doubleValue();
		if(valore<0)
			qta = -1;
		getReceipt().getRecRow().setQta(qta);
	}


	public void retSalePrice() {
		double prezzo = 0;
		double valore = currEODValue.doubleValue();
		prezzo = valore;
		getReceipt().getRecRow().setSalePrice(prezzo);
	}

	/**
	 * The header sale type is the fixed code EOD.
	 */
	public void retSaleType() {
        String code = "EOD";
		getReceipt().getRecHead().setSaleType(code);
	}

	
	public void retSoc_shop_code() {
		String code = shop;
		getReceipt().getRecHead().setSoc_shop_code(code);
	}

	public void retTransaction() {
		String transaction = "";
		getReceipt().getRecHead().setTransaction(transaction);
	}


	/**
	 * The ret methods write through getReceipt(); this passes the container to setReceipt.
	 */
	public void setdocumentContainer(ReceiptContainer document) {
		setReceipt(document);
	}


	/**
	 * WrapperForEODZ2 is tested before WrapperForEODZ because it is a subclass; in the other order
	 * the Z2 branch could never run and its report would be lost. Any other object updates only
	 * EODType and leaves the earlier fields as they were.
	 */
	public void setModel(int EODtype, Object infoEOD) {
		this.EODType = EODtype;
		if(infoEOD instanceof CMSEODReport)
		{
    	    CMSEODReport vEOD = (CMSEODReport) infoEOD;
    	    infoEODX = vEOD;
    	    balanceEOD		= ((CMSEODReport)vEOD).getTrialBalance();
			shop   			= ((CMSEODReport)vEOD).getStore();
			cashier  		= ((CMSEODReport)vEOD).getOperator();
			// Here the currency comes from the report's sale total; the wrapper branches take it
			// from the store.
			currency    	= ((CMSEODReport)vEOD).getSaleTotal().getCurrencyType().getCode();
		}
		else if(infoEOD instanceof WrapperForEODZ2)
		{
    	    WrapperForEODZ2 vEOD = (WrapperForEODZ2) infoEOD;
    	    infoEODZ = vEOD;
    	    infoEODX = ((WrapperForEODZ2)vEOD).getReport();
    	    // The report and the trial balance both come from the Z2 wrapper's report, so
    	    // CreateReceiptRows can read its deposits.
    	    balanceEOD		= ((CMSEODReport)infoEODX).getTrialBalance();
			shop = ((WrapperForEODZ2)vEOD).getStore().getId();
			cashier = ((WrapperForEODZ2)vEOD).getTheOperator().getId();
			currency = ((WrapperForEODZ2)vEOD).getStore().getCurrencyType().getCode();
			
		}
		else if(infoEOD instanceof WrapperForEODZ)
		{
    	    WrapperForEODZ vEOD = (WrapperForEODZ) infoEOD;
    	    infoEODZ = vEOD;
    	    // A plain wrapper carries no report, so infoEODX is cleared and only the wrapper's own
    	    // trial balance is kept.
    	    infoEODX = null;
    	    balanceEOD		= ((WrapperForEODZ)vEOD).getTrialBalance();
			shop = ((WrapperForEODZ)vEOD).getStore().getId();
			cashier = ((WrapperForEODZ)vEOD).getTheOperator().getId();
			currency = ((WrapperForEODZ)vEOD).getStore().getCurrencyType().getCode();	
		}
	}


	/**
	 * Tax and VAT rate are always zero for these rows.
	 */
	public void setTax() {
		double tax = 0;
		getReceipt().getRecRow().setTax(tax);
	}


	public void setVat() {
		double vatRate = 0;
		getReceipt().getRecRow().setVat(vatRate);
	}
}
