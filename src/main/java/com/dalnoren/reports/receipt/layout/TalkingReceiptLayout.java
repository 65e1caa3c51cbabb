/*
 * Lays out a talking receipt, in which each item row gets its VAT rate after the base sale-type
 * label. At the end, all rows are grouped by VAT rate into a tax summary, followed by the customer
 * details. formatReceiptEndingInfo sums tax, net and gross per rate in a TreeMap. It then drains
 * the map in ascending rate order through formatDiscRow and formatTvaTotRow. It also zeroes the
 * rate of zero-tax rows in the container, as prepareRow does.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.PrintfFormat;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Formatta righe di uno scontrino parlante
 */
public class TalkingReceiptLayout extends SimpleLayout {
	public TalkingReceiptLayout() {
		this.setTicketDescr(ArmConfig.translate("TALKINGTITLE", "SCONTRINO PARLANTE"));
	}

	public String[] formatReceiptEndingInfo(ReceiptContainer rice) {
		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatReceiptEndingInfo(rice);
		textRows.addAll(Arrays.asList(superRows));

		String tvaDescr = ArmConfig.translate("TVA_DESCR", " TVA");
		String tvaNetDescr = ArmConfig.translate("TVA_NETDESCR", " Net tax");
		String tvaGrossDescr = ArmConfig.translate("TVA_GROSSDESCR", " Gross");

		String tvaRow = null;

		// Riassunto delle tasse per aliquota
		TreeMap totaliTva = new TreeMap();
		Hashtable totals = null;
		Double key = null;
		Double totTvaAmount = null;
		Double totNetAmount = null;
		Double totGrossAmount = null;

		// Rows with the same rate share one entry: two rows at 0.2 with tax 2.00 and 3.00 give TVA
		// 5.00 under key 0.2. Keys compare as Double, so rates that differ only by rounding form
		// separate entries.
		for (Iterator brwRows = rice.getRecRows().iterator(); brwRows.hasNext();) {
			ReceiptRow row = (ReceiptRow) brwRows.next();

			// Assegno l'iva a 0 nel caso di iva totalmente scontata
			if (row.getTax() == 0.00) {
				row.setVat(0.0);
			}

			// The key is read after the zeroing above, so a fully discounted row lands under rate
			// 0.
			key = new Double(row.getVat());

			if (totaliTva.containsKey(key)) {
				totals = (Hashtable) totaliTva.get(key);

				Double oldTotal = new Double(0.00);

				oldTotal = (Double) totals.get("TVA");
				totTvaAmount = new Double(oldTotal.doubleValue() + row.getTax());

				oldTotal = (Double) totals.get("NET");
				totNetAmount = new Double(oldTotal.doubleValue() + row.getNetSale());

				oldTotal = (Double) totals.get("GROSS");
				totGrossAmount = new Double(oldTotal.doubleValue() + row.getMovValue());

				totaliTva.remove(key);
			} else {
				totTvaAmount = new Double(row.getTax());
				totNetAmount = new Double(row.getNetSale());
				totGrossAmount = new Double(row.getMovValue());
			}

			totals = new Hashtable();
			totals.put("TVA", totTvaAmount);
			totals.put("NET", totNetAmount);
			totals.put("GROSS", totGrossAmount);
			totaliTva.put(key, totals);
		}

		// Disegno il prospetto
		textRows.add("----");

		// Each pass prints the lowest remaining rate as a rate line, tax, net and gross rows and a
		// blank row, then removes that rate, so the loop ends with the map empty.
		while (!totaliTva.isEmpty()) {
			key = (Double) totaliTva.firstKey();
			totals = (Hashtable) totaliTva.get(key);
			totTvaAmount = (Double) totals.get("TVA");
			totNetAmount = (Double) totals.get("NET");
			totGrossAmount = (Double) totals.get("GROSS");

			tvaRow = this.formatDiscRow(tvaDescr, key.doubleValue());
			textRows.add(tvaRow);

			tvaRow = this.formatTvaTotRow(tvaDescr, totTvaAmount.doubleValue());
			textRows.add(tvaRow);

			tvaRow = this.formatTvaTotRow(tvaNetDescr, totNetAmount.doubleValue());
			textRows.add(tvaRow);

			tvaRow = this.formatTvaTotRow(tvaGrossDescr, totGrossAmount.doubleValue());
			textRows.add(tvaRow);

			textRows.add("");

			totaliTva.remove(key);
		} // fine del while

		textRows.add("----");

		// With customer lines, the VAT number or a blank row follows them; without them, three
		// blank rows keep the block the same height.
		ARMHashTable cHash = rice.getRecHead().getCustomerDetails();

		String[] custLines = HelperLayoutReceipt.customerDetail(cHash);

		if ((custLines != null) && (custLines.length > 0)) {
			textRows.addAll(Arrays.asList(custLines));

			if (cHash.containsKey("vatnumber")) {
				textRows.add((String) cHash.get("vatnumber"));
			} else {
				textRows.add("");
			}
		} else {
			textRows.add("");
			textRows.add("");
			textRows.add("");
		}

		textRows.add("-----");

		return textRows.toArray(new String[0]);
	}

	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatReceiptStartingInfo(head);
		textRows.addAll(Arrays.asList(superRows));

		textRows.add(this.getTicketDescr());
		return textRows.toArray(new String[0]);
	}

	/**
	 * Appends the row's VAT rate after any sale-type label, so 0.2 gives "       TVA  20.00%".
	 */
	public String[] formatRowAfterInfo(ReceiptRow row) {
		List<String> textRows = new Vector<String>();
		textRows.addAll(Arrays.asList(super.formatRowAfterInfo(row)));

		// formatta IVA\SCONTO
		String tvaDescr = ArmConfig.translate("TVA_DESCR", " TVA");
		double key = row.getVat();

		String tvaRow = "";

		if (tvaDescr == null) {
			tvaDescr = "";
		}

		tvaRow = this.formatDiscRow(tvaDescr, key);
		textRows.add(tvaRow);

		return textRows.toArray(new String[0]);
	}

	/**
	 * Formats a description followed by an amount.
	 */
	public String formatTotRow(final String descr, final double value) {
		// Amounts pass through float before formatting, so they print with float precision.
		Object[] parameters = new Object[] { descr.trim(), new Float(value) };
		PrintfFormat rformat = new PrintfFormat("%10s %10.2f");
		String textRow = rformat.sprintf(parameters);
		return textRow;
	}

	/**
	 * Formats a description, a VAT percentage and a VAT amount.
	 */
	public String formatTvaRow(final String descr, final double percVal, final double value) {
		float percDisc = Math.round(10000 * percVal) / 100.0F;
		Object[] parameters = new Object[] { descr.trim(), new Float(percDisc), new Float(value) };
		// Rate 0.2 and value 5 give "  TVA 20.00%     5.00".
		PrintfFormat rformat = new PrintfFormat("%5s %5.2f%% %8.2f");
		String textRow = rformat.sprintf(parameters);
		return textRow;
	}

	/**
	 * Formats a VAT total row.
	 */
	public String formatTvaTotRow(final String descr, final double value) {
		Object[] parameters = new Object[] { descr.trim(), new Float(value) };
		// The trimmed label is padded to 5 columns and the amount to 10 columns with two decimals.
		PrintfFormat rformat = new PrintfFormat("%5s %10.2f");
		String textRow = rformat.sprintf(parameters);
		return textRow;
	}
}
