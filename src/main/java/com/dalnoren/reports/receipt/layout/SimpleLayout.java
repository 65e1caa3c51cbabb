/*
 * Base receipt layout, in which each method turns a header, a row or a person code into zero or
 * more text lines. Subclasses override the pieces they change, often calling the base version
 * first and appending to its lines. Labels come from ArmConfig.translate with an English fallback.
 * Sale-type codes 68, 95, 87 and @@ choose the row labels and the service description, and
 * prepareRow zeroes the VAT rate of rows whose tax is exactly zero. The ticket title is the only
 * instance state, and subclasses set it.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.business.rules.ARMreceiptBR;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.PrintfFormat;
import com.dalnoren.utils.Tracer;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Formatta righe di uno scontrino
 */
public class SimpleLayout implements ARMLayoutInterface {
	private String ticketDescr = null;

	/**
	 * Returns one translated alteration row when the item details hold the "altered" key;
	 * otherwise it returns an empty array.
	 */
	public String[] formatItemInfo(ReceiptRow row) {
		String[] textRows = new String[] {};
		String barcode = row.getBarcode();
		String description = row.getItemDescription();

		String textRow = new StringBuffer().append(barcode).append(" ").append(description).toString();
		ARMHashTable cHash = row.getItemDetails();
		if (cHash != null) {
			if (cHash.containsKey("altered")) {
				String altDescr = ArmConfig.translate("ALTERATION", "Tailory");
				String[] altRows = { altDescr };
				textRows = altRows;
			}
		}

		return textRows;
	}

	/**
	 * Turns the ratio into a percentage with two decimals: 0.055 gives round(550) / 100 = 5.50.
	 * The trimmed label is right-aligned to 10 columns and followed by "  5.50%".
	 */
	public String formatDiscRow(String desc, double ratio) {
		float percDisc = Math.round(10000 * ratio) / 100.0F;
		Object[] params = { desc.trim(), new Float(percDisc) };
		final PrintfFormat format = new PrintfFormat("%10s %6.2f%%");
		String textRow = format.sprintf(params);

		return textRow;
	}

	/**
	 * Service rows (type @@) that have a misccomment detail print the description and the comment.
	 * Otherwise "barcode description" stays on one row when it fits the width, or splits into two
	 * rows. With width 20, barcode 12345678 and description SHIRT BLUE give 19 characters, so one
	 * row. The row's type must not be null.
	 */
	public String[] formatItemDescr(int width, ReceiptRow row) {
		String[] textRows = new String[] {};
		String barcode = row.getBarcode();
		String description = row.getItemDescription();
		String textRow = new StringBuffer().append(barcode).append(" ").append(description).toString();

		if (row.getCauType().compareToIgnoreCase("@@") == 0) {
			this.getTracer().debug("Servizio");

			ARMHashTable cHash = row.getItemDetails();

			if ((cHash != null) && (cHash.containsKey("misccomment"))) {
				String[] servRows = { description, (String) cHash.get("misccomment") };
				textRows = servRows;
				return textRows;
			}
		}

		if (textRow.length() <= width) {
			String[] itemRows = { textRow };
			textRows = itemRows;
		} else {
			String[] itemRows = { barcode, description };
			textRows = itemRows;
		}
		return textRows;
	}

	/**
	 * Prints the translated label and the cashier code on one row; a null or empty code yields no
	 * rows.
	 */
	public String[] formatCashier(String cassiere, String desCassiere) {
		String[] textrows = new String[] {};

		if ((cassiere != null) && (cassiere.length() > 0)) {
			String itemDescr = new StringBuffer().append(ArmConfig.translate("CASHIER", " Cash."))
					.toString();
			String[] itemRows = { new StringBuffer().append(itemDescr).append(" ").append(cassiere).toString() };
			textrows = itemRows;
		}
		return textrows;
	}

	public String[] formatAssociate(String associato, String desAssociato) {
		String[] textrows = new String[] {};

		if ((associato != null) && (associato.length() > 0)) {
			String itemDescr = new StringBuffer().append(ArmConfig.translate("ASSOCIATE", " Assist."))
					.toString();
			// The trailing empty string adds a blank line after the associate row.
			String[] itemRows = { new StringBuffer().append(itemDescr).append(" ").append(associato).toString(), "" };
			textrows = itemRows;
		}
		return textrows;
	}

