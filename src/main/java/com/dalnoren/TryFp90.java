/*
 * Drives a fiscal printer, a cash drawer and a line display through JavaPOS. It loads the device
 * registry from XML, then opens, claims and enables the three devices. It prints 14 non-fiscal
 * lines and then a 14-item fiscal receipt, echoing each item on the display, and opens the drawer.
 * At the end it disables, releases and closes everything. If any step throws a JposException,
 * chiudi releases and closes each device created so far.
 */
package com.dalnoren;

import com.dalnoren.utils.PropertiesParser;
import com.dalnoren.utils.exception.PropertiesParserException;

import java.util.Enumeration;

import jpos.BaseControl;
import jpos.CashDrawer;
import jpos.FiscalPrinter;
import jpos.JposException;
import jpos.LineDisplay;
import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

public class TryFp90 {

	public TryFp90(){
		FiscalPrinter fp = null;
		CashDrawer cassetto = null;
		LineDisplay display = null;
		try {
			// The registry must be filled before open, because open looks devices up by the
			// logical names loaded from this file.
			loadJposRegistry("../files/prod/javapos/armani/armaniJPOS.xml");

			

			fp = new FiscalPrinter();
			cassetto = new CashDrawer();
			display =  new LineDisplay();

			fp.open("ArmaniJPOSFP90");
			display.open("ArmaniJPOSFPDisplay");
			cassetto.open("ArmaniJPOSFPDrawer");


			cassetto.claim(3000);
			fp.claim(3000);
			display.claim(3000);


			fp.setDeviceEnabled(true);
			
			display.setDeviceEnabled(true);
			
			cassetto.setDeviceEnabled(true);


			display.clearText();
			display.displayText("Negozio Esempio     BUON GIORNO", 0);
			fp.beginNonFiscal();
		    // Runs for ciclo from 1 to 14, since the test is ciclo < 15.
		    for(int ciclo=1;ciclo<15;ciclo++){
		    	
				fp.printNormal(0,"Item "+ciclo+"                    25 euri");
				display.displayText("Item  "+ciclo+"               25 euri", 0);
		     }
		    fp.endNonFiscal();
	    	fp.beginFiscalReceipt(true);
		    for(int ciclo=1;ciclo<15;ciclo++){

				// Arguments: price 25 euro, quantity 1, VAT id 1, unit price 25 euro (the service takes
				// amounts in cents), and no unit name.
				fp.printRecItem("Item "+ciclo,2500L, 1, 1, 2500L, "");
				display.displayText("Item  "+ciclo+"               25 euri", 0);
		     }
	    	// With 14 items at 2500 each, the receipt totals 35000, that is 350 euro.
	    	fp.endFiscalReceipt(true);			

	     cassetto.openDrawer();


			display.setDeviceEnabled(false);
			fp.setDeviceEnabled(false);
			cassetto.setDeviceEnabled(false);

			fp.release();
			cassetto.release();
			display.release();

			fp.close();
			cassetto.close();
			display.close();

			System.out.println("Fine");

			System.exit(-1);
		} catch (JposException e) {
			e.printStackTrace();
			chiudi(fp);
			chiudi(cassetto);
			chiudi(display);
		}
	}

	/** Releases and closes a device opened before a step failed; TryFPEJ uses it too. */
	static void chiudi(BaseControl dev) {
		if (dev == null) return;
		// Each call has its own try, so close still runs when release throws, as on a device that
		// was opened but not yet claimed.
		try { dev.release(); } catch (JposException ignored) { }
		try { dev.close(); } catch (JposException ignored) { }
	}

	public void loadJposRegistry(String nomeFile) {
		JposServiceLoader.getManager().getRegPopulator();

		SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
		xmlFile.load(nomeFile);

		Enumeration e = xmlFile.getEntries();

		JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
		while (e.hasMoreElements()) {
			registry.addJposEntry((SimpleEntry) e.nextElement());
		}

        // Reads the address property from a separate configuration file and discards it. A parse
        // failure only prints to standard error, and the registry entries added above stay loaded.
        PropertiesParser xmlProperties;
		try {
			// Caricamento classe xml di configurazione 
			xmlProperties = new PropertiesParser("../files/prod/javapos/armani/ARMConfig", "ARMConfig");

		    xmlProperties.getProperties("address");

	        } catch (PropertiesParserException e1) {
				System.err.println ("Errore nell'ARMConfig");
			}
			
			
	}

	public static void main(String[] args) {
		new TryFp90();
	}



}
