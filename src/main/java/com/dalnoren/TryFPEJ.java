/*
 * Reads an electronic journal through JavaPOS. It opens, claims and enables a journal and a line
 * display, then shows a progress message. It looks up the session begin and end markers for a
 * given time stamp and has the journal write its content to a file. It then shows a closing
 * message and disables, releases and closes both devices, in that order. Any JposException prints
 * its trace and hands both devices to TryFp90.chiudi.
 */
package com.dalnoren;

import com.dalnoren.utils.ArmConfig;

import java.util.Enumeration;

import jpos.ElectronicJournal;
import jpos.ElectronicJournalConst;
import jpos.JposException;
import jpos.LineDisplay;
import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

public class TryFPEJ {

	public TryFPEJ(){
		ElectronicJournal ej = null;
		LineDisplay display = null;
		try {

			new ArmConfig();
			ArmConfig.hasValue("ciao");

			ej = new ElectronicJournal();
			display =  new LineDisplay();

			ej.open("ArmaniJPOSFPEJ");
			display.open("ArmaniJPOSFPDisplay");


			// claim waits up to 3000 ms, and a device must be claimed before setDeviceEnabled can
			// enable it.
			ej.claim(3000);
			display.claim(3000);


			ej.setDeviceEnabled(true);

			display.setDeviceEnabled(true);

			display.clearText();
			display.displayText("STO LEGGENDO IL DGFE", 0);

			String s;
			String e;
			// A one-element array used as an out parameter: each retrieveMarkerByDateTime call
			// stores its marker in o[0], so the value is copied into s or e before the array is
			// reused.
			String o[]={""};

			s="210820070000";
			e="210820070000";

			ej.retrieveMarkerByDateTime(ElectronicJournalConst.EJ_MT_SESSION_BEG , s, "1", o);

			s = o[0];

			ej.retrieveMarkerByDateTime(ElectronicJournalConst.EJ_MT_SESSION_END , e, "1", o);

			e = o[0];

			// Writes the journal content to a file path relative to the working directory.
			ej.queryContent("../log/JOURNAL", null, null);

			display.clearText();
			display.displayText("HO FINITO", 0);


			ej.setDeviceEnabled(false);
			display.setDeviceEnabled(false);

			ej.release();
			display.release();

			ej.close();
			display.close();

			System.out.println("Fine");

			// Exits with status -1 even after success. On JposException the remaining steps are
			// skipped, and the devices are released and closed.
			System.exit(-1);
		} catch (JposException e) {
			e.printStackTrace();
			TryFp90.chiudi(ej);
			TryFp90.chiudi(display);
		}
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
	}

	public static void main(String[] args) {
		new TryFPEJ();
	}


}
