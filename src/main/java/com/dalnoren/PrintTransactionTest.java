/*
 * Test driver that reprints a saved transaction as a fiscal receipt. The constructor calls
 * stampaScontrino twice on the same file path with forceFiscal set. Each call has
 * ArmReceiptDocManager load the transaction, registers this object for its fiscal document events,
 * optionally clears the receipt number and stamps the current date, prints the document and reads
 * back a FiscalDocumentResponse. Responses whose status code is not 1 are written to a tracer at
 * error level.
 */
package com.dalnoren;

import com.dalnoren.reports.ArmReceiptDocManager;
import com.dalnoren.reports.FiscalDocumentEvent;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.util.Date;

public class PrintTransactionTest implements FiscalDocumentEvent {
	
	public static void main(String[] args) {
		PrintTransactionTest pt = new PrintTransactionTest();
	}

	public void fireResult(boolean result, FiscalDocumentResponse documentResponse) {
		
	}
	
	public FiscalDocumentResponse stampaScontrino(String filename,boolean forceFiscal){
        
		System.out.println("Stampa transazione"+filename);
		FiscalDocumentResponse responso = null;
		ArmReceiptDocManager doc = new ArmReceiptDocManager();
		doc.readTransaction(filename);
		doc.setFiscEvent(this);
		
		if( forceFiscal ){
			// Runs before printing, so the printout sees the cleared receipt number and the new
			// date.
			forceFiscal( doc.getObjectTransaction() );
		}  
		
	    int ret = doc.doDocumentPrintout();
	    System.out.println("Esito stampa    = "+ret);
	    responso = doc.getDocumentResponse();
	    System.out.println("Scontrino      \t= "+responso.getDocumentNumber());
	    loggaResponso( filename, responso );
	    
	    return responso;
	}
     
	private void forceFiscal(Object transaction) {
		
		try {
			CMSCompositePOSTransaction vendita = (CMSCompositePOSTransaction)transaction;
			
			vendita.setFiscalReceiptNumber(null);
			vendita.setFiscalReceiptDate(new Date());
			
		}catch ( RuntimeException e ) {
			e.printStackTrace();   
		}
	}
	
	private void loggaResponso( String filename, FiscalDocumentResponse responso ){
		
		int statoResponso = responso.getResponseStatusCode();
		
		if( statoResponso != 1 ){
			
			getTracer().error( "Transazione    \t= "+filename );
			getTracer().error( "Numdoc       \t= "+responso.getDocumentNumber() );
			getTracer().error( "Responso     \t= "+responso.getResponseStatusCode() );
			getTracer().error( "Errore       \t= "+responso.getError_message() );
			getTracer().error( "Data fiscale \t= "+responso.getFiscalDate() );
			getTracer().error( "Data processo\t= "+responso.getProcessDate() );
			
		}	
	}
	
	
    public PrintTransactionTest() {
    	int loop = 2;
    	for( int i = 0; i < loop; i++ ){
			FiscalDocumentResponse r = stampaScontrino("../ristampa/CMSCompositePOSTransaction1695334949",true);
    	}
    }
    
    
    /**
     * A new AutoTracer tagged TEST is made on every call.
     */
    protected Tracer getTracer(){
		Tracer tracer = null;
		
		if (tracer == null){
			tracer = new AutoTracer("TEST");
		}
		
		return tracer;
	}
    
}
