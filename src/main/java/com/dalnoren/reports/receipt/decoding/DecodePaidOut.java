package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.paidout.CMSMiscPaidOut;

import java.util.Date;

/**
 * Decodes a miscellaneous paid out transaction into the receipt header,
 * row and payment sections.
 */

public class DecodePaidOut extends ArmDecoder {

    // The customer that set in the business information is of Customer type
    private Customer currCustomer = null;

    // The current customer is also a CMS customer
    private CMSCustomer currCMSCustomer;

    // Current payment in the transaction
    private Payment currPay;

    // The lines in the transaction
    POSLineItemDetail[] Lines = null;

    CMSMiscPaidOut modelAppModel = null; // The core application business model

    // Payments in the transaction
    Payment[] Payments = null;

    CMSMiscPaidOut trPaidOut = null;

    public void Armreceipt() {
    }

    /**
     * Filters the transaction customer before the header is mapped. currCustomer and
     * currCMSCustomer must be settled before mapHead runs, because retCustomerDetails reads
     * currCustomer.
     */
    public void CreateReceiptHeader() {

        // Get the customer for the payment
        currCustomer = trPaidOut.getCustomer();

        // If the customer is a dummy or the generic default one,
        // we treat it as a no customer
        if ((currCustomer != null) && ARMCustomerBR.isDummy(currCustomer.getId())) {
            currCustomer = null;
        }
        // Each check tests for null first, because the dummy check above may already have cleared
        // the customer.
        if ((currCustomer != null) && ARMCustomerBR.isDefault(currCustomer.getId())) {
            currCustomer = null;
        }

        //
        // If the payment is made by a CMS customer, we'll treat it as a
        // CMS customer, for more information is needed
        //
        if (currCustomer instanceof CMSCustomer) {
            // A customer cleared above fails instanceof, so currCMSCustomer is null whenever
            // currCustomer is null.
            currCMSCustomer = (CMSCustomer) currCustomer;
        } else {
            currCMSCustomer = null;
        }

        this.mapHead();

    }

    /**
     * mapPay runs once per payment, with currPay set to that payment first. The payment fields
     * read currPay, so they are valid only inside this loop. An empty payment array produces no
     * payment section.
     */
    public void CreateReceiptPays() {

        // Generate the payments section, in order to do this, we explode the transaction into its
        //	sub payments, then call mapPay, evaluating each single payment
        Payments = trPaidOut.getPaymentsArray();

        // Cycle through all payments
        for (int i = 0; i < Payments.length; i++) {
            currPay = Payments[i];
            this.mapPay();

        }
    }

    public void CreateReceiptRows() {

        // Generate the sold items line
        this.mapRow();
        
    }

    public void retAssociateCode() {
    	String associate = null;

    	// The associate code is the operator's external id, while retCashier uses the operator's
    	// id.
    	associate = trPaidOut.getTheOperator().getExternalID();
    	
        this.getReceipt().getRecRow().setAssociateCode(associate);
    }
    
    public void retAssociateName() {
    	String associate = null;

    	associate = trPaidOut.getTheOperator().getFirstName();
    	
        this.getReceipt().getRecRow().setAssociateDescr(associate);
    	
    }

    /**
     * Every paid out row gets the same fixed barcode.
     */
    public void retBarcode() {
    	String barCode = "99999995";
        trPaidOut.getTransactionType();
        
        this.getReceipt().getRecRow().setBarcode(barCode);
    }

    /**
     * <C, 1>	<Cassiere>
     * <C, 2>	<Nome Cassiere>
     */
    public void retCashier() {

        // Get the Operator object
        String code = trPaidOut.getTheOperator().getId();
        String descr = trPaidOut.getTheOperator().getFirstName();
        
    	// Set the operators reclemable code
        this.getReceipt().getRecHead().setCashier(code);

    }

    public void retCashierDescr() {

        // Get the Operator object
        String code = trPaidOut.getTheOperator().getId();
        String descr = trPaidOut.getTheOperator().getFirstName();
        
    	// Set the operators description
        this.getReceipt().getRecHead().setCashierDescr(descr);
    }

