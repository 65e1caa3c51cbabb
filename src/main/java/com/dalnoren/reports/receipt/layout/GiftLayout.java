/*
 * Formats gift receipts, which show no money. prepareRow keeps the inherited print decision but
 * sets every amount to zero, and formatExemption returns nothing. The header is just the title,
 * and the cashier block is preceded by "---". The customer block is framed by dashed lines only
 * when there are customer lines. Item info gains one line built from model, fabric and color.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Formattazione report per scontrini di regalo
 */
public class GiftLayout extends SimpleLayout {
	public GiftLayout() {
		setTicketDescr(ArmConfig.translate("GIFTTITLE", "GIFT RECEIPT"));
	}

	public String[] formatCashier(String cashierCode, String cashierDescr) {
		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatCashier(cashierCode, cashierDescr);
		textRows.addAll(Arrays.asList(superRows));
		// Inserted at index 0, so the separator comes before the inherited cashier lines.
		textRows.add(0, "---");
		return (String[]) textRows.toArray(new String[0]);
	}

	public String[] formatCustomerInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		try {
			ARMHashTable cHash = head.getCustomerDetails();
			String[] custLines = HelperLayoutReceipt.customerDetail(cHash);
			// Separators are added only when the helper returns lines, so a receipt without a
			// customer prints nothing here.
			if (custLines != null && custLines.length > 0) {
				textRows.add(0, "-----");
				textRows.addAll(Arrays.asList(custLines));
				textRows.add("-----");
			}
		} catch (NullPointerException npe) {
			getTracer().error("Null in info cliente");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	public String[] formatExemption(String exemptionCode, String exemptionDescr) {
		// Returns no exemption lines on a gift receipt, whatever the arguments.
		return new String[0];
	}

	public String[] formatItemInfo(ReceiptRow row) {
		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatItemInfo(row);
		textRows.addAll(Arrays.asList(superRows));
		try {
			ARMHashTable cHash = row.getItemDetails();
			// Each present value except color is followed by a space; model "M1" with fabric
			// "WOOL" and no color gives "M1 WOOL " with a trailing space, and no keys at all means
			// no line.
			String textRow = "";
			if (cHash.containsKey("model")) {
				textRow += cHash.get("model") + " ";
			}

			if (cHash.containsKey("fabric")) {
				textRow += (String) cHash.get("fabric") + " ";
			}

			if (cHash.containsKey("color")) {
				textRow += (String) cHash.get("color");
			}
			if (textRow.length() > 0) {
				textRows.add(textRow);
			}
		} catch (NullPointerException npe) {
			// The inherited item lines are still returned when the details are null.
			getTracer().error("Null in info item");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	/**
	 * Only the title is printed; no inherited header lines are added.
	 */
	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		
		textRows.add(getTicketDescr());
		return (String[]) textRows.toArray(new String[0]);
	}

	@Override
	public boolean prepareRow(ReceiptRow row) {
		boolean retValue = true;
		// Amounts are zeroed after the inherited call, so whatever that call prepared, no prices
		// or tax print.
		retValue = super.prepareRow(row);
		row.setGrosSale(0);
		row.setDiscount(0);
		row.setMarkDown(0);
		row.setMovValue(0);
		row.setNetSale(0);
		row.setSalePrice(0);
		row.setTax(0);
		return retValue;
	}

}
