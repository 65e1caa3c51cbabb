/*
 * Chooses how to print a point-of-sale object and runs the print. setObjectTransaction stores the
 * object and classifies it by runtime class into a document-type constant, and doDocumentPrintout
 * switches on that constant. Receipt-style types are expanded by ReceiptCreator into
 * ReceiptContainer objects, which go to ARMPrintReceipt with a layout picked by sale type. Fiscal
 * documents go to a matching decoder instead. Each print leaves its result in the shared response
 * field. The printCustomerReceipt, printGiftReceipt and printTalkingReceipt methods change
 * documentType, and printGiftReceipt and the Z-report overloads also replace the stored object, so
 * later calls on the same instance see that changed state.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.document.decoding.ARMCREDecoder;
import com.dalnoren.reports.document.decoding.ARMDDTDecoder;
import com.dalnoren.reports.document.decoding.ARMFATDecoder;
import com.dalnoren.reports.document.decoding.ARMReportDecoder;
import com.dalnoren.reports.document.decoding.ARMSCFDecoder;
import com.dalnoren.reports.document.decoding.ARMTAXDecoder;
import com.dalnoren.reports.receipt.ARMPrintReceipt;
import com.dalnoren.reports.receipt.LayoutManager;
import com.dalnoren.reports.receipt.ReceiptCreator;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.decoding.WrapperForGift;
import com.dalnoren.reports.receipt.layout.ARMLayoutInterface;
import com.dalnoren.reports.receipt.layout.AlterationLayout;
import com.dalnoren.reports.receipt.layout.EODLayout;
import com.dalnoren.reports.receipt.layout.FicheLayout;
import com.dalnoren.reports.receipt.layout.GiftLayout;
import com.dalnoren.reports.receipt.layout.SendSaleLayout;
import com.dalnoren.reports.receipt.layout.SimpleLayout;
import com.dalnoren.reports.receipt.layout.StatementLayout;
import com.dalnoren.reports.receipt.layout.TalkingReceiptLayout;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.ObjectReader;
import com.dalnoren.utils.ObjectSaver;
import com.dalnoren.utils.Tracer;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cs.customer.CreditHistory;
import com.zentelio.cs.customer.DepositHistory;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.eod.CMSTransactionEOD;
import com.zentelio.cs.fiscaldocument.CreditNote;
import com.zentelio.cs.fiscaldocument.DDT;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.fiscaldocument.ReceiptDocument;
import com.zentelio.cs.fiscaldocument.TaxFree;
import com.zentelio.cs.fiscaldocument.VATInvoice;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * The constants used as documentType values, such as RECEIPT, EODZ and TAX_FREE, come from
 * ArmReceiptDocConst.
 */
public class ArmReceiptDocManager implements ArmReceiptDocConst {
	/**
	 * Starts at -1 before any object is classified, and is overwritten by analizeObjectType and by
	 * the print* methods that switch the type.
	 */
	private int documentType = -1;
	private FiscalDocumentEvent fiscEvent = null;
	/**
	 * getReceiptLayout asks this manager for a layout by sale type before it falls back to a
	 * default chosen by documentType.
	 */
	private LayoutManager layoutManager = new LayoutManager();
	private boolean new_document = false;
	/**
	 * Passed as the extra object to the DDT, SCF, credit-note, invoice and tax-free decoders, and
	 * handed to WrapperForGift.
	 */
	private ArrayList objParms;
	/**
	 * The object being printed. printGiftReceipt and the printZReport overloads replace it with a
	 * wrapper around the original.
	 */
	private Object objRPOS;
	/**
	 * Both receipt fields are set only by a successful createReceipt, and every receipt-style
	 * branch of doDocumentPrintout reads them afterwards.
	 */
	private ReceiptContainer receipt = null;
	private Vector receipts;
	/**
	 * Overwritten by every printReceipt call and every decoder print, so it holds the result of
	 * the last print unless a branch restores it. It stays null until first needed.
	 */
	private FiscalDocumentResponse response = null;
	/**
	 * Reassigned only when PRINTONLASER is configured, so a true value stays in effect if the key
	 * later disappears.
	 */
	private boolean printOnLaser = false;

	private FiscalDocument fiscalDoc;

	private CMSCompositePOSTransaction theTxn;

