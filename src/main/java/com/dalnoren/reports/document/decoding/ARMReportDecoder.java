/*
 * Builds a serialized fiscal document from the FiscalDocument given to setDocument or
 * setTransaction. createDocument caches the transaction's customer and store, then fills each
 * section of the inherited document object through MatrixMapper mapping tables, with this decoder
 * passed to the mapper as the third argument. createRows and createPayments add one entry per line
 * item or payment. Before each mapping call they point the curr* fields at the current line, item
 * or payment, so those fields are shared state that is only meaningful during that pass. When the
 * report finishes, fireResult stamps the response with the parsed document date and a status code,
 * then relays it to the listener given to setReportListener.
 */
package com.dalnoren.reports.document.decoding;

import com.dalnoren.reports.FiscalDocumentEvent;
import com.dalnoren.reports.document.ARMReportXmlManager;
import com.dalnoren.reports.document.ArmReportsMatrix;
import com.dalnoren.reports.document.serialize.Paymenttype;
import com.dalnoren.reports.document.serialize.Rowtype;
import com.dalnoren.utils.MatrixMapper;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cr.store.Store;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSSaleLineItem;
import com.zentelio.cs.store.CMSStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBException;

/**
 * <p>Titolo: ARMReportDecoder</p>
 * <p>Descrizione: Classe di base per tutti i documenti standard Armani</p>
 */
public abstract class ARMReportDecoder extends ARMReportXmlManager implements ArmReportsMatrix, FiscalDocumentEvent {

	// negozio
	protected CMSStore currCMSStore = null;
	/**
	 * Set by createDocument from the transaction; currCMSStore refers to the same object when it
	 * is a CMSStore.
	 */
	protected Store currStore = null;
	// transazione
	protected CMSCompositePOSTransaction currTnx = null;
	// Customer
	protected CMSCustomer currCMSCustomer;
	/**
	 * Refreshed by createDocument only when the document has a transaction; currCMSCustomer is
	 * reset to null first, so it is non-null only for a CMSCustomer.
	 */
	protected Customer currCustomer;

	// Oggetti gestiti
	protected Item currItem;
	/**
	 * Both item fields are cleared and reloaded for each line in createRows, so currCMSItem is
	 * null whenever the current line's item is not a CMSItem.
	 */
	protected CMSItem currCMSItem;
	// pagamento
	protected Payment currPay;

	// Righe
	
	protected POSLineItem currRow;
	/**
	 * Current line during createRows; currCMSRow is null for lines that are not CMSSaleLineItem.
	 */
	protected CMSSaleLineItem currCMSRow;

	/**
	 * fireResult uses these to parse key dates. Each decoder owns its own formatters, and
	 * SimpleDateFormat keeps mutable state, so one decoder should not parse or format from several
	 * threads at once.
	 */
	protected SimpleDateFormat compactDateFormat = new SimpleDateFormat("ddMMyy");
	protected SimpleDateFormat printedDateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Source read by createDocument and createRows; written by setDocument(FiscalDocument), which
	 * setTransaction also reaches.
	 */
	private FiscalDocument doc = null;
	/**
	 * Only setDocument(PaymentTransaction) writes this; createDocument reads doc, not this field.
	 */
	private CMSCompositePOSTransaction trans = null;
	protected Object extraObj = null;
	/**
	 * Outer listener that fireResult forwards to; null until setReportListener is called.
	 */
	private FiscalDocumentEvent fiscEvent = null;
	/**
	 * Whatever setTransaction received, returned unchanged by getTransaction even when it is not a
	 * FiscalDocument.
	 */
	private Object rawDoc = null;
	private MatrixMapper matrix = null;
	/**
	 * Created lazily by getResponse unless setResponse or fireResult supplies one first.
	 */
	private FiscalDocumentResponse response = null;
	// Indica se e' un nuovo documento
	private boolean new_document = false;

	public ARMReportDecoder(String XMLFile) {
		super(XMLFile);
	}

	/**
	 * @param XMLFile
	 */
	public ARMReportDecoder(String XMLFile, String ModelName) {
		super(XMLFile, ModelName);
	}

