/*
 * Drives ReceiptJobs.run over jobs named in one input file, each on the fiscal printer device (fp)
 * or the ESC/POS one (tm), and asserts on the text those devices append to their log files. The
 * printed and since methods carry this: the log's length is taken as a mark before the run, and
 * only the bytes written after it are read back, so the logs can keep growing across cases.
 * Fiscal-document jobs run with no device instead. There, issued captures standard output while
 * FiscalDocumentsTest.press clicks through the preview and the printer dialog, and the written XML
 * is read with FiscalDocumentsTest.xml.
 */
package com.dalnoren.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnoren.PrintTransactionTest;
import com.dalnoren.pos.ReceiptJobs;
import com.dalnoren.reports.document.FiscalDocumentsTest;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cs.pos.AlterationDetail;
import com.zentelio.cs.pos.AlterationLineItemDetail;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSSaleLineItemDetail;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The receipt jobs through ArmReceiptDocManager as the POS calls it (ReceiptJobs plays the POS), read
 * back from what the stand-in fiscal printer (port FP) and ESC/POS printer (port TM) received.
 */
public class ReceiptJobsTest {
	/**
	 * Every job reads this file; a case that needs a variant writes a modified copy under ../tmp
	 * and passes that path instead.
	 */
	static final String INPUT = "../files/prod/example/receipt-jobs.txt";
	static final File FP = new File("../log/standin/FP.txt");
	static final File TM = new File("../log/standin/TM.txt");

	@BeforeClass
	public static void dirs() {
		// Logs and copies live under ../log and ../tmp relative to the working directory; ../tmp
		// must exist before cases write or list files there.
		new File("../log").mkdirs();
		new File("../tmp").mkdirs();
	}

	/** Runs a job and returns what the device of the run received meanwhile. */
	static String printed(String job, String device, int status) throws Exception {
		// Any device name other than "fp", null included, is read back from the TM log.
		File log = "fp".equals(device) ? FP : TM;
		// The length before the run is the mark, so only what this job appended is returned.
		long mark = log.length();
		ArmReceiptDocManager doc = ReceiptJobs.run(INPUT, job, device);
		// A negative status skips the response check, as for the drawer and display jobs.
		if (status >= 0)
			assertEquals(job, status, doc.getDocumentResponse().getResponseStatusCode());
		return since(log, mark);
	}

	static String since(File log, long mark) throws Exception {
		try (RandomAccessFile f = new RandomAccessFile(log, "r")) {
			// If the log were shorter than the mark, the size would be negative and the array
			// allocation would throw.
			byte[] b = new byte[(int) (f.length() - mark)];
			f.seek(mark);
			f.readFully(b);
			// ISO-8859-1 maps every byte to one char, so any byte the device wrote reads back
			// without a decoding error.
			return new String(b, "ISO-8859-1");
		}
	}

	/**
	 * Each part is checked on its own, so the order between parts is not asserted; a missing part
	 * fails with the whole output in the message.
	 */
	static void has(String out, String... parts) {
		for (String p : parts)
			assertTrue(p + " in:\n" + out, out.contains(p));
	}

	@Test
	public void saleOnTheFiscalPrinterWithItsAlterationAndSendSaleTickets() throws Exception {
		String out = printed("sale", "fp", 1);
		has(out, "----- SCONTRINO FISCALE -----\nG100 Giacca                   500,00 R01", "Discount  10.00%                -50,00",
				"Markdown   8.33%                -20,00", "TOTALE                            670,00", "VISA                              370,00",
				"----- NON FISCALE -----", "Ship to:\nMario Rossi", "ALTERATION RECEIPT", "ORLO Orlo manica", "BARCODE AT01");
	}

	@Test
	public void returnIsANonFiscalTicketOnTheTmPrinter() throws Exception {
		String out = printed("return", "tm", 1);
		has(out, "printer| RESO\nprinter| C200 Camicia ", "-120,00 EUR", "TOTALE", "cut");
	}

