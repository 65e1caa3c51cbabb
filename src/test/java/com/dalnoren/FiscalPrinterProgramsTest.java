/*
 * Runs the fiscal printer sample programs and the FP manager window, and checks what reaches the
 * printer. It reads the shared printed output only past a mark taken before each run. Programs
 * that end with System.exit run in a child JVM through runMain; the others run in this JVM. click
 * and all drive the Swing window by button text.
 */
package com.dalnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.gui.FPManager;
import com.dalnoren.jpos.FiscalPrinterJobsTest;
import com.dalnoren.utils.ArmConfig;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;

import jpos.FiscalPrinter;

import org.junit.BeforeClass;
import org.junit.Test;

/** TryFp90, TryFPEJ, myTestByteArray and the FP manager window, against the stand-in printer. */
public class FiscalPrinterProgramsTest {

	@BeforeClass
	public static void registry() {
		new ArmConfig(); // as the host's boot step: arm.cfg and armaniJPOS.xml
	}

	/** Runs a main that ends with System.exit in its own JVM, from run/. */
	static int runMain(String mainClass) throws Exception {
		// The child's combined output goes to ../log/<class>.out, so the directory must exist
		// before start.
		new File("../log").mkdirs();
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), mainClass)
				.redirectErrorStream(true).redirectOutput(new File("../log/" + mainClass + ".out")).start();
		return p.waitFor();
	}

	@Test
	public void tryFp90PrintsNonFiscalAndFiscalReceiptShowsItemsAndOpensDrawer() throws Exception {
		int receipt = receiptNumber();
		// Only printer output written after this length belongs to this run.
		long mark = FiscalPrinterJobsTest.PRINTED.length();
		// The program must end with exit status 255.
		assertEquals(255, runMain("com.dalnoren.TryFp90"));
		// one printer, one set of counters: this program, which opened it before, sees TryFp90's receipt
		assertEquals(receipt + 1, receiptNumber());
		String out = FiscalPrinterJobsTest.printedSince(mark);
		assertTrue(out, out.matches("(?s).*DISPLAY \\|Negozio Esempio +\\|BUON GIORNO.*"
				+ "----- NON FISCALE -----\nItem 1 .*Item 14 .*FINE NON FISCALE.*"
				+ "SCONTRINO FISCALE.*Item 14 +25,00 R01\nDISPLAY \\|Item  14.*"
				+ "TOTALE +350,00\nCARTA DI CREDITO +350,00\nSCONTRINO N\\..*\\[drawer opened\\].*"));
	}

	@Test
	public void tryFpejWritesTheJournalOfTheDefaultRange() throws Exception {
		// A dated receipt is put in the journal first, and the old text file is deleted so that
		// the check reads only what TryFPEJ writes.
		new FiscalPrinterJobsTest().datedReceiptIsInTheElectronicJournal(); // a receipt of 2015
		File txt = new File("../log/JOURNAL010120010000-311220200000.txt");
		txt.delete();
		assertEquals(255, runMain("com.dalnoren.TryFPEJ"));
		String text = new String(Files.readAllBytes(txt.toPath()));
		assertTrue(text, text.contains("Giornale 2015") && !text.contains("Item 14"));
	}

	@Test
	public void myTestByteArraySellsItsItemsThenStopsAtTheTotalItWritesForAnotherDriver() throws Exception {
		long mark = FiscalPrinterJobsTest.PRINTED.length();
		File image = File.createTempFile("bitmap", ".bmp");
		// A four-byte file that begins with "BM" is passed as the program's image argument.
		Files.write(image.toPath(), new byte[] { 'B', 'M', 0, 0 });
		myTestByteArray.main(new String[] { "1", image.getPath() });
		String out = FiscalPrinterJobsTest.printedSince(mark);
		// The pattern ends at "[keyboard unlocked]", so nothing may be printed after that line.
		assertTrue(out, out.matches("(?s).*Salame +4,00 R01.*Farina +2,00 R02.*Pere +2,00 R02.*Vino +7,50 R01\n\\[keyboard unlocked\\]\n"));
	}

	@Test
	public void fpManagerWindowReadsStatusAndSettings() throws Exception {
		FPManagerApp.main(new String[0]);
		FPManager window = null;
		// The last showing FPManager frame is the one driven.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof FPManager && f.isShowing()) {
				window = (FPManager) f;
			}
		}
		try {
			long mark = FiscalPrinterJobsTest.PRINTED.length();
			// doClick runs each button's listeners on this thread, so the four reads finish in
			// this order before the text areas are read.
			click(window, "Leggi stato");
			click(window, "Leggi impostazioni");
			click(window, "Leggi giornale");
			click(window, "Stampa giornale");
			String shown = "";
			for (Component c : all(window)) {
				if (c instanceof JTextArea) {
					shown += ((JTextArea) c).getText() + "\n";
				}
			}
			assertTrue(shown, shown.matches("(?s).*Data del registratore fiscale: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d\n"
					+ "Numero scontrino fiscale: \\d+\nNumero scontrino NON fiscale: \\d+\n.*"));
			assertTrue(shown, shown.contains("Logical name: ArmaniJPOSFP90") && shown.contains("portname (java.lang.String) = FP"));
			assertTrue(shown, shown.contains("print DGFE"));
			String printed = FiscalPrinterJobsTest.printedSince(mark);
			// The printed output must end with the keyboard locked and then unlocked.
			assertTrue(printed, printed.endsWith("[keyboard locked]\n[keyboard unlocked]\n"));
		} finally {
			window.dispose();
		}
	}

	/**
	 * Opens and enables the printer, reads data item 20 into n[0], shuts the printer and parses
	 * the value; a non-numeric reply throws NumberFormatException.
	 */
	static int receiptNumber() throws Exception {
		FiscalPrinter fp = FiscalPrinterJobsTest.enabledFP();
		String[] n = { "" };
		fp.getData(20, new int[1], n);
		FiscalPrinterJobsTest.shut(fp);
		return Integer.parseInt(n[0]);
	}

	/**
	 * Clicks every button with this exact text, not only the first.
	 */
	static void click(Container window, String text) {
		for (Component c : all(window)) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				((AbstractButton) c).doClick();
			}
		}
	}

	/**
	 * Depth first, with each parent listed before its children.
	 */
	static List<Component> all(Container c) {
		List<Component> list = new ArrayList<>();
		for (Component child : c.getComponents()) {
			list.add(child);
			if (child instanceof Container) {
				list.addAll(all((Container) child));
			}
		}
		return list;
	}
}
