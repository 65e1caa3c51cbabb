/*
 * Decodes tax-free documents. setDocument keeps the TaxFree reference, which supplies the
 * register, the exemption id and the key document type. The overrides fill the key date and note,
 * the exemption text, a store-specific configuration value and passport-style customer
 * identification. Each row reports a zero refund, while the total refund comes from the document.
 */
package com.dalnoren.reports.document.decoding;

import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.TaxFree;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ARMTAXDecoder extends ARMBaseDecoder {

	private ArrayList taxFreetable = null;
	private TaxFree tf = null;

	public ARMTAXDecoder() {

		super("../files/prod/javapos/armani/conf/TaxFree.xml");

	}

	/**
	 * data fiscale del documento
	 */
	public Object retDocDateK() {
		String value = null;
		// Default dd/MM/yyyy, replaced by the pattern under TAXDESCR.DOCDATE_FORMAT when that key
		// is configured.
		SimpleDateFormat dateFormat = printedDateFormat;
		java.util.Date docDate = new java.util.Date();
		docDate = getDocument().getFiscalDate();

		if (ArmConfig.hasLocalString("TAXDESCR.DOCDATE_FORMAT"))
			dateFormat = new SimpleDateFormat(ArmConfig.getLocalString("TAXDESCR.DOCDATE_FORMAT"));

		value = dateFormat.format(docDate);

		return value;
	}

	/**
	 * ritorna l'eventuale descrizione dell'esenzione tax.
	 */
	public Object retDocDescr01() {
		String descr = "";
		String eseCode = "";

		try {

			eseCode = tf.getTxn().getTaxExemptId();
			// Without an exemption id the result is empty. A missing description becomes ".", so
			// the text is the localized prefix plus the description or ".". A NullPointerException
			// is logged and yields an empty result.
			if (eseCode != null && eseCode.length() > 0) {
				com.dalnoren.reports.receipt.ExemptionManager exMap =
					new com.dalnoren.reports.receipt.ExemptionManager();
				String eseDescr = exMap.getDescription(eseCode);
				if (eseDescr == null || eseDescr.length() == 0)
					eseDescr = ".";
				if (eseDescr.length() > 0)
					descr = descr + ArmConfig.getLocalString("TAXDESCR.DOCNOTE_EXEMPTION") + eseDescr;
			}

		} catch (NullPointerException e) {
			getTracer().error("DocDescr01 esenzione " + eseCode);
		}

		return descr;
	}

	/**
	 * Ritorna il valore di configurazione MNA
	 * del negozio corrente.
	 */
	public Object retDocDescr02() {

		String value = " ";
		String keyMNA = "MNA";
		// The key is MNA plus the trimmed store id, so id " 0123 " gives MNA0123. A missing or
		// null value yields a single space; a null store is not caught.
		keyMNA = keyMNA + currStore.getId().trim();

		if (ArmConfig.hasValue(keyMNA))
			value = ArmConfig.getValue(keyMNA);

		if (value == null)
			value = " ";

		return value;
	}

	public Object retDocNoteK() {

		String descr = "";
		String regDescr = "";
		String receiptNum = "";

		try {
			if (tf.getRegister() != null)
				regDescr = tf.getRegister().getRegisterDesc();
			else
				regDescr = this.currTnx.getRegisterId();
			receiptNum = currTnx.getFiscalReceiptNumber();
			descr = regDescr + ArmConfig.getLocalString("TAXDESCR.DOCNOTE_TICKET") + receiptNum;

		} catch (NullPointerException e) {
			getTracer().error(
				"Impossibile settare DocNoteK. Cassa "
					+ regDescr
					+ " scontrino "
					+ receiptNum);
		}

		// The note goes straight into the key and the method returns null instead of the text.
		// After a NullPointerException the note is set to an empty string.
		document.getKey().setDocNote(descr);

		return null;

	}

	public Object retDocType() {
		String value = "TAX";

		return value;
	}

	public Object retDocTypeK() {

		String value = "TAX";
		// tf's code always replaces the TAX default; only retDocType keeps TAX.
		value = tf.getCodeForTaxFreeDocumentType();

		return value;
	}

	public Object retIdNumberC() {

		String value = " ";

		if (currCMSCustomer != null)
			value = currCMSCustomer.getDocNumber();

		if (value == null)
			value = " ";

		return value;
	}

	public Object retIdTypeC() {
		String value = " ";

		// Any CMS customer gets PASS; without one the result is a single space.
		if (currCMSCustomer != null)
			value = "PASS";

		if (value == null)
			value = " ";

		return value;
	}

	public Object retRefDocundType() {
		return "003";
	}

	public Object retRowRefund() {
		double refund = 0d;
		// Every row reports a zero refund.
		BigDecimal value = new BigDecimal(refund);
		return value;
	}

	public Object retTotalRefund() {
		BigDecimal value = null;
		double amount = 0d;
		// The refund amount must be non-null. The double is converted through its decimal string form,
		// so 12.10 becomes 12.1 and 144.00 becomes 144.
		amount = this.getDocument().getRefundAmount().doubleValue();
		value = BigDecimal.valueOf(amount).stripTrailingZeros();
		return value;
	}

	/**
	 * 
	 * Metodo da override in cui si setta il documento
	 * con il doc effettivo da stampare
	 */
	public void setDocument(FiscalDocument object) {
		super.setDocument(object);
		if (object instanceof TaxFree)
			this.tf = (TaxFree) object;
		else
			getTracer().error("Tipo errato");

	}

	public void setExtraObj(java.lang.Object object) {

		// Unlike the base method, super is not called, so getExtraObj keeps its earlier value.
		// Only an ArrayList is stored; any other type is logged.
		if (object instanceof java.util.ArrayList) {
			this.taxFreetable = (ArrayList) object;
		} else
			getTracer().error("Passato oggetto del tipo sbagliato");
	}

}
