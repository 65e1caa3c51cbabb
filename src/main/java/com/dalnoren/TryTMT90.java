/*
 * Drives a receipt printer, a line display and a cash drawer through JavaPOS as a stand-alone run.
 * It first copies device entries from an XML file into the service loader's registry, then opens,
 * claims and enables the three devices by their logical names. It prints and displays 500 numbered
 * product lines, then sends a series of printer directIO commands, each followed by a text line.
 * It then prints two barcodes, cuts the paper and opens the drawer, and finally disables and
 * closes the devices and exits.
 */
package com.dalnoren;

import com.dalnoren.jpos.ARMConst;
import com.dalnoren.jpos.EpsonESCPOSConstant;

import java.util.Enumeration;

import jpos.CashDrawer;
import jpos.JposException;
import jpos.LineDisplay;
import jpos.POSPrinter;
import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

public class TryTMT90 implements EpsonESCPOSConstant, ARMConst {

	public TryTMT90() {
		// Must run before the open calls below, since each open looks up its logical name among
		// the entries this adds; the path is relative to the working directory.
		loadJposRegistry("../files/prod/javapos/armani/armaniJPOS.xml");
		try {

			POSPrinter ptr = new POSPrinter();
			LineDisplay disp = new LineDisplay();
			CashDrawer draw = new CashDrawer();
			ptr.open("ArmaniJPOSTM90");
			disp.open("ArmaniJPOSDM110");
			draw.open("ArmaniJPOSTMCashDrawer");
			// Each claim waits up to 3000 ms for exclusive access; a timeout raises JposException,
			// which skips every later step and goes straight to the catch.
			ptr.claim(3000);
			disp.claim(3000);
			draw.claim(3000);

			String[] prod = new String[500];
			ptr.setDeviceEnabled(true);
			disp.setDeviceEnabled(true);
			draw.setDeviceEnabled(true);
			for ( int i = 0 ; i < prod.length; i++ ) {
				prod[i] = new StringBuffer("prodotto ").append(i).toString();
				ptr.setCharacterSet(437);
				// Prints the same line on stations 0, 1 and 2 in turn, so each product appears
				// three times on the printer.
				for ( int x = 0; x < 3 ; x ++ )
					ptr.printNormal(x, prod[i]);
				// The display is cleared before each product so only the current text shows.
				disp.clearText();
				disp.setCursorType(0);
				disp.displayText(prod[i], 0);	
			}
    		
			// comandi directIO specifici del servizio di stampa
			ptr.directIO(99,null,new Integer(5));
			ptr.directIO(1,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(2,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(3,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(10,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(11,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(12,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(20,null,null); ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(21,null,null);   ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(22,null,null);      ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(23,null,null);   ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(24,null,null);   ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(26,null,null);  ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(27,null,null);   ptr.printNormal(0,"Demo Shop Ltd");
			ptr.directIO(28,null,null);      ptr.printNormal(0,"Demo Shop Ltd");
			ptr.printNormal(1, "Demo Shop Ltd");
			ptr.directIO(99,null,new Integer(5));
			ptr.printBarCode(0, "0122292370101", 104, 50 , 30, 0, 2);
			ptr.directIO(10,null,null); 
			ptr.printBarCode(0, "123456789012345670", 110, 50 , 0, 0, 2);
			ptr.directIO(99,null,new Integer(1));
			ptr.cutPaper(0);
			draw.openDrawer();
			// Devices are disabled in reverse of their enabling order, then closed.
			draw.setDeviceEnabled(false);
			disp.setDeviceEnabled(false);
			ptr.setDeviceEnabled(false);
			ptr.close();	
			disp.close();
			draw.close();
			System.out.println("Fine");
			System.exit(-1);
		}catch(JposException e){
			e.printStackTrace();
		}
	}

	/**
	 * Parses the XML file with the simple XML populator and adds each of its entries to the
	 * registry held by the JposServiceLoader manager. Every element is cast to SimpleEntry, so an
	 * entry of another type would raise ClassCastException.
	 */
	public void loadJposRegistry(String nomeFile){
		JposServiceLoader.getManager().getRegPopulator();
		SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
		xmlFile.load(nomeFile);
		Enumeration entries = xmlFile.getEntries();
		JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
		while(entries.hasMoreElements()){
			registry.addJposEntry((SimpleEntry)entries.nextElement());
		}
	}

	public static void main (String[] args){
		new TryTMT90();
	}
}
