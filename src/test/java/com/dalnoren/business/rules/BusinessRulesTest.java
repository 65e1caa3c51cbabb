/*
 * Exercises the document and customer business rules. ARMDocBusinessRule.isPossible decides
 * whether a fiscal document may go ahead, and getExplicitText holds the reason for the last
 * refusal. getDocNumber finds a document's number in its transaction, and ARMCustomerBR classifies
 * customer codes. Documents come from FiscalDocumentsTest.document, and tax-free cases also pass a
 * list of refund rules built by rule and rules. Some tests switch checks off through ArmConfig
 * global values, which are process-wide, so resetConfig turns them back on after every test.
 */
package com.dalnoren.business.rules;

import static com.dalnoren.reports.document.FiscalDocumentsTest.document;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.fiscaldocument.CreditNote;
import com.zentelio.cs.fiscaldocument.DDT;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.ReceiptDocument;
import com.zentelio.cs.fiscaldocument.TaxFree;
import com.zentelio.cs.fiscaldocument.VATInvoice;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

/** The checks made before a fiscal document is saved or printed. */
public class BusinessRulesTest {

	static {
		// An ArmConfig is built once when the class loads, so the configuration is in place before
		// any test reads or sets a global value; the instance itself is dropped.
		new ArmConfig();
	}

	/**
	 * Runs after each test, pass or fail, because values set in otherDocumentsFollowTheirOwnRules
	 * stay in the shared configuration and would make later isPossible and isPrintable calls fail.
	 */
	@After
	public void resetConfig() {
		// Exactly the three keys the tests change; each goes back to "true".
		for (String key : new String[] { "ARMDocBusinessRule.isPossible", "ARMDocBusinessRule.isPrintable", "ARMDDTBusinessRules.isPossible" })
			ArmConfig.setGlobalValue(key, "true");
	}

	/** A tax-free refund rule of the store, in force since 1970: 10% of the gross of the 20% VAT lines from 100 to 1000. */
	static TaxFree rule(String store, double ratio, String percentage) {
		// Only store, ratio and refund percentage vary between rules; the start date, minimum
		// values and price range are the same for all of them.
		TaxFree rule = new TaxFree();
		rule.setStoreCode(store);
		// Date(0) is the start of the epoch, so the rule is already in force for a document dated
		// now.
		rule.setStartDate(new java.util.Date(0));
		rule.setRatio(Double.valueOf(ratio));
		rule.setNetMinVal(new ArmCurrency(0.0));
		rule.setGrossMinValue(new ArmCurrency(100.0));
		rule.setMinPrice(new ArmCurrency(100.0));
		rule.setMaxPrice(new ArmCurrency(1000.0));
		// The percentage is a string, and the tests pass it both as a whole number and with a
		// decimal comma, as "10,5".
		rule.setRefundPercentage(percentage);
		return rule;
	}

	static TaxFree taxFree(String country) throws Exception {
		// The cast expects the shared helper to hand back the TaxFree it was given, now typed TAX
		// and inside a transaction.
		TaxFree doc = (TaxFree) document(new TaxFree(), "TAX");
		doc.setStoreCode("MI1");
		// The country is the only thing the callers vary: "IT" in the refused case, "US"
		// everywhere else.
		doc.setCountry(country);
		return doc;
	}

	/**
	 * Copies the varargs into a raw ArrayList, the list handed to isPossible as its second
	 * argument; a call with no rules gives an empty list.
	 */
	static ArrayList rules(TaxFree... rules) {
		ArrayList list = new ArrayList();
		for (TaxFree r : rules)
			list.add(r);
		return list;
	}

	@Test
	public void taxFreeRefundIsComputedFromTheFirstRuleThatFits() throws Exception {
		TaxFree doc = taxFree("US");
		ARMDocBusinessRule br = new ARMDocBusinessRule();
		// In order, the list holds a rule of another store, an MI1 rule with ratio 0.1, and two
		// MI1 rules with ratio 0.2.
		assertTrue(br.isPossible(doc, rules(rule("RM1", 0.2, "50"), rule("MI1", 0.1, "50"), rule("MI1", 0.2, "10,5"), rule("MI1", 0.2, "30")), 0));
		// 12.6 is 10.5% of 120, which is the percentage of the first MI1 rule with ratio 0.2. The
		// 30% rule after it would have given 36 on that base, so only the first fitting rule sets
		// the refund.
		assertEquals(12.6, doc.getRefundAmount().doubleValue(), 0.001);
	}