	/**
	 * Metodo che determina il tipo di documento in base all'oggetto da stampare
	 */
	protected void analizeObjectType() {

		// A null object fails every instanceof test and ends as UNKNOWN. A FiscalDocument matching
		// none of the earlier classes is also UNKNOWN. Both DepositHistory[] and CreditHistory[]
		// arrays map to STATE.
		Object ob = getObjectTransaction();

		if (ob instanceof PaymentTransaction) {
			setDocumentType(RECEIPT);

		} else if (ob instanceof CMSTransactionEOD) {
			setDocumentType(EODZ);

		} else if (ob instanceof CMSEODReport) {
			setDocumentType(EODX);

		} else if (ob instanceof TaxFree) {
			setDocumentType(TAX_FREE);

		} else if (ob instanceof VATInvoice) {
			setDocumentType(INVOICE);

		} else if (ob instanceof DDT) {
			setDocumentType(DDT);

		} else if (ob instanceof CreditNote) {
			setDocumentType(CREDITNOTE);

		} else if (ob instanceof ReceiptDocument) {
			setDocumentType(RECEIPTDOC);

		} else if (ob instanceof FiscalDocument) {
			setDocumentType(UNKNOWN);
		}

		else if (ob instanceof DepositHistory[])
			setDocumentType(STATE);

		else if (ob instanceof CreditHistory[])
			setDocumentType(STATE);
		else
			setDocumentType(UNKNOWN);
	}

	/**
	 * Metodo per la chiusura giornaliera: stampa la lettura X e, se richiesto, la lettura Z
	 */
	public int closeDay() {
		// The Z reading runs only when the X step returns 0. Any other X result is returned
		// unchanged and the Z step is skipped.
		int retValue = 0;
		retValue = printXReport();
		if (retValue == 0)
			retValue = printZReport();

		return retValue;

	}

	/**
	 * receipt is nulled first so that a failed creation leaves no earlier receipt behind. receipts
	 * is replaced only on success.
	 */
	private boolean createReceipt(Object trOb) {

		boolean retValue = false;
		this.receipt = null;
		ReceiptCreator creator = new ReceiptCreator();
		retValue = creator.createReceipt(trOb);

		if (retValue) {
			this.receipt = creator.getReceipt();
			this.receipts = creator.getReceipts();
		} else {
			getTracer().error("Impossibile generare receipt");
		}

		return retValue;
	}

	

	/**
	 * Metodo in grado di riconoscere la tipologia di documento
	 * da stampare
	 */
	public int doDocumentPrintout() {

		// error keeps -1 whenever a branch prints nothing, for example when createReceipt fails or
		// no receipt has the wanted sale type.
		ARMReportDecoder printer = null;
		ReceiptContainer curReceipt = null;
		int error = -1; //default value

		// default dalle costanti di sistema
		Locale saveLocale = Locale.getDefault();
		try {
		// imposto la localizzazione
		if (ArmConfig.hasValue("LOCALE")) {
			String locStr = ArmConfig.getValue("LOCALE");
			// Only a five-character value is used. Characters 0–1 become the language and the rest
			// from index 3 becomes the country, skipping the separator at index 2. For example,
			// "en_GB" gives en and GB. Any other length leaves the locale as it is.
			if (locStr.length() == 5) {
				String language = locStr.substring(0, 2);
				String country = locStr.substring(3);
				Locale.setDefault(new Locale(language, country));
			}
		}
		// imposto la stampante laser
		if (ArmConfig.hasValue("PRINTONLASER")) {
			// Boolean.valueOf is true only for "true" in any letter case. Any other text turns
			// laser printing off.
			printOnLaser = Boolean.valueOf(
					ArmConfig.getValue("PRINTONLASER")).booleanValue();
		}

		switch (getDocumentType()) {

			case RECEIPT:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					getTracer().debug("Tipo NON gestito: " );
					ObjectSaver saver = new ObjectSaver();
					// When saving is enabled, the raw transaction is written to a file. Its name
					// gets a suffix from the hash of the current time, so the name varies from
					// call to call.
					if (saver.readIfSaveObject()) {
						saver.setFileSuffix(new Integer(new Date().hashCode()).toString());
						saver.autoFileName(objRPOS);
						saver.savObj(objRPOS);
						getTracer().debug("Salvata transazione sconosciuta in: " + saver.getFileName());
					}

					if (!printOnLaser) {
						
						// The main receipt is printed first with the layout for its own sale type.
						// Its result is the error this branch returns.
						ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));
						
						error = this.printReceipt(POS, receipt);
						
						// A copy of the main receipt's response is taken because each printReceipt
						// in the loop below overwrites response. The copy is put back after the
						// loop, so the caller sees the main receipt's outcome.
						FiscalDocumentResponse fiscResp = (FiscalDocumentResponse)getDocumentResponse().clone();
						
						//stampo eventuali sotto-documenti
						for (int i = 1 ; i < receipts.size(); i++) {
							ReceiptContainer currReceipt = (ReceiptContainer)receipts.get(i);
							if (currReceipt.getRecHead().getSaleType().equalsIgnoreCase("ALT")) {
								POS.setLayout(getReceiptLayout(currReceipt));
								this.printReceipt(POS, currReceipt);
							}
							if (currReceipt.getRecHead().getSaleType().equalsIgnoreCase("SSA")) {
								POS.setLayout(getReceiptLayout(currReceipt));
								this.printReceipt(POS, currReceipt);
							}
						}
						response = fiscResp; 
						
					} else {//stampo su stampante 'laser' (se esiste, per SCF)
						// In laser mode, the transaction is rebuilt as a ReceiptDocument and
						// printed through the SCF decoder. The generated receipt is passed as the
						// decoder's extra object.
						ReceiptDocument scfDoc = 
							this.createReceiptDocument((CMSCompositePOSTransaction)objRPOS);

						getTracer().debug("Tipo gestito: " + getDocumentType());
						printer = new ARMSCFDecoder();
						printer.setTransaction(scfDoc);
						printer.setExtraObj(receipt);
						printer.setReportListener(getFiscEvent());
						printer.setNew_document(isNew_document());
						error = printer.printDocument();
						response = printer.getResponse();
						printer.release();						
					}

				}
				break;