    /**
     * <C, 1>	<Type of cause reclemable code code>
     */
    public void retCauType() {
        // A total of zero or more gives "68"; a negative total gives "69".
        String code = "68";
        double amount = trPaidOut.getTotalPaymentAmount().getDoubleValue();

        if (amount < 0)
            code = "69";

        this.getReceipt().getRecHead().setCauType(code);

    }

    /**
     * <C, 1>	<Type of cause reclemable code code (at row level)>
     */
    public void retCauTypeLine() {

        int type = 0;

        // With type 0 the row cause code is "720".
        this.getReceipt().getRecRow().setCauType(new StringBuffer("72").append(type).toString());

    }

    /**
     * <C, 1> <Sale currency code>
     */
    public void retCurrencyCode() {

        // The currency follows the total payment amount, not the single payment.
        String code = trPaidOut.getTotalPaymentAmount().getCurrencyType().getCode();
        this.getReceipt().getRecHead().setCurrencyCode(code);
    }

    /**
     * <C, 2> <Customer ID on the recepit>
     */
    public void retCustomerCode() {

        // Extract the customer information, if present
        String code = null;
        // Reads the transaction customer directly. A dummy or default customer still shows its id
        // here, although CreateReceiptHeader cleared it for the details.
        if (trPaidOut.getCustomer() != null) {
           code = trPaidOut.getCustomer().getId();
        }
        this.getReceipt().getRecHead().setCustomerCode(code);

    }

    /**
     * Details come from the filtered currCustomer, so a dummy, default or absent customer adds
     * nothing.
     */
    public void retCustomerDetails() {

        // Reclemable by reference
        ARMHashTable details = this.getReceipt().getRecHead().getCustomerDetails();
        
        // Call the helper class to fill correctly the object
        details.putAll(HelperDecodingReceipt.customerDetail(this.currCustomer));

    }

    /** transaction header discount. */
    public void retDiscount() {
    }

    /**
     * <C, 3>	<Operator fiscal code (ESE)>
     */
    public void retEseCode() {
        // The ESE code and description are always empty for a paid out.
        String code = "";
        this.getReceipt().getRecHead().setEseCode(code);

    }

    /**
     * <C, 4>	<Operator description (ESE)>
     */
    public void retEseDescr() {

        String value = "";

        this.getReceipt().getRecHead().setEseDescr(value);

    }

    public void retFiscDateTime() {
        Date value = null;

        // We might not have a correct fiscal date in case of not fiscalized transaction
        Date fiscDate = trPaidOut.getFiscalReceiptDate();
        if (fiscDate != null) {
            value = fiscDate;
        }
        this.getReceipt().getRecHead().setFiscDateTime(value);
    }

    /**
     * <C, 3> <Fiscal progressive>
     */
    public void retFiscprog() {

        // A missing number, or one that parses to zero, leaves the progressive null. For example
        // "0" and "000" give null, while "0042" is kept as "0042". A non-numeric number makes
        // parseInt throw NumberFormatException.
        String value = null;
		String fiscNum = trPaidOut.getFiscalReceiptNumber();
		if (fiscNum != null) {
			if (Integer.parseInt(fiscNum) != 0) {
				value = fiscNum;
			}
		} // endif

        this.getReceipt().getRecHead().setFiscprog(value);

    }

    /**
     * <C , 13> <Line net sale, gross of discount: qta * (sprice - tax - discount)>
     */
    public void retGrosSale() {

        // Gross sale, movement value and sale price all carry the whole paid out amount.
        ArmCurrency gros = (ArmCurrency) trPaidOut.getAmount();

        this.getReceipt().getRecRow().setGrosSale(gros.doubleValue());

    }

    public void retItemDetails() {
    }

    /**
     * <C , 17>	<Line discount>
     */
    public void retMarkdown() {
    }

    /**
     * <C , 9>	<Total item value for constant discount:
     *          qta * (sprice - tax - discount + adjustment)>
     */
    public void retMovValue() {

        ArmCurrency amount = (ArmCurrency) trPaidOut.getAmount();
        this.getReceipt().getRecRow().setMovValue(amount.doubleValue());

    }

