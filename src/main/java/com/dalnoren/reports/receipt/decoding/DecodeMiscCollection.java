/*
 * Fills a receipt container from a CMSMiscCollection. setModel and setdocumentContainer come
 * first. CreateReceiptHeader then resolves the printable customer, CreateReceiptRows maps one row
 * for the whole collection, and CreateReceiptPays maps one pay entry per payment, each through the
 * inherited mapHead, mapRow and mapPay. Row descriptions and VAT rates are looked up in ArmConfig
 * by keys built from the collection type with the SS_ and TVA_ prefixes. Cause and sale type codes
 * depend on the sign of the total payment amount, while row prices use the collection amount
 * itself.
 */
package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cs.collection.CMSMiscCollection;
import com.zentelio.cs.customer.CMSCustomer;

import java.util.Date;

public class DecodeMiscCollection extends ArmDecoder {
	/**
	 * Printable customer, set by CreateReceiptHeader and left null when the collection has none or
	 * it is a dummy or default customer. retCustomerDetails reads it.
	 */
	private Customer currCustomer = null;
    /**
     * Payment being mapped, set before each mapPay call in CreateReceiptPays and read by the
     * payment ret methods.
     */
    private Payment currPay;
	Payment[] Payments = null;
    private CMSCustomer currCMSCustomer;
    CMSMiscCollection trColl = null;

    public DecodeMiscCollection() {
    }

    public void Armreceipt() {    }

    public void CreateReceiptHeader() {
        currCustomer = this.trColl.getCustomer();
        // dummy and default customers are not printed
        if (currCustomer != null && ARMCustomerBR.isDummy(currCustomer.getId())) {
        	currCustomer = null;
        }
        if (currCustomer != null && ARMCustomerBR.isDefault(currCustomer.getId())) {
        	currCustomer = null;
        }

        // A cleared or non-CMS customer leaves currCMSCustomer null.
        if(currCustomer instanceof CMSCustomer)
        {
        	currCMSCustomer = (CMSCustomer)currCustomer;
        }
        else currCMSCustomer = null;
        this.mapHead();
    }

    public void CreateReceiptPays() {
        int map_record = 0;
        // An empty payments array produces no pay entries.
        Payments = this.trColl.getPaymentsArray();
        for (int y=0;y<Payments.length;y++)
        {
            currPay = Payments[y];

            this.mapPay();
        }
    }

    public void CreateReceiptRows() {
        // The collection is always mapped as exactly one row.
        this.mapRow();

    }

    public void retAssociateCode() {
        this.getReceipt().getRecRow().setAssociateCode(this.trColl.getTheOperator().getId());
    }

    public void retAssociateName() {
        String associate = null;
        associate =   this.trColl.getTheOperator().getFirstName();
        this.getReceipt().getRecRow().setAssociateDescr(associate);
    }

    public void retBarcode() {
    	String type = this.trColl.getType();
        this.getReceipt().getRecRow().setBarcode(type);
    }

    public void retCashier() {
        String code = this.trColl.getTheOperator().getId(),
    	       descr = this.trColl.getTheOperator().getFirstName();

        this.getReceipt().getRecHead().setCashier(code);
    }

    public void retCashierDescr() {
        String code = this.trColl.getTheOperator().getId();
        String descr = this.trColl.getTheOperator().getFirstName();
        this.getReceipt().getRecHead().setCashierDescr(descr);
    }

    public void retCauType() {
    	// SCF is used for a zero or positive total payment amount and SCf for a negative one, so
    	// -30.00 gives SCf.
    	String code = "SCF";
    	double amount = this.trColl.getTotalPaymentAmount().getDoubleValue();
    	if (amount < 0)  code="SCf";
        this.getReceipt().getRecHead().setCauType(code);
    }

    //---------------------------------In line-------------------------------

    public void retCauTypeLine() {
        String type = "";
        // RCAU_SERVICES is inherited, and every collection row gets this value.
        type  = RCAU_SERVICES;
        this.getReceipt().getRecRow().setCauType(type);
    }

    public void retCurrencyCode() {
        String code = this.trColl.getTotalPaymentAmount().getCurrencyType().getCode();
        this.getReceipt().getRecHead().setCurrencyCode(code);
    }

    public void retCustomerCode() {//leaves null code if customer is not included
    	String code = null;
    	// Uses the collection's customer directly rather than currCustomer, so a dummy or default
    	// customer's id is still written to the head.
    	Customer cli = this.trColl.getCustomer();
        if (cli != null)
            code = cli.getId();
        this.getReceipt().getRecHead().setCustomerCode(code);

   }

    public void retCustomerDetails() {
        ARMHashTable details = this.getReceipt().getRecHead().getCustomerDetails();
        details.putAll(HelperDecodingReceipt.customerDetail(this.currCustomer));    }

    public void retDiscount() { // not in this rows
		 double discount = 0.0;
        this.getReceipt().getRecRow().setDiscount(discount);
    }

    public void retEseCode() {
        String code = null;
        this.getReceipt().getRecHead().setEseCode(code);
    }

    public void retEseDescr() {
       String value = "";
       this.getReceipt().getRecHead().setEseDescr(value);
    }

    public void retFiscDateTime() {
         Date value = null;
         Date fiscDate = this.trColl.getFiscalReceiptDate();
         // Without a fiscal receipt date the collection's creation date is used, so the head date
         // is null only when both dates are null.
         if (fiscDate != null)
            value = fiscDate;
         else
             value = this.trColl.getCreateDate();

         this.getReceipt().getRecHead().setFiscDateTime(value);
    }