	/**
	 * Requires doc to be set, or the first line throws NullPointerException. Without a
	 * transaction, the customer and store fields keep whatever earlier calls left in them.
	 * createDefaultParams runs before any section is mapped. Header sections are filled next, then
	 * the document descriptions, and the rows last. Always returns 0.
	 */
	protected int createDocument() {

		currTnx = doc.getTxn();
		if (currTnx != null) {
			currCustomer = currTnx.getCustomer();
			currCMSCustomer = null;
			if (currCustomer instanceof com.zentelio.cs.customer.CMSCustomer) {
				currCMSCustomer = (CMSCustomer) currCustomer;
			}

			currStore = currTnx.getStore();
			if (currStore instanceof CMSStore) {
				currCMSStore = (CMSStore) currStore;
			}

		}

		createDefaultParams();

		InvokeMethodFor(document.getCustomer(), DOCUMENT_MAPPING_CUSTOMER);
		InvokeMethodFor(document.getOwner(), DOCUMENT_MAPPING_OWNER);
		InvokeMethodFor(document.getRefCustomer(), DOCUMENT_MAPPING_REFCUSTOMER);
		InvokeMethodFor(document.getRefDocument(), DOCUMENT_MAPPING_REFDOCUMENT);
		InvokeMethodFor(document.getDestination(), DOCUMENT_MAPPING_DESTINATION);
		InvokeMethodFor(document.getCarrier(), DOCUMENT_MAPPING_CARRIER);
		InvokeMethodFor(document.getKey(), DOCUMENT_MAPPING_KEY);
		InvokeMethodFor(document.getExpedition(), DOCUMENT_MAPPING_EXPEDITION);
		InvokeMethodFor(document.getTotals(), DOCUMENT_MAPPING_TOTALS);

		InvokeMethodFor(document, DOCUMENT_MAPPING_DESCRS);
		
		createRows();

		return 0;
	}

	/**
	 * Needs currTnx from createDocument; a null transaction throws here. For each payment, currPay
	 * is set first, then an empty Paymenttype is inserted at index i and filled in place, so an
	 * initially empty list ends in payment order. On JAXBException the error is printed and a null
	 * entry is still inserted and mapped.
	 */
	protected void createPayments() {

		int row_selected = 0;

		java.util.List righe = document.getPayment();
		Payment Payments[] = currTnx.getPaymentsArray();

		for (int i = 0; i < Payments.length; i++) {

			this.currPay = Payments[i];
			Paymenttype newPay = null;
			try {
				newPay = docFactory.createPaymenttype();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			}
			righe.add(i, newPay); // Aggiungo la riga vuota.
			
			InvokeMethodFor(newPay, DOCUMENT_MAPPING_PAYMENT);

			row_selected++;

		}

	}

	/**
	 * Adds one Rowtype per line item of doc, in array order; a null line-item array throws
	 * NullPointerException. Each row is mapped before being inserted at index i.
	 */
	protected void createRows() {
		int row_selected = 0;
		POSLineItem LinesGrp[] = null;
		LinesGrp = doc.getLineItemsArray();

		java.util.List righe = null;

		for (int i = 0; i < LinesGrp.length; i++) {
			Rowtype newRow = null;
			// Cleared every pass so a line that is not a CMSSaleLineItem, or whose item is not a
			// CMSItem, does not inherit the previous line's values.
			currCMSRow = null;
			currCMSItem = null;

			this.currRow = LinesGrp[i];

			if (LinesGrp[i] instanceof com.zentelio.cs.pos.CMSSaleLineItem) {
				this.currCMSRow = (com.zentelio.cs.pos.CMSSaleLineItem) LinesGrp[i];
			}

			this.currItem = currRow.getItem();

			if (currItem instanceof com.zentelio.cs.item.CMSItem) {
				this.currCMSItem = (CMSItem) currItem;
			}

			righe = document.getRow();
			try {
				// On JAXBException newRow stays null, and that null is still mapped and inserted.
				newRow = docFactory.createRowtype();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			}

			InvokeMethodFor(newRow, DOCUMENT_MAPPING_ROW);

			righe.add(i, newRow); // Aggiungo la riga vuota.

			row_selected++;

		}

	}

	/**
	 * The report calls this with the outcome, because setReportListener registers this decoder
	 * with it. A non-null response replaces the stored one; otherwise the stored or lazily created
	 * one is used. The key date must be non-null. If it does not parse, the error is logged and
	 * the process date is set to null.
	 */
	public void fireResult(boolean result, FiscalDocumentResponse documentResponse) {
		String d = null;
		java.util.Date procDate = null;
		if (documentResponse != null)
			setResponse(documentResponse);

		d = document.getKey().getDocDate();
		try {
			// Six-character dates go through the compact ddMMyy pattern, and any other length
			// through dd/MM/yyyy.
			if (d.length() == 6) {
				procDate = compactDateFormat.parse(d);

			} else {
				procDate = printedDateFormat.parse(d);
			}

		} catch (ParseException e) {
			getTracer().error("Parse docdate in result: " + d);
		}

		getResponse().setProcessDate(procDate);

		// Success on an existing document gives 1 and on a new document gives 7. Failure sets 2
		// only when the code is still 0, so a nonzero code already on the response is kept.
		if (result) {
			if (!isNew_document()) {
				getResponse().doSetResponseStatusCode(1);

			} else
				getResponse().doSetResponseStatusCode(7);
		} else {
			if (getResponse().getResponseStatusCode() == 0)
				getResponse().doSetResponseStatusCode(2);
		}

		// Throws NullPointerException if setReportListener was never called.
		getReportListener().fireResult(result, getResponse());

	}

	
	/**
	 * ritorna il documento
	 */
	public FiscalDocument getDocument() {
		return doc;
	}