	@Test
	public void paidOutCashDropPaidInAndGenericPayment() throws Exception {
		has(printed("paidout", "fp", 1), "----- NON FISCALE -----\nRESO", "SPESE                -30,00 EUR");
		has(printed("cashdrop", "fp", 1), "DROP                -200,00 EUR");
		// the paid-in: its VAT rate (TVA_ACCONTO=10) picks department 2, the card prints its name
		has(printed("paidin", "fp", 1), "----- SCONTRINO FISCALE -----\nAcconto                        80,00 R02", "Visa                               80,00");
		// Deleted first so that its existence afterwards shows the generic payment job wrote it.
		new File("../tmp/PaymentTransaction.rcp").delete();
		has(printed("generic", "tm", 1), "printer|  Pagamento ", "10,00 EUR");
		assertTrue(new File("../tmp/PaymentTransaction.rcp").exists());
	}

	@Test
	public void customerCopyTalkingAndGiftReceipts() throws Exception {
		has(printed("copy", "fp", 1), "FICHES CLIENTE", "----- NON FISCALE -----");
		String talking = printed("talking", "fp", 1);
		has(talking, "Net tax     549.17\nGross     670.00", "IT01234567890", "----- NON FISCALE -----\nALTERATION RECEIPT");
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of occurrences; here exactly one fiscal receipt header.
		assertEquals(talking, 1, talking.split("SCONTRINO FISCALE", -1).length - 1);
		// on tm, with a line whose VAT rounds to nothing at 4 %: the decoder works it out from the
		// line total once, and the response is the talking receipt's number, not its alteration's
		File input = new File("../tmp/talking-vat.txt");
		// The extra line goes right before the cash payment line of the copy. Three units at 0.10
		// make a 0.30 line, whose 4 % VAT comes to 0.01, while one unit's VAT is under 0.005 and
		// rounds to 0.00; hence the TVA 0.01 expected below.
		Files.write(input.toPath(), new String(Files.readAllBytes(new File(INPUT).toPath()))
				.replace("payment;CASH;CASH;300.00", "sale;B300;Bustina;3;0.10;0.04\npayment;CASH;CASH;300.00").getBytes());
		long mark = TM.length();
		// run returns the manager, whose response carries the document number the talking receipt
		// was given.
		String number = ReceiptJobs.run(input.getPath(), "talking", "tm").getDocumentResponse().getDocumentNumber();
		talking = since(TM, mark);
		has(talking, "TVA   4.00%\nprinter|   TVA       0.01\n");
		// The receipt's " - number" line must come earlier in the output than the alteration
		// ticket's title.
		assertTrue(talking, talking.indexOf(" - " + number + "\n") < talking.indexOf("ALTERATION RECEIPT"));
		String gift = printed("gift", "tm", 1);
		has(gift, "GIFT RECEIPT", "printer| G100 Giacca\n", "printer| C200 Camicia\n");
		// The gift receipt names the items but must not show the jacket's 500,00 price.
		assertFalse(gift, gift.contains("500,00"));
	}

