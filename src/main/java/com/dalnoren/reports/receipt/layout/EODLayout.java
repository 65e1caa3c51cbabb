/*
 * Formats the end-of-day report. The title gets the header's cause type appended, and each row's
 * description is replaced by a translated Tendered or Reported label chosen from the row's "type"
 * detail. The cashier and associate blocks are set off with "---" separators. prepareRow returns
 * true, so every row is printed.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class EODLayout extends SimpleLayout {
	/**
	 * Defaults that the constructor replaces with the translated labels.
	 */
	String reportDescr ="Reported";
	String tenderDescr ="Tendered";

	public EODLayout() {
		tenderDescr = ArmConfig.translate("EODTENDERED", "Tendered");
		reportDescr = ArmConfig.translate("EODREPORTED", "Reported");
		setTicketDescr(ArmConfig.translate("EODTITLE", "EOD REPORT "));
	}

	
	@Override
	public String[] formatAssociate(String associateCode, String associateName) {
		List<String> textRows = new Vector<String>();
		// The code is added as it stands, even when null or empty, and is followed by a separator.
		textRows.add(associateCode);
		textRows.add("---");
		return (String[]) textRows.toArray(new String[0]);
	}
	@Override
	public String[] formatCashier(String cashierCode, String cashierDescr) {
		List<String> textRows = new Vector<String>();
		String[] superRows= super.formatCashier(cashierCode, cashierDescr);
		textRows.addAll(Arrays.asList(superRows));
		// Inserted at index 0, so the separator comes before the inherited cashier lines.
		textRows.add(0,"---");		
		return (String[]) textRows.toArray(new String[0]);
	}
	/**
	 * Ignores length and returns one line with the whole description, without wrapping.
	 */
	@Override
	public String[] formatItemDescr(int length, ReceiptRow row) {
		String[] retValue=new String[1];
		retValue[0]= row.getItemDescription();
		return retValue;
	}
	@Override
	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		String[] superRows= super.formatReceiptStartingInfo(head);
		textRows.addAll(Arrays.asList(superRows));
		
		// The title is reset from the translation before the cause type is appended; without this,
		// each report would keep adding to it. With the default title and cause type "A", the
		// result is "EOD REPORT  A" with two spaces.
		setTicketDescr(ArmConfig.translate("EODTITLE", "EOD REPORT "));
		setTicketDescr(getTicketDescr()+" "+head.getCauType());
		textRows.add(getTicketDescr());
		textRows.add("");
		textRows.add("---");
		return (String[]) textRows.toArray(new String[0]);
	}


	@Override
	public boolean prepareRow(ReceiptRow row) {
		//riscrivo la descrizione
		ARMHashTable details =row.getItemDetails();
		// Rows without a "type" key keep their description; an exact, case-sensitive "tendered"
		// gets the tender label, and any other value gets the reported label.
		if(details.containsKey("type")){
			if(details.get("type").compareTo("tendered")==0){
				row.setItemDescription(tenderDescr);
			}else{
				row.setItemDescription(reportDescr);
			}
		}
		return true;
	}
	
	

}