	public Object getExtraObj() {
		return extraObj;
	}

	public MatrixMapper getMatrix() {
		// Created on first use unless setMatrix supplied one; the same mapper then serves every
		// InvokeMethodFor call.
		if (matrix == null) {
			matrix = new MatrixMapper();
		}

		return matrix;
	}

	public FiscalDocumentEvent getReportListener() {
		return fiscEvent;
	}

	public FiscalDocumentResponse getResponse() {
		if (response == null)
			response = new FiscalDocumentResponse();
		return response;
	}

	public Object getTransaction() {
		return rawDoc;
	}

	/**
	 * Hands the object to fill, the mapping table and this decoder to the mapper; returns 0
	 * whatever the mapper does.
	 */
	public int InvokeMethodFor(Object toFill, String[][] map) {

		getMatrix().doMatrix(toFill, map, this);
		return 0;
	}

	/**
	 * Invoca la funzione per la matrice
	 * @param map
	 * @return
	 */
	public int InvokeMethodFor(String[][] map) {
		// Uses this decoder as both the object filled and the mapper's third argument.
		getMatrix().doMatrix(this, map, this);
		return 0;
	}

	public boolean isNew_document() {
		return new_document;
	}

	public void release() {
		
	}

	/**
	 * Each accessor takes no arguments and returns Object, so a subclass may hand back a String, a
	 * BigDecimal or null. Row and payment accessors can read currRow, currCMSRow, currItem and
	 * currPay, which the loops set before each mapping call.
	 */
	public abstract Object retAddressC();

	public abstract Object retAddressCR();

	public abstract Object retAddressD();

	public abstract Object retAddressO();

	public abstract Object retAddressR();

	public abstract Object retCityC();

	public abstract Object retCityCR();

	public abstract Object retCityD();

	public abstract Object retCityO();

	public abstract Object retCityR();

	public abstract Object retCodeC();

	public abstract Object retCodeCR();

	public abstract Object retCodeD();

	public abstract Object retCodeDescrP();

	public abstract Object retCodeO();

	public abstract Object retCodeR();

	public abstract Object retCountryC();

	public abstract Object retCountryCodeC();

	public abstract Object retCountryCodeCR();

	public abstract Object retCountryCodeD();

	public abstract Object retCountryCodeO();

	public abstract Object retCountryCodeR();

	public abstract Object retCountryCR();

	public abstract Object retCountryD();

	public abstract Object retCountryO();

	public abstract Object retCountryR();

	public abstract Object retCurrency();

	public abstract Object retCurrencyP();

	public abstract Object retDateP();

	public abstract Object retDescrC();

	public abstract Object retDescrCR();

	public abstract Object retDescrD();

	public abstract Object retDescrO();

	public abstract Object retDescrR();

	public abstract Object retDocDate();

	public abstract Object retDocDateK();

	public abstract Object retDocDescr01();

	public abstract Object retDocDescr02();

	public abstract Object retDocDescr03();

	public abstract Object retDocDescr04();

	public abstract Object retDocDescr05();

	public abstract Object retDocName();

	public abstract Object retDocNameK();

	public abstract Object retDocNote();

	public abstract Object retDocNoteK();

	public abstract Object retDocNumber();

	public abstract Object retDocNumberK();

	public abstract Object retDocPackDesc();

	public abstract Object retDocPackNo();

	public abstract Object retDocPackType();

	public abstract Object retCodeDescr01();

	public abstract Object retCodeDescr02();

	public abstract Object retCodeDescr03();

	public abstract Object retValue01();

	public abstract Object retValue02();

	public abstract Object retValue03();

	public abstract Object retDocType();

	public abstract Object retDocTypeK();

	public abstract Object retDocValue01();

	public abstract Object retDocValue02();

	public abstract Object retDocValue03();

	public abstract Object retDocValue04();

	public abstract Object retDocValue05();

	public abstract Object retExemptionCodeDescr();

	public abstract Object retExpeditionCode();

	public abstract Object retExpeditionDate();

	public abstract Object retExpeditionDescr();

	public abstract Object retExpeditionNo();

	public abstract Object retIdNumberC();

	public abstract Object retIdNumberCR();

	public abstract Object retIdNumberD();

	public abstract Object retIdNumberO();

	public abstract Object retIdNumberR();

	public abstract Object retIdTypeC();

	public abstract Object retIdTypeCR();

	public abstract Object retIdTypeD();

	public abstract Object retIdTypeO();

	public abstract Object retIdTypeR();

	public abstract Object retNameC();

	public abstract Object retNameCR();