			case FICHES:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {

					// Forcing the sale type to FIC makes getReceiptLayout look up "FIC" first. If
					// that fails it falls back to FicheLayout, because documentType is FICHES at
					// this point.
					receipt.getRecHead().setSaleType("FIC");
					
					ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));
					error = this.printReceipt(POS, receipt);

				} else {
					getTracer().error("Impossibile generare receipt");
				}
				break;

			case TALKING:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {

					// The layout is set directly instead of through getReceiptLayout. Unlike the
					// RECEIPT branch, the loop starts at 0, and only ALT receipts are reprinted,
					// always with AlterationLayout.
					ARMPrintReceipt POS = new ARMPrintReceipt();
					POS.setLayout(new TalkingReceiptLayout());
					error = this.printReceipt(POS, receipt);
					// kept, as in case 1: the sub-tickets below overwrite the response
					FiscalDocumentResponse fiscResp = (FiscalDocumentResponse)getDocumentResponse().clone();
					
					//stampo eventuali sotto-documenti
					for (int i = 0 ; i < receipts.size(); i++) {
						ReceiptContainer currReceipt = (ReceiptContainer)receipts.get(i);
						if (currReceipt.getRecHead().getSaleType().equalsIgnoreCase("ALT")) {
							POS.setLayout(new AlterationLayout());
							this.printReceipt(POS, currReceipt);
						}
					}
					response = fiscResp;
				} else {
					getTracer().error("Impossibile generare receipt");
				}
				break;

			case GIFT:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {					
					
					// Here objRPOS is normally the WrapperForGift installed by printGiftReceipt.
					// The GIF sale type drives the layout lookup, with GiftLayout as the fallback.
					receipt.getRecHead().setSaleType("GIF");
										
					ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));
					error = this.printReceipt(POS, receipt);
				} else {
					getTracer().error("Impossibile generare receipt");
				}
				break;

			case ALTER:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					// error ends up holding the result of the last ALT receipt printed, or -1 if
					// there was none.
					for (int i = 0; i < receipts.size(); i++) {

						curReceipt = (ReceiptContainer)receipts.get(i);
						
						if ( curReceipt.getRecHead().getSaleType().equalsIgnoreCase("ALT") ) {

							ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(curReceipt));
							error = this.printReceipt(POS, curReceipt);
							
						}
						
					}
				} else {					
					getTracer().error("Impossibile generare receipt");		
				}
				break;

			case STATE:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					// one statement per customer
					for (int i = 0; i < receipts.size(); i++) {
						curReceipt = (ReceiptContainer)receipts.get(i);
						// Every receipt is forced to the STA type whatever type it had, so the
						// lookup uses "STA", with StatementLayout as the fallback.
						curReceipt.getRecHead().setSaleType("STA");

						ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(curReceipt));
						error = this.printReceipt(POS, curReceipt);
					}
				} else {
					getTracer().error("Impossibile generare receipt");
				}
				break;

			case SEND:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					// one ticket per shipping request: the send-sale receipts the decoder built
					for (int i = 0; i < receipts.size(); i++) {
						curReceipt = (ReceiptContainer)receipts.get(i);
						// As in the ALTER branch, error reflects only the last SSA receipt
						// printed.
						if ( curReceipt.getRecHead().getSaleType().equalsIgnoreCase("SSA") ) {
							ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(curReceipt));
							error = this.printReceipt(POS, curReceipt);
						}
					}
				} else {
					getTracer().error("Impossibile generare receipt");
				}
				break;

			case EODZ:
				
				System.out.println( "Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					// One printer is built with the main receipt's layout and reused for every EOD
					// receipt. printReceipt never changes the layout, so all of them print with
					// that one layout. The response is read once more from this printer after the
					// loop.
					ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));

					for (int i = 0; i < receipts.size(); i++) {
						curReceipt = (ReceiptContainer)receipts.get(i);
						if (curReceipt.getRecHead().getSaleType().equalsIgnoreCase("EOD")) {
							error = this.printReceipt(POS, curReceipt);
						}
					}
					
					response = POS.getResponse();
					POS.release();
					
				} else {
					getTracer().error("Impossibile generare receipt");
				}
				break;
				
			case EODX:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					// Same flow as the EODZ branch. The EOD fallback layout is shared by all four
					// EOD types.
					ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));

					for (int i = 0; i < receipts.size(); i++) {
						curReceipt = (ReceiptContainer)receipts.get(i);
						if (curReceipt.getRecHead().getSaleType().equalsIgnoreCase("EOD")) {
							error = this.printReceipt(POS, curReceipt);
						}
					}
					
					response = POS.getResponse();
					POS.release();

				} else {
					getTracer().error("Impossibile generare receipt EODX1");
				}
				break;

			case EODX1:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				if ( createReceipt(objRPOS) ) {
					
					// Same flow as the EODZ branch, for the EODX1 type.
					ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));

					for (int i = 0; i < receipts.size(); i++) {
						curReceipt = (ReceiptContainer)receipts.get(i);
						if (curReceipt.getRecHead().getSaleType().equalsIgnoreCase("EOD")) {
							
							error = this.printReceipt(POS, curReceipt);
							
						}
					}
					
					response = POS.getResponse();
					POS.release();
					
				} else {
					getTracer().error("Impossibile generare receipt EODX1");
				}
				break;
				
			case EODX2:
				getTracer().debug("Tipo gestito: " + getDocumentType());

				if ( createReceipt(objRPOS) ) {

					// Same flow as the EODZ branch, for the EODX2 type.
					ARMPrintReceipt POS = new ARMPrintReceipt(getReceiptLayout(receipt));
					for (int i = 0; i < receipts.size(); i++) {
						curReceipt = (ReceiptContainer)receipts.get(i);
						if (curReceipt.getRecHead().getSaleType().equalsIgnoreCase("EOD")) {
							
							error = this.printReceipt(POS, curReceipt);
							
						}
					}
					
					response = POS.getResponse();
					POS.release();
					
				} else {
					getTracer().error("Impossibile generare receipt EODX1");
				}
				break;
				
			case DDT:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				// Each decoder branch follows the same sequence: set the transaction, the extra
				// parameters, the listener and the new-document flag, print, copy the response,
				// then release.
				printer = new ARMDDTDecoder();
				printer.setTransaction(objRPOS);
				printer.setExtraObj(objParms);
				printer.setReportListener(getFiscEvent());
				printer.setNew_document(isNew_document());
				error = printer.printDocument();
				response = printer.getResponse();
				printer.release();
				break;
				

			case RECEIPTDOC:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				// Unlike the laser path of RECEIPT, this prints a ready ReceiptDocument and passes
				// objParms rather than a generated receipt as the extra object.
				printer = new ARMSCFDecoder();
				printer.setTransaction(objRPOS);
				printer.setExtraObj(objParms);
				printer.setReportListener(getFiscEvent());
				printer.setNew_document(isNew_document());
				error = printer.printDocument();
				response = printer.getResponse();
				printer.release();
				break;
				

			case CREDITNOTE:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				printer = new ARMCREDecoder();
				printer.setTransaction(objRPOS);
				printer.setExtraObj(objParms);
				printer.setReportListener(getFiscEvent());
				printer.setNew_document(isNew_document());
				error = printer.printDocument();
				response = printer.getResponse();
				printer.release();
				break;
				

			case INVOICE:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				printer = new ARMFATDecoder();
				printer.setTransaction(objRPOS);
				printer.setExtraObj(objParms);
				printer.setReportListener(getFiscEvent());
				printer.setNew_document(isNew_document());
				error = printer.printDocument();
				response = printer.getResponse();
				printer.release();
				break;
				

			case TAX_FREE:
				getTracer().debug("Tipo gestito: " + getDocumentType());
				printer = new ARMTAXDecoder();
				printer.setTransaction(objRPOS);
				printer.setExtraObj(objParms);
				printer.setReportListener(getFiscEvent());
				printer.setNew_document(isNew_document());
				error = printer.printDocument();
				response = printer.getResponse();
				printer.release();
				break;
				

			default:
				getTracer().debug("Tipo NON gestito: " + getDocumentType());

				// An unhandled type is saved to a file for later inspection. getDocumentResponse
				// creates the response if needed so its status code can be set to 2, and the
				// method returns -1.
				ObjectSaver savers = new ObjectSaver();
				savers.savObj(objRPOS );
				error = -1;
				getDocumentResponse().setResponseStatusCode( 2 );
				getTracer().debug("Salvata transazione sconosciuta in:" + savers.getFileName()  );
		}

		} finally {
			// reimposto la localizzazione di sistema
			Locale.setDefault(saveLocale);
		}
		// Only the error recorded by the chosen branch is returned. The details are in
		// getDocumentResponse.
		return error;
	}

	private ReceiptDocument createReceiptDocument(CMSCompositePOSTransaction tr) {

		// The document is given the VAT-invoice type code. Then every payment from the enumeration
		// and every element of the line-item array is copied in the order the transaction returns
		// them.
		ReceiptDocument doc = new ReceiptDocument();
		doc.setDocumentType(doc.getCodeForVatInvoiceDocumentType());
		doc.doSetTxn(tr);
		Enumeration e = tr.getPayments();
		while(e.hasMoreElements())
			doc.doAddLinePayment( (Payment)e.nextElement());
		POSLineItem righe[] = tr.getLineItemsArray();
		for(int i = 0; i < righe.length; i++)
			doc.doAddLineItem(tr.getLineItemsArray()[i]);
		return doc;
	}

	/**
	 * Metodo che restituisce l'oggetto di risposta del documento fiscale
	 * appena stampato
	 */
	public FiscalDocumentResponse getDocumentResponse() {


		// Created lazily so callers and the default branch always get a non-null object to read or
		// update.
		if ( response == null )
			response = new FiscalDocumentResponse();

		return response;
	}

	/**
	 * Metodo per il tipo di documento (getter)
	 */
	public int getDocumentType() {
		return documentType;
	}

	/**
	 * Metodo per il getter della data fiscale dell'ECR
	 */
	public Date getFiscDate() {
		Date retValue = null;
		// Each device query opens a short-lived ARMPrintReceipt, makes one call and releases it,
		// so no printer handle is kept between calls.
		ARMPrintReceipt POS = new ARMPrintReceipt();
		retValue = POS.getFiscDate();
		POS.release();
		return retValue;
	}

	public FiscalDocumentEvent getFiscEvent() {
		return fiscEvent;
	}

	/**
	 * Metodo per il getter del numero fiscale dell'ECR
	 */
	public int getFiscNum() {
		int retValue = 0;
		ARMPrintReceipt POS = new ARMPrintReceipt();
		retValue = POS.getFiscNum();
		POS.release();
		return retValue;
	}

	/**
	 * Metodo per il getter del numero fiscale dell'ECR (con interazione cassiere se AskToprint=true)
	 */
	public int getFiscNum(boolean AskToprint) {
		int retValue = 0;
		ARMPrintReceipt POS = new ARMPrintReceipt();
		// The flag is passed straight to the printer, which decides whether to involve the
		// cashier.
		retValue = POS.getFiscNum(AskToprint);
		POS.release();
		return retValue;
	}

	/**
	 * Metodo per il getter del numero non fiscale dell'ECR
	 */
	public int getNotFiscNum() {
		int retValue = 0;
		getTracer().debug("RPOS richiede numero non fiscale");
		ARMPrintReceipt POS = new ARMPrintReceipt();
		retValue = POS.getNotFiscNum();
		POS.release();
		return retValue;
	}

	/**
	 * Metodo per il getter dell'oggetto da stampare
	 */
	public Object getObjectTransaction() {
		return objRPOS;
	}

	/**
	 * Metodo per il getter dei parametri da stampare
	 */
	public ArrayList getObjParms() {
		return objParms;
	}

	/**
	 * The layout is resolved in two steps. The layout manager is tried with the receipt's sale
	 * type, then a default is taken from documentType. For example, an "ALT" receipt printed while
	 * documentType is RECEIPT gets SimpleLayout, not AlterationLayout, if the manager has nothing
	 * for "ALT".
	 */
	private ARMLayoutInterface getReceiptLayout(ReceiptContainer currReceipt) {
		ARMLayoutInterface layout = null;
		String receiptType = currReceipt.getRecHead().getSaleType();

		layout = layoutManager.getLayout(receiptType);

		if (layout == null) { //non ho trovato un layout specifico per quel tipo
			switch ( this.getDocumentType() ) {

				case RECEIPT:
					layout = new SimpleLayout();
					break;

				case FICHES:
					layout = new FicheLayout();
					break;

				case GIFT:
					layout = new GiftLayout();
					break;

				case ALTER:
					layout = new AlterationLayout();
					break;

				case STATE:
					layout = new StatementLayout();
					break;

				case SEND:
					layout = new SendSaleLayout();
					break;

				// All four EOD document types share the EOD layout.
				case EODZ:
				case EODX:
				case EODX1:
				case EODX2:
					layout = new EODLayout();
					break;

				default:
					layout = new SimpleLayout();
					break;
			}
		}

		return layout;
	}

	protected Tracer getTracer() {
		// The local starts null, so every call builds a new AutoTracer bound to this instance.
		Tracer tracer = null;
		if (tracer == null)
			tracer = new AutoTracer(this);
		return tracer;
	}

	public boolean isNew_document() {
		return new_document;
	}

	/**
	 * Metodo per l'apertura del cassetto (se presente)
	 */
	public void openDrawer() {
		ARMPrintReceipt POS = new ARMPrintReceipt();
		POS.openDrawer();
		POS.release();
	}


	/**
	 * Metodo per la stampa del receipt cliente
	 */
	public int printCustomerReceipt() {

		int retValue = -1;
		// Allowed only while the type is RECEIPT. The type stays FICHES afterwards, so a second
		// call returns -1 until setObjectTransaction reclassifies the object.
		if (getDocumentType() == RECEIPT) {

			setDocumentType(FICHES);
			retValue = doDocumentPrintout();
		}
		return retValue;
	}

	/**
	 * Metodo per la stampa dello statement cliente
	 */
	public int printCustomerStatement() {
		int retValue = -1;
		// Runs only when the stored object was classified as a DepositHistory or CreditHistory
		// array.
		if (getDocumentType() == STATE)
			retValue = doDocumentPrintout();
		return retValue;
	}
	

	/**
	 * Metodo per la stampa del gift receipt
	 */
	public int printGiftReceipt() {
		int retValue = -1;

		if (getDocumentType() == RECEIPT) {
			WrapperForGift wrapper = null;
			// The cast throws ClassCastException if the stored object is not a
			// CMSCompositePOSTransaction. After this, objRPOS is the wrapper and the type is GIFT,
			// so a repeat call returns -1.
			wrapper = new WrapperForGift( (CMSCompositePOSTransaction) objRPOS, objParms);

			this.objRPOS = wrapper;

			setDocumentType(GIFT);
			retValue = this.doDocumentPrintout();
		}
		return retValue;
	}

	/**
	 * Metodo che stampa un receipt e, se richiesto in fase di installazione,
	 * stampa la stessa cosa prima con il tipo di stampante invertito e poi di nuovo normalmente
	 */
	protected int printReceipt(ARMPrintReceipt POS, ReceiptContainer receipt) {

		int error = -1;

		POS.setReceipt(receipt);
		
		// With TEST_BOTH true, the receipt is first printed with FISCAL_TYPE inverted, and the
		// original value is then restored. For example, "true" becomes "false" for the test print
		// and goes back to "true". A missing FISCAL_TYPE reads as false, so it is set to "true"
		// and then left as "false", not removed.
		if ( ArmConfig.hasGlobalValue("TEST_BOTH") ) {
			
			String testBoth = ArmConfig.getGlobalValue("TEST_BOTH");
			if ( Boolean.valueOf(testBoth).booleanValue() ) {
				
				String prop = ArmConfig.getGlobalValue("FISCAL_TYPE");
				boolean isFiscal = Boolean.valueOf(prop).booleanValue();
				
				ArmConfig.setGlobalValue("FISCAL_TYPE", String.valueOf(!isFiscal));
				POS.release();
				error &= POS.printDocument();
				
				ArmConfig.setGlobalValue("FISCAL_TYPE", String.valueOf(isFiscal));
			}			
		}
		
		// The returned error and the stored response both come from this normal print only.
		error = POS.printDocument();
		response = POS.getResponse();
		POS.release();
		
	
		return error;
	}


	/**
	 * Metodo per la stampa del talking receipt
	 */
	public int printTalkingReceipt() {
		int retValue = -1;

		if (getDocumentType() == RECEIPT) {

			setDocumentType(TALKING);
			retValue = doDocumentPrintout();
		}
		return retValue;
	}

	/**
	 * Metodo per la stampa della lettura X
	 */
	public int printXReport() {
		int retValue = 0;
		boolean isFiscal = false;
		boolean eodXOnFiscal = false;
		boolean testBoth = false;

		// This one printer checks whether the hardware is fiscal and later prints the hardware X
		// reading.
		ARMPrintReceipt POS = new ARMPrintReceipt();
		
		isFiscal = POS.isFiscalHW();
		
		if (ArmConfig.hasGlobalValue("TEST_BOTH")) {			
			String prop = ArmConfig.getGlobalValue("TEST_BOTH");
			testBoth = Boolean.valueOf(prop).booleanValue();
		}
		

		// Non-fiscal hardware, or TEST_BOTH, gets the EOD X summary printed from the stored object
		// through doDocumentPrintout.
		if (!isFiscal || testBoth) {
			setDocumentType(EODX);
			retValue = doDocumentPrintout();
			POS.release();
		}

		if (ArmConfig.hasGlobalValue("PRINT_EODX_ONFISCAL")) {			
			String prop = ArmConfig.getGlobalValue("PRINT_EODX_ONFISCAL");
			eodXOnFiscal = Boolean.valueOf(prop).booleanValue();
		}
		
		// Fiscal hardware prints the summary only when PRINT_EODX_ONFISCAL is true. With fiscal
		// hardware and both flags true, the summary prints twice.
		if (eodXOnFiscal && isFiscal) {
			setDocumentType(EODX);
			retValue = doDocumentPrintout();
			POS.release();
		}

		//Stampa lettura X
		if (POS.printXReport() == false)
			retValue = -1;

		POS.release();
		return retValue;
	}

	/**
	 * Metodo per la stampa della lettura Z
	 */
	private int printZReport() {
		int retValue = 0;
		boolean isFiscal = false;
		boolean eodZOnFiscal = false;
		boolean testBoth = false;

		// Mirrors printXReport with the EODZ type and the PRINT_EODZ_ONFISCAL flag, then ends with
		// the hardware Z reading.
		ARMPrintReceipt POS = new ARMPrintReceipt();
		isFiscal = POS.isFiscalHW();
		
		if (ArmConfig.hasGlobalValue("TEST_BOTH")) {			
			String prop = ArmConfig.getGlobalValue("TEST_BOTH");
			testBoth = Boolean.valueOf(prop).booleanValue();
		}
		

		if (!isFiscal || testBoth) {
			setDocumentType(EODZ);
			retValue = doDocumentPrintout();
		}
		

		if (ArmConfig.hasGlobalValue("PRINT_EODZ_ONFISCAL")) {			
			String prop = ArmConfig.getGlobalValue("PRINT_EODZ_ONFISCAL");
			eodZOnFiscal = Boolean.valueOf(prop).booleanValue();
		}
		
		if (eodZOnFiscal && isFiscal) {
			setDocumentType(EODZ);
			retValue = doDocumentPrintout();
			POS.release();
		}

		//Stampa lettura Z
		if (POS.printZReport() == false)
			retValue = -1;

		POS.release();
		return retValue;
	}

	/**
	 * Metodo per la stampa della lettura Z
	 */
	public int printZReport(CMSEODReport report) {
		WrapperForEODZ wrapper = null;
		// The stored object must be a CMSTransactionEOD. It is replaced by a wrapper that also
		// carries the report. Declaring the variable as WrapperForEODZ means WrapperForEODZ2 is a
		// subtype of it.
		wrapper = new WrapperForEODZ2( (CMSTransactionEOD) objRPOS, report);
		this.objRPOS = wrapper;

		return printZReport();
	}

	/**
	 * Metodo per la stampa della lettura Z a fine trialBalance
	 */
	public int printZReport(CMSTrialBalance trialBalance) {
		WrapperForEODZ wrapper = null;
		// Same as the report overload, but the wrapper carries the trial balance.
		wrapper = new WrapperForEODZ( (CMSTransactionEOD) objRPOS, trialBalance);
		this.objRPOS = wrapper;
		return printZReport();
	}

	/**
	 * Metodo per il settaggio del tipo di documento da stampare
	 */
	public void setDocumentType(int i) {
		documentType = i;
	}

	/**
	 * Metodo per il setter della data fiscale dell'ECR
	 **/
	public boolean setFiscDate(Date newDate) {
		boolean retValue = true;
		ARMPrintReceipt POS = new ARMPrintReceipt();
		retValue = POS.setFiscDate(newDate);
		POS.release();
		return retValue;
	}

	public void setFiscEvent(FiscalDocumentEvent event) {
		fiscEvent = event;
	}

	public void setNew_document(boolean b) {
		new_document = b;
	}

	/**
	 * Metodo per il setting del transaction
	 **/
	public void setObjectTransaction(Object ob) {
		// Reclassifying here resets any type change made by the print* methods, so a new object
		// always starts from its own type.
		this.objRPOS = ob;
		analizeObjectType();
	}

	/**
	 * Metodo per il setting dei parametri
	 */
	public void setObjParms(ArrayList taxFreeList) {
		// The list is stored as given and shared with the decoders and the gift wrapper.
		objParms = taxFreeList;
	}

	/**
	 * Metodo di test per leggere la transaction da file
	 */
	public void readTransaction(String file) {
		ObjectReader or = new ObjectReader();
		or.setFileName(file);
		// Goes through setObjectTransaction so the object read from the file is classified like a
		// live one.
		setObjectTransaction(or.readObj());
	}
	
	/**
	 * Metodo di test per salvare la transaction su file
	 */
	public void saveTransaction(Object objRPOS) {
		// The parameter shadows the field, so the argument is saved, not the stored transaction.
		ObjectSaver saver = new ObjectSaver();
		saver.savObj(objRPOS );
	}

	/**
	 * Metodo di test per leggere i parametri da file
	 */
	public void setObjParms(String file) {
		ObjectReader or = new ObjectReader();
		or.setFileName(file);
		// Throws ClassCastException if the file holds something other than an ArrayList.
		setObjParms((ArrayList) or.readObj());
	}

	/**
	 * Metodo per la modifica della data di sistema e della data fiscale
	 * (quest'ultima applicabile solo per stampanti fiscali)
	 * 
	 */
	public boolean setSystemAndFiscalDate() {
		boolean retValue = false;
		Process dateGUI;

		try {
			// rundll32 apre il pannello di controllo data/ora di Windows (TimeDate.cpl)
			dateGUI = Runtime.getRuntime().exec("rundll32 shell32,Control_RunDLL TimeDate.cpl");
			
			// Blocks until the control panel closes. The fiscal date is set from the new system
			// time only when the process exits with 0. On an IOException or an interruption, the
			// method returns false.
			int esito = dateGUI.waitFor();
			if (esito == 0)
				retValue = setFiscDate(new Date());

		} catch (IOException e) {
			getTracer().error("Impossibile cambiare data/ora di sistema");

		} catch (InterruptedException e) {
			getTracer().debug("Interrotto cambio data/ora di sistema");
		}

		return retValue;
	}

	/**
	 * Metodo per mandare il messaggio di testo all'operatore
	 * (due righe di testo)
	 */
	public boolean showDisplay(String line1, String line2) {
		boolean retValue = true;
		// The two lines are passed unchanged to a short-lived printer, and its result is returned.
		ARMPrintReceipt POS = new ARMPrintReceipt();
		retValue = POS.showDisplay(line1, line2);
		POS.release();
		return retValue;
	}
}
