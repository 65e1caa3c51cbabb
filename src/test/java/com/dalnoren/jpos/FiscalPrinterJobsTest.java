/*
 * Drives the fiscal printer service through the JavaPOS FiscalPrinter and ElectronicJournal
 * controls and through ARMPOSManager, and checks what was printed. Before printing, each test
 * notes the length of the shared output file as a mark, and printedSince reads back only the text
 * after it, so tests do not see each other's output. Direct tests open, claim and enable a control
 * with enabledFP, and disable, release and close it with shut. A receipt or non-fiscal document
 * left open at shut is voided by the next enable. The printer's date and sensor settings are
 * shared, so tests that change them put them back.
 */
package com.dalnoren.jpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnoren.reports.receipt.ARMPOSManager;
import com.dalnoren.utils.ArmConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jpos.ElectronicJournal;
import jpos.FiscalPrinter;
import jpos.FiscalPrinterConst;

import org.junit.BeforeClass;
import org.junit.Test;

/** The Epson fiscal printer services through the JavaPOS controls, against the stand-in printer. */
public class FiscalPrinterJobsTest {
	/**
	 * A relative path resolved from the working directory of the test run; every test here writes
	 * to and reads from this one file.
	 */
	public static final File PRINTED = new File("../log/standin/FP.txt");

	@BeforeClass
	public static void registry() {
		// Loaded once before any test, so the logical device names passed to open are in the
		// registry.
		new ArmConfig(); // as the host's boot step: arm.cfg and armaniJPOS.xml
	}

	/** What the stand-in printed since the mark. */
	public static String printedSince(long mark) throws IOException {
		try (RandomAccessFile f = new RandomAccessFile(PRINTED, "r")) {
			// Covers the bytes from the mark to the current end; the cast limits one read to what
			// fits in an int.
			byte[] b = new byte[(int) (f.length() - mark)];
			f.seek(mark);
			f.readFully(b);
			// ISO-8859-1 maps each byte to exactly one character, so any output reads back without
			// decoding errors.
			return new String(b, StandardCharsets.ISO_8859_1);
		}
	}

	public static FiscalPrinter enabledFP() throws Exception {
		FiscalPrinter fp = new FiscalPrinter();
		// JavaPOS requires this order: open by the registry name, claim (waiting up to 1000 ms),
		// then enable before output methods are accepted.
		fp.open("ArmaniJPOSFP90");
		fp.claim(1000);
		fp.setDeviceEnabled(true);
		return fp;
	}

	public static void shut(FiscalPrinter fp) throws Exception {
		// The reverse of enabledFP; releasing the claim lets the next enabledFP or ARMPOSManager
		// claim the device.
		fp.setDeviceEnabled(false);
		fp.release();
		fp.close();
	}

	@Test
	public void receiptWithDiscountSubtotalAndCashThenReports() throws Exception {
		FiscalPrinter fp = enabledFP();
		long mark = PRINTED.length();
		fp.beginFiscalReceipt(true);
		// Amounts print in hundredths: 150 + 200 - 50 discount = 300, shown as TOTALE 3,00, and
		// 500 paid in cash gives RESTO 2,00.
		fp.printRecItem("Pane", 150, 1, 1, 150, "");
		fp.printRecItem("Latte", 200, 2, 2, 100, "");
		fp.printRecItemAdjustment(FiscalPrinterConst.FPTR_AT_AMOUNT_DISCOUNT, "Sconto", 50, 1);
		fp.printRecSubtotal(0);
		fp.printRecTotal(300, 500, "1Contanti");
		fp.endFiscalReceipt(false);
		String[] n = { "" };
		// Data item 20 is read after the receipt and again after the Z report. The first value,
		// zero-padded to four digits, must follow SCONTRINO N. in the output, and the second must
		// be "0".
		fp.getData(20, new int[1], n);
		fp.printXReport();
		fp.printZReport();
		String[] firmware = { "" };
		fp.getData(FiscalPrinterConst.FPTR_GD_FIRMWARE, new int[1], firmware);
		String[] afterZ = { "" };
		fp.getData(20, new int[1], afterZ);
		shut(fp);
		String out = printedSince(mark);
		assertTrue(out, out.matches("(?s).*Latte +2,00.*Sconto +-0,50.*TOTALE +3,00.*RESTO +2,00.*"));
		assertTrue(out, out.contains("SCONTRINO N." + String.format("%04d", Integer.parseInt(n[0]))));
		assertTrue(out, out.contains("LETTURA GIORNALIERA") && out.contains("CHIUSURA GIORNALIERA"));
		assertEquals("0", afterZ[0]);
		assertEquals(5, firmware[0].length());
	}

