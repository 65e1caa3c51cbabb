package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.reports.receipt.ReceiptCreator;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.ShippingRequest;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.pos.AlterationLineItemDetail;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSConsignmentLineItem;
import com.zentelio.cs.pos.CMSPresaleLineItem;
import com.zentelio.cs.pos.CMSPresaleLineItemDetail;
import com.zentelio.cs.pos.CMSReservationLineItem;
import com.zentelio.cs.pos.CMSReturnLineItem;
import com.zentelio.cs.pos.CMSSaleLineItem;
import com.zentelio.cs.pos.CMSSaleLineItemDetail;
import com.zentelio.cs.pos.CMSVoidLineItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class DecodeCompositePOST extends ArmDecoder {
	
	private CMSCustomer currCMSCustomer;
	private CMSItem currCMSItem = null;
	private Customer currCustomer = null;
	private Item currItem = null;
	private Payment currPay;
	private POSLineItem currRow;
	private ExemptionManager exMap = new ExemptionManager();
	private POSLineItem[] tkLines = null;
	private Payment[] tkPay = null;
	private CMSCompositePOSTransaction trComp = null;
	private Collection createAlterations() {
		Vector alterationTickets = new Vector ();
		// Only sale and presale rows can carry alterations. Any other row returns an empty Vector.
		if (this.currRow instanceof CMSSaleLineItem || this.currRow instanceof CMSPresaleLineItem) {
			Enumeration enumDetLine = this.currRow.getLineItemDetails();
			if (enumDetLine != null) {
				while (enumDetLine.hasMoreElements()) {
					// Sale and presale rows keep their alterations on different detail classes.
					// Any other detail leaves the array null and is skipped.
					AlterationLineItemDetail[] alterations = (AlterationLineItemDetail[]) null;
					Object LineItemDetail = enumDetLine.nextElement();
					if (LineItemDetail instanceof CMSSaleLineItemDetail) {
						CMSSaleLineItemDetail detLineItem = (CMSSaleLineItemDetail) LineItemDetail;
						alterations = detLineItem.getAlterationLineItemDetailArray();
					} else if (LineItemDetail instanceof CMSPresaleLineItemDetail) {
						CMSPresaleLineItemDetail detLineItem = (CMSPresaleLineItemDetail) LineItemDetail;
						alterations = detLineItem.getAlterationLineItemDetailArray();
					}
					
					if (alterations != null) {
						if (alterations.length > 0) {
							ArrayList alterVect = new ArrayList();
							for(int j = 0; j<alterations.length;j++) {
								alterVect.add(alterations[j]);
									}
							// The alteration receipts are built through a separate ReceiptCreator
							// that gets the transaction, the current row and the alteration
							// details.
							WrapperForAlteration alt = new WrapperForAlteration(trComp, this.currRow, alterVect);
							ReceiptCreator alterator = new ReceiptCreator();
							alterator.createReceipt(alt);
							alterationTickets.addAll(alterator.getReceipts());
						}
					}
					
				}
			}
		}
		return alterationTickets;
		
	}
	
	/** Metodo invocato a inizio foto di uno scontrino. Valorizza i campimelo  generali **/
	public void CreateReceiptHeader() {
		// Dummy and default customers count as no customer, so currCustomer and currCMSCustomer
		// stay null for them.
		this.currCustomer = this.trComp.getCustomer();
		if (this.currCustomer != null) {
			if (ARMCustomerBR.isDummy(this.currCustomer.getId())) {
				this.currCustomer = null;
			}
		}
		if ((this.currCustomer != null) && (ARMCustomerBR.isDefault(this.currCustomer.getId()))) {
			this.currCustomer = null;
		}

		// instanceof is false for null, so a filtered-out customer also leaves currCMSCustomer
		// null.
		if (this.currCustomer instanceof CMSCustomer)
        	this.currCMSCustomer = (CMSCustomer) this.currCustomer;
		else {
        	this.currCMSCustomer = null;
		}
		this.mapHead();
		// Send-sale receipts are added right after the header is mapped, before any row or payment
		// receipt.
		this.getReceipts().addAll(createSendSales());
	}
	

	/** Metodo invocato all'inizio di ogni foto di un documento. Valorizza i campimelo relativi ai pagamentidella vendita tranne i numeri di riga
	 * che vengono calcolati automaticamente nella root dellerce**/
	public void CreateReceiptPays() {
		this.tkPay = this.trComp.getPaymentsArray();
		for (int i=0; i<this.tkPay.length; i++) {
            // mapPay reads currPay, so it must be set before each call.
            currPay = this.tkPay[i];
            this.mapPay();
			
		}		

	}
	
	/** Metodo invocato all'inizio di ogni foto di un documento. Valorizza i campimelo relativi alle righe della vendita tranne i numeri di riga
	 * che vengono calcolati automaticamente nella root dellerce **/	
	
	public void CreateReceiptRows() {
		this.tkLines = this.trComp.getLineItemsArray();
		for (int i = 0; i < tkLines.length; i++) {
			// Void lines are skipped here, so mapRow never sees a CMSVoidLineItem from this loop
			// and its causal branch "00" is not reached through it.
			if (!(this.tkLines[i] instanceof CMSVoidLineItem)){
				this.currRow =tkLines[i];
				this.currItem = this.currRow.getItem();
				// currCMSItem is reset to null for non-CMSItem rows so the previous row's item
				// cannot leak into the deposit check or the item details of this row.
				if (this.currItem instanceof CMSItem) {
					currCMSItem = (CMSItem) this.currRow.getItem();
					}
				else {
					this.currCMSItem = null;
				}
				// mapRow runs before the alteration receipts are built, so the row's own fields
				// are filled first and the alteration receipts follow it in the list.
				mapRow();
				this.getReceipts().addAll(createAlterations());
			}
		}
	}


	
	private Collection createSendSales() {
		Vector sendSaleTickets = new Vector();
		ShippingRequest[] shipped = this.trComp.getShippingRequestsArray();
		

		// Without shipping requests no ReceiptCreator is built and an empty Vector is returned.
		if (shipped != null) {
			if (shipped.length > 0) {
				ArrayList sendVect = new ArrayList();
				for (int j = 0; j < shipped.length; j++) {
					sendVect.add(shipped[j]);
				}
				WrapperForSendSale send = new WrapperForSendSale(trComp, sendVect);
				ReceiptCreator sender = new ReceiptCreator();
				sender.createReceipt(send);
				sendSaleTickets = sender.getReceipts();
			}
		}
		return sendSaleTickets;
	}	
 
	
	private boolean hasReceiptRowOfKind(Class lookFor) {
		boolean retValue = false;
		// Reloads tkLines from the transaction, overwriting the array CreateReceiptRows loops over
		// with the same transaction's lines.
		this.tkLines = this.trComp.getLineItemsArray();
		
		for (int i=0; i<this.tkLines.length; i++) {
	 		// Matches the exact runtime class only, so subclasses of lookFor do not count.
	 		if(this.tkLines[i].getClass().equals(lookFor))
	 		    retValue = true;
		}        		

		return retValue;
		
	}
	
	public void retAssociateCode () {
		String associate = null;

		associate = this.currRow.getAdditionalConsultant().getExternalID();
		getReceipt().getRecRow().setAssociateCode(associate);
	}

	public void retAssociateName () {
		String associate = null;
		
		associate = this.currRow.getAdditionalConsultant().getFirstName();
		getReceipt().getRecRow().setAssociateDescr(associate);
	}	
	
	/** Valorizza il campo corrispondente al barcode di una riga scontrino **/
	public void retBarcode() {
		String barCode = "";
        if (this.currRow.isMiscItem())
            barCode = this.currRow.getMiscItemId();
        else
            barCode = this.currItem.getId();
        getReceipt().getRecRow().setBarcode(barCode);
			
	}

	/** Valorizza il campo corrispondente al codice cassiere di uno scontrino**/
	public void retCashier() {
		String code = this.trComp.getTheOperator().getId();
		String descr = this.trComp.getTheOperator().getFirstName();
        getReceipt().getRecHead().setCashier(code);		
	}

	
	/** Valorizza il campo corrispondente al descrittivo cassiere di uno scontrino**/
	public void retCashierDescr() {
		String code = this.trComp.getTheOperator().getId();
		String descr = this.trComp.getTheOperator().getFirstName();
        getReceipt().getRecHead().setCashierDescr(descr);		
	}	
	
	/** Valorizza il tipo di causale di uno scontrino**/
	public void retCauType() {
		String code = HCAU_SALE;
		ArmCurrency tr = (ArmCurrency) this.trComp.getCompositeTotalAmountDue();
		double amount = tr.doubleValue();
		if (amount < 0) 
			code = HCAU_RETURN;
		// An employee sale gets "79" even when the total is negative. Otherwise a negative total
		// gives "72" and the rest "60".
		if (this.trComp.isEmployeeSale)
		    code = HCAU_EMPLOYEE;
		getReceipt().getRecHead().setCauType(code);		
		
	}
	

	/** Valorizza il tipo di causale di una riga**/
	public void retCauTypeLine() {
		String type = RCAU_SALE;
		if (this.currRow instanceof CMSSaleLineItem) {
			type = RCAU_SALE;
		}
		else if (this.currRow instanceof CMSReturnLineItem) {
			type = RCAU_RETURN;
		}
		        
		else if (this.currRow instanceof CMSConsignmentLineItem) { 
		    CMSConsignmentLineItem item = (CMSConsignmentLineItem) this.currRow;
		    int q = item.getQuantity();
            // A quantity of zero falls to the second code, here "96", as it does for reservations
            // and presales.
            if ( q>0)
                type = RCAU_OPEN_CONS;
            else
               	type = RCAU_CLOSE_CONS;
		}
		else if (this.currRow instanceof CMSReservationLineItem) { 
            CMSReservationLineItem item = (CMSReservationLineItem) this.currRow;
            int q = item.getQuantity();
            if (q>0)
                type = RCAU_OPEN_RES;
            else
            	type = RCAU_CLOSE_RES;
        }
		else if (this.currRow instanceof CMSVoidLineItem) { 
		    type = RCAU_VOID;
		    
		}
		else if (this.currRow instanceof CMSPresaleLineItem) { 
            CMSPresaleLineItem item = (CMSPresaleLineItem) this.currRow;
            int q = item.getQuantity();
            if (q>0)
                type = RCAU_OPEN_PRES;
            else
            	type = RCAU_CLOSE_PRES;
        }  
		
		
		// Deposit items and misc rows get "@@" whatever their row type, because these checks run
		// after the type branches.
		if (this.currCMSItem != null) {
			if (this.currCMSItem.isDeposit()) type = RCAU_SERVICES;
		}
		if (this.currRow.isMiscItem()) {
		    type = RCAU_SERVICES;
		}
		getReceipt().getRecRow().setCauType(type);		
				
	}
	
	
	
	/** Valorizza il tipo di vuluta di uno scontrino**/
	public void retCurrencyCode() {
		// The currency is taken from the total payment amount, not from the line items.
		String code = this.trComp.getTotalPaymentAmount().getCurrencyType().getCode();
        getReceipt().getRecHead().setCurrencyCode(code);		
	}
	
	/** Valorizza il codice cliente di uno scontrino**/
	public void retCustomerCode() {
		// Reads the customer straight from the transaction, so a dummy or default customer still
		// reports its id here, unlike currCustomer.
		String code = null;
        if (this.trComp.getCustomer() != null)
            code = this.trComp.getCustomer().getId();
        getReceipt().getRecHead().setCustomerCode(code);		
	}
	
	/** Valorizza la mappa di dettagli relativi al cliente di uno scontrino**/
	public void retCustomerDetails() {
		ARMHashTable details = getReceipt().getRecHead().getCustomerDetails();
		// currCustomer may be null here after the dummy/default filter in CreateReceiptHeader.
		details.putAll(HelperDecodingReceipt.customerDetail(this.currCustomer));
	}
	
	/** Valorizza il campo del valore sconto di una riga**/
	public void retDiscount() {
		double discount = 0.0d;
		// On a currency error the discount stays 0.0 and only a trace line is written.
		try {
		    discount = HelperDecodingReceipt.rowDiscount(this.currRow).round().doubleValue();			
		}
		catch (CurrencyException e) {
		    getTracer().error("Currency ex in retDiscount");
		}
        getReceipt().getRecRow().setDiscount(discount);	  	
	}
	
	public void retEseCode() {
		String eseCode = "";
		eseCode = this.trComp.getTaxExemptId();
		getReceipt().getRecHead().setEseCode(eseCode);
	}
	
	public void retEseDescr() {
		String value = "";
		String eseCode = "";
		eseCode = this.trComp.getTaxExemptId();
		// A null or empty exemption id leaves the description empty without querying the
		// ExemptionManager.
		if (eseCode != null) {
			if (eseCode.length() > 0) {
				value = this.exMap.getDescription(eseCode);
			}
		}
		getReceipt().getRecHead().setEseDescr(value);
	}	
	
	

	/** Valorizza il campo corrispondente alla dataora fiscalizzaione  di uno scontrino**/
	public void retFiscDateTime() {
		Date value = null;
		Date fiscDate = this.trComp.getFiscalReceiptDate();
		// Without a fiscal date the creation date is used, so the field is only null when both are
		// null.
		if (fiscDate != null)
			value = fiscDate;
		else 
			value = this.trComp.getCreateDate();
		getReceipt().getRecHead().setFiscDateTime(value);
	}	
	
	/** Valorizza il campo corrispondente al progressivo fiscalizzazione di uno scontrino**/	
	public void retFiscprog() {
		String value = null;
		String fiscNum = this.trComp.getFiscalReceiptNumber();
		// A progressive of "0" is stored as null. A non-numeric string makes parseInt throw
		// NumberFormatException.
		if (fiscNum != null) {
		    if (Integer.parseInt(fiscNum) != 0)
		        value = fiscNum;
		}
		getReceipt().getRecHead().setFiscprog(value);
		
	}
	
	/** Valorizza il campo corrispondente al prezzo lordo di una vendita **/
	public void retGrosSale() {
		getReceipt().getRecRow().setGrosSale(0.0d);
	}	
	
	/** Valorizza la mappa di dettagli relativi alla merce venduta di uno scontrino**/
	public void retItemDetails() {
		ARMHashTable details = null;
		String itemDetail = null;

		details = getReceipt().getRecRow().getItemDetails();
		// The item itself is kept under "raw_object" next to the decoded item details.
		details.put("raw_object", this.currItem);
		details.putAll(HelperDecodingReceipt.itemDetail(this.currCMSItem));
		
		if (this.currRow.isMiscItem()) {
		    details.put("ismisc","true");
		    details.put("miscdescription", this.currRow.doGetMiscItemDescription());
		    details.put("misccomment",this.currRow.getMiscItemComment());
		}
		if (this.currRow instanceof CMSSaleLineItem || this.currRow instanceof CMSPresaleLineItem) {
				Enumeration enumDetLine = this.currRow.getLineItemDetails();
				if (enumDetLine != null) {
					while (enumDetLine.hasMoreElements()) {
						Object lineItemDetail = enumDetLine.nextElement();
						AlterationLineItemDetail[] alterations = null;
						// sale and presale rows carry different detail types
						if (lineItemDetail instanceof CMSSaleLineItemDetail) {
							alterations = ((CMSSaleLineItemDetail) lineItemDetail).getAlterationLineItemDetailArray();
						} else if (lineItemDetail instanceof CMSPresaleLineItemDetail) {
							alterations = ((CMSPresaleLineItemDetail) lineItemDetail).getAlterationLineItemDetailArray();
						}
						if (alterations != null) {
							if (alterations.length > 0) {
								// Marked "altered" as soon as any detail line has at least one
								// alteration.
								details.put("altered", "true");
							}
						}
						
					}
				}
			}
	}
	
	
	/** Valorizza la mappa di dettagli relativi il pagamento di uno scontrino**/
	public void retPaymentDetails() {
		ARMHashTable details = null;
		String paymentDetail = null;
		details = getReceipt().getRecPay().getPaymentDetails();
		details.put("raw_object", this.currPay);
	}	
	
	/** Valorizza il campo della mkdown**/
	public void retMarkdown() {
		double markdown = 0.0d;
		try {
		    markdown = HelperDecodingReceipt.rowMarkdown(this.currRow).round().doubleValue();			
		}
		catch (CurrencyException e) {
		    getTracer().error("Currency ex in retmarkdown");
		}
        getReceipt().getRecRow().setMarkDown(markdown);	  	
        
	}
	
	/** Setta il valore della mkv per le righe di vendita **/
	public void retMovValue() {
		double movValue = 0.0d;
		int qta = 0;
		qta = this.currRow.getQuantity();
		// Example: net amount 50.00 × quantity 3 gives 150.00.
		movValue = this.currRow.getNetAmount().multiply(qta).round().doubleValue();
		getReceipt().getRecRow().setMovValue(movValue);
	}	
	
	/** Setta il valore netSale  per le righe di vendita **/
	public void retNetSale() {
		double netSale = 0;
		int qta = 0;
		qta = this.currRow.getQuantity();
		try {
			ArmCurrency tax = this.currRow.getExtendedVatAmount();
			// Example: extended (line) net 122.00 minus VAT 22.00 gives 100.00, already for the
			// whole quantity.
			netSale = this.currRow.getExtendedNetAmount().subtract(tax).round().doubleValue();
		}
		catch (CurrencyException e) {
		    // If the subtraction throws, the item retail price is used instead, multiplied by the
		    // quantity.
		    netSale = this.currRow.getItemRetailPrice().round().doubleValue() * qta;
		}
		getReceipt().getRecRow().setNetSale(netSale);
	}	

	/** Setta il valore amount del pagamento**/
	public void retPaymentAmount() {
		ArmCurrency val = (ArmCurrency) this.currPay.getAmount();
		getReceipt().getRecPay().setAmount(val.doubleValue());
	}	
	
	

	/** Setta il codice di cassa del pagamento**/
	public void retPaymentCashCode() {
		String code = this.currPay.getTransactionPaymentName();
        getReceipt().getRecPay().setPaymentCashCode(code);
	}	
	
	
	
	/** Setta il codice pagamento**/
	public void retPaymentCode() {
		int i = 0;
		String code = this.currPay.getPaymentCode();
		getReceipt().getRecPay().setPaymentCode(code);
	}	
	
	
	/** Setta la descrizione del pagamento**/
	public void retPaymentDescription() {
		int i = 0;
		String code = this.currPay.getGUIPaymentName();
        getReceipt().getRecPay().setDescription(code);
	}	
	
	
	/**Valorizza la striga cambio metodo per i pagamenti **/
	public void retPaymentExchange() {
		getReceipt().getRecPay().setExchange("1");		
	}	
	
	
	/** Setta il numero progressivo di pagamento**/
	public void retPaymentProg() {
		getReceipt().getRecPay().setProgPay(this.currPayN);
	}	
	
	
	
	/** Setta la descrizione dell'articolo**/
	public void retProductDescr() {
		String description = "";
		if (this.currRow.isMiscItem())
		    description = this.currRow.doGetMiscItemDescription();
		else
		    description = this.currItem.getDescription();
		
        getReceipt().getRecRow().setItemDescription(description);
			
	}
	

	
	/** Setta il numero progressivo di riga**/
	public void retProgRow() {
		getReceipt().getRecRow().setProgRow(this.currRowN);
	}	
	
	/** Setta la quantÃ **/
	public void retQta() {
		int qta = 1;
		qta =  this.currRow.getQuantity();
		// Return rows are stored with negative quantity, e.g. 2 becomes -2.
		if (this.currRow instanceof CMSReturnLineItem)
			qta *= -1;
		getReceipt().getRecRow().setQta(qta);
	}	
	
	
	/** Setta il salePrice dell'articolo**/
	public void retSalePrice() {
		double salePrice = 0;
		salePrice = this.currRow.getItemSellingPrice().round().doubleValue();
        getReceipt().getRecRow().setSalePrice(salePrice);
	}	
	
	
	/** Valorizza il tipo di vendita di uno scontrino**/
	public void retSaleType() {
		// "SCF" and "SCf" differ only in case. Lowercase is used for a negative total, or for a
		// zero total that has a reservation or consignment row.
		String code = SCF;
		ArmCurrency zero = new ArmCurrency(0.0d);
		ArmCurrency tr = (ArmCurrency)this.trComp.getCompositeTotalAmountDue();
		double amount = tr.doubleValue();
		
		try {
			if (tr.lessThan(zero)) 
				code = SCf;
		}
		catch (CurrencyException e) {
			// When the currency comparison throws, the sign of the double value decides instead.
			if (amount < 0) 
						code = SCf;
		}
		
		try {
			if (tr.equals(zero)) {
				    if (hasReceiptRowOfKind(CMSReservationLineItem.class))
                code = SCf;
            if(hasReceiptRowOfKind(CMSConsignmentLineItem.class))
                code = SCf;
            
			}
			}catch (CurrencyException e) {
			getTracer().error(
					new StringBuffer("Currency exception gestione reservation/consignment open a zero:")
							.append(e.toString()).toString());
			}
			
		getReceipt().getRecHead().setSaleType(code);		
	}
	
	
	/** Valorizza il codice punto di uno scontrino**/
	public void retSoc_shop_code() {
		String code = this.trComp.getStore().getId();
		String register = this.trComp.getRegisterId();
        getReceipt().getRecHead().setSoc_shop_code(code);		
		
	}
	
	
	/** Valorizza il numero transazione di uno scontrino**/
	public void retTransaction() {
		String id = this.trComp.getId();
        getReceipt().getRecHead().setTransaction(id);		
	}
	
	
	/**
	 * @param document The current receipt to set.
	 */
	public void setdocumentContainer(ReceiptContainer document) {
	    setReceipt(document);
	}

	public void setModel(int type, Object mod) {
		// The type argument is ignored. A model that is not a CMSCompositePOSTransaction throws
		// ClassCastException.
		this.trComp = (CMSCompositePOSTransaction) mod;
	}

	/** Calcola i valori delle tasse: viene usato il valore letto,
	 * se presente; altrimenti il valore calcolato.
	 */
	public void setTax () {
		double tax = 0.0d;
		double netCurr = 0.0d;
		String eseCode = "";
		
		eseCode = this.trComp.getTaxExemptId();
		tax = this.currRow.getExtendedVatAmount().round().doubleValue(); 
		netCurr = this.currRow.getExtendedNetAmount().doubleValue();
		
		
		// Tax is computed here only when the VAT rounds to zero, the net is not zero and the
		// transaction has no exemption id. Otherwise the VAT read from the row is kept.
		if (tax == 0 && netCurr != 0) {
			// nessuna tassa soo esenzione
			if (eseCode == null || eseCode.length() == 0) {
				// non c'e' esenzione -> errore !!
				getTracer().error("IVA vuota in transazione senza esenzione. Calcolo io.");
				ArmCurrency taxCurr = null;
				double vatRate = 0.0d;
				vatRate = this.currRow.getItem().getVatRate();
				// Rates above 1 are read as percents, e.g. 22 becomes 0.22. Rates up to 1,
				// including 1 itself, are taken as fractions.
				if (vatRate > 1 )
					vatRate = vatRate/100;
				
				// Example: extended (line) net 100.00, already for the whole quantity, rate 22
				// gives 100.00 × 0.22 = 22.00.
				taxCurr = (ArmCurrency) this.currRow.getExtendedNetAmount();
				taxCurr = taxCurr.multiply(vatRate);
				tax = taxCurr.round().doubleValue();
			}
		}
		
		getReceipt().getRecRow().setTax(tax);
	}	

	/** Setta il valore dell'aliquota iva  per le righe di vendita **/
	public void setVat() {
		double vatRate = 0.0d;
		vatRate = this.currRow.getItem().getVatRate();
		// Same normalisation as setTax: 10 becomes 0.10, 0.10 stays 0.10.
		if (vatRate > 1 )
			vatRate = vatRate/100;
		
		getReceipt().getRecRow().setVat(vatRate);
	}


}
