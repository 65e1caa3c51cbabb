/*
 * Reads a semicolon-separated input file and builds point-of-sale objects from it: store,
 * operator, customers, transactions with items, reductions, alterations, shipping and payments,
 * plus deposit and credit histories, an end-of-day report with its trial balance and totals,
 * fiscal documents and tax-free rules. It then runs one named job on a new ArmReceiptDocManager.
 * read keeps the latest store, operator, customer, transaction and line as current, and each later
 * record attaches to them, so the order of records in the file matters. run loads the
 * configuration, reads the file, hands the matching object to the manager, calls the print method
 * for the job and returns the manager so main can print its response.
 */
package com.dalnoren.pos;

import com.dalnoren.business.rules.ARMDocBusinessRule;
import com.dalnoren.reports.ArmReceiptDocManager;
import com.dalnoren.reports.FiscalDocumentEvent;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cr.pos.Reduction;
import com.zentelio.cr.pos.ShippingRequest;
import com.zentelio.cr.store.Store;
import com.zentelio.cr.telephone.Telephone;
import com.zentelio.cs.address.Address;
import com.zentelio.cs.collection.CMSMiscCollection;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.customer.CreditHistory;
import com.zentelio.cs.customer.DepositHistory;
import com.zentelio.cs.eod.AccountableMedia;
import com.zentelio.cs.eod.BankDepositHolder;
import com.zentelio.cs.eod.CMSEODNonDepositTotal;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.eod.CMSTransactionEOD;
import com.zentelio.cs.fiscaldocument.CreditNote;
import com.zentelio.cs.fiscaldocument.DDT;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.fiscaldocument.ReceiptDocument;
import com.zentelio.cs.fiscaldocument.TaxFree;
import com.zentelio.cs.fiscaldocument.VATInvoice;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.paidout.CMSCashDropPaidOut;
import com.zentelio.cs.paidout.CMSMiscPaidOut;
import com.zentelio.cs.pos.AlterationDetail;
import com.zentelio.cs.pos.AlterationLineItemDetail;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSSaleLineItemDetail;
import com.zentelio.cs.readings.CMSTrialBalance;
import com.zentelio.cs.swing.model.GiftReceiptEntry;
import com.zentelio.cs.txnposter.CMSVATEntry;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * The POS's part, for trying the receipts: builds the transactions of a small input file
 * (files/prod/example/receipt-jobs.txt) and calls ArmReceiptDocManager for one job, as the POS does.
 * Usage: ReceiptJobs &lt;input file&gt; &lt;job&gt; [fp|tm]; fp or tm sets FISCAL_TYPE for this run.
 */
public class ReceiptJobs {
	/**
	 * Keys are the id in each "txn" record, "store", "paidout", "cashdrop", "paidin", "generic",
	 * "eod", "eodtxn" and the kind named in each "document" record. A later record under the same
	 * key replaces the earlier one.
	 */
	private final Map objects = new HashMap();
	/**
	 * Filled in file order and handed whole, as an array, to printCustomerStatement.
	 */
	private final ArrayList deposits = new ArrayList();
	private final ArrayList credits = new ArrayList();
	private final Map customers = new HashMap(); // one customer object per id
	/**
	 * Keyed by the VAT rate as a Double, so a second "vat" record with the same rate replaces the
	 * first.
	 */
	private final Hashtable vatRates = new Hashtable();
	/**
	 * Used by the business rule checks and also passed to the manager as parameters of a fiscal
	 * document.
	 */
	private final ArrayList taxFreeRules = new ArrayList();
	/**
	 * Every date field in the file must follow this pattern, otherwise parse throws ParseException
	 * and the read stops.
	 */
	private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

	public static void main(String[] args) throws Exception {
		// Both the file and the job are required; the fiscal type argument may be left out.
		if (args.length < 2) {
			System.out.println("ReceiptJobs <input file> <job> [fp|tm]; jobs: sale return paidout cashdrop paidin"
					+ " generic copy talking gift alteration sendsale deposits credits xreport zreport ztrial"
					+ " closeday drawer display fiscnum notfiscnum fiscdate unknown invoice creditnote ddt taxfree receiptdoc");
			return;
		}
		ArmReceiptDocManager doc = run(args[0], args[1], args.length > 2 ? args[2] : null);
		System.out.println(args[1] + ": status " + doc.getDocumentResponse().getResponseStatusCode() + ", number "
				+ doc.getDocumentResponse().getDocumentNumber());
	}

