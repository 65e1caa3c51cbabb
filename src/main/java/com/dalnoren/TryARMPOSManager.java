/*
 * Exercises a receipt printer through an ARMPOSManager built with argument 1. The constructor
 * loads the configuration, calls the manager's report methods and sets the fiscal date. It then
 * prints and advances the persisted fiscal and non-fiscal counters. Finally it prints a non-fiscal
 * and a fiscal test receipt and shows a closing message. Every manager step is skipped when the
 * manager's constructor fails.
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

public class TryARMPOSManager {

	String note[] = new String[] { "do", "re", "mi", "fa", "sol", "la", "si" };
	String canzoni[] = new String[] { "Nel blu dipinto di blu",
			"Si puo' dare di piu'", "Grazie dei fior", "Non ho l'eta'",
			"Se piangi se ridi", "Zingara",
			"Chi non lavora non fa l'amore", "Il cuore e' uno zingaro",
			"Adesso tu", "Perder l'amore", "Uomini soli", "Mistero",
			"Come saprei", "Luce" };

	/**
	 * Configurazione
	 */
	private ArmConfig config = new ArmConfig();

	public void loadJposRegistry(String nomeFile) {
		// setta nuovo registro (da file xml) per componenti JavaPOS
		JposServiceLoader.getManager().getRegPopulator();
		SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
		xmlFile.load(nomeFile);
		Enumeration entries = xmlFile.getEntries();
		JposEntryRegistry registry = JposServiceLoader.getManager()
				.getEntryRegistry();
		while (entries.hasMoreElements()) {
			registry.addJposEntry((SimpleEntry) entries.nextElement());
		}
	}

	protected void initTM(ARMPOSManager gesNFisc) {
		gesNFisc.setCurrencyStr("€");
		gesNFisc.setHeaderTicket(1, 64,
				"MAISON EXAMPLE");
		gesNFisc.setHeaderTicket(2, 16,
				"BOUTIQUE CENTRO");
		gesNFisc.setHeaderTicket(3, 0,
				"Via Esempio 1");
		gesNFisc.setHeaderTicket(4, 0, "00000 CITTA");
		gesNFisc.setHeaderTicket(5, 0, "00000000000");
		gesNFisc.setHeaderTicket(6, 0,
				"Tel. +39 000 000 0000");
		gesNFisc.setTailTicket(1, 0, "ARRIVEDERCI");
		gesNFisc.setTailTicket(2, 0, " E GRAZIE");
	}

	/**
	 * Prints a full test receipt: one item, then five items each with a song line and a row
	 * discount, then a ticket discount and subtotal. Five more items follow with the second
	 * argument negated, then a barcode and one CREDIT payment before the ticket ends and the
	 * drawer opens.
	 */
	protected void doTestReceipt(ARMPOSManager gesPOS, boolean isFisc) {
		gesPOS.startTicket(isFisc);
		gesPOS.sellItems("Maggiorazione", 5, 1050.0, 1);
		gesPOS.textTicket("Diritto d'ingresso");
		for (int ciclo = 1; ciclo <= 5; ciclo++) {
			String melodia = "";
			for (int i = 0; i < 5; i++) {
				// Builds a five-note name; for ciclo 2 the indexes are 2, 4, 6, 2, 4, giving "mi
				// sol si mi sol ".
				melodia += note[(ciclo * (i % 3) + ciclo) % 7] + " ";
			}

			gesPOS.sellItems(melodia, ciclo, 25.1, 1);
			// The song index is (ciclo*(ciclo%3)+ciclo) mod 14; for ciclo 2 it is 6, "Chi non
			// lavora non fa l'amore".
			gesPOS.textTicket(canzoni[(ciclo * (ciclo % 3) + ciclo)
					% canzoni.length]);
			gesPOS.discountRow("Sconto" + ciclo, 5.2, 1);
		}
		gesPOS.discountTicket("Sconto finale", 10.53);
		gesPOS.subtotTicket("SUB-T0TALE");
		for (int ciclo = 5; ciclo >= 1; ciclo--) {
			String melodia = "";
			for (int i = 0; i < 5; i++) {
				melodia += note[(ciclo * (i % 3) + ciclo) % 7] + " ";
			}
			gesPOS.sellItems(melodia, -ciclo, 5.3, 1);
			gesPOS.textTicket(canzoni[(ciclo * (ciclo % 3) + ciclo)
					% canzoni.length]);
		}
		gesPOS.setPrintBarcode(true);
		gesPOS.setBarcodeType(108);
		gesPOS.setBarcodeStr("12345678901234567");
		// Pays the ticket total minus what was already paid, so this single payment covers the
		// remaining balance.
		gesPOS.payTicket(0, "CREDIT", gesPOS.getTotTicket()
				- gesPOS.getTotPayed());
		gesPOS.endTicket();
		gesPOS.openDrawer();
	}

	/**
	 * displayTextAt takes row then column, so the text is drawn on rows 0 to 2 at columns 0 to 20.
	 * That is 63 positions with a 200 ms pause each, about 12.6 seconds.
	 */
	public void provaDisplay(LineDisplay display) {
		int larg = 0;
		int alt = 0;
		try {
			display.clearText();
			for (larg = 0; larg <= 2; larg++)
				for (alt = 0; alt <= 20; alt++) {
					display.displayTextAt(larg, alt, " \u20ACCammino", 0);
					Thread.sleep(200);
				}
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (JposException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Costruttore
	 */

	public TryARMPOSManager() {
		ARMPOSManager gesFisc = null;
		ARMPOSManager gesNFisc = null;
		String prop = null;
		boolean isFiscal = false;

		System.out.println("Inizio");
		config.loadDefault();
		prop = ArmConfig.getGlobalValue("FISCAL_TYPE");
		// Boolean.valueOf gives true only for "true", ignoring case; a missing (null) value gives
		// false.
		isFiscal = Boolean.valueOf(prop).booleanValue();

		/**
		 * Stampante fiscale
		 */
		try {
			// A failing constructor is only reported; gesFisc stays null, and every later block
			// guarded by it is skipped.
			gesFisc = new ARMPOSManager(1);

		} catch (Exception e) {
			System.out.println("Errore per FP");
			e.printStackTrace();
		}
		if (gesFisc != null) {
			System.out.println("Data fiscale: " + gesFisc.getFiscDate());
			gesFisc.printNotFiscalReport();
			gesFisc.printFiscalReport();
			System.out.println("Esito settaggio: "
					+ gesFisc.setFiscDate(new java.util.Date()));
		}

		SimpleDateFormat data = new SimpleDateFormat("yyyy/MM/dd");
		System.out.print("Numero fiscale TM: ");
		 // A new CounterPersistance is created for every read, and the name passed selects which
		 // counter and date are printed.
		 System.out.println(new CounterPersistance("Fiscal").getCounter());
		System.out.println(data.format(new CounterPersistance("Fiscal")
				.getDate()));
		System.out.print("Numero non fiscale TM: ");
		 System.out.println(new CounterPersistance("NoFiscal").getCounter());
		System.out.println(data.format(new CounterPersistance("NoFiscal")
				.getDate()));

		try {
			// Reads each counter and writes it back increased, Fiscal by 10 and NoFiscal by 20; an
			// IOException is printed and the run continues.
			new CounterPersistance("Fiscal").writeCounter(new CounterPersistance(
					"Fiscal").getCounter() + 10);
			new CounterPersistance("NoFiscal").writeCounter(new CounterPersistance(
					"NoFiscal").getCounter() + 20);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// The non-fiscal receipt is printed before the fiscal one, each right after its matching
		// number.
		if (gesFisc != null) {
			System.out.print("Numero non fiscale: ");
			System.out.println(gesFisc.getNotFiscNum());
			doTestReceipt(gesFisc, false);
		}
		if (gesNFisc != null)
			doTestReceipt(gesNFisc, false);
		if (gesFisc != null) {
			System.out.print("Numero fiscale: ");
			System.out.println(gesFisc.getFiscNum());
			doTestReceipt(gesFisc, true);
		}
		if (gesNFisc != null)
			doTestReceipt(gesNFisc, true);

		if (gesNFisc != null) {
			gesNFisc.showDisplay("       CASSA", "       CHIUSA");
			gesNFisc.release();
		}
		// The closing message is shown before release, and the manager is not used after release.
		if (gesFisc != null) {
			gesFisc.showDisplay("       CASSA", "       CHIUSA");
			gesFisc.release();
		}
		System.out.println("Fine");
	}

	public static void main(String[] args) {
		new TryARMPOSManager();

	}

}
