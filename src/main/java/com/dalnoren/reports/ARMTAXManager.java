/*
 * Builds a tax-free refund document from the current TaxFree transaction and prints it only when
 * the computed refund is above zero. createDocument sets defaults, then calls InvokeMethodFor for
 * each mapping group in a fixed order, ending with the row group and the transaction's line count.
 * The ret* methods copy values from the transaction's customer, store, fiscal document and line
 * items into the inherited document object. The refund is summed per line from the band list given
 * through setExtraObj, then kept in total_refund and written back to the transaction, where
 * printDocument reads it.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.serialize.Paymenttype;
import com.dalnoren.reports.serialize.Rowtype;
import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.fiscalDocument.TaxFree;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ARMTAXManager extends ARMReportManager{
	
    /**
     * List of TaxFree band entries supplied through setExtraObj; getRefundTax scans it, so it must
     * be set before the refund is computed or size() fails on null.
     */
    ArrayList taxFreetable = null;
    /**
     * Sum of the line refunds from the last retTotalRefund call; it stays 0 until that method
     * runs, and printDocument prints only while it is above 0.
     */
    double total_refund = 0.0;
    
	public ARMTAXManager() {
		// Passes the tax-free configuration XML and the compiled report template to the base
		// manager.
		super("../files/prod/javapos/armani/conf/TaxFree.xml", "../files/prod/javapos/armani/conf/Reports/TAX/Templates/TaxFree.jasper");
	}
	
	public int printDocument(){

		//------ la busta viene stampata solo se l'ammontare del rimborso è maggiore di 0 ------
		createDocument();
		
		// The refund is not computed here: the check reads total_refund as left by any earlier
		// retTotalRefund call. -1 tells the caller nothing was printed; otherwise the base class
		// result is returned.
		if( total_refund > 0 )
		    return super.printDocument();
		else
			return -1;
            
	}
	
    public Object getExtraObj(){
		return taxFreetable;
	}
    
    public void setExtraObj(Object object){
		// Only an ArrayList is taken; anything else is logged and the previous list is kept, which
		// stays null if none was ever set.
		if (object instanceof ArrayList)
			this.taxFreetable  = (ArrayList) object;
		else{
			getTracer().error("Passato oggetto del tipo sbagliato");
		}
	}
	
	public int createDocument(){
		createDefaultParams();
		
		InvokeMethodFor(ArmReportsDoc.DOCUMENT_MAPPING_CUSTOMER);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_OWNER);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_REFCUSTOMER);
		
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_REFDOCUMENT);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_DESTINATION);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_CARRIER);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_KEY);
		
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_EXPEDITION);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_TOTALS);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_DESCRS);
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_DESCRS);
		
		TaxFree tf = (TaxFree) getTransaction();
		// LinesGrp is an inherited field, set from the transaction's line items just before the
		// row mapping so the count passed below matches; getTransaction must return a TaxFree or
		// the cast throws ClassCastException.
		LinesGrp = tf.getLineItemsArray();
		// The row group is invoked with the number of line items and the "R" tag; a transaction
		// with no lines passes a count of 0.
		InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_ROW, LinesGrp.length ,"R");
		
		
		// Returns 0 whatever the mapping steps did.
		return 0;
	}
	
	//---- Customer Group FILL: ------------------
	public int retTypeC() {
		return 0;
	}
	
	public int retCodeC() {
		TaxFree tf = (TaxFree) getTransaction();
		// Customer hooks read tf.getTxn().getCustomer() with no null check, so a transaction
		// without a customer throws NullPointerException here and in the hooks that follow.
		String code = tf.getTxn().getCustomer().getId();
		document.getCustomer().setCode(code);
		return 0;
	}
	
		
	public int retDescrC() {
		return 0;
	}
	
	public int retTitleC() {
		TaxFree tf = (TaxFree) getTransaction();
		return 0;
	}
	
	public int retSurnameC() {
		TaxFree tf = (TaxFree) getTransaction();
		document.getCustomer().setSurname(tf.getTxn().getCustomer().getLastName());
		return 0;
	}
	
	public int retNameC() {
		TaxFree tf = (TaxFree) getTransaction();
		document.getCustomer().setName(tf.getTxn().getCustomer().getFirstName());
		return 0;
	}
	
	public int retAddressC() {
		TaxFree tf = (TaxFree) getTransaction();
		String address = tf.getTxn().getCustomer().getAddress();
		document.getCustomer().setAddress(tf.getTxn().getCustomer().getAddress());
		return 0;
	}
	
	public int retCityC() {
		TaxFree tf = (TaxFree) getTransaction();
		String city = tf.getTxn().getCustomer().getCity();
		document.getCustomer().setCity(tf.getTxn().getCustomer().getCity());
		return 0;
	}
	
	public int retCountryC() {
		TaxFree tf = (TaxFree) getTransaction();
		String country = tf.getTxn().getCustomer().getCountry();
		document.getCustomer().setCountry(tf.getTxn().getCustomer().getCountry());
		return 0;
	}
	
	public int retCountryCodeC() {
		TaxFree tf = (TaxFree) getTransaction();
		String zipcode = tf.getTxn().getCustomer().getZipCode();
		document.getCustomer().setCountryCode(tf.getTxn().getCustomer().getCountry());
		return 0;
	}
	
	public int retZipC() {
		TaxFree tf = (TaxFree) getTransaction();
		document.getCustomer().setZip(tf.getTxn().getCustomer().getZipCode());
		return 0;
	}
	
	public int retStateC() {
		TaxFree tf = (TaxFree) getTransaction();
		String state = tf.getTxn().getCustomer().getState();
		document.getCustomer().setState(tf.getTxn().getCustomer().getState());
		return 0;
	}
	
	
	
	public int retStateCodeC() {
		TaxFree tf = (TaxFree) getTransaction();
		document.getCustomer().setStateCode(tf.getTxn().getCustomer().getState());
		return 0;
	}
	
	public int retIdTypeC() {
		TaxFree tf = (TaxFree) getTransaction();
		// Identity type and number are written as empty strings rather than left unset.
		document.getCustomer().setIdType("");
		return 0;
	}
	
	public int retIdNumberC() {
		TaxFree tf = (TaxFree) getTransaction();
		document.getCustomer().setIdNumber("");
		return 0;
	}
	
	//---- Owner Group FILL: ------------------
	
	public int retTypeO() {
		return 0;
	}
	
	public int retCodeO() {
		TaxFree tf = (TaxFree) getTransaction();
		// Owner hooks take their data from the transaction's store, not from the customer.
		String code = tf.getTxn().getStore().getCompanyId();
		document.getOwner().setCode(code);
		return 0;
	}
	
	public int retDescrO() {
		return 0;
	}
	
	public int retTitleO() {
		return 0;
	}
	
	public int retSurnameO() {
		TaxFree tf = (TaxFree) getTransaction();
		// The store name goes into the owner surname slot; retNameO leaves the owner name slot
		// unfilled.
		String name = tf.getTxn().getStore().getName();
		document.getOwner().setSurname(name);
		return 0;
	}
	
	public int retNameO() {
		return 0;
	}
	
	public int retAddressO() {
		TaxFree tf = (TaxFree) getTransaction();
		String add = tf.getTxn().getStore().getAddress();
		document.getOwner().setAddress(add);
		return 0;
	}
	
	public int retCityO() {
		TaxFree tf = (TaxFree) getTransaction();
		String city = tf.getTxn().getStore().getCity();
		document.getOwner().setCity(city);
		return 0;
	}
	
	public int retCountryO() {
		TaxFree tf = (TaxFree) getTransaction();
		String country = tf.getTxn().getStore().getCountry();
		document.getOwner().setCountry(country);
		return 0;
	}
	
	public int retCountryCodeO() {
		// Country code is set to an empty string without reading the transaction.
		document.getOwner().setCountryCode("");
		return 0;
		
	}
	
	public int retZipO() {
		TaxFree tf = (TaxFree) getTransaction();
		String zipcode = tf.getTxn().getStore().getZipCode();
		document.getOwner().setZip(zipcode);
		return 0;
	}
	
	public int retStateO() {
		TaxFree tf = (TaxFree) getTransaction();
		String state = tf.getTxn().getStore().getState();
		document.getOwner().setState(state);
		return 0;
	}
	
	public int retStateCodeO() {
		return 0;
	}
	
	public int retIdTypeO() {
		document.getOwner().setIdType("");
		return 0;
	}
	
	public int retIdNumberO() {
		return 0;
	}
	
	//---- Receiver Group FILL: ------------------
	
	public int retTypeR() {
		// Receiver group hooks write nothing and only return 0, so those document fields keep
		// whatever value they already had.
		return 0;
	}
	
	public int retCodeR() {
		return 0;
	}
	public int retDescrR() {
		return 0;
	}
	public int retTitleR() {
		return 0;
	}
	public int retSurnameR() {
		return 0;
	}
	public int retNameR() {
		return 0;
	}
	public int retAddressR() {
		return 0;
	}
	public int retCityR() {
		return 0;
	}
	public int retCountryR() {
		return 0;
	}
	public int retCountryCodeR() {
		return 0;
	}
	public int retZipR() {
		return 0;
	}
	public int retStateR() {
		return 0;
	}
	public int retStateCodeR() {
		return 0;
	}
	public int retIdTypeR() {
		return 0;
	}
	public int retIdNumberR() {
		return 0;
	}
	
	//-- RefDocument Group FILL --------------------------
	
	public int retDocType() {
		TaxFree tf = (TaxFree) getTransaction();
		// A transaction may have no fiscal document; the reference document fields are then left
		// untouched.
		if (tf.getTxn().getFiscalDocument() != null) {
			String doctype = tf.getTxn().getFiscalDocument().getDocumentType();
			document.getRefDocument().setDocType(doctype);
		}
		return 0;
	}
	
	public int retDocNumber() {
		TaxFree tf = (TaxFree) getTransaction();
		if (tf.getTxn().getFiscalDocument() != null) {
			String docnumber = tf.getTxn().getFiscalDocument().getDocumentNumber();
			document.getRefDocument().setDocNumber(docnumber);
		}
		return 0;
	}

    public int retDocDate() {
		TaxFree tf = (TaxFree) getTransaction();
		if (tf.getTxn().getFiscalDocument() != null) {
		   Date datetime= tf.getTxn().getFiscalDocument().getFiscalReceiptDate();
		   Calendar rightNow = Calendar.getInstance();
		   // Date.getYear counts from 1900, so 1900 is added back, and getMonth is already
		   // zero-based like Calendar's month field. Calendar.getInstance starts from the current
		   // moment, and set(year, month, day) keeps the current hour, minute and second.
		   rightNow.set(datetime.getYear() + 1900, datetime.getMonth(), datetime.getDate());
		   document.getRefDocument().setDocDate(rightNow);
		}
		return 0;
	}

    public int retDocName() {
		return 0;
	}

    public int retOwnerCode() {
		return 0;
    }

    public int retDocNote() {
		return 0;
    }

	//---- Destino Group FILL: ------------------
	
	public int retTypeD() {
		// Destination group hooks return 0 without writing to the document.
		return 0;
	}
	
	public int retCodeD() {
	
		return 0;
	}
	public int retDescrD() {
		
		return 0;
	}
	public int retTitleD() {
		
		return 0;
	}
	public int retSurnameD() {
		
		return 0;
	}
	public int retNameD() {
		
		return 0;
	}
	
	public int retAddressD() {
		
		return 0;
	}
	
	public int retCityD() {
		
		return 0;
	}
	
	public int retCountryD() {
		
		return 0;
	}
	
	public int retCountryCodeD() {
		
		return 0;
	}
	
	public int retZipD() {
		
		return 0;
	}
	
	public int retStateD() {
		
		return 0;
	}
	
	public int retStateCodeD() {
		
		return 0;
	}
	
	
	public int retIdTypeD() {
	
		return 0;
	}
	
	public int retIdNumberD() {
		
		return 0;
	}
	
	
	// ---- RefCustomer Group FILL -----------
	public int retTypeCR() {
		return 0;
	}
	
	public int retCodeCR() {
		
		return 0;
	}
	
	public int retDescrCR() {
		
		return 0;
	}
	
	public int retTitleCR() {
		
		return 0;
	}
	
	public int retSurnameCR() {
		// Reference customer fields are cleared to empty strings; the state and state code hooks
		// leave their fields alone.
		document.getRefCustomer().setSurname("");
		return 0;
	} 
	
	public int retNameCR() {
		
		document.getRefCustomer().setName("");
		return 0;
	}
	
	public int retAddressCR() {
		
		document.getRefCustomer().setAddress("");
		return 0;
	}
	public int retCityCR() {
		
		document.getRefCustomer().setCity("");
		return 0;
	}
	
	public int retCountryCR() {
		
		document.getRefCustomer().setCountry("");
		return 0;
	}
	
	public int retCountryCodeCR() {
		
		document.getRefCustomer().setCountryCode("");
		return 0;
	}
	
	public int retZipCR() {
		
		document.getRefCustomer().setZip("");
		return 0;
	}
	public int retStateCR() {
		
		return 0;
	}
	
	public int retStateCodeCR() {
		
		return 0;
	}
	
	public int retIdTypeCR() {
		
		document.getRefCustomer().setIdType("");
		return 0;
	}
	
	
	public int retIdNumberCR() {
		
		document.getRefCustomer().setIdNumber("");
		return 0;
	}
	
	//------- Create KEY GROUP FILL -------------------
	public int retDocTypeK() {
        
        // The key document type is the fixed label TAXFREE, whatever the transaction holds.
        document.getKey().setDocType("TAXFREE");
		return 0;
	}
	
	public int retDocNumberK() {
		
		TaxFree tf = (TaxFree) getTransaction();
		// The key number comes from the TaxFree record itself, while retDocNumber takes the
		// reference number from the underlying fiscal document.
		String number = tf.getDocumentNumber();
		document.getKey().setDocNumber(number);
		return 0;
	}

    public int retDocDateK() {
		TaxFree tf = (TaxFree) getTransaction();
		Date datetime = tf.getIssueDate();
		// A missing issue date leaves the key date unset; otherwise the conversion follows the
		// same steps as retDocDate.
		if( datetime != null ) {
			Calendar rightNow = Calendar.getInstance();
			rightNow.set(datetime.getYear() + 1900, datetime.getMonth(), datetime.getDate());		
			document.getKey().setDocDate(rightNow);
		}
		return 0;
	}

    public int retDocNameK() {
		return 0;
	}

    public int retOwnerCodeK() {
		return 0;
	}

	public int retDocNoteK() {
		return 0;
	}
	
	//-- Expedition Group FILL --------------------------
	public int retExpeditionCode() {
		// Expedition fields are not filled.
		return 0;
	}
	
	public int retExpeditionDescr() {
		return 0;
	}
	public int retExpeditionNo() {
		return 0;
	}
	
	public int retExpeditionDate() {
		return 0;
	}
	
	//-- Totals Group FILL ------------------------------
	
	public int retTotalQty() {
		TaxFree tf = (TaxFree) getTransaction();
		int qty = tf.getTxn().getCompositeTotalQuantityOfItems();
		// Quantity is stored as its decimal string, e.g. 3 becomes "3".
		document.getTotals().setTotalQty(new Integer(qty).toString()) ;
		return 0;
	}
	
	public int retCurrency() {
		TaxFree tf = (TaxFree) getTransaction();
		CurrencyType cur = tf.getTxn().getCompositeTotalAmountDue().getCurrencyType();
		// The totals currency is the code of the composite amount due.
		document.getTotals().setCurrency(cur.getCode());
		return 0;
	}
	
	public int retTotalPrice() {
		TaxFree tf = (TaxFree) getTransaction();
		Currency total_price = tf.getTxn().getCompositeRetailAmount();
		double am = total_price.getDoubleValue();
		// new BigDecimal(double) keeps the exact binary value of the double, so an amount such as
		// 0.1 becomes a long expansion rather than 0.1; every amount converted this way below
		// behaves the same.
		document.getTotals().setTotalPrice(new BigDecimal(am));
		return 0;
	}
	
	public int retTotalDiscount() {
		TaxFree tf = (TaxFree) getTransaction();
		Currency total_reduction = tf.getTxn().getSaleReductionAmount();
		double am = total_reduction.getDoubleValue();
		document.getTotals().setTotalDiscount(new BigDecimal(am));
		return 0;
	}
	
	public int retTotalFinalPrice() {
		TaxFree tf = (TaxFree) getTransaction();
		Currency total_finalprice = tf.getTxn().getSaleTotalAmountDue();
		double am = total_finalprice.getDoubleValue();
		document.getTotals().setTotalFinalPrice(new BigDecimal(am));
		return 0;
	}
	
	public int retTotalVat() {
		TaxFree tf = (TaxFree) getTransaction();
		Currency total_vat = tf.getTxn().getSaleVatAmount();
		
		double am = total_vat.getDoubleValue();
		document.getTotals().setTotalVat(new BigDecimal(am));
		return 0;
	}
	
	public int retTotalNet() {
		TaxFree tf = (TaxFree) getTransaction();
		Currency amount_due = tf.getTxn().getSaleTotalAmountDue();
		Currency amount_vat = tf.getTxn().getSaleVatAmount();
		// Net is amount due minus VAT, e.g. 122.00 due with 22.00 VAT gives 100.00.
		double amount_net = amount_due.doubleValue()- amount_vat.doubleValue();
		Double am = new Double(amount_net);
		document.getTotals().setTotalNet(new BigDecimal(am.doubleValue()));
		return 0;
	}
	
	public int retTotalCost() {
		return 0;
	}
	
	
	public double retTotalRefund() {
        // Resetting total_refund first makes repeated calls recompute rather than accumulate. Each
        // line adds getRefundTax of its item's VAT rate, cut to an int by intValue, and the item's
        // retail price.
        total_refund = 0;
        double refund = 0;
        Currency amount = null;
        
        TaxFree tf = (TaxFree) getTransaction();
        amount = (Currency) tf.getTxn().getSaleTotalAmountDue();
        POSLineItem[] posline = tf.getLineItemsArray();
        total_refund = 0;
        // The bound re-reads getLineItemsArray while the body indexes posline, so both must hold
        // the same lines; line quantity is not used, only the item retail price.
        for (int i=0;i < tf.getLineItemsArray().length;i++){
        	int vat = posline[i].getItem().getVatRate().intValue();
        	double am = posline[i].getItem().getRetailPrice().doubleValue();
            
            refund = getRefundTax(vat,am);
            total_refund = total_refund + refund;
        }
		amount = (Currency) new Currency(total_refund);
        // The sum is written back to the transaction as a Currency, as well as kept in
        // total_refund and returned.
        tf.setRefundAmount(amount);
		
		return total_refund;
	}

    // rimborso della riga secondo la percentuale della fascia taxfree (aliquota fissata a 20)
    private double getRefundTax(int vat,double am){
    	
        double am_ref = 0;
        
        // Bands are checked in list order and the first one whose ratio equals the VAT rate wins.
        // Because ratio is assigned 20 right after being read, that is the first entry when vat is
        // 20, and no entry for any other rate or an empty list, which gives 0.
        ArrayList taxFreeList = (ArrayList) getExtraObj();
		for( int i = 0; i < taxFreeList.size(); i++ ) {
			TaxFree tf = (TaxFree) taxFreeList.get( i );
            double min_amount = tf.getMinAmount();
            double ratio = tf.getRatio();
            ratio = 20;
            
            if (vat == ratio) {
                String perc = tf.getRefundPercentage();
                Double d = new Double( perc );
                // The refund is a percentage of the amount: am 250.0 with refund percentage "12"
                // gives 250 / 100 * 12 = 30.0; a percentage string that is not a number makes new
                // Double throw NumberFormatException.
                am_ref = (double) ((am/100) * d);
                break;
            }
        }
        return am_ref;
     }
	
	public int retRefDocundType() {
		// The refund-document type in the totals is a fixed code, not read from the transaction.
		document.getTotals().setRefDocundType("003");
		return 0;
	}
	
	public int retDocPackType() {
		return 0;
	}
	
	public int retDocPackDesc() {
		return 0;
	}
	
	
	public int retDocPackNo() {
		return 0;
	}
	
	public int retTotalWeight() {
		return 0;
	}
	
	public int retDocDescr01() {
		// Description and value slots 01 to 05 are not filled.
		return 0;
	}
	
	public int retDocValue01() {
		return 0;
	}
	
	
	public int retDocDescr02() {
		return 0;
	}
	
	public int retDocValue02() {
		return 0;
	}
	
	
	public int retDocDescr03() {
		return 0;
	}
	
	public int retDocValue03() {
		return 0;
	}
	
	
	public int retDocDescr04() {
		return 0;
	}
	
	public int retDocValue04() {
		return 0;
	}
	
	
	public int retDocDescr05() {
		return 0;
	}
	
	public int retDocValue05() {
		return 0;
	}
	
	//---- Payment Group FILL -------------------
	public int retRowNoP() {
		// Payment hooks write into the last Paymenttype in document.getPayment(), so an entry must
		// already be there; on an empty list get(-1) throws IndexOutOfBoundsException. The row
		// number is always 1.
		List righe = document.getPayment();
		((Paymenttype)righe.get(righe.size()-1)).setRowNo( new BigInteger("1"));
		return 0;
	}
	
	public int retCodeP() {
		List righe = document.getPayment();
		((Paymenttype)righe.get(righe.size()-1)).setCode("");
		return 0;
	}
	
	public int retCodeDescrP() {
		List righe = document.getPayment();
		((Paymenttype)righe.get(righe.size()-1)).setCodeDescr("");
		return 0;
	}
	
	public int retCurrencyP() {
		return 0;
	}
	
	public int retValueP() {
		return 0;
	}
	
	public int retDateP() {
		return 0;
	}
	
	public int retNoteP() {
		List righe = document.getPayment();
		((Paymenttype)righe.get(righe.size()-1)).setNote("");
		return 0;
	}
	
	// ---- CREO LE RIGHE ----------------------------------------------------------------
	
	public int retRowNoRO() {
		// Row hooks write into the last Rowtype in document.getRow() and read the line at
		// row_selected, an index into the line item array. The printed number is one-based, so
		// index 0 becomes row 1.
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		List righe = document.getRow();
		String row = new String( new Integer( row_selected + 1).toString() );
		((Rowtype)righe.get(righe.size()-1)).setRowNo(new BigInteger(row));
		return 0;
	}
	
	public int retDescrRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		// The description is the item id and the line description joined by one space.
		String descr = new String( posline[row_selected].getItem().getId() + " " + posline[row_selected].getItemDescription());
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setDescr(descr);
		return 0;	
	
	}
	
	
	public int retPackTypeRO() {
		return 0;
	}
	
	public int retPackDescrRO() {
		return 0;
	}
	
	public int retQtyRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		// Quantity goes through its string form into BigDecimal, so 2 becomes exactly 2.
		Integer q = posline[row_selected].getQuantity();
		String qta = new String( q.toString() );
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setQty(new BigDecimal(qta));
		return 0;
	}
	
	public int retCurrencyRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		// Row currency comes from each line's net amount, not from the transaction total.
		CurrencyType cur = posline[row_selected].getNetAmount().getCurrencyType();
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setCurrency(cur.getCode());
		return 0;
	}
	
	public int retPriceRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		Currency cur = posline[row_selected].getNetAmount();
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setPrice(new BigDecimal(cur.doubleValue()));
		return 0;
	}
	
	public int retVatRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		Currency vat = posline[row_selected].getExtendedVatAmount();
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setVat(new BigDecimal(vat.doubleValue()));
		return 0;
	}
	
	public int retVatPercRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		// The VAT rate is cut to an int before storing, so a fractional rate loses its fraction.
		int vat = posline[row_selected].getItem().getVatRate().intValue();
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setVatPerc(new BigDecimal((double) vat));
		return 0;
	}
	
	public int retVatNetRO() {
		double netVatRow = 0;
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		int vat = posline[row_selected].getItem().getVatRate().intValue();
		Currency netamount = posline[row_selected].getNetAmount();
		// imponibile della riga: importo scorporato dell'IVA
		netVatRow = (double) (netamount.doubleValue() * 100/(100 + vat));
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setVatNet(new BigDecimal(netVatRow));
		return 0;
	}
	
	public int retDiscount01RO() {
		// Discount fields are not filled.
		return 0;
	}
	
	public int retDiscount02RO() {
		return 0;
	}
	
	public int retDiscount03RO() {
		return 0;
	}
	
	public int retDiscount01DescRO() {
		return 0;
	}
	
	public int retDiscount02DescRO() {
		return 0;
	}
	
	public int retDiscount03DescRO() {
		return 0;
	}
	
	public int retFinalPriceRO() {
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		// The final price is the item's unit retail price, while retPriceRO uses the line's net
		// amount.
		Currency finalprice = posline[row_selected].getItem().getRetailPrice();
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setFinalPrice(new BigDecimal(finalprice.doubleValue()));
		return 0;
	}
	
	public int retTotalPriceRO() {
		double total_price = 0;
		TaxFree tf = (TaxFree) getTransaction();
		POSLineItem[] posline = tf.getLineItemsArray();
		Currency finalprice = posline[row_selected].getItem().getRetailPrice();
		Integer qta = posline[row_selected].getQuantity();
        // Row total is unit retail price times quantity, e.g. 50.00 times 3 gives 150.00.
        total_price = (double) (finalprice.doubleValue() * qta.doubleValue());
		List righe = document.getRow();
		((Rowtype)righe.get(righe.size()-1)).setTotalPrice(new BigDecimal(total_price));
		return 0;
	}
	
	public int retCostRO() {
		// Cost, refund, packaging, weight and extra description or value row fields are not
		// filled; per-line refunds are only summed inside retTotalRefund.
		return 0;
	}
	
	public int retRefundRO() {
		return 0;
	}
	
	public int retRefundTypeRO() {
		return 0;
	}
	
	public int retPackNoRO() {
		return 0;
	}
	
	public int retWeightRO() {
		return 0;
	}
	
	public int retDesc01RO() {
		return 0;
	}
	
	public int retDesc02RO() {
		return 0;
	}
	
	public int retDesc03RO() {
		return 0;
	}
	
	public int retDesc04RO() {
		return 0;
	}
	
	public int retDesc05RO() {
		return 0;
	}
	
	public int retValue01RO() {
		return 0;
	}
	
	public int retValue02RO() {
		return 0;
	}
	
	public int retValue03RO() {
		return 0;
	}
	
	public int retValue04RO() {
		return 0;
	}
          
	public int retValue05RO() {
            return 0;
        } 
	
}