	@Test
	public void taxFreeIsRefused() throws Exception {
		// One rule object is reused, and getExplicitText always reports the reason of the most
		// recent refused call.
		ARMDocBusinessRule br = new ARMDocBusinessRule();
		// The country message comes even though the rule has the 0.2 ratio that gave a refund in
		// the first test.
		assertFalse(br.isPossible(taxFree("IT"), rules(rule("MI1", 0.2, "10")), 0));
		assertEquals("Business rule violated: nazione non ammessa", br.getExplicitText());

		// With only the ratio-0.1 rule, the document is refused as an insufficient refund.
		assertFalse(br.isPossible(taxFree("US"), rules(rule("MI1", 0.1, "10")), 0));
		assertEquals("Business rule violated: rimborso insufficiente", br.getExplicitText());

		TaxFree withInvoice = taxFree("US");
		// Adding a FAT-type VATInvoice to the tax-free document's transaction is enough to refuse
		// it.
		FiscalDocument invoice = new VATInvoice();
		invoice.setDocumentType("FAT");
		withInvoice.getTxn().doAddFiscalDocument(invoice);
		assertFalse(br.isPossible(withInvoice, rules(rule("MI1", 0.2, "10")), 0));
		assertEquals("Business rule violated: possiede fattura", br.getExplicitText());

		TaxFree dummy = taxFree("US");
		// Customer code 99999999, which isDummy accepts in the last test, is refused here.
		dummy.getTxn().doSetCustomer(new CMSCustomer("99999999"));
		assertFalse(br.isPossible(dummy, rules(rule("MI1", 0.2, "10")), 0));
		assertEquals("Business rule violated: dummy customer", br.getExplicitText());

		TaxFree generic = taxFree("US");
		generic.getTxn().doSetCustomer(new CMSCustomer("65000000"));
		assertFalse(br.isPossible(generic, rules(rule("MI1", 0.2, "10")), 0));
		assertEquals("Business rule violated: default customer", br.getExplicitText());
	}

	@Test
	public void otherDocumentsFollowTheirOwnRules() throws Exception {
		ARMDocBusinessRule br = new ARMDocBusinessRule();
		// With a null rule list, an invoice alone in its transaction is accepted.
		FiscalDocument invoice = document(new VATInvoice(), "FAT");
		assertTrue(br.isPossible(invoice, null, 0));
		FiscalDocument taxFree = new TaxFree();
		taxFree.setDocumentType("TAX");
		// A TAX document added to the same transaction turns the accepted invoice into a refusal.
		// This mirrors the invoice-blocks-tax-free case above.
		invoice.getTxn().doAddFiscalDocument(taxFree);
		assertFalse(br.isPossible(invoice, null, 0));
		assertEquals("Business rule violated: possiede TaxFree", br.getExplicitText());

		// The expected message ends in a space, and it must match exactly.
		assertFalse(br.isPossible(document(new CreditNote(), "CRE"), null, 0));
		assertEquals("Business rule violated: Items in Sale ", br.getExplicitText());

		// The DDT key alone refuses a DDT document; no message is checked for it.
		ArmConfig.setGlobalValue("ARMDDTBusinessRules.isPossible", "false");
		assertFalse(br.isPossible(document(new DDT(), "DDT"), null, 0));
		// With the general key off, a ReceiptDocument typed FAT is refused, and the message is
		// just "CFG=false".
		ArmConfig.setGlobalValue("ARMDocBusinessRule.isPossible", "false");
		assertFalse(br.isPossible(document(new ReceiptDocument(), "FAT"), null, 0));
		assertEquals("CFG=false", br.getExplicitText());
		// With the printable key set to "no", the static isPrintable refuses the invoice.
		ArmConfig.setGlobalValue("ARMDocBusinessRule.isPrintable", "no");
		assertFalse(ARMDocBusinessRule.isPrintable(invoice, null));
	}

	@Test
	public void docNumberIsTheFirstOfTheSameKindInTheTransaction() throws Exception {
		FiscalDocument invoice = document(new VATInvoice(), "FAT");
		FiscalDocument earlier = new VATInvoice();
		earlier.setDocumentType("FAT");
		earlier.setDocumentNumber("17");
		// The first document the helper left in the transaction is removed. The transaction then
		// gets an earlier FAT numbered 17, followed by the invoice itself.
		FiscalDocument[] docs = invoice.getTxn().getFiscalDocumentArray();
		invoice.getTxn().doRemoveFiscalDocument(docs[0]);
		invoice.getTxn().doAddFiscalDocument(earlier);
		invoice.getTxn().doAddFiscalDocument(invoice);
		// The number comes from the first FAT in the transaction, not from the invoice asked
		// about.
		assertEquals("17", new ARMDocBusinessRule().getDocNumber(invoice));
		TaxFree taxFree = new TaxFree();
		// The TaxFree shares the transaction without being added to it. No TAX document is there,
		// so no number is found.
		taxFree.doSetTxn(invoice.getTxn());
		assertNull(new ARMDocBusinessRule().getDocNumber(taxFree));
	}

	@Test
	public void customersAreToldApart() {
		// isAAM takes either a customer or a code string; six characters pass and seven do not.
		assertTrue(ARMCustomerBR.isAAM(new CMSCustomer("123456")));
		assertFalse(ARMCustomerBR.isAAM("1234567"));
		// These codes differ only in the last digit, and only the first passes.
		assertTrue(ARMCustomerBR.isAAMPater("123400"));
		assertFalse(ARMCustomerBR.isAAMPater("123401"));
		assertTrue(ARMCustomerBR.isDefault("60000000"));
		assertFalse(ARMCustomerBR.isDefault("70000001"));
		// A short non-numeric code gives false rather than an exception.
		assertFalse(ARMCustomerBR.isDefault("AB"));
		assertTrue(ARMCustomerBR.isDummy(new CMSCustomer("99999999")));
		assertFalse(ARMCustomerBR.isDummy(new CMSCustomer("123456")));
	}
}