	@Test
	public void voidedReceiptsLeaveTheServiceReadyForTheNext() throws Exception {
		FiscalPrinter fp = enabledFP();
		long mark = PRINTED.length();
		fp.beginFiscalReceipt(true);
		fp.printRecItem("Penna", 100, 1, 1, 100, "");
		fp.printRecVoid("Annullo");
		fp.endFiscalReceipt(false);
		// a receipt the printer still holds open when the service is enabled is voided there
		fp.beginFiscalReceipt(true);
		fp.printRecItem("Matita", 80, 1, 1, 80, "");
		// Shut while the Matita receipt is still open; the enable on the next line voids it before
		// the Gomma receipt starts.
		shut(fp);
		fp = enabledFP();
		fp.beginFiscalReceipt(true);
		fp.printRecItem("Gomma", 60, 1, 1, 60, "");
		fp.printRecTotal(60, 60, "1Contanti");
		fp.endFiscalReceipt(false);
		shut(fp);
		String out = printedSince(mark);
		// The pattern keeps the order: each voided receipt is followed by its own ANNULLATO.
		assertTrue(out, out.matches("(?s).*Penna.*ANNULLATO.*Matita.*ANNULLATO.*Gomma.*TOTALE +0,60.*"));
	}

	@Test
	public void statusReadAndItemVoidInAReceiptKeepTheSale() throws Exception {
		FiscalPrinter fp = enabledFP();
		long mark = PRINTED.length();
		fp.beginFiscalReceipt(true);
		fp.printRecItem("Pane", 150, 1, 1, 150, "");
		// A status read between items must not end or void the receipt.
		fp.getCoverOpen();
		// The voided item prints as a negative RESO line inside the same receipt, so no ANNULLATO
		// appears.
		fp.printRecVoidItem("Pane", 150, 1, FiscalPrinterConst.FPTR_AT_AMOUNT_DISCOUNT, 0, 1);
		fp.printRecItem("Latte", 200, 1, 1, 200, "");
		fp.printRecTotal(200, 200, "1Contanti");
		fp.endFiscalReceipt(false);
		shut(fp);
		String out = printedSince(mark);
		assertTrue(out, out.matches("(?s).*Pane +1,50.*RESO Pane +-1,50.*Latte +2,00.*TOTALE +2,00.*"));
		assertFalse(out, out.contains("ANNULLATO"));
	}

	/** A non-fiscal document outlives a status read, and one left open is voided at the next enable. */
	@Test
	public void nonFiscalDocumentLeftOpen() throws Exception {
		FiscalPrinter fp = enabledFP();
		long mark = PRINTED.length();
		fp.beginNonFiscal();
		fp.printNormal(FiscalPrinterConst.FPTR_S_RECEIPT, "Prima riga");
		// As in a fiscal receipt, the status read between the two lines keeps the document open.
		fp.getRecNearEnd();
		fp.printNormal(FiscalPrinterConst.FPTR_S_RECEIPT, "Seconda riga");
		// The document is still open here; the enable on the next line voids it, which shows up in
		// the output after both lines.
		shut(fp);
		fp = enabledFP();
		shut(fp);
		String out = printedSince(mark);
		assertTrue(out, out.matches("(?s).*Prima riga\nSeconda riga\n.*ANNULLATO.*"));
	}

