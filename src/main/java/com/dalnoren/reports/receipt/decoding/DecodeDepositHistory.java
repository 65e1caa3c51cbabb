/*
 * Converts an array of deposit-history records into receipt data, in the same way as the credit
 * decoder. setModel keeps the array. createReceipt sorts it with HelperDecodingReceipt.sortHistory
 * and processes it from the last element back to the first, setting currDeposit and the filtered
 * currCustomer before each mapHead and CreateReceiptRows call. The ret* and set* accessors fill
 * single receipt fields, either with constants or from the current record. Amounts are signed so
 * that a CLOSE record counts negatively.
 */
package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.customer.DepositHistory;

import java.util.Date;

public class DecodeDepositHistory extends ArmDecoder {

	/**
	 * Array given to setModel; null until then, and createReceipt refuses to run while it is null.
	 */
	private DepositHistory[] deposits = null;
	private DepositHistory currDeposit;

	/**
	 * Non-null only when the current filtered customer is a CMSCustomer.
	 */
	private CMSCustomer currCMSCustomer;
	/**
	 * Current record's customer after dummy and default ids are dropped to null; its value from
	 * the previous step decides whether a new receipt begins.
	 */
	private Customer currCustomer = null;

	private ArmCurrency computeAmount(DepositHistory deposit) {
        ArmCurrency value = null;
        String type=null;
        // Multiplies the record's amount by 1 or -1: a deposit of 20 gives 20, or -20 when the
        // current type is CLOSE.
        value = deposit.getamount().multiply(computeQty(deposit));
        return value;
    }

    // CLOSE transactions are counted negatively
    private int computeQty(DepositHistory deposit) {
        int qta = 1;
        // Depends on currDeposit being set by the loop, not on the argument; a null transaction
        // type cannot be compared here because equals is called on it.
        String type = currDeposit.getTransactionType();
        if (type.equals("CLOSE")) {
            qta = -1;
        }
        return qta;
    }


	public boolean createReceipt() {
        boolean retVal = false;

        // Nothing to decode when no array was supplied.
        if (deposits==null) {
			return false;
		}

        deposits = HelperDecodingReceipt.sortHistory(deposits);

        CreateReceiptHeader();
        // Returns true only when rows exist on the current receipt; with an empty array the loop
        // body never runs.
        retVal = !getReceipt().getRecRows().isEmpty();

        return retVal;
    }

	public void CreateReceiptHeader()
    {
    	ReceiptContainer newReceipt ;

        // Index runs from length down to 1, and the element read is i-1.
        for (int i = deposits.length; i > 0; i--) {
			currDeposit = deposits[i - 1];

			// a new receipt is started whenever the customer changes
	    	if (currCustomer!=null &&
	    		!currCustomer.equals(currDeposit.getCustomer())
	    	) {
	    		// A change is seen only when the previous customer was a real one that differs
	    		// from the new record's customer; a dummy or default predecessor is null and never
	    		// triggers a split. The fresh container is put at position 0 of the receipt list,
	    		// and the row counter restarts.
	    		newReceipt = new ReceiptContainer();
				// Todo: realizzare come metodo di ReceiptContainer
	    		getReceipts().add(0,newReceipt);
	    		currRowN = 0;
	    	}

			currCustomer = currDeposit.getCustomer();
			// Dummy and default ids both count as no customer, which leaves the header's customer
			// code null.
			if (currCustomer!=null && ARMCustomerBR.isDummy(currCustomer.getId())) {
				currCustomer = null;
			}
			if (currCustomer!=null && ARMCustomerBR.isDefault(currCustomer.getId())) {
				currCustomer = null;
			}
			// A null customer fails instanceof, so currCMSCustomer is cleared as well.
			if (currCustomer instanceof CMSCustomer) {
				currCMSCustomer = (CMSCustomer) currCustomer;
			}
			else {
				currCMSCustomer = null;
			}
			
			// Header fields are written again for each record, then one row is added for that
			// record.
			mapHead();
	        
			CreateReceiptRows();
        }
        
    }


