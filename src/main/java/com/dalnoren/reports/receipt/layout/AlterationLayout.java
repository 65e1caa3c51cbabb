/*
 * Prints alteration orders without any money shown. prepareRow sets every amount on the row to
 * zero. formatItemInfo returns nothing and only keeps the first row it receives, and
 * formatReceiptEndingInfo prints that row's details between dashed separators. Because the kept
 * row is shared across calls, the calls must follow receipt order: formatReceiptStartingInfo
 * clears it, item rows fill it, and the ending prints it. If the start is skipped, the row from a
 * previous receipt is still held and is printed again.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Formattazione per report delle Comande di Alterazione
 */
public class AlterationLayout extends SimpleLayout {
	/**
	 * First row passed to formatItemInfo since the last formatReceiptStartingInfo; while it is
	 * null, the ending prints nothing.
	 */
	private ReceiptRow infoAlteration;
	private String fitterDescr; // descrizione della sartoria (fitter)
	private String tryDateDescr; // descrizione della data prova
	private String promiseDateDescr; // descrizione della data promessa
	/**
	 * Default pattern, replaced in the constructor when TICKETDATEFORMAT has a value.
	 */
	private String dateFormatString = "yyyy/MM/dd";
	private SimpleDateFormat dateFormat;

	public AlterationLayout() {
		tryDateDescr = ArmConfig.translate("TRYDATE", "Try date:");
		promiseDateDescr = ArmConfig.translate("PROMISEDATE", "Promise date:");
		fitterDescr = ArmConfig.translate("FITTER","Fitter:");
		if(ArmConfig.hasValue("TICKETDATEFORMAT")) {
			dateFormatString =ArmConfig.getValue("TICKETDATEFORMAT");
		}
		// The formatter is built once here, so a later change of TICKETDATEFORMAT does not reach
		// an instance that already exists.
		dateFormat = new SimpleDateFormat(dateFormatString);
			
		setTicketDescr(ArmConfig.translate("ALTTITLE","ALTERATION RECEIPT"));
	}

	public String[] formatAlterationInfo(ReceiptRow row) {
		List<String> textRows = new Vector<String>();
		// Calls the inherited version because this class's own formatItemInfo returns nothing; the
		// standard item lines come first and the alteration lines are appended after them.
		String[] superRows = super.formatItemInfo(row);
		textRows.addAll(Arrays.asList(superRows));
		try {
			String textRow="";
			ARMHashTable cHash = row.getItemDetails();
			
			//prima riga con il barcode e la descrizione, se presenti
			textRow="";
			// The barcode and description line is added even when both keys are missing, giving an
			// empty line; barcode "123" with description "JACKET" gives "123 JACKET".
			if(cHash.containsKey("barcode")) {
				textRow+=cHash.get("barcode")+" ";
			} 
			if (cHash.containsKey("description")) {
				textRow+=(String) cHash.get("description");
			}
			textRows.add(textRow);
			
			//seconda riga con model, fabric e color
			textRow="";
			if(cHash.containsKey("model")) {
				textRow+=cHash.get("model") + " ";
			}
				
			if (cHash.containsKey("fabric")) {
				textRow+=(String) cHash.get("fabric") + " ";
			}
			if (cHash.containsKey("color")) {
				textRow+=(String) cHash.get("color");
			}
			textRows.add(textRow);
				
			//terza riga vuota
			textRow="";
			textRows.add(textRow);
			
			//quarta riga con i commenti
			textRow="";
			// Unlike the lines above, the comments line is added only when the key is present, and
			// it keeps a trailing space.
			if (cHash.containsKey("comments")) {
				textRow+=(String) cHash.get("comments")+" ";
				textRows.add(textRow);
			}
			
			//quinta riga vuota
			textRow="";
			textRows.add(textRow);
			
			//righe con le date (formattate) se sono presenti
			textRow="";
			if (cHash.containsKey("trydate")) {
				// The raw stored value is cast to Date, so the entry must hold a Date object; only
				// a NullPointerException is caught below.
				Date tryDate = (Date) cHash.getRawValue("trydate");
				textRow+=tryDateDescr+dateFormat.format(tryDate);
				textRows.add(textRow);
			}
			textRow="";
			if (cHash.containsKey("promisedate")) {
				Date proDate = (Date) cHash.getRawValue("promisedate");
				textRow+=promiseDateDescr+dateFormat.format(proDate);
				textRows.add(textRow);
			}
		} catch (NullPointerException npe) {
			getTracer().error("Null in info alteration");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	/**
	 * Prints the fitter label with the code, then an empty line; a null or empty code gives an
	 * empty array, and the name is never printed.
	 */
	@Override
	public String[] formatAssociate(String associateCode, String associateName) {
		String[] textRows= new String[0];
		if(associateCode!=null && associateCode.length()>0) {
			textRows = new String[2];
			textRows[0]=fitterDescr+" "+associateCode;
			textRows[1]="";
		}
		return textRows;
	}

	/**
	 * Formattazione delle caratteristiche del cliente
	 * @return array di righe da stampare 
	 */
	public String[] formatCustomerInfo(ReceiptHeader head) {
		// The dashed separators frame the customer lines only when the helper returns at least
		// one, so a missing customer prints nothing.
		List<String> textRows = new Vector<String>();
		try {
			ARMHashTable cHash = head.getCustomerDetails();
			String[] custLines = HelperLayoutReceipt.customerDetail(cHash);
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


	/**
	 * Returns an empty array for every row, so per-row item info never appears on this receipt.
	 */
	@Override
	public String[] formatItemInfo(ReceiptRow row) {
		// non riempie righe: i dati dell' alterazione vanno stampati
		// a fine scontrino
		List<String> textRows = new Vector<String>();
		//memorizza la prima riga, stampata poi in formatReceiptEndingInfo
		if(infoAlteration==null){
			// Only the first row is kept; the details of later rows on the same receipt are not
			// printed.
			infoAlteration=row;
		}
		return (String[]) textRows.toArray(new String[0]);
	}
	
	@Override
	public String[] formatReceiptEndingInfo(ReceiptContainer receipt) {
		List<String> textRows = new Vector<String>();
		if(infoAlteration!=null) {
			textRows.add("-----");
			textRows.addAll(Arrays.asList(formatAlterationInfo(infoAlteration)));
			textRows.add("-----");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	@Override
	public String[] formatReceiptStartingInfo(ReceiptHeader head) {
		List<String> textRows = new Vector<String>();
		textRows.add(getTicketDescr());
		// Clearing here stops a previous receipt's row from being printed again; the header is
		// just the title line.
		infoAlteration=null;
		return (String[]) textRows.toArray(new String[0]);
	}

	@Override
	public boolean prepareRow(ReceiptRow row) {
		boolean retValue = true;
		// The inherited decision on whether to print is kept, then every amount is zeroed so no
		// prices or taxes appear.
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