	public abstract Object retNameD();

	public abstract Object retNameO();

	public abstract Object retNameR();

	public abstract Object retNoteP();

	public abstract Object retOwnerCode();

	public abstract Object retOwnerCodeK();

	public abstract Object retPayCode();

	public abstract Object retPayNo();

	public abstract Object retRefDocundType();

	public abstract Object retRowCost();

	public abstract Object retRowCurrency();

	public abstract Object retRowDesc01();

	public abstract Object retRowDesc02();

	public abstract Object retRowDesc03();

	public abstract Object retRowDesc04();

	public abstract Object retRowDesc05();

	public abstract Object retRowDescr();

	public abstract Object retRowDiscount01();

	public abstract Object retRowDiscount01Desc();

	public abstract Object retRowDiscount02();

	public abstract Object retRowDiscount02Desc();

	public abstract Object retRowDiscount03();

	public abstract Object retRowDiscount03Desc();

	public abstract Object retRowFinalPrice();

	public abstract Object retRowNo();

	public abstract Object retRowPackDescr();

	public abstract Object retRowPackNo();

	public abstract Object retRowPackType();

	public abstract Object retRowPrice();

	public abstract Object retRowQty();

	public abstract Object retRowRefund();

	public abstract Object retRowRefundType();

	public abstract Object retRowTotalPrice();

	public abstract Object retRowValue01();

	public abstract Object retRowValue02();

	public abstract Object retRowValue03();

	public abstract Object retRowValue04();

	public abstract Object retRowValue05();

	public abstract Object retRowVat();

	public abstract Object retRowVatNet();

	public abstract Object retRowVatPerc();

	public abstract Object retRowWeight();

	public abstract Object retStateC();

	public abstract Object retStateCodeC();

	public abstract Object retStateCodeCR();

	public abstract Object retStateCodeD();

	public abstract Object retStateCodeO();

	public abstract Object retStateCodeR();

	public abstract Object retStateCR();

	public abstract Object retStateD();

	public abstract Object retStateO();

	public abstract Object retStateR();

	public abstract Object retSurnameC();

	public abstract Object retSurnameCR();

	public abstract Object retSurnameD();

	public abstract Object retSurnameO();

	public abstract Object retSurnameR();

	public abstract Object retTitleC();

	public abstract Object retTitleCR();

	public abstract Object retTitleD();

	public abstract Object retTitleO();

	public abstract Object retTitleR();

	public abstract Object retTotalCost();

	public abstract Object retTotalDiscount();

	public abstract Object retTotalFinalPrice();

	public abstract Object retTotalNet();

	public abstract Object retTotalPrice();

	public abstract Object retTotalQty();

	public abstract Object retTotalRefund();

	public abstract Object retTotalVat();

	public abstract Object retTotalWeight();

	public abstract Object retTypeC();

	public abstract Object retTypeCR();

	public abstract Object retTypeD();

	public abstract Object retTypeO();

	public abstract Object retTypeR();

	public abstract Object retValueP();

	public abstract Object retZipC();

	public abstract Object retZipCR();

	public abstract Object retZipD();

	public abstract Object retZipO();

	public abstract Object retZipR();

	/**
	 * Setto il documento oggetto di stampa
	 * @param object
	 */
	public void setDocument(FiscalDocument object) {

		// When the superclass has a report object, it receives the same document.
		this.doc = object;
		if (this.getRep() != null)
			this.getRep().setFiscalDocument(object);

	}

	/**
	 * Setto la transazione oggetto di stampa
	 * @param object
	 */
	public void setDocument(PaymentTransaction object) {
		// A PaymentTransaction that is not a CMSCompositePOSTransaction throws ClassCastException
		// here, before the report is updated.
		this.trans = (CMSCompositePOSTransaction) object;
		if (this.getRep() != null)
			this.getRep().setFiscalDocument(object);
	}

	public void setExtraObj(Object object) {
		this.extraObj = object;
	}

	public void setMatrix(MatrixMapper mapper) {
		matrix = mapper;
	}

	public void setNew_document(boolean b) {
		new_document = b;
	}

	/**
	 * The listener is kept here for fireResult, which the report calls with the outcome.
	 */
	public void setReportListener(FiscalDocumentEvent listener) {
		fiscEvent = listener;
		// The report gets this decoder, not the given listener, so every result passes through
		// fireResult first.
		if (this.getRep() != null)
			this.getRep().setReportListener(this);
	}

	public void setResponse(FiscalDocumentResponse response) {
		this.response = response;
	}

	public void setTransaction(Object object) {

		rawDoc = object;
		// Dispatches to the subclass override of setDocument, which also keeps a typed reference.
		if (object instanceof com.zentelio.cs.fiscaldocument.FiscalDocument)
			this.setDocument((FiscalDocument) object);

	}

}