    public void retFiscprog() {
         String value = null;
         String fiscNum = this.trColl.getFiscalReceiptNumber();
         // A null number stays null, and a number whose integer value is 0, such as "000", is
         // written as null. Any other number is kept as the original string, and a non-numeric
         // string throws NumberFormatException.
         if (fiscNum != null)
	         if (Integer.parseInt(fiscNum) != 0)
	         value = fiscNum;
         this.getReceipt().getRecHead().setFiscprog(value);
    }

    //-----------------------Not optional ----------------------------------
    public void retGrosSale() {
    	// Gross sale, movement value and sale price all take the collection amount, not the total
    	// payment amount that the cause and sale type tests use.
    	this.getReceipt().getRecRow().setGrosSale(this.trColl.getAmount().doubleValue());
    }

    public void retItemDetails() {   //Comment to Operator
        ARMHashTable details = null;
        String itemDetail = null;

			String comment =null;
            comment = this.trColl.getComment();
            details = this.getReceipt().getRecRow().getItemDetails();
            String id = this.trColl.getType(),
                   descr = ArmConfig.getValue("SS_"+id);

        // Both values go into the row's own item detail table, under misccomment and miscdecode.
        details.put("misccomment", comment);
        details.put("miscdecode",descr);
    }

    public void retMarkdown() {
        double markdown = 0.0;
        this.getReceipt().getRecRow().setMarkDown(markdown);
    }

    public void retMovValue() {
        this.getReceipt().getRecRow().setMovValue(this.trColl.getAmount().doubleValue());
    }

    public void retNetSale() {
        double netSale = 0.0;
        // Net sale is always zero for these rows, even though gross sale carries the amount.
        this.getReceipt().getRecRow().setNetSale(netSale);
    }

    public void retPaymentAmount() {
      ArmCurrency val = (ArmCurrency)this.currPay.getAmount();
     this.getReceipt().getRecPay().setAmount(val.doubleValue());
    }

    public void retPaymentCashCode() {
       String code = this.currPay.getTransactionPaymentName();
        this.getReceipt().getRecPay().setPaymentCashCode(code);
    }

    /** Payment description, printed for a card on a fiscal ticket */
    public void retPaymentDescription() {
        // Uses the payment's GUI name as the description, while retPaymentCashCode writes the
        // transaction payment name.
        this.getReceipt().getRecPay().setDescription(this.currPay.getGUIPaymentName());
    }

    /**
     * The payment code is never written for collection payments.
     */
    public void retPaymentCode() {
    }

    public void retPaymentExchange() {
      this.getReceipt().getRecPay().setExchange("1");
    }

    public void retPaymentProg() {
        this.getReceipt().getRecPay().setProgPay(this.currPayN);
    }

    public void retProductDescr() {
        String id  = null;
        String descr = null;
        id = this.trColl.getType();
        descr = ArmConfig.getValue("SS_"+id);
        this.getReceipt().getRecRow().setItemDescription(descr);
    }

    public void retProgRow() {
     this.getReceipt().getRecRow().setProgRow(this.currRowN);
    }

    public void retQta() {
        this.getReceipt().getRecRow().setQta(1);
    }

    public void retSalePrice() {
    	this.getReceipt().getRecRow().setSalePrice(this.trColl.getAmount().doubleValue());
    }

    public void retSaleType() {
    	String code = SCF;
    	double amount = this.trColl.getTotalPaymentAmount().getDoubleValue();
    	if (amount < 0)  code=SCf;
        // A collection type that has a global config value forces SCf even for a positive total.
        // Otherwise the sign of the total decides, as in retCauType.
        if( ArmConfig.hasGlobalValue(this.trColl.getType()))
        code=SCf;
        this.getReceipt().getRecHead().setSaleType(code);
    }

    public void retSoc_shop_code() {
       String code = this.trColl.getStore().getId();
       String name = this.trColl.getRegisterId();  //not in head
        this.getReceipt().getRecHead().setSoc_shop_code(code);
    }

    public void retTransaction() {
        String id = this.trColl.getId();
        this.getReceipt().getRecHead().setTransaction(id);
    }

    //---------------------------Final type Init--------------------------------
    public void setdocumentContainer(ReceiptContainer document) {//Set containers
        this.setReceipt(document);
    }

    public void setModel(int type,Object mod) {
         // The type argument is not read, and a model of another class throws ClassCastException.
         this.trColl = (CMSMiscCollection)mod;
    }

    public void setTax() { // stores the amount net of VAT

    	// The default rate of 0.2 applies unless TVA_ plus the collection type is configured. A
    	// configured 20 becomes 0.2, 0.055 stays as it is, and exactly 1 is kept as 1. A
    	// non-numeric value throws NumberFormatException.
    	double vatRate=0.2;
    	String cfgKey = "TVA_";
		cfgKey += this.trColl.getType();
		if (ArmConfig.hasValue(cfgKey)) {
			vatRate = (Double.parseDouble(ArmConfig.getValue(cfgKey)));
			// rates above 1 are configured as percentages
			if (vatRate>1) vatRate /=100;
		}
        // Divides the gross amount by 1 plus the rate to get the amount net of VAT, so 120.00 at
        // 0.2 gives 100.0.
        this.getReceipt().getRecRow().setTax(this.trColl.getAmount().divide(1+vatRate).doubleValue());
    }

    //In line info
    public void setVat() { // stores the VAT rate
    	// This repeats the key and percentage lookup of setTax, so a change to that rule must be
    	// made in both methods to keep tax and rate consistent.
    	double vatRate=0.2;
    	String cfgKey = "TVA_";
		cfgKey += this.trColl.getType();
		if (ArmConfig.hasValue(cfgKey)) {
			vatRate = (Double.parseDouble(ArmConfig.getValue(cfgKey)));
			// rates above 1 are configured as percentages
			if (vatRate>1) vatRate /=100;
		}
        this.getReceipt().getRecRow().setVat(vatRate);
    }

}
