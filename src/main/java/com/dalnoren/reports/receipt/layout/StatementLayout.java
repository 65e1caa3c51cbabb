/*
 * Lays out a customer statement. It opens with the reprint block, the title and the header's sale
 * type, and the associate row is dropped. Each row shows its history date, type and id instead of
 * barcode and description, plus a line with model, fabric and colour. Dates use dd/MM/yyyy unless
 * TICKETDATEFORMAT is configured.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class StatementLayout extends SimpleLayout {
	/**
	 * Replaced in the constructor when TICKETDATEFORMAT is set; every row this layout formats uses
	 * it.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	public StatementLayout() {
		this.setTicketDescr(ArmConfig.translate("STATEMENTTITLE", "CUSTOMER STATEMENT"));

		if (ArmConfig.hasValue("TICKETDATEFORMAT")) {
			this.dateFormat = new SimpleDateFormat(ArmConfig.getValue("TICKETDATEFORMAT"));
		}
	}

	public String[] formatAssociate(String associato, String desAssociato) {
		String[] textrows = new String[] {};
		return textrows;
	}

	public String[] formatCustomerInfo(ReceiptHeader head) {
		String[] custLines;
		List<String> textRows = new Vector<String>();

		try {
			ARMHashTable cHash = head.getCustomerDetails();
			custLines = HelperLayoutReceipt.customerDetail(cHash);

			if ((custLines != null) && (custLines.length > 0)) {
				textRows.add(0, "-----");
				textRows.addAll(Arrays.asList(custLines));
				textRows.add("-----");
			}
		} catch (NullPointerException nullExc) {
			this.getTracer().error("Null in info cliente");
		}

		return textRows.toArray(new String[0]);
	}

	/**
	 * Ignores the width and returns two rows, "date type " and "id ". Each part is followed by a
	 * space and is empty when its key is missing. retDescr is only assigned after all parts are
	 * built, so a NullPointerException, such as one from null item details, falls back to the base
	 * barcode layout.
	 */
	public String[] formatItemDescr(int width, ReceiptRow row) {
		// non tronco la descrizione
		String[] retDescr = null;

		try {
			ARMHashTable cHash = row.getItemDetails();

			String depDate = "";
			String depTxn = "";
			String depType = "";

			if (cHash.containsKey("historydate")) {
				depDate = this.dateFormat.format((Date) cHash.getRawValue("historydate")) + " ";
			}

			if (cHash.containsKey("historyid")) {
				depTxn = cHash.get("historyid") + " ";
			}

			if (cHash.containsKey("historytype")) {
				depType = cHash.get("historytype") + " ";
			}

			String[] tmpDescr = { depDate + depType, depTxn };
			retDescr = tmpDescr;
		} catch (NullPointerException nullExc) {
			this.getTracer().error("Null in info item");
		}

		if (retDescr == null) {
			retDescr = super.formatItemDescr(width, row);
		}

		return retDescr;
	}

	public String[] formatItemInfo(ReceiptRow row) {

		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatItemInfo(row);
		textRows.addAll(Arrays.asList(superRows));

		try {
			ARMHashTable cHash = row.getItemDetails();

			String textRow = "";

			// Joins the parts that are present with spaces, so model, fabric and color give "model
			// fabric color"; with no parts, no row is added.
			if (cHash.containsKey("model")) {
				textRow = textRow + cHash.get("model") + " ";
			}

			if (cHash.containsKey("fabric")) {
				textRow = textRow + cHash.get("fabric") + " ";
			}

			if (cHash.containsKey("color")) {
				textRow = textRow + cHash.get("color");
			}

			if (textRow.length() > 0) {
				textRows.add(textRow);
			}
		} catch (NullPointerException nullExc) {
			this.getTracer().error("Null in info item");
		}

		return textRows.toArray(new String[0]);
	}

	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatReceiptStartingInfo(head);
		textRows.addAll(Arrays.asList(superRows));
		textRows.add(this.getTicketDescr());
		// The header's sale type is printed as its own row under the title.
		textRows.add(head.getCauType());

		return textRows.toArray(new String[0]);
	}
}
