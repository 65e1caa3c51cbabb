/*
 * Builds POS transactions and fiscal documents in memory and hands them to ArmReceiptDocManager as
 * the POS does, collecting FiscalDocumentEvent callbacks into responses. Each case checks the
 * return of doDocumentPrintout and the XML written under the conf directory. It then clicks
 * through the viewer and printer dialog, or closes the viewer, and checks the status and number of
 * the first response. The sale and document methods build the data, while button, press and shown
 * drive the Swing windows and are used by other test classes too.
 */
package com.dalnoren.reports.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.reports.ArmReceiptDocManager;
import com.dalnoren.reports.FiscalDocumentEvent;
import com.dalnoren.reports.Jasper.ARMJasperViewer;
import com.dalnoren.reports.document.decoding.ARMSCFDecoder;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cs.address.Address;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.fiscaldocument.VATInvoice;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.store.CMSStore;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Fiscal documents from the POS through ArmReceiptDocManager: written as XML, previewed, then confirmed or cancelled. */
public class FiscalDocumentsTest {

	/**
	 * The callback fills this after doDocumentPrintout has returned, which is why confirm and the
	 * cancel case poll it.
	 */
	final List<FiscalDocumentResponse> responses = new ArrayList<FiscalDocumentResponse>();
	final FiscalDocumentEvent pos = new FiscalDocumentEvent() {
		public void fireResult(boolean result, FiscalDocumentResponse response) {
			responses.add(response);
		}
	};

	static {
		// Loads the configuration once per class, before any case calls setGlobalValue.
		new ArmConfig();
	}

	/** A sale of one jacket (100 + 20 VAT) to a named customer, paid cash. */
	public static CMSCompositePOSTransaction sale() throws Exception {
		CMSCompositePOSTransaction txn = new CMSCompositePOSTransaction();
		CMSCustomer customer = new CMSCustomer("123456");
		customer.setFirstName("Mario");
		customer.setLastName("Rossi");
		Address address = new Address();
		address.setAddressLine1("5th Avenue 1");
		address.setCity("New York");
		address.setZipCode("10001");
		address.setState("NY");
		address.setCountry("US");
		customer.addAddress(address);
		customer.setState("NY");
		customer.setCountry("US");
		txn.doSetCustomer(customer);
		CMSStore store = new CMSStore();
		store.setId("MI1");
		store.setName("Milano");
		store.setCompanyAccountNumberForFranking("IT01234567890");
		txn.doSetStore(store);
		txn.doSetFiscalReceiptNumber("42");
		txn.doSetRegisterId("3");
		CMSItem item = new CMSItem();
		item.setId("J1");
		item.setDescription("Jacket");
		item.setBarCode("8001234");
		item.setModel("M10");
		item.setFabric("Wool");
		item.setColorId("Blue");
		item.setSizeId("50");
		// At a 0.2 rate on a 120.00 retail price, the detail's 20.00 VAT is the share above
		// 100.00, since 100 × 1.2 = 120.
		item.setVatRate(Double.valueOf(0.2));
		item.setRetailPrice(new ArmCurrency(120.0));
		POSLineItem line = txn.addSaleItem(item);
		POSLineItemDetail detail = new POSLineItemDetail();
		detail.setNetAmount(new ArmCurrency(120.0));
		detail.setVatAmount(new ArmCurrency(20.0));
		line.addLineItemDetail(detail);
		Payment cash = new Payment();
		cash.setAmount(new ArmCurrency(120.0));
		cash.setGUIPaymentName("Cash");
		cash.setPaymentCode("CASH");
		txn.doAddPayment(cash);
		return txn;
	}

	/**
	 * Attaches a fresh sale to the given document, copies each of its line items onto it and
	 * registers the document on the transaction, so each refers to the other.
	 */
	public static FiscalDocument document(FiscalDocument doc, String type) throws Exception {
		CMSCompositePOSTransaction txn = sale();
		doc.doSetTxn(txn);
		doc.setDocumentType(type);
		doc.setAddressLine1("Via Dante 2");
		doc.setAddressLine2("Milano");
		for (POSLineItem line : txn.getLineItemsArray())
			doc.doAddLineItem(line);
		txn.doAddFiscalDocument(doc);
		return doc;
	}

	/** As the POS hands a document (or a sale) to ArmReceiptDocManager. */
	int print(Object doc) {
		ArmReceiptDocManager manager = new ArmReceiptDocManager();
		manager.setObjectTransaction(doc);
		manager.setFiscEvent(pos);
		manager.setNew_document(true);
		// Cases expect 0 here; the document's final status comes later through pos.
		return manager.doDocumentPrintout();
	}

