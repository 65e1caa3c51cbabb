/*
 * Checks the TM receipt printer and line display through the JavaPOS POSPrinter and LineDisplay
 * controls, the TryTMT90 program and the JFramePrintBarcode window, by reading what the printer
 * service logged. As in FiscalPrinterJobsTest, each test first takes the log length as a mark, and
 * logSince returns only what was logged after it. Tests close what they opened, mostly in finally
 * blocks, so the port is free for the next test.
 */
package com.dalnoren.jpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnoren.gui.JFramePrintBarcode;
import com.dalnoren.utils.ArmConfig;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.RandomAccessFile;

import javax.swing.JButton;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import jpos.JposConst;
import jpos.JposException;
import jpos.LineDisplay;
import jpos.POSPrinter;
import jpos.POSPrinterConst;

import org.junit.Test;

/** TryTMT90, the barcode window and the TM printer's status, against the stand-in ESC/POS printer. */
public class TMPrinterJobsTest {
	/** What the stand-in printer behind port TM printed and showed. */
	public static final File LOG = new File("../log/standin/TM.txt");

	/**
	 * Reads the same way as FiscalPrinterJobsTest.printedSince but decodes as UTF-8, so the
	 * accented letter and euro sign checked below compare as single characters.
	 */
	public static String logSince(long mark) throws Exception {
		try (RandomAccessFile f = new RandomAccessFile(LOG, "r")) {
			byte[] b = new byte[(int) (f.length() - mark)];
			f.seek(mark);
			f.readFully(b);
			return new String(b, "UTF-8");
		}
	}

