/*
 * Decodes receipt documents. setDocument keeps the ReceiptDocument, and createDocument runs the
 * base build and then createPayments. The overrides supply the register note, the fiscal receipt
 * number and the document type. Unlike the base class, createPayments adds a single payment entry,
 * and the first three payments are exposed through the numbered description and value accessors.
 */
package com.dalnoren.reports.document.decoding;

import com.dalnoren.reports.document.serialize.Paymenttype;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.ReceiptDocument;

import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBException;

public class ARMSCFDecoder extends ARMBaseDecoder {

	private ReceiptDocument scfDoc = null;
	private ReceiptContainer scf = null;

	/**
	 * Filled by createPayments; retCodeDescr01 to 03 and retValue01 to 03 throw
	 * NullPointerException if called before it runs.
	 */
	private Payment Payments[] = null;

	public ARMSCFDecoder() {
		super("../files/prod/javapos/armani/conf/ReceiptDocument.xml");
	}

	protected void createPayments() {
		Payments = currTnx.getPaymentsArray();
		Paymenttype newPay = null;
		try {
			newPay = docFactory.createPaymenttype();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		// Leaves currPay on the last payment, so the single mapped entry, through retCodeDescrP,
		// retCurrencyP and retPayCode, describes that payment. With no payments, currPay keeps its
		// previous value.
		for (int i = 0; i < Payments.length; i++) {

			this.currPay = Payments[i];
		}

		InvokeMethodFor(newPay, DOCUMENT_MAPPING_PAYMENT);
		document.getPayment().add(newPay);

	}

	/**
	 * data fiscale del documento
	 */
	public Object retDocDate() {
		String value = null;
		// Default dd/MM/yyyy, replaced by the pattern under SCFDESCR.DOCDATE_FORMAT when that key
		// is configured.
		SimpleDateFormat dateFormat = printedDateFormat;
		java.util.Date docDate = new java.util.Date();
		docDate = getDocument().getFiscalDate();

		if (ArmConfig.hasLocalString("SCFDESCR.DOCDATE_FORMAT"))
			dateFormat = new SimpleDateFormat(ArmConfig.getLocalString("SCFDESCR.DOCDATE_FORMAT"));

		value = dateFormat.format(docDate);

		return value;
	}

	public Object retCodeDescr01() {

		// Slot n reads payment n-1, so with two payments, slot 03 returns an empty string.
		if (Payments.length > 0) {

			return Payments[0].getGUIPaymentName();

		} else
			return "";
	}

	public Object retCodeDescr02() {

		if (Payments.length > 1) {

			return Payments[1].getGUIPaymentName();

		} else
			return "";
	}

	public Object retCodeDescr03() {

		if (Payments.length > 2) {

			return Payments[2].getGUIPaymentName();

		} else
			return "";
	}

	public Object retValue01() {

		if (Payments.length > 0) {

			// A filled slot returns the payment amount, while an empty slot returns the String ""
			// (which no setter takes, so the slot stays empty).
			return java.math.BigDecimal.valueOf(Payments[0].getAmount().doubleValue());

		} else
			return "";

	}

	public Object retValue02() {
		if (Payments.length > 1) {

			// BigDecimal.valueOf goes through the double's string form, so an amount of 12.50
			// comes back as 12.5.
			return java.math.BigDecimal.valueOf(Payments[1].getAmount().doubleValue());

		} else
			return "";
	}

	public Object retValue03() {

		if (Payments.length > 2) {

			return java.math.BigDecimal.valueOf(Payments[2].getAmount().doubleValue());

		} else
			return "";

	}

	public Object retDocNoteK() {
		String descr = "";
		String regDescr = "";
		String receiptNum = "";
		// Controllo sempre se non e' stato
		// settato qualcosa
		try {
			// The note is the register description, or the transaction's register id when there is
			// no register, then the localized separator, then the receipt number. A
			// NullPointerException is logged and leaves the result empty.
			if (scfDoc.getRegister() != null)
				regDescr = scfDoc.getRegister().getRegisterDesc();
			else
				regDescr = this.currTnx.getRegisterId();
			receiptNum = currTnx.getFiscalReceiptNumber();
			descr = regDescr + ArmConfig.getLocalString("SCFDESCR.DOCNOTE_TICKET") + receiptNum;

		} catch (NullPointerException e) {
			getTracer().error("DocNoteK. Cassa " + regDescr + " scontrino " + receiptNum);
		}

		return descr;

	}

	public Object retDocNumber() {
		String docnumber = null;

		// Il numero fiscale dello scontrino va anche
		// nel documento di riferimento

		if (scfDoc.getTxn().getFiscalReceiptNumber() != null) {
			docnumber = scfDoc.getTxn().getFiscalReceiptNumber();
			// Side effect: the reference document gets the same number. When the number is null,
			// nothing is written and null is returned.
			document.getRefDocument().setDocNumber(docnumber);

		}

		return docnumber;
	}

	public Object retDocType() {
		String value = "SCF";
		// The document's own code always replaces the SCF default; only retDocTypeK keeps SCF.
		value = scfDoc.getCodeForVatInvoiceDocumentType();

		return value;
	}

	public Object retDocTypeK() {

		String value = "SCF";

		return value;
	}

	public Object retRowDesc01() {

		String value = "";

		// The comment is looked up for this document's type; non-sale lines and null comments give
		// an empty string.
		if (this.currCMSRow != null)
			value = currCMSRow.getFiscalDocComment(scfDoc.getDocumentType());

		if (value == null)
			value = "";

		return value;
	}

	public void setExtraObj(java.lang.Object object) {
		super.setExtraObj(object);

		// The base field always stores the object, but the typed copy changes only for a
		// ReceiptContainer; otherwise an error is logged and the old copy stays.
		if (object instanceof com.dalnoren.reports.receipt.serialize.ReceiptContainer)
			this.scf = (ReceiptContainer) object;
		else
			getTracer().error("Tipo errato");
	}

	/**
	 * 
	 * Metodo da override in cui si setta il documento
	 * con il doc effettivo da stampare
	 */
	public void setDocument(FiscalDocument object) {
		super.setDocument(object);
		// A non-receipt document is still stored by the base class, but scfDoc keeps its previous
		// value and only an error is logged.
		if (object instanceof ReceiptDocument)
			this.scfDoc = (ReceiptDocument) object;
		else
			getTracer().error("Tipo errato");

	}

	protected int createDocument() {

		super.createDocument();
		createPayments();
		return 0;
	}

	public Object retCodeDescrP() {
		return currPay.getGUIPaymentName();
	}

	public Object retCurrencyP() {
		return currPay.getGUIPaymentDetail();
	}

	public Object retPayCode() {

		return currPay.getPaymentCode();
	}

	public Object retPayNo() {

		return super.retPayNo();
	}

}