	@Test
	public void standAloneAlterationAndSendSaleTickets() throws Exception {
		String alteration = printed("alteration", "fp", 1);
		has(alteration, "ALTERATION RECEIPT", "Fitter: F01", "Promise date:20/12/2026");
		assertFalse(alteration, alteration.contains("SCONTRINO FISCALE"));
		// an alteration on each of the two shirts of a line: a ticket for each
		ArmReceiptDocManager doc = ReceiptJobs.run(INPUT, "alteration", "fp");
		// The second line item holds the two shirts. Each of its details gets one alteration
		// below, and the enumeration is advanced once per code.
		Enumeration shirts = ((CMSCompositePOSTransaction) doc.getObjectTransaction()).getLineItemsArray()[1].getLineItemDetails();
		for (String code : new String[] { "POLSO Polsino", "COLLO Colletto" }) {
			AlterationDetail detail = new AlterationDetail();
			detail.setAlterationCode(code.split(" ")[0]);
			detail.setDescription(code.split(" ")[1]);
			detail.setLineItemID(Integer.valueOf(2));
			AlterationLineItemDetail shirt = new AlterationLineItemDetail();
			shirt.setFitterID("F02");
			shirt.setAlterationDetailsArray(new AlterationDetail[] { detail });
			shirt.setPromiseDate(new Date());
			((CMSSaleLineItemDetail) shirts.nextElement()).addAlterationLineItemDetail(shirt);
		}
		long mark = FP.length();
		// The same manager prints again, now with the added alterations, and only the output after
		// the mark is checked.
		doc.doDocumentPrintout();
		has(since(FP, mark), "POLSO Polsino", "COLLO Colletto");
		// one ticket per shipping request, with its title, name and address
		String sendSale = printed("sendsale", "tm", 1);
		has(sendSale, "printer| SEND SALE TICKET", "printer| G100 Giacca\nprinter| Ship to:\nprinter| Anna Verdi \nprinter| Address:\nprinter| Corso Como 5",
				"printer| C200 Camicia\nprinter| Ship to:\nprinter| Mario Rossi \nprinter| Address:\nprinter| Via Roma 1");
		// Exactly two titles, one for each shipping request.
		assertEquals(sendSale, 2, sendSale.split("SEND SALE TICKET", -1).length - 1);
	}

	@Test
	public void oneStatementPerCustomer() throws Exception {
		// Mario Rossi's two deposits on one statement
		String deposits = printed("deposits", "fp", 1);
		has(deposits, "DEPOSIT HISTORY\n-----\nMario Rossi", "TOTALE                        125,00 EUR", "DEPOSIT HISTORY\n-----\nLuca Bianchi");
		// Two statements for two customers, although the first customer has two deposits.
		assertEquals(deposits, 2, deposits.split("DEPOSIT HISTORY", -1).length - 1);
		has(printed("credits", "tm", 1), "CREDIT HISTORY", "03/12/2026 CREDIT");
	}

	@Test
	public void xAndZReportsAndCloseOfDay() throws Exception {
		has(printed("xreport", "fp", 1), "EOD REPORT  TRANSACTION", "Final Drawer Fund           1.000,00 EUR",
				" TVA 22.0%                    189,34 EUR", "===== LETTURA GIORNALIERA");
		// SALE 2 × 585.00: the total once
		has(printed("zreport", "fp", 1), "EOD REPORT  Z - CLOSE\n---\n                  2x     585,00 EUR\nSALE                        1.170,00 EUR",
				"TOTALE                      1.170,00 EUR", "===== CHIUSURA GIORNALIERA");
		has(printed("ztrial", "tm", 1), "EOD REPORT  TVA", "EOD REPORT  Z - CLOSE");
		String close = printed("closeday", "fp", 1);
		// Within one closeday output, the LETTURA GIORNALIERA block must come before the CHIUSURA
		// GIORNALIERA one.
		assertTrue(close, close.indexOf("LETTURA GIORNALIERA") < close.indexOf("CHIUSURA GIORNALIERA"));
	}

	@Test
	public void drawerDisplayNumbersAndFiscalDate() throws Exception {
		has(printed("drawer", "tm", -1), "drawer: pulse on pin 2");
		has(printed("display", "fp", -1), "DISPLAY |Benvenuti           |Cassa 01            |");
		printed("sale", "tm", 1);
		ArmReceiptDocManager doc = ReceiptJobs.run(INPUT, "notfiscnum", "tm");
		// the TM's fiscal number is the next one: the counter file's number of the last receipt, plus one
		assertEquals(Integer.parseInt(new String(Files.readAllBytes(new File("../files/prod/javapos/armani/Fiscal.dat").toPath())).split("\\s")[0]) + 1,
				doc.getFiscNum());
		ArmConfig.setGlobalValue("FISCAL_TYPE", "true");
		// setFiscDate must answer true when given back the date getFiscDate returned.
		assertTrue(doc.getFiscDate() != null && doc.setFiscDate(doc.getFiscDate()));
	}