	@Test
	public void tryTmt90PrintsShowsFormatsBarcodesCutsAndOpensTheDrawer() throws Exception {
		long mark = LOG.length();
		new File("../log").mkdirs();
		// it ends with System.exit(-1): its own JVM, from run/
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "com.dalnoren.TryTMT90")
				.redirectErrorStream(true).redirectOutput(new File("../log/com.dalnoren.TryTMT90.out")).start();
		// TryTMT90 ends with System.exit(-1), and the process exit status keeps only the low eight
		// bits, so -1 is seen as 255.
		assertEquals(255, p.waitFor());
		String out = logSince(mark);
		// The pattern fixes the order of output: three printed lines, the display line, font and
		// alignment changes, underline, the two barcodes, then the cut and the drawer pulse.
		assertTrue(out, out.matches("(?s).*character table 0 .*\nprinter\\| prodotto 499\n(printer\\| prodotto 499\n){2}"
				+ "display\\| prodotto 499 +\\| +\n.*printer: font B\nprinter\\| Demo Shop Ltd\n.*printer: align center\n"
				+ "printer\\| Demo Shop Ltd\n.*printer: underline 1\n.*barcode EAN13 0122292370101 .*"
				+ "barcode CODE128 123456789012345670 .*cut.*\ndrawer: pulse on pin 2.*"));
	}

	@Test
	public void accentsAndTheEuroGoOutInTheCodePageOfTheCharacterSet() throws Exception {
		POSPrinter ptr = enabledPrinter(); // the registry selects set 858 for both
		long mark = LOG.length();
		LineDisplay disp = new LineDisplay();
		disp.open("ArmaniJPOSDM110");
		try {
			disp.setDeviceEnabled(true);
			// The display line and the printed line both carry è and €, and the expected log shows
			// them unchanged on both devices.
			disp.displayText("Totale caffè   €1,50", 0);
			ptr.printNormal(0, "Caffè 1,50 €");
		} finally {
			ptr.close();
			// Closed even if displayText or printNormal throws, so later tests can open the same
			// devices.
			disp.close();
		}
		String out = logSince(mark);
		assertTrue(out, out.matches("(?s).*display\\| Totale caffè   €1,50 \\| +\nprinter\\| Caffè 1,50 €\n.*"));
	}

	@Test
	public void barcodeWindowPrintsTheTypedBarcodeOnTheTmPrinter() throws Exception {
		long mark = LOG.length();
		JFramePrintBarcode window = new JFramePrintBarcode();
		try {
			// Swing components are touched on the event thread, and invokeAndWait returns only
			// after the click has been handled, before the log is read.
			SwingUtilities.invokeAndWait(() -> {
				window.setVisible(true);
				((JTextPane) find(window, "barcodeText")).setText("ORDER-2024-0001");
				for (Component c : ((Container) window.getContentPane()).getComponents()) {
					// Only direct children of the content pane are checked for the button
					// captioned "Stampa".
					if (c instanceof JButton && "Stampa".equals(((JButton) c).getText())) {
						((JButton) c).doClick();
					}
				}
			});
		} finally {
			window.dispose();
		}
		String out = logSince(mark);
		// The typed text is printed as a CODE39 barcode, centred between blank lines. Left
		// alignment, two blank lines and a partial cut follow.
		assertTrue(out, out.matches("(?s).*printer: align center\nprinter\\| \n.*printer: barcode CODE39 ORDER-2024-0001 .*"
				+ "printer: align left\nprinter\\| \nprinter\\| \nprinter: ---- partial cut.*"));
	}

	@Test
	public void theBitmapSetUnderANumberPrintsWhereItsEscapeStands() throws Exception {
		POSPrinter ptr = enabledPrinter();
		long mark = LOG.length();
		try {
			// as JPOSPrinter registers and prints the header logo of TestTxnPrinting's receipts
			ptr.setBitmap(2, POSPrinterConst.PTR_S_RECEIPT, "../images/logo.bmp", POSPrinterConst.PTR_BM_ASIS,
					POSPrinterConst.PTR_BM_CENTER);
			// The JavaPOS escape ESC|nB prints bitmap number n, here the one set as 2 by the
			// previous call.
			ptr.printNormal(POSPrinterConst.PTR_S_RECEIPT, "\u001b|2B");
			ptr.printNormal(POSPrinterConst.PTR_S_RECEIPT, "Hello Pat");
		} finally {
			ptr.close();
		}
		String out = logSince(mark);
		// The log after the mark starts with the image, so setBitmap itself logged nothing.
		assertTrue(out, out.startsWith("printer: image 8x8 dots, 0 black\nprinter| Hello Pat\n"));
	}

	@Test
	public void closingTheEnabledPrinterClosesItsPort() throws Exception {
		POSPrinter ptr = enabledPrinter();
		long mark = LOG.length();
		ptr.printNormal(0, "Grazie");
		// Closed while still enabled, without disabling first; the log must end with the port
		// being closed.
		ptr.close();
		String out = logSince(mark);
		assertTrue(out, out.endsWith("printer| Grazie\nport closed\n"));
	}

	@Test
	public void coverAndPaperStatusAreAskedOfThePrinterOnlyWhileEnabled() throws Exception {
		new ArmConfig(); // as the host's boot step: arm.cfg and armaniJPOS.xml
		POSPrinter ptr = new POSPrinter();
		ptr.open("ArmaniJPOSTM90");
		try {
			ptr.setDeviceEnabled(true);
			assertFalse(ptr.getCoverOpen());
			assertFalse(ptr.getRecEmpty());
			// The property selects the status the printer reports, and each setting is seen at the
			// next query.
			System.setProperty("standin.escpos.status", "coveropen");
			assertTrue(ptr.getCoverOpen());
			assertFalse(ptr.getRecEmpty());
			System.setProperty("standin.escpos.status", "paperend");
			assertFalse(ptr.getCoverOpen());
			assertTrue(ptr.getRecEmpty());
			// Once the printer is disabled, the status getters throw JPOS_E_DISABLED instead of
			// answering.
			ptr.setDeviceEnabled(false);
			try {
				ptr.getCoverOpen();
				fail("status of a disabled printer");
			} catch (JposException e) {
				assertEquals(JposConst.JPOS_E_DISABLED, e.getErrorCode());
			}
		} finally {
			// Cleared so later tests get the normal status.
			System.clearProperty("standin.escpos.status");
			ptr.close();
		}
	}

	/** The TM printer of the registry, opened and enabled. */
	static POSPrinter enabledPrinter() throws JposException {
		// Construction loads the device registry, so opening by name works in whatever order the
		// tests run.
		new ArmConfig(); // as the host's boot step: arm.cfg and armaniJPOS.xml
		POSPrinter ptr = new POSPrinter();
		ptr.open("ArmaniJPOSTM90");
		ptr.setDeviceEnabled(true);
		return ptr;
	}

	/**
	 * Depth-first search by component name that returns the first match in child order, or null
	 * when no descendant has the name. A subtree holding a match is searched twice, once to test
	 * and once to return.
	 */
	static Component find(Container in, String name) {
		for (Component c : in.getComponents()) {
			if (name.equals(c.getName())) {
				return c;
			}
			if (c instanceof Container && find((Container) c, name) != null) {
				return find((Container) c, name);
			}
		}
		return null;
	}
}