	public void CreateReceiptPays()
    {
		mapPay();
    }

	public void CreateReceiptRows()
    {
    	mapRow();
    }


	public void retAssociateCode(){
        String associate=null;
        associate = currDeposit.getassoc();
        getReceipt().getRecRow().setAssociateCode(associate);

	}

	public void retAssociateName(){
        String associate=null;
        associate = currDeposit.getAssocFirstName();
        getReceipt().getRecRow().setAssociateDescr(associate);

	}




	public void retBarcode()	{
		String barCode ="";
		barCode=currDeposit.getTransactionId();
		getReceipt().getRecRow().setBarcode(barCode);

	}




	public void retCashier() {
		String code = "";
		getReceipt().getRecHead().setCashier(code);
	}

	public void retCashierDescr() {
		String descr = "";
		getReceipt().getRecHead().setCashierDescr(descr);
	}

	public void retCauType() {
		// Header cause marks deposit history; row cause stays DH, the same value the credit
		// decoder uses.
		String code = "DEPOSIT HISTORY";
		getReceipt().getRecHead().setCauType(code);
	}

	public void retCauTypeLine() {
		String type = "DH";
		getReceipt().getRecRow().setCauType(type);
	}

	public void retCurrencyCode() {
		String code = "";
		getReceipt().getRecHead().setCurrencyCode(code);
	}

	public void retCustomerCode() {
		String code=null;
		if (currCustomer!=null) {
			code = currCustomer.getId();
		}
		getReceipt().getRecHead().setCustomerCode(code);
	}


	public void retCustomerDetails() {
		ARMHashTable details = getReceipt().getRecHead().getCustomerDetails();
		// Adds to whatever detail entries the header already has instead of replacing them.
		details.putAll(com.dalnoren.reports.receipt.decoding.HelperDecodingReceipt.customerDetail(currCustomer));
	}

	public void retDiscount() {
		double discount = 0.0;
		getReceipt().getRecRow().setDiscount(discount);
	}

	public void retEseCode() {
		String eseCode = "";
		getReceipt().getRecHead().setEseCode(eseCode);
	}

	public void retEseDescr() {
		String value = "";
		getReceipt().getRecHead().setEseDescr(value);
	}

	public void retFiscDateTime()
    {
		Date value = null;
		getReceipt().getRecHead().setFiscDateTime(value);
	}

	public void retFiscprog() {
		String value = null;
		getReceipt().getRecHead().setFiscprog(value);
	}

	public void retGrosSale() {
		this.computeAmount(currDeposit);

		// Always 0, whereas net sale, movement value and sale price get the signed amount.
		getReceipt().getRecRow().setGrosSale(0);
	}

	public void retItemDetails() {
		ARMHashTable details = null;
		String itemDetail = null;
		details = getReceipt().getRecRow().getItemDetails();

		
	    // Values go in under generic history keys and again under deposit-prefixed keys, and the
	    // history key is set to deposit, so code that reads either naming scheme finds the data.
	    details.put("raw_object",currDeposit);
	    details.put("raw_object_deposit",currDeposit);
	    details.put("history","deposit");
	    details.put("historyamount",currDeposit.getamount());
	    details.put("historyassoc",currDeposit.getassoc());
	    details.put("historyassocfirstname",currDeposit.getAssocFirstName());
	    details.put("historyassoclastname",currDeposit.getAssocLastName());
	    details.put("historycustomer",currDeposit.getCustomer());
	    details.put("historystorename",currDeposit.getStoreName());
	    details.put("historydate",currDeposit.getTransactionDate());
	    details.put("historyid",currDeposit.getTransactionId());
	    details.put("historytype",currDeposit.getTransactionType());
	    details.put("deposit",currDeposit.getamount());
	    details.put("depositassoc",currDeposit.getassoc());
	    details.put("depositassocfirstname",currDeposit.getAssocFirstName());
	    details.put("depositassoclastname",currDeposit.getAssocLastName());
	    details.put("depositcustomer",currDeposit.getCustomer());
	    details.put("depositstorename",currDeposit.getStoreName());
	    details.put("depositdate",currDeposit.getTransactionDate());
	    details.put("depositid",currDeposit.getTransactionId());
	    details.put("deposittype",currDeposit.getTransactionType());
		
	}

