/*
 * Fills a credit-note print document from the current transaction and then prints it.
 * printDocument calls createDocument, which casts getTransaction() to CreditNote and runs a fixed
 * sequence of mapping calls through InvokeMethodFor. The ret methods write single fields of the
 * inherited document model: customer fields come from the transaction's customer, owner fields
 * from its store, reference-document fields from its fiscal document, totals from transaction
 * amounts, and row fields from the line item at row_selected. The row methods rely on state
 * outside themselves. The row list must hold at least one entry, and row_selected must be a valid
 * index into the credit note's line-item array.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.serialize.Paymenttype;
import com.dalnoren.reports.serialize.Rowtype;
import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.fiscalDocument.CreditNote;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds on inherited state: the transaction from getTransaction(), the document model, the
 * LinesGrp array and the row_selected index. Every ret method here returns 0 whether or not it
 * writes anything, so the return value carries no status.
 */
public class ARMCREManager extends ARMReportManager {
    public ARMCREManager()
    { 
        // Passes the mapping configuration XML and the compiled Jasper template to the parent,
        // both as relative paths.
        super( "../files/prod/javapos/armani/conf/CreditNoteDocument.xml" ,"../files/prod/javapos/armani/conf/Reports/NCR/Templates/CreditNote.jasper");
    }

    public int printDocument()
    {
    	// The document model must be filled before the parent prints it. The return value of
    	// createDocument is ignored, and the shown code only ever returns 0 from it.
    	createDocument();
    	return super.printDocument();
    }

    public Object getExtraObj()
    {
        return "";
    }

    public int createDocument()
    {
    	// Default parameters are created before any mapping call writes into the document.
    	createDefaultParams();
    	InvokeMethodFor( DOCUMENT_MAPPING_CUSTOMER                      );
    	InvokeMethodFor( RECEIPT_MAPPING_OWNER                          );
    	InvokeMethodFor( RECEIPT_MAPPING_REFCUSTOMER                    );
    	InvokeMethodFor( RECEIPT_MAPPING_REFDOCUMENT                    );
    	InvokeMethodFor( RECEIPT_MAPPING_DESTINATION                    );
    	InvokeMethodFor( RECEIPT_MAPPING_CARRIER                        );
    	InvokeMethodFor( RECEIPT_MAPPING_KEY                            );
    	InvokeMethodFor( RECEIPT_MAPPING_EXPEDITION                     );
    	InvokeMethodFor( RECEIPT_MAPPING_TOTALS                         );
    	InvokeMethodFor( RECEIPT_MAPPING_DESCRS                         );
    	InvokeMethodFor( RECEIPT_MAPPING_DESCRS                         );
    	// A transaction of any other type would throw ClassCastException here, and in every ret
    	// method that makes the same cast.
    	CreditNote cn = (CreditNote)getTransaction();
    	// Stored in the inherited LinesGrp field. Its length sets how many row mappings run below,
    	// so an empty line-item array produces no rows.
    	LinesGrp = cn.getLineItemsArray();
    	// one row mapping per line item of the credit note
    	InvokeMethodFor( RECEIPT_MAPPING_ROW, LinesGrp.length, "R" );
        return 0;
    }

    public int retTypeC()                       
    { 
    	return 0; 
    }