	@Test
	public void fiscalPrinterReturnNumberAndASaleWithNoPayment() throws Exception {
		// the return's non-fiscal ticket answers the number printed on it, as on the TM printer
		long mark = FP.length();
		String number = ReceiptJobs.run(INPUT, "return", "fp").getDocumentResponse().getDocumentNumber();
		// %04d pads the returned number to four digits, so a number "7" must appear as N.0007.
		has(since(FP, mark), String.format("FINE NON FISCALE N.%04d", Integer.parseInt(number)));
		// a sale with no payment: its 0,00 cash payment, then the receipt closes
		File input = new File("../tmp/nopayment.txt");
		// A transaction header and one sale line, with no payment line at all.
		Files.write(input.toPath(), "txn;sale;T0100;01\nsale;G100;Giacca;1;500.00;0.22\n".getBytes());
		mark = FP.length();
		ReceiptJobs.run(input.getPath(), "sale", "fp");
		has(since(FP, mark), "TOTALE                            500,00\nCONTANTI 1                          0,00\n", "SCONTRINO N.");
	}

	@Test
	public void anUnknownObjectIsSavedAndFails() throws Exception {
		// Deleted first so that the unknown job, answered with status 2, is seen to save its
		// object there.
		new File("../tmp/.txn").delete();
		printed("unknown", "fp", 2);
		assertTrue(new File("../tmp/.txn").exists());
	}

	@Test
	public void printTransactionTestReprintsASavedSaleTwice() throws Exception {
		new ArmConfig(); // arm.cfg first, then the change
		// With SAVE_FISCAL_OBJECT on, the sale leaves a file under ../tmp whose name starts with
		// CMSCompositePOSTransaction; finally turns the flag off again for later cases.
		ArmConfig.setGlobalValue("SAVE_FISCAL_OBJECT", "true");
		try {
			printed("sale", "fp", 1);
		} finally {
			ArmConfig.setGlobalValue("SAVE_FISCAL_OBJECT", "false");
		}
		File saved = null;
		// Picks the most recently modified saved transaction, which is the one the sale just
		// wrote.
		for (File f : new File("../tmp").listFiles())
			if (f.getName().startsWith("CMSCompositePOSTransaction") && (saved == null || f.lastModified() > saved.lastModified()))
				saved = f;
		new File("../ristampa").mkdirs();
		// The copy goes to ../ristampa under one fixed name, replaced on each run, before
		// PrintTransactionTest is constructed.
		Files.copy(saved.toPath(), new File("../ristampa/CMSCompositePOSTransaction1695334949").toPath(), StandardCopyOption.REPLACE_EXISTING);
		long mark = FP.length();
		new PrintTransactionTest();
		String out = since(FP, mark);
		// Two totals of 670,00 in the new output: the saved sale printed twice.
		assertEquals(out, 2, out.split("TOTALE                            670,00", -1).length - 1);
	}

	// Fiscal documents: ReceiptJobs builds one from the input, asks the business rules and hands it
	// over as a new document; the user prints it from the preview.

	static final String PRINT = "Print|Stampa";

