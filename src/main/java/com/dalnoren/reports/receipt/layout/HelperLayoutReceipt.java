/*
 * Static builders for two printed blocks: the reprint notice for an earlier receipt and the
 * customer's name, address and contacts. Each method builds one line per field or group, keeps a
 * line only when it is non-empty, and returns the lines as an array. Labels come from
 * ArmConfig.translate with built-in defaults. A NullPointerException while building is logged and
 * the lines already built are returned. A null customer table therefore yields an empty array,
 * which the layouts read as "no customer".
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class HelperLayoutReceipt {

	/**
	 * Stampa informazioni per la ristampa di un' altro scontrino
	 */
	public static String[] reprintInfo(String fiscTipe, String fiscNum, Date fiscDate) {
		// Builds up to four lines: the reprint title, then the type, number and date, each only
		// when given. With default labels, a null type, number "42" and a null date give the title
		// plus "Sc.n.: 42".
		List<String> textRows = new Vector<String>();
		// The default dd/MM/yyyy differs from AlterationLayout's default; both are replaced by
		// TICKETDATEFORMAT when it is configured, and a new formatter is made on every call.
		SimpleDateFormat dateFormat =new SimpleDateFormat("dd/MM/yyyy");
		String reprintDescString=ArmConfig.translate("REPRINTDESC","RISTAMPA");
		String reprintTypeString=ArmConfig.translate("REPRINTTYPE","Tipo : ");
		String reprintNumString=ArmConfig.translate("REPRINTNUM","Sc.n.: ");
		String reprintDateString=ArmConfig.translate("REPRINTDATE","Data : ");
		if(ArmConfig.hasValue("TICKETDATEFORMAT")) {
			dateFormat =new SimpleDateFormat(ArmConfig.getValue("TICKETDATEFORMAT"));
		}
		
		try {
			String textRow="";

			textRow=textRow+reprintDescString;
			// The title line is skipped only when its translation is empty.
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
			
			textRow="";
			if(fiscTipe!=null && fiscTipe.length()>0){
				textRow=textRow+reprintTypeString+fiscTipe;
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
			
			textRow="";
			if(fiscNum!=null && fiscNum.length()>0){
				textRow=textRow+reprintNumString+fiscNum;
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
			
			textRow="";
			if(fiscDate!=null) {
				textRow=textRow+reprintDateString+dateFormat.format(fiscDate) ;
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
		} catch (NullPointerException npe) {
			new AutoTracer("ReceiptLayout").error("Null in ristampa scontrino");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

	/**
	 * dettagli del cliente
	 */
	public static String[] customerDetail(ARMHashTable cHash) {
		// A null table fails at the first containsKey, and the catch then returns an empty array.
		List<String> textRows = new Vector<String>();
		String descTel= ArmConfig.translate("TELDESC","tel. :");
		String descMail= ArmConfig.translate("MAILDESC","mail :");
		try {
			String textRow="";
			// titolo, nome e cognome in una riga
			if (cHash.containsKey("title")) {
				// Each name part is followed by a space; title "MR" with lastname "X" gives "MR X
				// ".
				textRow=textRow+cHash.get("title")+" ";
			} 
			if (cHash.containsKey("firstname")) {
				textRow=textRow+cHash.get("firstname")+" ";
			} 
			if (cHash.containsKey("lastname")) {
				textRow=textRow+cHash.get("lastname")+" ";
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
			
			textRow="";
			if(cHash.containsKey("addressline1")){
				textRow=textRow+cHash.get("addressline1")+" ";
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
				
			textRow="";
			if(cHash.containsKey("addressline2")){
				textRow=textRow+cHash.get("addressline2")+" ";
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
				
			//cap, citta', provincia e paese in una riga
			textRow="";
			// Zipcode "00100", city "C" and county "P" give "00100 C (P) "; the county is wrapped
			// in parentheses.
			if (cHash.containsKey("zipcode")) {
				textRow=textRow+cHash.get("zipcode")+" " ;
			}
			if (cHash.containsKey("city")) {
				textRow=textRow+cHash.get("city")+" " ;
			}
			if (cHash.containsKey("county")) {
				textRow=textRow+"("+cHash.get("county")+") " ;
			}
			if (cHash.containsKey("country")) {
				textRow=textRow+cHash.get("country")+" " ;
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}	
				
			//telefoni e mail, una riga ciascuno
			textRow="";
			// Each phone number gets its own line with the tel. label; the primary phone adds the
			// label while building the line and the other two add it when the line is stored, with
			// the same result.
			if (cHash.containsKey("primaryphone")){
				textRow=textRow+descTel+cHash.get("primaryphone");
			}
			if(textRow.length()>0) {
				textRows.add(textRow);
			}
			
			textRow="";
			if (cHash.containsKey("telephone")){
				textRow=textRow+cHash.get("telephone");
			}
			if(textRow.length()>0) {
				textRows.add(descTel+textRow);
			}
				
			textRow="";
			if (cHash.containsKey("alternatetelephone")){
				textRow=textRow+cHash.get("alternatetelephone");
			}
			if(textRow.length()>0) {
				textRows.add(descTel+textRow);
				
			}
			textRow="";
			// The email line gets the mail label and is added only when the key is present.
			if (cHash.containsKey("email")){
				textRow=textRow+cHash.get("email");
			}
			if(textRow.length()>0) {
				textRows.add(descMail+textRow);
			}
		} catch (NullPointerException npe) {
			new AutoTracer("ReceiptLayout").error("Null in info cliente");
		}
		return (String[]) textRows.toArray(new String[0]);
	}

}
