/*
 * Runs a printer test. It loads the default configuration, builds a non-fiscal receipt manager,
 * and sets that manager's header and footer lines. It then prints two stored document counters and
 * bumps them. Finally it prints the same sample ticket through doTestReceipt, first non-fiscal and
 * then fiscal, and releases the manager. Each ticket is built in a fixed order: start, sales with
 * text lines and row discounts, a ticket discount and subtotal, returns with negative quantities,
 * barcode settings, payment of the open balance, end, and drawer opening.
 */
package com.dalnoren;

import com.dalnoren.reports.receipt.ARMPOSManager;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.CounterPersistance;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import jpos.JposException;
import jpos.LineDisplay;
import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

/**
 * 
 * Classe di test della stampa con stampali non fiscali e fiscali.
 *
 */
public class TryARMPrintReceipt {
	
	/**
	 * Seven note names; doTestReceipt always reduces its indexes into this array modulo the array
	 * length.
	 */
	String [] note = {"do" , "re", "mi", "fa", "sol" , "la" , "si" };

	/**
	 * Song titles printed as text lines under items; doTestReceipt reduces each index modulo the
	 * 14 entries.
	 */
	String [] canzoni = {"Nel blu dipinto di blu",
						 "Si puo' dare di piu'",
						 "Grazie dei fior",
						 "Non ho l'eta'",
						 "Se piangi se ridi",
						 "Zingara",
						 "Chi non lavora non fa l'amore",
						 "Il cuore e' uno zingaro",
						 "Adesso tu",
						 "Perder l'amore",
						 "Uomini soli",
						 "Mistero",
						 "Come saprei",
						 "Luce" };

    /** Property Configure */
    private ArmConfig config=new ArmConfig();

	public void loadJposRegistry(String nomeFile) {

        JposServiceLoader.getManager().getRegPopulator();
        SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
        xmlFile.load(nomeFile);

        // Each entry parsed from the XML file is added to the loader manager's registry, so
        // devices can then be opened by their logical names.
        Enumeration e = xmlFile.getEntries();
        JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();

        while (e.hasMoreElements()) {
            SimpleEntry entry = (SimpleEntry) e.nextElement();
           
            registry.addJposEntry(entry);
        }
	}
	
	/**
	 * Inizializzazione del ticket testina. Vengono messi alcuna linee di intestazione e di piede.
	 * @param gesNFisc Gestore stampante non fiscale.
	 */
	protected void initTM(ARMPOSManager gesNFisc){

		// The euro sign is given as a Unicode escape, so the string does not depend on the source
		// file encoding.
		gesNFisc.setCurrencyStr("\u20AC");
		
		// Intestazione
		gesNFisc.setHeaderTicket(1, 64, "NEGOZIO ESEMPIO");
		gesNFisc.setHeaderTicket(2, 16, "BOUTIQUE CENTRO");
		gesNFisc.setHeaderTicket(3, 0, "Via Esempio 1");
		gesNFisc.setHeaderTicket(4, 0, "00000 CITTA");
		gesNFisc.setHeaderTicket(5, 0, "02000000000");
		gesNFisc.setHeaderTicket(6, 0, "Tel. +39 00 00 000 000");
		
		//Piede
		gesNFisc.setTailTicket(1, 0, "ARRIVEDERCI");
		gesNFisc.setTailTicket(2, 0, " E GRAZIE");

	}
	
	/**
	 * Metodo divido il test per vedere la stampa.
	 * @param gesPOS Gestore stampante POS.
	 * @param isFisc Indica se stampare il ticket fiscale o non fiscale.
	 */
	protected void doTestReceipt(ARMPOSManager gesPOS, boolean isFisc){

		String melodia;
		int ciclo;
		
		// Inizio stampa 
		gesPOS.startTicket(isFisc); 
		
		// Diritto d'ingresso
		gesPOS.sellItems("Maggiorazione", 5, 1050.00, 1); 
		gesPOS.textTicket("Diritto d'ingresso");
		
		// Vari prodotti con melodia
		for(ciclo=1;ciclo<=5;ciclo++) {
			// The index is ciclo times (i%3+1) modulo 7, so the multipliers run 1,2,3,1,2; for
			// ciclo 2 this gives indexes 2,4,6,2,4 and the text "mi sol si mi sol ". Resetting to
			// empty on each pass keeps one melody per item.
			melodia="";
			for(int i=0; i<5; i++)
				melodia += note[(ciclo*(i%3)+ciclo)%note.length]+" ";
			
			gesPOS.sellItems(melodia, ciclo, 25.10, 1); 
			// Same pattern for the title: ciclo times (ciclo%3+1) modulo 14, so ciclo 1 gives
			// index 2 and ciclo 5 gives 15 mod 14 = 1.
			gesPOS.textTicket(canzoni[(ciclo*(ciclo%3)+ciclo)%canzoni.length]);
	
			// Inserico uno sconto sull'articolo precedente
			gesPOS.discountRow("Sconto"+ciclo, 5.20, 1);
		}
		
		gesPOS.discountTicket("Sconto finale", 10.53);
		gesPOS.subtotTicket("SUB-T0TALE");
		
		// Inserisco alcune voci "reso"
		for(ciclo=5;ciclo>=1;ciclo--) {
			melodia="";
			for(int i=0; i<5; i++)
				melodia += note[(ciclo*(i%3)+ciclo)%note.length]+" ";
			
			// The negative quantity -ciclo marks each line as a return; the loop runs from 5 down
			// to 1, so the returns come in the reverse order of the sales.
			gesPOS.sellItems(melodia, -ciclo, 5.30, 1); 
			gesPOS.textTicket(canzoni[(ciclo*(ciclo%3)+ciclo)%canzoni.length]);
		}
		
		
		// Solo per stampali testina
		gesPOS.setPrintBarcode(true);
		gesPOS.setBarcodeType(108);
		gesPOS.setBarcodeStr("12345678901234567");

		// Tendere il conto al cliente
		gesPOS.payTicket(0,"CREDIT", gesPOS.getTotTicket()-gesPOS.getTotPayed());
		gesPOS.endTicket();
		
		// Apro il cassetto automaticamente
		gesPOS.openDrawer();
	}
	