	/** ARMPOSManager on the fiscal printer: a second start in an open receipt keeps it fiscal. */
	@Test
	public void managerStartedTwiceClosesTheFiscalReceipt() throws Exception {
		// ARMPOSManager claims the device itself, so the release in the finally block is needed
		// for the next test to open it.
		ARMPOSManager pos = new ARMPOSManager(1);
		long mark = PRINTED.length();
		try {
			pos.startTicket(true);
			pos.sellItems("Penna", 1, 1.00, 1);
			// A second startTicket while the receipt is open returns true, and the receipt still
			// ends as a fiscal one with its number after the total.
			assertTrue(pos.startTicket(true));
			pos.payTicket(1, "Contanti", 1.00);
			assertTrue(pos.endTicket());
		} finally {
			pos.release();
		}
		String out = printedSince(mark);
		assertTrue(out, out.matches("(?s).*Penna.*TOTALE +1,00.*SCONTRINO N\\..*"));
	}

	/** ARMPOSManager on the fiscal printer: a cleared non-fiscal ticket is ended, so a receipt follows. */
	@Test
	public void managerClearsANonFiscalTicket() throws Exception {
		ARMPOSManager pos = new ARMPOSManager(1);
		long mark = PRINTED.length();
		try {
			pos.startTicket(false);
			pos.textTicket("Prova");
			// clearTicket prints the non-fiscal end line, so the fiscal receipt started next can
			// begin.
			assertTrue(pos.clearTicket());
			assertTrue(pos.startTicket(true));
			pos.sellItems("Gomma", 1, 0.60, 1);
			pos.payTicket(1, "Contanti", 0.60);
			assertTrue(pos.endTicket());
		} finally {
			pos.release();
		}
		String out = printedSince(mark);
		assertTrue(out, out.matches("(?s).*Prova.*FINE NON FISCALE.*Gomma.*TOTALE +0,60.*"));
	}

	@Test
	public void sensorsFollowThePrinterState() throws Exception {
		FiscalPrinter fp = enabledFP();
		try {
			assertFalse(fp.getRecNearEnd());
			// The system property changes what the printer reports. It is cleared in the finally
			// block so later tests see the normal sensors.
			System.setProperty("standin.fp.printer", "2");
			assertTrue(fp.getRecNearEnd());
			System.setProperty("standin.fp.printer", "3");
			assertTrue(fp.getCoverOpen());
		} finally {
			System.clearProperty("standin.fp.printer");
			shut(fp);
		}
	}

	/** Receipts dated 2015 (setDate), then the journal read back and printed. */
	@Test
	public void datedReceiptIsInTheElectronicJournal() throws Exception {
		FiscalPrinter fp = enabledFP();
		// setDate takes ddMMyyyyHHmm; getDate's answer is checked only up to the minutes.
		fp.setDate("150620151200");
		String[] date = { "" };
		fp.getDate(date);
		fp.beginFiscalReceipt(true);
		fp.printRecItem("Giornale 2015", 990, 1, 1, 990, "");
		fp.printRecTotal(990, 990, "1Contanti");
		fp.endFiscalReceipt(false);
		shut(fp);
		assertTrue(date[0], date[0].startsWith("1506201512"));

		ElectronicJournal ej = new ElectronicJournal();
		ej.open("ArmaniJPOSFPEJ");
		ej.claim(1000);
		ej.setDeviceEnabled(true);
		long mark = PRINTED.length();
		// queryContent writes files named from the prefix plus the from-to range, one .txt and one
		// .jrn. printContent prints the same range under a header line.
		ej.queryContent("../log/JOURNALTEST", "150620150000", "150620152359");
		ej.printContent("150620150000", "150620152359");
		ej.setDeviceEnabled(false);
		ej.close();
		String text = new String(Files.readAllBytes(new File("../log/JOURNALTEST150620150000-150620152359.txt").toPath()));
		String jrn = new String(Files.readAllBytes(new File("../log/JOURNALTEST150620150000-150620152359.jrn").toPath()));
		assertTrue(text, text.matches("(?s)----- SCONTRINO FISCALE -----.*Giornale 2015 +9,90.*"));
		assertTrue(jrn, jrn.contains("|1|----- SCONTRINO FISCALE -----"));
		assertTrue(printedSince(mark).matches("(?s)----- STAMPA DGFE 150615 - 150615 -----\n.*Giornale 2015.*"));

		// Puts the printer date back to the current time, so receipts of later tests are not
		// journaled under the earlier day.
		fp = enabledFP(); // back to today for the other tests
		fp.setDate(new java.text.SimpleDateFormat("ddMMyyyyHHmm").format(new java.util.Date()));
		shut(fp);
	}
}
