/*
 * Converts an array of credit-history records into receipt data. setModel stores the array, and
 * createReceipt sorts it with HelperDecodingReceipt.sortHistory and walks it from the last element
 * to the first. Each step loads currCredit and currCustomer before mapHead and CreateReceiptRows
 * run. The ret* and set* accessors each write one header, row or payment field of the current
 * receipt, many of them as fixed constants, and those that read currCredit or currCustomer depend
 * on the loop having set them. Amounts are signed by computeQty, so a CLOSE record counts
 * negatively.
 */
package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.customer.CreditHistory;

import java.util.Date;

public class DecodeCreditHistory extends ArmDecoder {

	/**
	 * Records supplied through setModel; while this is null, createReceipt returns false without
	 * decoding anything.
	 */
	private CreditHistory[] credits = null;
	private CreditHistory currCredit;

	/**
	 * Holds the current customer only when it is a CMSCustomer, otherwise null.
	 */
	private CMSCustomer currCMSCustomer;
	/**
	 * Customer of the record being decoded, or null when the record has none or it is a dummy or
	 * default customer; it is kept between loop steps so a customer change can be detected.
	 */
	private Customer currCustomer = null;

	private ArmCurrency computeAmount(CreditHistory credit) {
        ArmCurrency value = null;
        String type=null;
        // Signed amount is the record's amount times computeQty: an amount of 50 with type CLOSE
        // gives -50, and any other type gives 50.
        value = credit.getamount().multiply(computeQty(credit));
        return value;
    }

    // CLOSE transactions are counted negatively
    private int computeQty(CreditHistory credit) {
        int qta = 1;
        // The type is read from currCredit, so currCredit must already be set; the type must be
        // non-null because equals is called on it.
        String type = currCredit.getTransactionType();
        if (type.equals("CLOSE")) {
            qta = -1;
        }
        return qta;
    }

	public boolean createReceipt() {
        boolean retVal = false;

        // Either no model was set or setModel received null.
        if (credits==null) {
			return false;
		}

        credits = HelperDecodingReceipt.sortHistory(credits);

        CreateReceiptHeader();
        // Success means the current receipt holds at least one row; an empty array runs no loop
        // iteration.
        retVal = !getReceipt().getRecRows().isEmpty();

        return retVal;
    }