    /**
     * <C, 15>	<Line net VAT taxable amount:
     *          qta * (sprice / (1 + tax) - discount + adjustment)>
     */
    public void retNetSale() {
    }

    /**
     * <C , 11>	<Payment total amount>
     */
    public void retPaymentAmount() {

        // Reads currPay, so it is meaningful only while CreateReceiptPays is looping.
        ArmCurrency val = (ArmCurrency) currPay.getAmount();

        this.getReceipt().getRecPay().setAmount(val.doubleValue());

    }

    /**
     * <C,3>   <Reclemable code of the payment medium as defined in the transaction>
     */
    public void retPaymentCashCode() {
        
        String code = currPay.getTransactionPaymentName();
        this.getReceipt().getRecPay().setPaymentCashCode(code);
    }

    /** Payment description, printed for a card on a fiscal ticket */
    public void retPaymentDescription() {
        this.getReceipt().getRecPay().setDescription(this.currPay.getGUIPaymentName());
    }

    /**
     * <C,3> <Reclemable code of the payment medium>
     */
    public void retPaymentCode() {
    	
    }

    /**
     * <C, 2>	<Exchange rate toward the currency>
     */
    public void retPaymentExchange() {

        this.getReceipt().getRecPay().setExchange("");

    }

    /**
     * <C, 1>	<Payment progressive>
     */
    public void retPaymentProg() {

        this.getReceipt().getRecPay().setProgPay(currPayN);

    }

    /**
     * <C, 18>	<Item text description in the chosen language>
     */
    public void retProductDescr() {

        String p = trPaidOut.getType();
        
        this.getReceipt().getRecRow().setItemDescription(p);

    }

    /**
     * <C, 6>	<Row progressive>
     */
    public void retProgRow() {

        this.getReceipt().getRecRow().setProgRow(this.currRowN);

    }

    /**
     * <C, 4>	<Qta sold>
     */
    public void retQta() {
        int q = -1;

        // A paid out row always has a fixed negative quantity
        this.getReceipt().getRecRow().setQta(q);


    }

    /**
     * <C, 10> <Single price per each item netted of tax, but not of discount>
     */
    public void retSalePrice() {

        // 	Get the transaction current line price
        ArmCurrency prz = (ArmCurrency) trPaidOut.getAmount();

        this.getReceipt().getRecRow().setSalePrice(prz.doubleValue());

    }

    /**
     * <C, 1>	<Sale type>
     */
    public void retSaleType() {
        // A total of zero or more gives "SCF"; a negative total gives "SCf". The two codes differ
        // only in the case of the last letter.
        String code = "SCF";
        double amount = trPaidOut.getTotalPaymentAmount().getDoubleValue();

        if (amount < 0) {
            code = "SCf";
        }
                
        this.getReceipt().getRecHead().setSaleType(code);

    }

    /**
     * <C, 4>	<Soc_shop reclemable code>
     */
    public void retSoc_shop_code() {

        String code = trPaidOut.getStore().getId();

        trPaidOut.getRegisterId();

        this.getReceipt().getRecHead().setSoc_shop_code(code);

    }

    /**
     * <C, 20>	<Transaction progressive (as sent by cash register)>
     */
    public void retTransaction() {

        String id = trPaidOut.getId();

        this.getReceipt().getRecHead().setTransaction(id);
    }

    public void setdocumentContainer(ReceiptContainer document) {

        this.setReceipt(document);

    }

	/**
	 * mod must be a CMSMiscPaidOut, or the cast throws ClassCastException. It must be set before
	 * any Create method runs, because all of them read trPaidOut.
	 */
	public void setModel(int id, Object mod) {

		trPaidOut = (CMSMiscPaidOut) mod;

	}

    /**
     * <C , 14> <VAT percentage>
     */
    public void setTax() {
       
    }

    /**
     * <C , 16> <VAT discount, to be extracted from data:
     *           sprice - (sprice / (1 + tax)) + discount >
     */
    public void setVat() {
    	
    }

}