	static Window shown(Class<?> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return w;
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** The button whose tool tip or text matches, e.g. "Print|Stampa" (the viewer and the print dialog speak the locale they were made in). */
	public static AbstractButton button(java.awt.Container c, String tipOrText) {
		// Searches the component tree depth first; the first button whose tool tip or text matches
		// the regular expression wins, and null means none matched.
		for (java.awt.Component k : c.getComponents()) {
			// String.valueOf turns a missing tool tip or text into "null", which patterns such as
			// "Print|Stampa" do not match, instead of throwing.
			if (k instanceof AbstractButton && (String.valueOf(((AbstractButton) k).getToolTipText()).matches(tipOrText) || String.valueOf(((AbstractButton) k).getText()).matches(tipOrText)))
				return (AbstractButton) k;
			if (k instanceof java.awt.Container) {
				AbstractButton b = button((java.awt.Container) k, tipOrText);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** The user presses the viewer's print button, then the given button of the printer dialog. */
	public static void press(String dialogButton) throws Exception {
		final Window viewer = shown(ARMJasperViewer.class);
		// invokeLater lets this thread go on to wait for the printer dialog the click opens; that
		// dialog's button is then clicked with invokeAndWait.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button(viewer, "Print|Stampa").doClick();
			}
		});
		Window dialog = shown(JDialog.class);
		final AbstractButton print = button(dialog, dialogButton);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				print.doClick();
			}
		});
	}

	void confirm() throws Exception {
		press("Print|Stampa");
		// Up to ten seconds for the callback to add the first response.
		for (int i = 0; i < 100 && responses.isEmpty(); i++)
			Thread.sleep(100);
	}

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	public static String xml(String name) throws Exception {
		return new String(Files.readAllBytes(new File("../files/prod/javapos/armani/conf/" + name).toPath()));
	}

	/** With PRINTONLASER a sale is printed as a receipt document, whose XML (its payments' extra values too) reads back. */
	@Test
	public void saleOnALaserPrinterIsAReceiptDocument() throws Exception {
		ArmConfig.setGlobalValue("PRINTONLASER", "true");
		try {
			assertEquals(0, print(sale()));
		} finally {
			// Reset in finally so later cases run with PRINTONLASER off.
			ArmConfig.setGlobalValue("PRINTONLASER", "false");
		}
		String receipt = xml("ReceiptDocument.xml");
		assertTrue(receipt, receipt.contains("<key><DocType>SCF</DocType>"));
		assertTrue(receipt, receipt.contains("<TotalFinalPrice>120</TotalFinalPrice>"));
		assertEquals("the written XML reads back", 0, new ARMSCFDecoder().readXML());
		confirm();
		// 7 is the status of a confirmed print with a number, against 2 for a failed print and 3
		// for a cancel in the cases below.
		assertEquals(7, responses.get(0).getResponseStatusCode());
		assertTrue(responses.get(0).getDocumentNumber().length() > 0);
	}

	@Test
	public void invoiceRowsShowTheirVatPercentage() throws Exception {
		FiscalDocument invoice = document(new VATInvoice(), "FAT");
		// The item's rate is changed after the document is built, so its 0.07 must show in the XML
		// as a VatPerc of 7.
		invoice.getLineItemsArray()[0].getItem().setVatRate(Double.valueOf(0.07));
		assertEquals(0, print(invoice));
		String xml = xml("Invoice.xml");
		assertTrue(xml, xml.contains("<VatPerc>7</VatPerc>"));
	}

	/** The printer fails after the number is taken: a failure (2), not the user's cancel (3). */
	@Test
	public void aFailedPrintIsNotACancel() throws Exception {
		// A plain file given as printer.dir cannot serve as a directory, so printing fails only
		// after the user confirms.
		File notADir = File.createTempFile("printer", ".txt");
		System.setProperty("printer.dir", notADir.getPath());
		try {
			assertEquals(0, print(document(new VATInvoice(), "FAT")));
			confirm();
		} finally {
			// Cleared and deleted in finally so later cases run without it.
			System.clearProperty("printer.dir");
			notADir.delete();
		}
		assertEquals(2, responses.get(0).getResponseStatusCode());
	}

	@Test
	public void closingThePreviewCancels() throws Exception {
		assertEquals(0, print(document(new VATInvoice(), "FAT")));
		final Window viewer = shown(ARMJasperViewer.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A WINDOW_CLOSING event on the event thread acts as the user pressing the
				// window's close button.
				viewer.dispatchEvent(new java.awt.event.WindowEvent(viewer, java.awt.event.WindowEvent.WINDOW_CLOSING));
			}
		});
		for (int i = 0; i < 50 && responses.isEmpty(); i++)
			Thread.sleep(100);
		assertEquals(1, responses.size());
		assertEquals(3, responses.get(0).getResponseStatusCode());
		// A cancel leaves the document number empty as well as giving status 3.
		assertEquals("", responses.get(0).getDocumentNumber());
	}
}