	public void retMarkdown() {
		double markdown = 0.0;
		getReceipt().getRecRow().setMarkDown(markdown);
	}

	public void retMovValue() {
        ArmCurrency amount = this.computeAmount(currDeposit);
		// Written as a double, for example -20.0 for a CLOSE of 20.
		getReceipt().getRecRow().setMovValue(amount.doubleValue());
	}

	public void retNetSale() {
        ArmCurrency amount = this.computeAmount(currDeposit);
		getReceipt().getRecRow().setNetSale(amount.doubleValue());
	}

	public void retPaymentAmount() {
		// Payment amount is 0, and both payment codes are the constant DEPOSIT.
		getReceipt().getRecPay().setAmount(0);
	}

	public void retPaymentCashCode() {
		String code ="DEPOSIT";
		getReceipt().getRecPay().setPaymentCashCode(code);

    }

	public void retPaymentCode() {
		int i = 0;
		String code = "DEPOSIT";
		getReceipt().getRecPay().setPaymentCode(code);
	}

	public void retPaymentExchange() {
		getReceipt().getRecPay().setExchange("1");
	}

	public void retPaymentProg() {
		// currPayN comes from the superclass and this class does not modify it.
		getReceipt().getRecPay().setProgPay(currPayN);
	}

	public void retProductDescr()
	{
		String description="";
		// Item description is the raw transaction type, such as CLOSE.
		description=currDeposit.getTransactionType();

		getReceipt().getRecRow().setItemDescription(description);
	}

	public void retProgRow() {
		// Row numbers restart at 0 only when a customer change starts a new receipt.
		getReceipt().getRecRow().setProgRow(currRowN);
	}

	public void retQta() {
		int qta;
		qta = this.computeQty(currDeposit);
		// CLOSE yields -1; every other type yields 1.
		getReceipt().getRecRow().setQta(qta);
	}

	public void retSalePrice() {
        ArmCurrency amount = this.computeAmount(currDeposit);
		getReceipt().getRecRow().setSalePrice(amount.doubleValue());
	}

	public void retSaleType() {
		String code = "STA";
		getReceipt().getRecHead().setSaleType(code);
	}

	public void retSoc_shop_code() {
		// Store id is taken from each record, because the header is remapped for each one.
		String code=currDeposit.getStoreID();
		getReceipt().getRecHead().setSoc_shop_code(code);
	}

	public void retTransaction() {
		String id = "";
		getReceipt().getRecHead().setTransaction(id);
	}

	/**
	 *  Sets the documentContainer attribute of the DecodeDepositHistory object
	 *
	 *@param  document  The new documentContainer value
	 */
	public void setdocumentContainer(ReceiptContainer document) {
		// Hands the container to setReceipt, and later accessors write to it through getReceipt().
		setReceipt(document);
	}


	/**
	 *  Sets the model attribute of the DecodeDepositHistory object
	 *
	 *@param  type  The model type
	 *@param  mod   The deposit history array
	 */
	public void setModel(int type, Object mod) {

        // The type argument is unused; anything but a DepositHistory array or null makes the cast
        // throw ClassCastException.
        deposits= (DepositHistory[]) mod;
	}

	public void setTax() {
		double tax = 0;
		// Tax and VAT rates are always written as zero.
		getReceipt().getRecRow().setTax(tax);
	}

	public void setVat() {
		double vatRate = 0;
		getReceipt().getRecRow().setVat(vatRate);
	}


}