	public String[] formatExemption(String esenz, String desEsenz) {
		String[] textrows = new String[] {};

		if ((esenz != null) && (esenz.length() > 0)) {
			String age = new StringBuffer().append(ArmConfig.translate("EXEMPTION", "Exemption"))
					.append(" ").toString();
			String[] itemRows = new String[1];

			// The description wins over the code when present. The label already ends in a space,
			// so two spaces separate it from the value.
			if ((desEsenz != null) && (desEsenz.length() > 0)) {
				itemRows[0] = new StringBuffer().append(age).append(" ").append(desEsenz).toString();
			} else {
				itemRows[0] = new StringBuffer().append(age).append(" ").append(esenz).toString();
			}
			textrows = itemRows;
		}
		return textrows;
	}

	public String[] formatCustomerInfo(ReceiptHeader head) {
		return new String[] {};
	}

	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();

		// reprint information
		if (ARMreceiptBR.isReprintTicket(head)) {
			String[] newRows = HelperLayoutReceipt.reprintInfo(head.getSaleType(), head.getFiscprog(), head
					.getFiscDateTime());
			if ((newRows != null) && (newRows.length > 0)) {
				textRows.add(0, "-----");
				textRows.addAll(Arrays.asList(newRows));
				textRows.add("-----");
			}
		}

		return textRows.toArray(new String[0]);
	}

	public String[] formatReceiptEndingInfo(ReceiptContainer rice) {
		return new String[] {};
	}

	public String getTicketDescr() {
		return this.ticketDescr;
	}

	/**
	 * Each call builds a new AutoTracer for this instance; the local variable starts null, so
	 * nothing is reused between calls.
	 */
	protected Tracer getTracer() {
		Tracer dbg = null;

		if (dbg == null) {
			dbg = new AutoTracer(this);
		}
		return dbg;
	}

	/**
	 * Maps sale types 68, 95 and 87 to the reservation, consignment and pre-sale labels; any other
	 * type gives an empty array.
	 */
	public String[] formatRowAfterInfo(ReceiptRow row) {
		String[] textRows = new String[] {};
		String consignmentDescr = ArmConfig.translate("CONSIGNMENT", "Consignment");
		String alterationDescr = ArmConfig.translate("ALTERATION", "Tailory");
		String reservationDescr = ArmConfig.translate("RESERVATION", "Reservation");
		String presaleDescr = ArmConfig.translate("PRESALE", "Pre-sale");

		String causaleVen = row.getCauType();

		if (causaleVen.compareToIgnoreCase("68") == 0) {
			String[] itemRows = { reservationDescr };
			textRows = itemRows;
		}

		if (causaleVen.compareToIgnoreCase("95") == 0) {
			String[] itemRows = { consignmentDescr };
			textRows = itemRows;
		}

		if (causaleVen.compareToIgnoreCase("87") == 0) {
			String[] itemRows = { presaleDescr };
			textRows = itemRows;
		}

		return textRows;
	}

	public void setTicketDescr(String titolo) {
		this.ticketDescr = titolo;
	}

	/**
	 * Changes the row before layout and always returns true; the type checks only write debug
	 * traces.
	 */
	public boolean prepareRow(ReceiptRow row) {
		boolean used = true;
		String cauType = row.getCauType();

		// Assegno l'iva a 0 nel caso di iva totalmente scontata
		if (row.getTax() == 0.00) {
			// The test is exact equality on a double, so a tax of 0.001 keeps its rate.
			row.setVat(0.0);
		}

		if (cauType.compareToIgnoreCase("68") == 0) {
			this.getTracer().debug("Reservation");
		}

		if (cauType.compareToIgnoreCase("95") == 0) {
			this.getTracer().debug("Consignment");
		}

		if (cauType.compareToIgnoreCase("87") == 0) {
			this.getTracer().debug("Pre-sale");
		}

		if (cauType.compareToIgnoreCase("@@") == 0) {
			this.getTracer().debug("Servizio");
		}

		return used;
	}
}
