/*
 * Starts each report program as a user would (InvoiceReport.main, TryReport.main, the older
 * invoice InvoiceReport class and ARMJasperViewer.main) and checks the window it shows or the page
 * it prints. The shown method polls the open windows for one of a given type. The pages method
 * counts the files in the printed directory, and a print counts as done when that count grows by
 * one. All windows are disposed after each case, so the next case starts with none.
 */
package com.dalnoren.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnoren.reports.Jasper.ARMJRXmlDataSource;
import com.dalnoren.reports.Jasper.ARMJasperViewer;
import com.dalnoren.reports.document.layout.invoice.InvoiceReport;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;

import static com.dalnoren.reports.document.FiscalDocumentsTest.button;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRSaver;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The programs that print a document from its XML file, and the viewer of a saved print. */
public class ReportProgramsTest {

	static final String XML = "../src/test/resources/CreditNoteDocument.xml";

	/** Waits for a shown window of the given type. */
	static <T extends Window> T shown(Class<T> type) throws InterruptedException {
		// Up to 100 checks 100 ms apart, about ten seconds, before failing.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void invoiceProgramPreviewsTheXmlFileAndPrintsIt() throws Exception {
		InvoiceReport.main(new String[] { "../files/prod/config/log4j.xml", XML });
		final ARMJasperViewer viewer = shown(ARMJasperViewer.class);
		assertEquals("Invoice", viewer.getTitle());
		int before = pages();
		// The viewer's button is clicked later on the event thread, so this thread can go on to
		// wait for the print dialog the click opens.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button(viewer, "Print|Stampa").doClick();
			}
		});
		final AbstractButton print = button(shown(JDialog.class), "Print|Stampa");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				print.doClick();
			}
		});
		// Waits up to five seconds for the page count to change before asserting.
		for (int i = 0; i < 50 && pages() == before; i++)
			Thread.sleep(100);
		assertEquals(before + 1, pages());
	}

	static int pages() {
		String[] printed = new File("printed").list();
		// With no printed directory yet, the count is zero.
		return printed == null ? 0 : printed.length;
	}

	@Test
	public void tryReportPreviewsTheLastCreditNote() throws Exception {
		// The test XML is placed in the conf directory as CreditNoteDocument.xml, overwriting any
		// earlier one, before TryReport starts.
		java.nio.file.Files.copy(new File(XML).toPath(), new File("../files/prod/javapos/armani/conf/CreditNoteDocument.xml").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		com.dalnoren.TryReport.main(new String[0]);
		assertEquals("CreditNote", shown(ARMJasperViewer.class).getTitle());
	}

	@Test
	public void oldProgramPrintsTheXmlFileOnThePrinter() throws Exception {
		int before = pages();
		com.dalnoren.reports.invoice.InvoiceReport report = new com.dalnoren.reports.invoice.InvoiceReport();
		// With PREVIEW off, DoInvoice prints with no window to click, and the count is checked
		// right after it returns.
		report.PREVIEW = false;
		report.DoInvoice(XML);
		assertEquals(before + 1, pages());
	}

	@Test
	public void badDataFilesGiveTheirOwnExceptions() throws Exception {
		InvoiceReport report = new InvoiceReport();
		try {
			report.DoInvoice("../no/such/file.xml");
			fail();
		}
		catch (ReportsFileException e) {
		}
		File broken = File.createTempFile("broken", ".xml");
		try (FileWriter w = new FileWriter(broken)) {
			// Row is never closed, so the file is malformed XML.
			w.write("<Document><Row></Document>");
		}
		try {
			report.DoInvoice(broken.getPath());
			fail();
		}
		catch (ReportsXmlParseException e) {
		}
	}

	@Test
	public void viewerShowsASavedPrint() throws Exception {
		// Fills the compiled CreditNote template from the Row elements of the test XML and saves
		// the result; the viewer opens it from the path given after -F.
		JasperPrint print = JasperFillManager.fillReport("../files/prod/javapos/armani/conf/Reports/NCR/Templates/CreditNote.jasper",
				new HashMap(), new ARMJRXmlDataSource(XML, "/Document/Row"));
		File saved = File.createTempFile("creditnote", ".jrprint");
		JRSaver.saveObject(print, saved);
		ARMJasperViewer.main(new String[] { "-F" + saved.getPath() });
		assertTrue(shown(ARMJasperViewer.class).isShowing());
	}
}
