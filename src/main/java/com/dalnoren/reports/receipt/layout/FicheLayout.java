/*
 * Formats work-order fiches. The header is just the title, and the customer block is framed by
 * dashed lines. Item info gains one line built from model, fabric and color, and each row ends
 * with a dashed separator. A null met while reading the detail tables is logged and the lines
 * built so far are returned.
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
 * Formattazione per report delle Comande di Lavorazione (Fiche)
 */
public class FicheLayout extends SimpleLayout {

	public FicheLayout() {
		setTicketDescr(ArmConfig.translate("FICHETITLE", "FICHES CLIENTE"));
	}

	/**
	 * Formattazione delle caratteristiche del cliente
	 * @return array di righe da stampare
	 */
	public String[] formatCustomerInfo(ReceiptHeader head) {
		// The closing dashes are added even when the helper returns no lines, so a fiche without a
		// customer still prints one "-----" line.
		List<String> textRows = new Vector<String>();
		try {
			ARMHashTable cHash = head.getCustomerDetails();
			String[] custLines = HelperLayoutReceipt.customerDetail(cHash);
			if (custLines != null && custLines.length > 0) {
				textRows.add(0, "-----");
				textRows.addAll(Arrays.asList(custLines));
			}
			textRows.add("-----");
		} catch (NullPointerException npe) {
			getTracer().error("Null in info cliente");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	public String[] formatItemInfo(ReceiptRow row) {
		List<String> textRows = new Vector<String>();
		// Inherited item lines come first and the model, fabric and color line is appended after
		// them.
		String[] superRows = super.formatItemInfo(row);
		textRows.addAll(Arrays.asList(superRows));
		try {
			ARMHashTable cHash = row.getItemDetails();
			String textRow="";
			if(cHash.containsKey("model")) {
				textRow+=cHash.get("model") + " ";
			}
				
			if (cHash.containsKey("fabric")) {
				textRow+=(String) cHash.get("fabric") + " ";
			}
				
			if (cHash.containsKey("color")) {
				textRow+=(String) cHash.get("color");
			}
			// The line is dropped when none of model, fabric or color is present; model "M1" with
			// color "BLUE" gives "M1 BLUE".
			if(textRow.length()>0){
				textRows.add(textRow);
			}
		} catch (NullPointerException npe) {
			getTracer().error("Null in info item");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	/**
	 * Only the title is printed here; no inherited header lines are added.
	 */
	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		textRows.add(getTicketDescr());
		return (String[]) textRows.toArray(new String[0]);
	}
	
	
	public String[] formatRowAfterInfo(ReceiptRow row) {
		List<String> textRows = new Vector<String>();
		String[] superRows = super.formatRowAfterInfo(row);
		textRows.addAll(Arrays.asList(superRows));
		// The separator follows each row's inherited after-row lines, dividing one row from the
		// next.
		textRows.add("-----");
		return (String[]) textRows.toArray(new String[0]);
	}
}