    public int retCodeC()                       
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	// Reads through the transaction's customer. A transaction without a customer would raise
    	// NullPointerException in this chain and in the other customer methods that follow it.
    	String code = cn.getTxn().getCustomer().getId();
    	document.getCustomer().setCode( code );
    	return 0; 
    }

    public int retDescrC()                      
    { 
    	return 0; 
    }

    public int retTitleC()                      
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	return 0; 
    }

    public int retSurnameC()                    
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	// The customer's last name becomes the document surname.
    	document.getCustomer().setSurname(cn.getTxn().getCustomer().getLastName());
    	return 0; 
    }

    public int retNameC()                       
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	// The customer's first name becomes the document name.
    	document.getCustomer().setName(cn.getTxn().getCustomer().getFirstName());
    	return 0; 
    }

    public int retAddressC()                    
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	String add = cn.getTxn().getCustomer().getAddress();
    	document.getCustomer().setAddress(cn.getTxn().getCustomer().getAddress());
    	return 0; 
    }

    public int retCityC()                       
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	String city = cn.getTxn().getCustomer().getCity(); 
    	document.getCustomer().setCity(cn.getTxn().getCustomer().getCity());
    	return 0; 
    }

    public int retCountryC()                    
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	String country = cn.getTxn().getCustomer().getCountry();
    	document.getCustomer().setCountry(cn.getTxn().getCustomer().getCountry());
    	return 0; 
    }

    public int retCountryCodeC()                
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	String code = cn.getTxn().getCustomer().getZipCode();
    	document.getCustomer().setCountryCode(cn.getTxn().getCustomer().getCountry());
    	return 0; 
    }

    public int retZipC()                        
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	document.getCustomer().setZip(cn.getTxn().getCustomer().getZipCode());
        return 0; 
    }

    public int retStateC()                      
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	String state = cn.getTxn().getCustomer().getState();
    	document.getCustomer().setState(cn.getTxn().getCustomer().getState());
    	return 0; 
    }

    public int retStateCodeC()                  
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	document.getCustomer().setStateCode(cn.getTxn().getCustomer().getState());
    	return 0; 
    }

    public int retIdTypeC()                     
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	String idtype = "";
    	// The ID type is always written as an empty string and is not read from the customer;
    	// retIdNumberC does the same for the ID number.
    	document.getCustomer().setIdType(idtype);
    	return 0; 
    }
    
    public int retIdNumberC()                   
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	String idnumber = "";
    	document.getCustomer().setIdNumber(idnumber);
    	return 0; 
    }

    public int retTypeO()                       
    { 
    	return 0; 
    }

    public int retCodeO()                       
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	// Owner fields are taken from the transaction's store. Here the owner code is the store's
    	// company id.
    	String code = cn.getTxn().getStore().getCompanyId();
    	document.getOwner().setCode(code);
    	return 0; 
    }

    public int retDescrO()                      
    { 
    	return 0; 
    }

    public int retTitleO()                      
    { 
    	return 0; 
    }

    public int retSurnameO()                    
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	String name = cn.getTxn().getStore().getName();
       	// The store name is written into the owner's surname field, and retNameO leaves the
       	// owner's name field untouched.
       	document.getOwner().setSurname(name);
    	return 0; 
    }

    public int retNameO()                       
    { 
    	return 0; 
    }

    public int retAddressO()                    
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	String add = cn.getTxn().getStore().getAddress();
       	document.getOwner().setAddress(add);
    	return 0; 
    }

    public int retCityO()                       
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	String city = cn.getTxn().getStore().getCity();
       	document.getOwner().setCity(city);
    	return 0; 
    }

    public int retCountryO()                    
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	String country = cn.getTxn().getStore().getCountry();
       	document.getOwner().setCountry(country);
    	return 0; 
    }

    public int retCountryCodeO()                
    { 
       	// The owner country code is always set to an empty string rather than read from the store.
       	document.getOwner().setCountryCode("");
    	return 0; 
    }

    public int retZipO()                        
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	String zipcode = cn.getTxn().getStore().getZipCode();
       	document.getOwner().setZip(zipcode);
    	return 0; 
    }

    public int retStateO()                      
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	String state = cn.getTxn().getStore().getState();
       	document.getOwner().setState(state);
    	return 0; 
    }

    public int retStateCodeO()                  
    { 
    	return 0; 
    }

    public int retIdTypeO()                     
    {  
       	document.getOwner().setIdType("");
    	return 0; 
    }

    public int retIdNumberO()                   
    {  
    	return 0; 
    }
    
    public int retTypeR()
    { 
    	return 0; 
    }

    public int retCodeR()
    {  
    	return 0; 
    }

    public int retDescrR()
    { 
    	return 0; 
    }

    public int retTitleR()
    { 
    	return 0; 
    }

    public int retSurnameR()
    { 
    	return 0; 
    }

    public int retNameR()
    { 
    	return 0; 
    }

    public int retAddressR()
    { 
    	return 0; 
    }

    public int retCityR()
    { 
    	return 0; 
    }

    public int retCountryR()
    { 
    	return 0; 
    }

    public int retCountryCodeR()
    { 
    	return 0; 
    }

    public int retZipR()
    { 
    	return 0; 
    }

    public int retStateR()
    { 
    	return 0; 
    }

    public int retStateCodeR()
    { 
    	return 0; 
    }

    public int retIdTypeR()
    {  
    	return 0; 
    }

    public int retIdNumberR()
    {  
    	return 0; 
    }

    public int retDocType()
    {
    	CreditNote cn = (CreditNote)getTransaction();
    	// Reference-document fields are set only when the transaction has a fiscal document.
    	// Without one they keep whatever value they already held, and the same guard applies to
    	// the number and the date.
    	if (cn.getTxn().getFiscalDocument() != null )
    	{
    		String doctype = cn.getTxn().getFiscalDocument().getDocumentType();
    		document.getRefDocument().setDocType(doctype);
    	}
    	return 0; 
    }
    
    public int retDocNumber()
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	if (cn.getTxn().getFiscalDocument() != null )
    	{
    		String docnumber = cn.getTxn().getFiscalDocument().getDocumentNumber();
    		document.getRefDocument().setDocNumber(docnumber);
    	}
    	return 0; 
    }

    public int retDocDate()
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	if (cn.getTxn().getFiscalDocument() != null )
    	{
    		Date datetime = cn.getTxn().getFiscalDocument().getFiscalReceiptDate();
    		// Calendar.getInstance() starts from the current moment, and set(year, month, day)
    		// changes only the date fields. The hour, minute and second therefore come from the
    		// clock at print time, not from the receipt. Months are zero-based in both Date and
    		// Calendar, so getMonth() passes through unchanged.
    		Calendar rightNow = Calendar.getInstance();
    		// Date.getYear() counts from 1900, getDate() is the day of month
    		rightNow.set(datetime.getYear() + 1900, datetime.getMonth(), datetime.getDate());
    		document.getRefDocument().setDocDate(rightNow);
    	}
    	return 0; 
    }

    public int retDocName()
    { 
    	return 0; 
    }

    public int retOwnerCode()
    {  
    	return 0; 
    }

    public int retDocNote()
    { 
    	return 0; 
    }

    public int retTypeD()
    { 
    	return 0; 
    }

    public int retCodeD()
    { 
    	return 0; 
    }

    public int retDescrD()
    { 
    	return 0; 
    }

    public int retTitleD()
    { 
    	return 0; 
    }

    public int retSurnameD()
    { 
    	return 0; 
    }

    public int retNameD()
    { 
    	return 0; 
    }

    public int retAddressD()
    { 
    	return 0; 
    }

    public int retCityD()
    { 
    	return 0; 
    }

    public int retCountryD()
    { 
    	return 0; 
    }

    public int retCountryCodeD()
    { 
    	return 0; 
    }

    public int retZipD()
    { 
    	return 0; 
    }

    public int retStateD()
    { 
    	return 0; 
    }

    public int retStateCodeD()
    { 
    	return 0; 
    }

    public int retIdTypeD()
    {  
    	return 0; 
    }

    public int retIdNumberD()
    {  
    	return 0; 
    }

    public int retTypeCR()
    {  
    	return 0; 
    }

    public int retCodeCR()
    { 
    	return 0; 
    }

    public int retDescrCR()
    {  
    	return 0; 
    }

    public int retTitleCR()
    { 
    	return 0; 
    }

    public int retSurnameCR()
    { 
    	// Reference-customer fields are cleared to empty strings. Of the address fields, state and
    	// state code are left as they were.
    	document.getRefCustomer().setSurname("");
    	return 0; 
    }

    public int retNameCR()
    { 
    	document.getRefCustomer().setName("");
    	return 0;
    	
    }

    public int retAddressCR()
    {  
    	document.getRefCustomer().setAddress("");
    	return 0;
    }

    public int retCityCR()
    { 
    	document.getRefCustomer().setCity("");
    	return 0;
    }

    public int retCountryCR()
    {  
    	document.getRefCustomer().setCountry("");
    	return 0; 
    }

    public int retCountryCodeCR()
    { 
    	document.getRefCustomer().setCountryCode("");
    	return 0;
    }

    public int retZipCR()
    {  
    	document.getRefCustomer().setZip("");
    	return 0; 
    }

    public int retStateCR()
    { 
    	return 0; 
    }

    public int retStateCodeCR()
    { 
    	return 0;
    }

    public int retIdTypeCR()
    { 
    	document.getRefCustomer().setIdType("");
    	return 0; 
    }

    public int retIdNumberCR()
    {  
    	document.getRefCustomer().setIdNumber("");
    	return 0; 
    }
    
    public int retDocTypeK()                    
    { 
    	// The key document type is always the literal "Invoice", whatever the transaction holds.
    	document.getKey().setDocType("Invoice");
    	return 0; 
    }

    public int retDocNumberK()
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	// The key number comes from the credit note itself, not from the transaction's fiscal
    	// document used by retDocNumber.
    	String number = cn.getDocumentNumber();
    	document.getKey().setDocNumber(number);
    	return 0; 
    }

    public int retDocDateK()
    { 
    	return 0; 
    }

    public int retDocNameK()
    { 
    	return 0; 
    }

    public int retOwnerCodeK()
    { 
    	return 0; 
    }

    public int retDocNoteK()
    { 
    	return 0; 
    }

    public int retExpeditionCode()
    { 
    	return 0; 
    }

    public int retExpeditionDescr()
    { 
    	return 0; 
    }

    public int retExpeditionNo()
    {
    	return 0; 
    }

    public int retExpeditionDate()
    { 
    	return 0; 
    }
    
    public int retTotalQty()
    {  
    	CreditNote cn = (CreditNote)getTransaction();
    	// The composite item count is stored as a decimal string, so a quantity of 3 is written as
    	// "3".
    	int qty = cn.getTxn().getCompositeTotalQuantityOfItems();
    	document.getTotals().setTotalQty(new Integer(qty).toString());
    	return 0; 
    }

    public int retCurrency()
    {  
		CreditNote cn = (CreditNote)getTransaction();
		// The totals currency code comes from the composite amount due. Row currencies come from
		// each line's net amount instead.
		CurrencyType cur = cn.getTxn().getCompositeTotalAmountDue().getCurrencyType();
		document.getTotals().setCurrency(cur.getCode());
    	return 0; 
    }

    public int retTotalPrice()
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	Currency total_price = cn.getTxn().getCompositeRetailAmount();
    	// new BigDecimal(double) keeps the double's exact binary value. An amount of 0.1 is
    	// therefore stored as 0.1000000000000000055511151231257827021181583404541015625, not as
    	// 0.1, and the other totals converted this way behave alike.
    	double am = total_price.getDoubleValue();
    	document.getTotals().setTotalPrice(new java.math.BigDecimal(am));
    	return 0; 
    }
    
    public int retTotalDiscount()
    {  
		CreditNote cn = (CreditNote)getTransaction();
		// The discount total is the sale reduction amount, converted through a double in the same
		// way as the total price.
		Currency total_reduction = cn.getTxn().getSaleReductionAmount();
		double am = total_reduction.getDoubleValue();
		document.getTotals().setTotalDiscount(new java.math.BigDecimal(am));
		return 0;
    }

    public int retTotalFinalPrice()
    {  
		CreditNote cn = (CreditNote)getTransaction();
		// The final price is the sale amount due. retTotalNet starts from this same value.
		Currency total_finalprice = cn.getTxn().getSaleTotalAmountDue();
		double am = total_finalprice.getDoubleValue();
		document.getTotals().setTotalFinalPrice(new java.math.BigDecimal(am));
    	return 0; 
    }

    public int retTotalVat()
    {  
		CreditNote cn = (CreditNote)getTransaction();
		Currency total_vat = cn.getTxn().getSaleVatAmount();
		// The VAT total is the sale VAT amount. retTotalNet subtracts it from the amount due.
		double am = total_vat.getDoubleValue();
		document.getTotals().setTotalVat(new java.math.BigDecimal(am));
    	return 0; 
    }

    public int retTotalNet()
    {  
		CreditNote cn = (CreditNote)getTransaction();
		Currency amount_due = cn.getTxn().getSaleTotalAmountDue();
		Currency amount_vat = cn.getTxn().getSaleVatAmount();
		// The net total is the amount due minus the VAT. For example, 122.00 due with 22.00 VAT
		// gives 100.00. The result goes through a Double and a double before becoming a
		// BigDecimal.
		double amount_net = amount_due.doubleValue() - amount_vat.doubleValue() ;
		java.lang.Double am = new java.lang.Double(amount_net);
		document.getTotals().setTotalNet(new java.math.BigDecimal(am.doubleValue()));
    	return 0; 
    }

    public int retTotalCost()
    {  
    	return 0; 
    }

    public int retRefDocundType()
    {  
    	// The reference type is always the fixed code "003".
    	document.getTotals().setRefDocundType("003");
    	return 0;
    }

    public int retDocPackType()
    {  
    	return 0; 
    }

    public int retDocPackDesc()
    {  
    	return 0; 
    }

    public int retDocPackNo()
    { 
    	return 0; 
    }

    public int retTotalWeight()
    { 
    	return 0; 
    }

    public int retDocDescr01()
    { 
    	return 0; 
    }

    public int retDocValue01()
    { 
    	return 0; 
    }

    public int retDocDescr02()
    { 
    	return 0; 
    }

    public int retDocValue02()
    { 
    	return 0; 
    }

    public int retDocDescr03()
    {  
    	return 0; 
    }

    public int retDocValue03()
    { 
    	return 0; 
    }

    public int retDocDescr04()
    { 
    	return 0; 
    }

    public int retDocValue04()
    { 
    	return 0; 
    }

    public int retDocDescr05()
    {  
    	return 0; 
    }

    public int retDocValue05()
    {  
    	return 0;
    }

    public int retRowNoP()
    {  
    	// Each payment method writes into the last entry of the payment list. With an empty list,
    	// get(-1) throws IndexOutOfBoundsException. The row number written here is always 1.
    	List righe = document.getPayment();
    	((Paymenttype)righe.get( righe.size() -1 )).setRowNo(new java.math.BigInteger("1"));
    	return 0; 
    }

    public int retCodeP()
    {  
    	List righe = document.getPayment();
    	((Paymenttype)righe.get( righe.size() -1 )).setCode("");
    	return 0;
    }
    
    public int retCodeDescrP()
    { 
    	List righe = document.getPayment();
    	((Paymenttype)righe.get( righe.size() -1 )).setCodeDescr("");
    	return 0;
    }

    public int retCurrencyP()
    { 
    	return 0; 
    }

    public int retValueP()
    { 
    	return 0; 
    }

    public int retDateP()
    { 
    	return 0; 
    }

    public int retNoteP()
    { 
    	List righe = document.getPayment();
    	((Paymenttype)righe.get( righe.size() -1 )).setNote("");
    	return 0; 
    }

    public int retRowNoRO()
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	// The line items are fetched, but only row_selected is used to build the row number.
    	POSLineItem[] linesGrp = cn.getLineItemsArray();
    	List righe = document.getRow();
    	// Row numbers are one-based: a row_selected of 0 becomes "1", and 4 becomes "5".
    	String row = new String((new Integer(this.row_selected + 1)).toString());
    	((Rowtype)righe.get( righe.size() -1 )).setRowNo(new java.math.BigInteger(row));
    	return 0;
    }

    public int retDescrRO()
    { 
       	CreditNote cn = (CreditNote)getTransaction();
       	POSLineItem[] posline = cn.getLineItemsArray();
       	// The description is the item id and the line's item description joined by one space. An
       	// id of 1234 with "Jacket" gives "1234 Jacket".
       	String descr = new StringBuffer(String.valueOf(posline[row_selected].getItem().getId())).append(" ").append(posline[row_selected].getItemDescription()).toString();
       	List righe = document.getRow();
       	((Rowtype)righe.get( righe.size() -1 )).setDescr(descr);
    	return 0;
    }
    
    public int retPackTypeRO()
    { 
    	return 0; 
    }

    public int retPackDescrRO()
    { 
    	return 0; 
    }

    public int retQtyRO()
    { 
    	CreditNote cn = (CreditNote)getTransaction();
    	POSLineItem[] posline = cn.getLineItemsArray();
    	// The Integer quantity goes to a string and then to a BigDecimal, so 2 becomes "2" and
    	// then 2. A null quantity would throw NullPointerException at toString().
    	Integer q = posline[row_selected].getQuantity();
    	String qta = new String(q.toString());
    	List righe = document.getRow();
    	((Rowtype)righe.get( righe.size() -1 )).setQty(new java.math.BigDecimal(qta));
    	return 0; 
    }

    public int retCurrencyRO()
    { 
		CreditNote cn = (CreditNote)getTransaction();
		POSLineItem[] posline = cn.getLineItemsArray();
		// The row currency is taken from the line's net amount. It may differ from the totals
		// currency set by retCurrency.
		CurrencyType cur = posline[row_selected].getNetAmount().getCurrencyType();
		List righe = document.getRow();
		((Rowtype)righe.get( righe.size() -1 )).setCurrency(cur.getCode());
    	return 0; 
    }

    public int retPriceRO()
    { 
		CreditNote cn = (CreditNote)getTransaction();
    	POSLineItem[] posline = cn.getLineItemsArray();
    	// The row price is the line's net amount, converted through a double.
    	Currency cur = posline[row_selected].getNetAmount();
    	List righe = document.getRow();
    	((Rowtype)righe.get( righe.size() -1 )).setPrice(new java.math.BigDecimal(cur.doubleValue()));
    	return 0; 
    }

    public int retVatRO()
    {
			CreditNote cn = (CreditNote)getTransaction();
			POSLineItem[] posline = cn.getLineItemsArray();
	    	// The row VAT is the line's extended VAT amount, that is the VAT for the whole line.
	    	Currency vat = posline[row_selected].getExtendedVatAmount();
	    	List righe = document.getRow();
	    	((Rowtype)righe.get( righe.size() -1 )).setVat(new java.math.BigDecimal(vat.doubleValue()));
	    	return 0; 
    }

    public int retVatPercRO()
    { 
		CreditNote cn = (CreditNote)getTransaction();
		POSLineItem[] posline = cn.getLineItemsArray();
		// The VAT rate is reduced to an int with intValue() and then widened to a double for the
		// BigDecimal, so a rate of 22 is stored as 22.
		int vat = posline[row_selected].getItem().getVatRate().intValue(); 
		
    	List righe = document.getRow();
    	((Rowtype)righe.get( righe.size() -1 )).setVatPerc(new java.math.BigDecimal((double) vat));
    	return 0; 
    }

    public int retVatNetRO()
    { 
    	double netVatRow = 0;
    	
    	CreditNote cn = (CreditNote)getTransaction();
    	POSLineItem[] posline = cn.getLineItemsArray();
    	int vat = posline[row_selected].getItem().getVatRate().intValue(); 
    	Currency netamount = posline[row_selected].getNetAmount();
    	// This strips VAT from a VAT-inclusive amount. A net amount of 122.00 at rate 22 gives
    	// 12200 / 122 = 100.00. A rate of -100 would divide by zero and yield an infinite double,
    	// which new BigDecimal rejects with NumberFormatException.
    	netVatRow = (netamount.doubleValue()  * 100) / (100 + vat);
    	
    	List righe = document.getRow();
    	((Rowtype)righe.get( righe.size() -1 )).setVatNet(new java.math.BigDecimal(netVatRow));
    	return 0; 
    }

    public int retDiscount01RO()
    { 
    	return 0; 
    }

    public int retDiscount02RO()
    { 
    	return 0; 
    }

    public int retDiscount03RO()
    { 
    	return 0; 
    }

    public int retDiscount01DescRO()
    { 
    	return 0; 
    }

    public int retDiscount02DescRO()
    { 
    	return 0; 
    }

    public int retDiscount03DescRO()
    { 
    	return 0; 
    }

    public int retFinalPriceRO()
    { 

		CreditNote cn = (CreditNote)getTransaction();
    	POSLineItem[] posline = cn.getLineItemsArray();
    	// The final price is the item's retail price, not the line's net amount. It can therefore
    	// differ from the price set in retPriceRO.
    	Currency finalprice = posline[row_selected].getItem().getRetailPrice();
    	List righe = document.getRow();
    	((Rowtype)righe.get( righe.size() -1 )).setFinalPrice(new java.math.BigDecimal(finalprice.doubleValue()));
    	return 0; 
    }

    public int retTotalPriceRO()
    { 
    	
		double total_price = 0;
    	
    	CreditNote cn = (CreditNote)getTransaction();
    	POSLineItem[] posline = cn.getLineItemsArray();
    	Currency finalprice = posline[row_selected].getItem().getRetailPrice();
    	Integer qta = posline[row_selected].getQuantity();
    	
    	// The row total is the retail price times the quantity, so 50.00 × 3 gives 150.00. It does
    	// not account for any reduction reflected in the line's net amount.
    	total_price = finalprice.doubleValue()  * qta.doubleValue();
    	List righe = document.getRow();
    	((Rowtype)righe.get( righe.size() -1 )).setTotalPrice(new java.math.BigDecimal(total_price));
    	return 0; 
    }

    public int retCostRO()
    { 
    	return 0; 
    }

    public int retRefundRO()
    { 
    	return 0; 
    }

    public int retRefundTypeRO()
    { 
    	return 0; 
    }

    public int retPackNoRO()
    { 
    	return 0; 
    }

    public int retWeightRO()
    { 
    	return 0; 
    }

    public int retDesc01RO()
    { 
    	return 0; 
    }

    public int retDesc02RO()
    { 
    	return 0;
    }

    public int retDesc03RO()
    { 
    	return 0; 
    }

    public int retDesc04RO()
    { 
    	return 0; 
    }

    public int retDesc05RO()
    { 
    	return 0; 
    }

    public int retValue01RO()
    { 
    	return 0; 
    }

    public int retValue02RO()
    { 
    	return 0; 
    }

    public int retValue03RO()
    { 
    	return 0; 
    }

    public int retValue04RO()
    { 
    	return 0; 
    }

    public int retValue05RO()
    { 
    	return 0; 
    }

    /**
     * Unlike the other ret methods, this one returns a double. It is always 0 and writes nothing
     * to the document.
     */
    public double retTotalRefund()
    { 
    	return 0; 
    }
    
}