	/** Runs one job on a new ArmReceiptDocManager and hands it back, with its response. */
	public static ArmReceiptDocManager run(String file, String job, String device) throws Exception {
		new ArmConfig(); // the POS's boot step: arm.cfg and the JavaPOS registry
		// "fp" stores "true" and any other value, such as "tm", stores "false". With no third
		// argument the configured value is left unchanged.
		if (device != null)
			ArmConfig.setGlobalValue("FISCAL_TYPE", String.valueOf("fp".equals(device)));
		ReceiptJobs pos = new ReceiptJobs();
		pos.read(file);
		ArmReceiptDocManager doc = new ArmReceiptDocManager();
		// a sale printed as a document (PRINTONLASER=true) reports the user's choice here
		doc.setFiscEvent(new FiscalDocumentEvent() {
			public void fireResult(boolean result, FiscalDocumentResponse response) {
				System.out.println("document: status " + response.getResponseStatusCode() + ", number " + response.getDocumentNumber());
			}
		});
		// Stays 0 for the drawer and fiscdate jobs, which produce no result code.
		int result = 0;
		if ("sale".equals(job) || "return".equals(job) || "paidout".equals(job) || "cashdrop".equals(job)
				|| "paidin".equals(job) || "generic".equals(job)) {
			// The key is the job name itself, so sale and return jobs only find a transaction if
			// the file gave a "txn" record with that same id.
			doc.setObjectTransaction(pos.objects.get(job));
			result = doc.doDocumentPrintout();
		} else if ("copy".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("sale"));
			result = doc.printCustomerReceipt();
		} else if ("talking".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("sale"));
			result = doc.printTalkingReceipt();
		} else if ("gift".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("sale"));
			doc.setObjParms(pos.giftEntries((CMSCompositePOSTransaction) pos.objects.get("sale")));
			result = doc.printGiftReceipt();
		} else if ("alteration".equals(job) || "sendsale".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("sale"));
			// The same sale transaction is printed as document type 5 for an alteration or 7 for a
			// send sale.
			doc.setDocumentType("alteration".equals(job) ? 5 : 7);
			result = doc.doDocumentPrintout();
		} else if ("deposits".equals(job)) {
			doc.setObjectTransaction(pos.deposits.toArray(new DepositHistory[0]));
			result = doc.printCustomerStatement();
		} else if ("credits".equals(job)) {
			doc.setObjectTransaction(pos.credits.toArray(new CreditHistory[0]));
			result = doc.printCustomerStatement();
		} else if ("xreport".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("eod"));
			result = doc.printXReport();
		} else if ("zreport".equals(job) || "ztrial".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("eodtxn"));
			CMSEODReport report = (CMSEODReport) pos.objects.get("eod");
			// Both jobs set the eodtxn transaction, but zreport passes the whole report while
			// ztrial passes only its trial balance.
			result = "zreport".equals(job) ? doc.printZReport(report) : doc.printZReport(report.getTrialBalance());
		} else if ("closeday".equals(job)) {
			doc.setObjectTransaction(pos.objects.get("eod"));
			result = doc.closeDay();
		} else if ("drawer".equals(job)) {
			doc.openDrawer();
		} else if ("display".equals(job)) {
			// The boolean result is mapped to 0 on success and -1 otherwise.
			result = doc.showDisplay("Benvenuti", "Cassa 01") ? 0 : -1;
		} else if ("fiscnum".equals(job)) {
			result = doc.getFiscNum();
		} else if ("notfiscnum".equals(job)) {
			result = doc.getNotFiscNum();
		} else if ("fiscdate".equals(job)) {
			Date date = doc.getFiscDate();
			System.out.println("fiscal date " + date + ", set again: " + doc.setFiscDate(date));
		} else if (pos.objects.get(job) instanceof FiscalDocument) {
			// a fiscal document: the POS asks the business rules first, then hands it over as new
			FiscalDocument fiscal = (FiscalDocument) pos.objects.get(job);
			// This branch is tested after all the fixed job names, so invoice, creditnote, ddt,
			// taxfree and any other "document" kind stored under the job name arrive here.
			ARMDocBusinessRule rules = new ARMDocBusinessRule();
			boolean possible = rules.isPossible(fiscal, pos.taxFreeRules, 0);
			// isPrintable is only asked once isPossible has passed, because of the short-circuit
			// &&.
			if (possible && ARMDocBusinessRule.isPrintable(fiscal, pos.taxFreeRules)) {
				doc.setObjectTransaction(fiscal);
				doc.setObjParms(pos.taxFreeRules);
				doc.setNew_document(true);
				result = doc.doDocumentPrintout();
			} else {
				// The rules' explanation is printed only when isPossible refused the document.
				System.out.println(job + ": refused, " + (possible ? "not printable" : rules.getExplicitText()));
				result = -1;
			}
		} else if ("unknown".equals(job)) {
			// Hands over a Store instead of a transaction.
			doc.setObjectTransaction(pos.objects.get("store"));
			result = doc.doDocumentPrintout();
		} else {
			// Any job that matched no branch, including a document kind the file never defined,
			// ends here.
			throw new IllegalArgumentException("unknown job " + job);
		}
		System.out.println(job + ": result " + result);
		return doc;
	}

	/** Every item of the sale, selected, as the POS's gift receipt dialog hands them. */
	private ArrayList giftEntries(CMSCompositePOSTransaction txn) {
		// Builds one entry per line item, not one per unit, so a line with quantity 3 gives a
		// single entry.
		ArrayList list = new ArrayList();
		POSLineItem[] lines = txn.getLineItemsArray();
		for (int i = 0; i < lines.length; i++) {
			GiftReceiptEntry entry = new GiftReceiptEntry();
			entry.setItemId(lines[i].getItem().getId());
			entry.setDescription(lines[i].getItemDescription());
			entry.setSelected(true);
			list.add(entry);
		}
		return list;
	}

	private static ArmCurrency amount(String s) {
		// Expects a decimal point, so "12.50" gives 12.5, while "12,50" throws
		// NumberFormatException.
		return new ArmCurrency(Double.parseDouble(s));
	}

	private void read(String file) throws Exception {
		Store store = null;
		Employee operator = null;
		CMSCustomer customer = null;
		PaymentTransaction txn = null;
		POSLineItem line = null;
		CMSEODReport eod = null;
		CMSTrialBalance trial = new CMSTrialBalance();
		CMSTransactionEOD eodTxn = new CMSTransactionEOD();
		ArrayList media = new ArrayList();
		ArrayList banks = new ArrayList();
		ArrayList paidIns = new ArrayList();
		BufferedReader in = new BufferedReader(new FileReader(file));
		try {
		// The local variables above carry across records, so each record builds on the most recent
		// ones before it.
		for (String text; (text = in.readLine()) != null;) {
			// Only an unindented "#" marks a comment. Any record whose first field matches no
			// branch below is ignored silently.
			if (text.trim().length() == 0 || text.startsWith("#"))
				continue;
			// A limit of -1 keeps trailing empty fields, so "a;b;;" gives four fields. A record
			// with too few fields still throws ArrayIndexOutOfBoundsException.
			String[] f = text.split(";", -1);
			String k = f[0];
			if (k.equals("store")) {
				store = new Store();
				store.setId(f[1]);
				store.setName(f[2]);
				store.setCompanyAccountNumberForFranking(f[3]);
				store.setCurrencyType(CurrencyType.getDefault());
				objects.put("store", store);
			} else if (k.equals("operator")) {
				operator = new Employee();
				operator.setId(f[1]);
				operator.setFirstName(f[2]);
				operator.setExternalID(f[3]);
			} else if (k.equals("customer")) {
				// Becomes the current customer for every later txn, paidin and generic record.
				customer = new CMSCustomer(f[1]);
				customers.put(f[1], customer);
				customer.setFirstName(f[2]);
				customer.setLastName(f[3]);
				customer.setVatNumber(f[4]);
				Address address = new Address();
				address.setAddressLine1(f[5]);
				address.setAddressLine2("");
				address.setZipCode(f[6]);
				address.setCity(f[7]);
				address.setState(f[8]);
				address.setCountry(f[9]);
				Telephone phone = new Telephone();
				phone.setFormattedNumber(f[10]);
				address.setPrimaryPhone(phone);
				customer.addAddress(address);
				customer.setTelephone(phone);
			} else if (k.equals("txn")) {
				CMSCompositePOSTransaction composite = new CMSCompositePOSTransaction();
				// Takes the current store, operator and customer, which are null if their records
				// have not appeared yet.
				txn = start(composite, f[2], f[3], store, operator, customer);
				objects.put(f[1], composite);
			} else if (k.equals("sale") || k.equals("return")) {
				CMSItem item = new CMSItem();
				item.setId(f[1]);
				item.setBarCode(f[1]);
				item.setDescription(f[2]);
				// The rate is a fraction such as 0.22, because price divides by 1 + rate.
				item.setVatRate(Double.valueOf(f[5]));
				item.setRetailPrice(amount(f[4]));
				item.setSellingPrice(amount(f[4]));
				// Sale and return records must follow a "txn" record; after a paidout, cashdrop,
				// paidin or generic record this cast throws ClassCastException.
				CMSCompositePOSTransaction composite = (CMSCompositePOSTransaction) txn;
				line = k.equals("sale") ? (POSLineItem) composite.addSaleItem(item) : composite.addReturnItem(item);
				// One detail is added per unit, so a reduction or a VAT amount can be set on each
				// unit separately.
				line.setQuantity(Integer.parseInt(f[3]));
				line.setAdditionalConsultant(operator);
				for (int i = 0; i < Integer.parseInt(f[3]); i++)
					line.addLineItemDetail(k.equals("sale") ? new CMSSaleLineItemDetail() : new com.zentelio.cr.pos.POSLineItemDetail());
				// Sets each new detail's net and VAT amounts; a later reduction record prices the
				// line again.
				price(line);
			} else if (k.equals("reduction")) {
				java.util.Enumeration details = line.getLineItemDetails();
				// The total reduction is split evenly over the units: 30 on a line of 3 gives a
				// reduction of 10 on each detail.
				ArmCurrency each = amount(f[1]).divide(line.getQuantity().intValue());
				while (details.hasMoreElements()) {
					Reduction r = new Reduction();
					r.setAmount(each);
					r.setReason(f[2]);
					((com.zentelio.cr.pos.POSLineItemDetail) details.nextElement()).addReduction(r);
				}
				price(line);
			} else if (k.equals("alteration")) {
				AlterationDetail detail = new AlterationDetail();
				detail.setAlterationCode(f[3]);
				detail.setDescription(f[4]);
				// The alteration's line item id is the current number of lines, which is the
				// position of the latest line counted from 1.
				detail.setLineItemID(Integer.valueOf(((CMSCompositePOSTransaction) txn).getLineItemsArray().length));
				AlterationLineItemDetail alteration = new AlterationLineItemDetail();
				alteration.setAlterationTicketID(f[1]);
				alteration.setFitterID(f[2]);
				alteration.setAlterationDetailsArray(new AlterationDetail[] { detail });
				alteration.setPromiseDate(day.parse(f[5]));
				// The try date is taken from the same field as the promise date.
				alteration.setTryDate(day.parse(f[5]));
				((CMSSaleLineItemDetail) line.getLineItemDetails().nextElement()).addAlterationLineItemDetail(alteration);
			} else if (k.equals("ship")) {
				ShippingRequest ship = new ShippingRequest();
				ship.setFirstName(f[1]);
				ship.setLastName(f[2]);
				ship.setAddress(f[3]);
				ship.setCity(f[4]);
				ship.setState(f[5]);
				ship.setZipCode(f[6]);
				ship.setCountry(f[7]);
				ship.setPhone(f[8]);
				ship.setCompositeTransaction((CMSCompositePOSTransaction) txn);
				// The shipping request holds only the latest line, not the whole transaction.
				ship.addLineItem(line);
				((CMSCompositePOSTransaction) txn).doAddShippingRequest(ship);
			} else if (k.equals("payment")) {
				Payment pay = new Payment();
				pay.setPaymentCode(f[1]);
				pay.setTransactionPaymentName(f[2]);
				pay.setAmount(amount(f[3]));
				pay.setGUIPaymentName(f[4]);
				// Goes to whichever transaction is current, including a paid-out or paid-in
				// transaction.
				txn.doAddPayment(pay);
			} else if (k.equals("paidout") || k.equals("cashdrop")) {
				CMSMiscPaidOut out = k.equals("paidout") ? new CMSMiscPaidOut() : new CMSCashDropPaidOut();
				// A paid-out or cash drop carries no customer, and it becomes the current
				// transaction for the payment records that follow.
				txn = start(out, f[1], f[2], store, operator, null);
				out.setType(f[3]);
				out.setAmount(amount(f[4]));
				objects.put(k, out);
			} else if (k.equals("paidin")) {
				CMSMiscCollection in2 = new CMSMiscCollection();
				txn = start(in2, f[1], f[2], store, operator, customer);
				in2.setType(f[3]);
				in2.setAmount(amount(f[4]));
				in2.setComment(f[5]);
				objects.put(k, in2);
			} else if (k.equals("generic")) {
				txn = start(new PaymentTransaction(), f[1], f[2], store, operator, customer);
				txn.doSetTransactionType(f[3]);
				objects.put(k, txn);
			} else if (k.equals("deposit") || k.equals("credit")) {
				// An id already known reuses its customer, and the name fields of this record are
				// then ignored.
				CMSCustomer who = (CMSCustomer) customers.get(f[1]);
				if (who == null) {
					customers.put(f[1], who = new CMSCustomer(f[1]));
					who.setFirstName(f[2]);
					who.setLastName(f[3]);
				}
				if (k.equals("deposit")) {
					DepositHistory h = new DepositHistory();
					h.setCustomer(who);
					h.setAmount(amount(f[4]));
					h.setTransactionDate(day.parse(f[5]));
					h.setTransactionId(f[6]);
					h.setTransactionType(f[7]);
					h.setStoreID(f[8]);
					// Needs an earlier "operator" record, otherwise this throws
					// NullPointerException.
					h.setAssoc(operator.getId());
					h.setAssocFirstName(operator.getFirstName());
					deposits.add(h);
				} else {
					CreditHistory h = new CreditHistory();
					h.setCustomer(who);
					h.setAmount(amount(f[4]));
					h.setTransactionDate(day.parse(f[5]));
					h.setTransactionId(f[6]);
					h.setTransactionType(f[7]);
					h.setStoreID(f[8]);
					h.setAssoc(operator.getId());
					h.setAssocFirstName(operator.getFirstName());
					credits.add(h);
				}
			} else if (k.equals("eod")) {
				// The trial balance and eodTxn are created once before the loop, so a second "eod"
				// record reuses and rewrites them.
				eod = new CMSEODReport();
				eod.setStore(f[1]);
				eod.setOperator(f[2]);
				eod.setDrawerFundInitial(amount(f[3]));
				eod.setSaleTotal(amount(f[4]));
				eod.setSaleReturnTotal(amount(f[5]));
				eod.setReturnTotal(amount(f[6]));
				eod.setCollections(amount(f[7]));
				eod.setPaidouts(amount(f[8]));
				eod.setCashdrops(amount(f[9]));
				eod.setDrawerFundTotal(amount(f[10]));
				eod.setTrialBalance(trial);
				objects.put("eod", eod);
				// The id is "EOD" followed by the store field of this record.
				eodTxn.doSetId("EOD" + f[1]);
				eodTxn.doSetStore(store);
				eodTxn.doSetTheOperator(operator);
				eodTxn.doSetCreateDate(new Date());
				objects.put("eodtxn", eodTxn);
			} else if (k.equals("media")) {
				AccountableMedia m = new AccountableMedia();
				m.setDecription(f[1]);
				m.setTendered(amount(f[2]));
				m.setReported(amount(f[3]));
				media.add(m);
				// The whole array is rebuilt on every media record, so media, bank and paidintype
				// records must follow an "eod" record.
				eod.setAccountableMedia((AccountableMedia[]) media.toArray(new AccountableMedia[0]));
			} else if (k.equals("bank")) {
				BankDepositHolder b = new BankDepositHolder();
				b.setDescription(f[1]);
				b.setAmount(amount(f[2]));
				banks.add(b);
				eod.setBankDeposits((BankDepositHolder[]) banks.toArray(new BankDepositHolder[0]));
			} else if (k.equals("paidintype")) {
				paidIns.add(new CMSEODReport.PaidInsStruct(f[1], amount(f[2])));
				eod.setPaidInsStruct((CMSEODReport.PaidInsStruct[]) paidIns.toArray(new CMSEODReport.PaidInsStruct[0]));
			} else if (k.equals("vat")) {
				CMSVATEntry v = new CMSVATEntry();
				v.setTotalAmount(amount(f[2]));
				v.setVATAmount(amount(f[3]));
				vatRates.put(Double.valueOf(f[1]), v);
				// The trial balance is shared with the report, so VAT records update what the
				// report holds.
				trial.setVATTotalByRates(vatRates);
			} else if (k.equals("document")) {
				// invoice, creditnote, ddt and taxfree choose their class; any other kind gives a
				// ReceiptDocument, stored under that kind.
				FiscalDocument fiscal = f[1].equals("invoice") ? new VATInvoice() : f[1].equals("creditnote") ? new CreditNote()
						: f[1].equals("ddt") ? new DDT() : f[1].equals("taxfree") ? (FiscalDocument) new TaxFree() : new ReceiptDocument();
				// The second field must name a transaction id already read.
				CMSCompositePOSTransaction composite = (CMSCompositePOSTransaction) objects.get(f[2]);
				fiscal.doSetTxn(composite);
				fiscal.setDocumentType(f[3]);
				POSLineItem[] lines = composite.getLineItemsArray();
				for (int i = 0; i < lines.length; i++)
					fiscal.doAddLineItem(lines[i]);
				composite.doAddFiscalDocument(fiscal);
				objects.put(f[1], fiscal);
			} else if (k.equals("ddt")) {
				// Needs an earlier "document" record of kind ddt.
				DDT ddt = (DDT) objects.get("ddt");
				ddt.setCarrierCode(f[1]);
				ddt.setCarrierDesc(f[2]);
				ddt.setDestination(f[3]);
				ddt.setAddressLine1(f[4]);
				ddt.setAddressLine2(f[5]);
				ddt.setGoodsNumber(f[6]);
				ddt.setWeight(f[7]);
			} else if (k.equals("taxfree")) {
				TaxFree taxFree = (TaxFree) objects.get("taxfree");
				taxFree.setCountry(f[1]);
				// The store code comes from the current store, not from this record.
				taxFree.setStoreCode(store.getId());
			} else if (k.equals("taxfreerule")) {
				TaxFree rule = new TaxFree();
				rule.setStoreCode(f[1]);
				rule.setStartDate(day.parse(f[2]));
				rule.setRatio(Double.valueOf(f[3]));
				rule.setGrossMinValue(amount(f[4]));
				// The minimum price and the gross minimum value are both taken from the same
				// field.
				rule.setMinPrice(amount(f[4]));
				rule.setMaxPrice(amount(f[5]));
				rule.setRefundPercentage(f[6]);
				taxFreeRules.add(rule);
			} else if (k.equals("eodtotal")) {
				CMSEODNonDepositTotal t = new CMSEODNonDepositTotal();
				t.setTypeCode(f[1]);
				t.setMediaCount(Integer.parseInt(f[2]));
				t.setEODTotal(amount(f[3]));
				t.setReportedEODTotal(amount(f[4]));
				eodTxn.addEODTransactionTotal(t);
			}
		}
		} finally {
			// The reader is closed even when a record fails to parse.
			in.close();
		}
	}

	/**
	 * Sets the fields every transaction shares, with the current time as its creation date, and
	 * returns the same object so the caller can keep it as the current transaction.
	 */
	private static PaymentTransaction start(PaymentTransaction txn, String id, String register, Store store,
			Employee operator, CMSCustomer customer) {
		txn.doSetId(id);
		txn.doSetRegisterId(register);
		txn.doSetStore(store);
		txn.doSetTheOperator(operator);
		txn.doSetCustomer(customer);
		txn.doSetCreateDate(new Date());
		return txn;
	}

	/** Each unit's detail: price less its reductions (VAT included) and the VAT share of it. */
	private static void price(POSLineItem line) {
		// For example, a price of 122 with no reductions and a rate of 0.22 gives a net of 122 and
		// a VAT amount of 122 × 0.22 / 1.22 = 22.
		double rate = line.getItem().getVatRate().doubleValue();
		java.util.Enumeration details = line.getLineItemDetails();
		while (details.hasMoreElements()) {
			com.zentelio.cr.pos.POSLineItemDetail d = (com.zentelio.cr.pos.POSLineItemDetail) details.nextElement();
			// Each detail subtracts only its own reductions, so the units of one line can end up
			// with different net amounts.
			ArmCurrency net = line.getItemSellingPrice().subtract(d.getReductionAmount());
			d.setNetAmount(net);
			d.setVatAmount(net.multiply(rate / (1 + rate)).round());
		}
	}
}