	public void CreateReceiptHeader()
    {
    	ReceiptContainer newReceipt ;
		

        // Walks the sorted array backwards, from index length-1 down to 0.
        for (int i = credits.length; i > 0; i--) {
			
			currCredit = credits[i - 1];

			// a new receipt is started whenever the customer changes
	    	if (currCustomer!=null &&
	    		!currCustomer.equals(currCredit.getCustomer())
	    	) {
	    		// The check compares against the previous step's customer, which is null for dummy
	    		// or default customers, so switching away from one of them starts no new receipt.
	    		// Otherwise the new container is inserted at the front of the receipt list and row
	    		// numbering restarts at 0.
	    		newReceipt = new ReceiptContainer();
				// TODO: realizzare come metodo di ReceiptContainer
	    		getReceipts().add(0,newReceipt);
	    		currRowN = 0;
	    	}

			currCustomer = currCredit.getCustomer();
			// Dummy and default customer ids are treated as no customer, so the header gets a null
			// customer code.
			if (currCustomer!=null && ARMCustomerBR.isDummy(currCustomer.getId())) {
				currCustomer = null;
			}
			if (currCustomer!=null && ARMCustomerBR.isDefault(currCustomer.getId())) {
				currCustomer = null;
			}
			// instanceof is false for null, so a filtered-out customer also clears
			// currCMSCustomer.
			if (currCustomer instanceof CMSCustomer) {
				currCMSCustomer = (CMSCustomer) currCustomer;
			}
			else {
				currCMSCustomer = null;
			}
			
			// The header is mapped again for every record before that record's row is added.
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
        associate = currCredit.getassoc();
        getReceipt().getRecRow().setAssociateCode(associate);

	}

	public void retAssociateName(){
        String associate=null;
        associate = currCredit.getAssocFirstName();
        getReceipt().getRecRow().setAssociateDescr(associate);

	}




	public void retBarcode()	{
		String barCode ="";
		barCode=currCredit.getTransactionId();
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
		// The header names the receipt as credit history, while each row carries the DH cause.
		String code = "CREDIT HISTORY";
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
		// Merges into the header's existing detail table, so keys from earlier records stay unless
		// they are overwritten.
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
		this.computeAmount(currCredit);

		// Gross sale is fixed at 0, unlike net sale, movement value and sale price, which carry
		// the signed amount.
		getReceipt().getRecRow().setGrosSale(0);
	}

	public void retItemDetails() {
		ARMHashTable details = null;
		String itemDetail = null;
		details = getReceipt().getRecRow().getItemDetails();

		
	    // Each value is stored twice: under generic history keys named the same way as in
	    // DecodeDepositHistory, and under credit-specific keys. The history key is set to credit
	    // so a consumer can tell the two kinds apart.
	    details.put("raw_object",currCredit);
	    details.put("raw_object_credit",currCredit);
	    details.put("history","credit");
	    details.put("historyamount",currCredit.getamount());
	    details.put("historyassoc",currCredit.getassoc());
	    details.put("historyassocfirstname",currCredit.getAssocFirstName());
	    details.put("historyassoclastname",currCredit.getAssocLastName());
	    details.put("historycustomer",currCredit.getCustomer());
	    details.put("historystorename",currCredit.getStoreName());
	    details.put("historydate",currCredit.getTransactionDate());
	    details.put("historyid",currCredit.getTransactionId());
	    details.put("historytype",currCredit.getTransactionType());
	    details.put("credit",currCredit.getamount());
	    details.put("creditassoc",currCredit.getassoc());
	    details.put("creditassocfirstname",currCredit.getAssocFirstName());
	    details.put("creditassoclastname",currCredit.getAssocLastName());
	    details.put("creditcustomer",currCredit.getCustomer());
	    details.put("creditstorename",currCredit.getStoreName());
	    details.put("creditdate",currCredit.getTransactionDate());
	    details.put("creditid",currCredit.getTransactionId());
	    details.put("credittype",currCredit.getTransactionType());
		
	}

	public void retMarkdown() {
		double markdown = 0.0;
		getReceipt().getRecRow().setMarkDown(markdown);
	}

	public void retMovValue() {
        ArmCurrency amount = this.computeAmount(currCredit);
		// Signed amount as a double, so a CLOSE of 50 writes -50.0.
		getReceipt().getRecRow().setMovValue(amount.doubleValue());
	}

	public void retNetSale() {
        ArmCurrency amount = this.computeAmount(currCredit);
		getReceipt().getRecRow().setNetSale(amount.doubleValue());
	}

	public void retPaymentAmount() {
		// Payment amount is always 0, and both payment codes are fixed to DEPOSIT.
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
		// currPayN is inherited and is not changed by this class.
		getReceipt().getRecPay().setProgPay(currPayN);
	}

	public void retProductDescr()
	{
		String description="";
		description=currCredit.getTransactionType();
		getReceipt().getRecRow().setItemDescription(description);
	}

	public void retProgRow() {
		// currRowN is reset to 0 only when CreateReceiptHeader starts a new receipt.
		getReceipt().getRecRow().setProgRow(currRowN);
	}

	public void retQta() {
		int qta;
		qta = this.computeQty(currCredit);
		// 1 is written for any type other than CLOSE, and -1 for CLOSE.
		getReceipt().getRecRow().setQta(qta);
	}

	public void retSalePrice() {
        ArmCurrency amount = this.computeAmount(currCredit);
		getReceipt().getRecRow().setSalePrice(amount.doubleValue());
	}

	public void retSaleType() {
		String code = "STA";
		getReceipt().getRecHead().setSaleType(code);
	}

	public void retSoc_shop_code() {
		// The store comes from each record, and the header is remapped for every record.
		String code=currCredit.getStoreID();
		getReceipt().getRecHead().setSoc_shop_code(code);
	}

	public void retTransaction() {
		String id = "";
		getReceipt().getRecHead().setTransaction(id);
	}

	/**
	 *  Sets the documentContainer attribute of the DecodeCreditHistory object
	 *
	 *@param  document  The new documentContainer value
	 */
	public void setdocumentContainer(ReceiptContainer document) {
		// Stores the container with setReceipt; the accessors then write through getReceipt().
		setReceipt(document);
	}


	/**
	 *  Sets the model attribute of the DecodeCreditHistory object
	 *
	 *@param  type  The model type
	 *@param  mod   The credit history array
	 */
	public void setModel(int type, Object mod) {


        // type is ignored; mod must be a CreditHistory array or null, or the cast throws
        // ClassCastException.
        credits= (CreditHistory[]) mod;
	}

	public void setTax() {
		double tax = 0;
		// Tax and VAT are written as 0 for every row.
		getReceipt().getRecRow().setTax(tax);
	}

	public void setVat() {
		double vatRate = 0;
		getReceipt().getRecRow().setVat(vatRate);
	}


}
