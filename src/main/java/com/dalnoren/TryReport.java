/*
 * Prints a credit note from an XML layout file with preview on and one copy; each of the four
 * report and XPath exception types is caught and its trace printed.
 */
package com.dalnoren;

import com.dalnoren.reports.document.layout.creditnote.CreditNoteReport;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

public class TryReport {

	public TryReport(){
		CreditNoteReport rep=null;
		try{
			// Instanzio il gestore della stampa
			 rep=new CreditNoteReport();
			
			// Selziono l'anteprima di stampa
			rep.isShowPreview=true;
			
			// Numero di copie
			rep.numberOfCopies=1;

			// Stampo lo scontrino di reso
			rep.DoCreditNote("../files/prod/javapos/armani/conf/CreditNoteDocument.xml");
			
			rep=null;
		}catch(ReportsException e1){
			e1.printStackTrace();
		}catch(XPathQueryException e2){
			e2.printStackTrace();
		}catch(ReportsFileException e3){
			e3.printStackTrace();
		}catch (ReportsXmlParseException e4) {
			e4.printStackTrace();
		}
	}

	public static void main(String[] args) {
		new TryReport();
	}

}