	/**
	 * Moves a text across rows 0 to 2 and columns 0 to 20 of the display, one position every 200
	 * ms, so 3 × 21 = 63 steps take about 12.6 seconds. Either exception prints its trace and
	 * stops the animation at that point.
	 */
	public void provaDisplay(LineDisplay display){
		
		try {
		   display.clearText();

		   for(int loop1=0;loop1<=2;loop1++){
			   for(int loop2=0;loop2<=20;loop2++){
				   display.displayTextAt(loop1, loop2, " €Cammino", 0);
				   	Thread.sleep(200);
			   }
		   }

		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (JposException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Costruttore che esegue il test.
	 */
	public TryARMPrintReceipt(){

		// Valore letto dalla configurazione alla label FISCAL_TYPE.
		boolean isFiscal=false;
	
		System.out.println("Inizio");
		
		// Caricamento proprieta configurazione
		config.loadDefault();
    	// The value is read only after loadDefault has filled the configuration; Boolean.valueOf
    	// gives true only for the text true in any letter case, so a missing value yields false.
    	String prop=ArmConfig.getGlobalValue("FISCAL_TYPE");
    	isFiscal=Boolean.valueOf(prop);

		ARMPOSManager gesFisc = null;
		ARMPOSManager gesNFisc = null;
		
		// Inizializzo le varie stampanti
		try {
			// If the constructor throws, gesNFisc stays null and every later null-guarded block
			// skips it; if only initTM throws, the manager stays set but without header and
			// footer.
			gesNFisc = new ARMPOSManager(0);
			initTM(gesNFisc);
		} catch (Exception e) {
			System.out.println("Errore per TM");
		}

		if(gesFisc!=null){
			System.out.println("Data fiscale: "+gesFisc.getFiscDate());
			gesFisc.printNotFiscalReport();
			gesFisc.printFiscalReport();
			System.out.println("Esito settaggio: "+gesFisc.setFiscDate(new Date()));
		}
		
		SimpleDateFormat data;
		data = new SimpleDateFormat("yyyy/MM/dd");
	    System.out.print("Numero fiscale TM: ");
	    // Each line builds a new CounterPersistance for the given name and reads its counter or
	    // its stored date.
	    System.out.println((new CounterPersistance("Fiscal")).getCounter());
	    System.out.println(data.format((new CounterPersistance("Fiscal")).getDate()));
	    System.out.print("Numero non fiscale TM: ");
	    System.out.println((new CounterPersistance("NoFiscal")).getCounter());
	    System.out.println(data.format((new CounterPersistance("NoFiscal")).getDate()));
	    // Writes back the counter just read plus 10 for Fiscal and plus 20 for NoFiscal: a Fiscal
	    // counter of 100 becomes 110, and a NoFiscal counter of 100 becomes 120. An IOException
	    // prints its trace and the test goes on.
	    try {
			(new CounterPersistance("Fiscal")).writeCounter((new CounterPersistance("Fiscal")).getCounter()+10);
			(new CounterPersistance("NoFiscal")).writeCounter((new CounterPersistance("NoFiscal")).getCounter()+20);
			
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Apertura stampanti e invio caratteri
		if(gesFisc!=null){
			System.out.print("Numero non fiscale: ");
			System.out.println(gesFisc.getNotFiscNum());
			doTestReceipt(gesFisc,false);
		}
		
		// The non-fiscal run comes before the fiscal one on the same manager, so both tickets
		// carry the header and footer set by initTM.
		if(gesNFisc!=null)
			doTestReceipt(gesNFisc,false);
				
		if(gesFisc!=null){
			System.out.print("Numero fiscale: ");
			System.out.println(gesFisc.getFiscNum());
			doTestReceipt(gesFisc,true);		
		}
		
		if(gesNFisc!=null)
			doTestReceipt(gesNFisc,true);
		
		// Chiusura stampante
		if(gesNFisc!=null)
			{
			    // The closing message is shown before release gives the device back.
			    gesNFisc.showDisplay("       CASSA", "       CHIUSA");
			    gesNFisc.release();
			}
		if(gesFisc!=null)
			{
			    gesFisc.showDisplay("       CASSA", "       CHIUSA");
			    gesFisc.release();
			}

		System.out.println("Fine");
    }
	/**
	 * metodo principale.
	 * @param args vedi parametri di esecuzione.
	 */
	public static void main(String [] args){
		
		new TryARMPrintReceipt();

	}


}