	/** Runs a program, then presses print in the preview and the given button of the printer dialog; what it wrote. */
	static String issued(Callable<?> program, String dialogButton) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		// Results are written to standard output, so it is swapped for an autoflushing buffer and
		// restored in finally.
		System.setOut(new PrintStream(written, true));
		try {
			program.call();
			if (dialogButton != null) {
				FiscalDocumentsTest.press(dialogButton);
				// Polls up to 100 times at 100 ms, about ten seconds, for a "document: status" or
				// "Result = " line. On a timeout it falls through, and the caller's assertion
				// shows the output.
				for (int i = 0; i < 100 && !written.toString().matches("(?s).*(document: status|Result = ).*"); i++)
					Thread.sleep(100);
			}
		} finally {
			System.setOut(out);
			// Every window still displayable is disposed, so the next case finds only its own
			// preview and dialog.
			for (Window w : Window.getWindows())
				if (w.isDisplayable())
					w.dispose();
		}
		return written.toString();
	}

	static String issued(String job, String dialogButton) throws Exception {
		return issued(() -> ReceiptJobs.run(INPUT, job, null), dialogButton);
	}

	@Test
	public void invoiceIsNumberedAndPrinted() throws Exception {
		// pages counts the files in the printed directory, so a confirmed print adds exactly one.
		int before = ReportProgramsTest.pages();
		String out = issued("invoice", PRINT);
		// Status 7 with a number marks the confirmed print; the cancel case expects status 3, an
		// empty number and no new page.
		assertTrue(out, out.matches("(?s).*document: status 7, number \\d+\n.*"));
		assertEquals(before + 1, ReportProgramsTest.pages());
		has(FiscalDocumentsTest.xml("Invoice.xml"), "<Descr>G100 Giacca</Descr>", "<TotalFinalPrice>670</TotalFinalPrice>");
	}

	@Test
	public void cancellingThePrintDialogGivesNoNumber() throws Exception {
		int before = ReportProgramsTest.pages();
		has(issued("invoice", "Cancel|Annulla"), "document: status 3, number \n");
		assertEquals(before, ReportProgramsTest.pages());
	}

	@Test
	public void creditNoteOfTheReturn() throws Exception {
		has(issued("creditnote", PRINT), "document: status 7");
		has(FiscalDocumentsTest.xml("CreditNoteDocument.xml"), "<key><DocType>CRE</DocType>", "<Descr>C200 Camicia</Descr>");
	}

	@Test
	public void ddtWithItsCarrierPackagesAndWeight() throws Exception {
		has(issued("ddt", PRINT), "document: status 7");
		has(FiscalDocumentsTest.xml("DDTDocument.xml"), "<Descr>Corriere Espresso</Descr>", "<Surname>Showroom Brera</Surname>",
				"<DocPackNo>2</DocPackNo><TotalWeight>3.5</TotalWeight>");
	}

	@Test
	public void taxFreeFormOutsideTheEuOnly() throws Exception {
		has(issued("taxfree", PRINT), "document: status 7");
		has(FiscalDocumentsTest.xml("TaxFree.xml"), "<Surname>Smith</Surname>", "<TotalRefund>144</TotalRefund>");
		// A temporary copy with the customer's country changed from US to DE. The business rules
		// refuse it, so no dialog button is passed.
		File eu = File.createTempFile("receipt-jobs", ".txt");
		Files.write(eu.toPath(), new String(Files.readAllBytes(new File(INPUT).toPath())).replace("taxfree;US", "taxfree;DE").getBytes());
		has(issued(() -> ReceiptJobs.run(eu.getPath(), "taxfree", null), null), "taxfree: refused, Business rule violated: nazione non ammessa\ntaxfree: result -1");
	}

	@Test
	public void receiptDocumentWithItsPayments() throws Exception {
		has(issued("receiptdoc", PRINT), "document: status 7");
		has(FiscalDocumentsTest.xml("ReceiptDocument.xml"), "<CodeDescr01>Contanti</CodeDescr01><CodeDescr02>VISA</CodeDescr02>");
	}

	@Test
	public void printTransactionTestOldPrintsASavedDocument() throws Exception {
		ArmReceiptDocManager doc = ReceiptJobs.run(INPUT, "invoice", null);
		doc.saveTransaction(doc.getObjectTransaction());
		// The saved object is taken from ../tmp/.txn and copied to the fixed C:\temp\Invoice path
		// before PrintTransactionTestOLD runs.
		Files.copy(new File("../tmp/.txn").toPath(), new File("C:\\temp\\Invoice").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The invoice's own preview is closed here, so the later press finds the viewer that
		// PrintTransactionTestOLD opens.
		for (Window w : Window.getWindows())
			w.dispose();
		javax.swing.SwingUtilities.invokeAndWait(() -> { }); // the closed preview reports its cancellation first
		has(issued(() -> new com.dalnoren.PrintTransactionTestOLD(), PRINT), "Result = true");
	}
}
