/*
 * Extends the base layout only by printing the header's customer details, framed by dash rows.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.utils.ARMHashTable;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class SimpleWithCustomerLayout extends SimpleLayout {
	public String[] formatCustomerInfo(ReceiptHeader head) {
		String[] custLines;
		List<String> textRows = new Vector<String>();

		try {
			ARMHashTable cHash = head.getCustomerDetails();
			custLines = HelperLayoutReceipt.customerDetail(cHash);

			// If the helper returns no lines, or a null is caught while reading the header, the
			// result stays empty.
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
}
