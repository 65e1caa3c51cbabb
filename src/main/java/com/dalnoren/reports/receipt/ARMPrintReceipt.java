/*
 * Prints a ReceiptContainer given through setReceipt on a cash register, and also runs day
 * closing, X and Z reports, the drawer, the customer display and the fiscal date. Each device
 * operation first calls initPOS, which creates the static ARMPOSManager when none exists. It picks
 * the fiscal or non-fiscal model from the FISCAL_TYPE global setting and loads the header and tail
 * lines from configuration. printDocument runs printReceipt, which opens a ticket and prints these
 * in order: starting info, customer info, rows, cashier, exemption, ending info, barcode and, for
 * sale tickets, payments. It then closes or clears the ticket and records the outcome in the
 * FiscalDocumentResponse. The layout (SimpleLayout by default) turns receipt data into printer
 * lines, and printReceipt releases the shared manager when it ends.
 */
package com.dalnoren.reports.receipt;

import com.dalnoren.business.rules.ARMreceiptBR;
import com.dalnoren.reports.ArmReceiptDocConst;
import com.dalnoren.reports.receipt.layout.ARMLayoutInterface;
import com.dalnoren.reports.receipt.layout.SimpleLayout;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptPay;
import com.dalnoren.reports.receipt.serialize.ReceiptPays;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.reports.receipt.serialize.ReceiptRows;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;

import java.util.Date;
import java.util.Iterator;

/**
 < b> Description:< /b>
 This class is for handling the Receipts.

 */

public class ARMPrintReceipt implements ArmReceiptDocConst {

	/**
	 * Shared by all instances: initPOS creates it and release sets it back to null, so the next
	 * device call rebuilds it and reloads the header and tail lines.
	 */
	private static ARMPOSManager gesPOS = null;

	private ArmConfig config = new ArmConfig();

	/**
	 * Item description width passed to formatItemDescr; initPOS refreshes it from the manager on
	 * every call.
	 */
	private int itemLength = 20;

	/**
	 * Left null until set; getLayout then creates a SimpleLayout and keeps it.
	 */
	private ARMLayoutInterface layout = null;

	private PaymentManager payMan = new PaymentManager();

	/**
	 * Must be set before printDocument, because printReceipt reads its header, rows and payments
	 * without a null check.
	 */
	private ReceiptContainer receipt = null;

	private FiscalDocumentResponse response = null;

	private TVAManager tvaMan = new TVAManager();

	public ARMPrintReceipt() {
	}

	public ARMPrintReceipt(ARMLayoutInterface newLayout) {
		this.setLayout(newLayout);
	}

	/**
	 * Both reports are attempted, but only the fiscal report's result is returned.
	 */
	public boolean closeDay() {
		if (this.initPOS()) {
			gesPOS.printNotFiscalReport();
			return gesPOS.printFiscalReport();
		} else
			return false;
	}

	public com.dalnoren.utils.ArmConfig getConfig() {
		return config;
	}

	public Date getFiscDate() {
		if (this.initPOS())
			return gesPOS.getFiscDate();
		else
			return null;
	}

	/**
	 * Returns 0 when the device cannot be initialised, so 0 also stands for failure.
	 */
	public int getFiscNum(boolean AskToprint) {
		if (this.initPOS())
			return gesPOS.getFiscNum(AskToprint);
		else
			return 0;
	}

	public int getFiscNum() {
		if (this.initPOS())
			return gesPOS.getFiscNum();
		else
			return 0;
	}

	public ARMLayoutInterface getLayout() {
		if (layout == null)
			layout = new SimpleLayout();
		return layout;
	}

	public int getNotFiscNum() {
		if (this.initPOS())
			return gesPOS.getNotFiscNum();
		else
			return 0;
	}

	public ReceiptContainer getReceipt() {
		return receipt;
	}

	/**
	 * Created on first use so that initResponse and printReceipt can always write into it.
	 */
	public FiscalDocumentResponse getResponse() {
		if (this.response == null)
			this.response = new FiscalDocumentResponse();
		return response;
	}

	protected Tracer getTracer() {
		Tracer tracer = null;
		if (tracer == null)
			tracer = new AutoTracer(this);
		return tracer;
	}

	/**
	 * Inizializza il registratore di cassa e imposta intestazione e chiusura dello scontrino.
	 */
	private boolean initPOS() {
		String prop;
		int i;
		int font;
		// The configuration is read only when no manager exists; later calls go straight to
		// refreshing itemLength.
		if (gesPOS == null) {
			prop = ArmConfig.getGlobalValue("FISCAL_TYPE");
			// Boolean.valueOf is true only for "true" in any letter case, so any other value,
			// including null, selects the EPSONTM model.
			boolean isFiscal = Boolean.valueOf(prop).booleanValue();

			if (isFiscal == true)
				try {
					gesPOS = new ARMPOSManager(ARMPrintReceiptConst.EPSONFP);
				} catch (Exception e) {
					// A failed constructor leaves gesPOS null and returns false, so callers report
					// failure and the next call tries again.
					getTracer().error(e);
					return false;
				}
			else
				try {
					gesPOS = new ARMPOSManager(ARMPrintReceiptConst.EPSONTM);
				} catch (Exception e) {
					getTracer().error(e);
					return false;
				}

			// Header lines are read as TCK_ROW1, TCK_ROW2 and so on until the first missing key,
			// so a gap ends loading; e.g. TCK_ROW1, TCK_ROW2 and TCK_ROW4 load only two lines.
			for (i = 1; ArmConfig.hasValue("TCK_ROW" + i); i++) {
				prop = ArmConfig.getValue("TCK_ROW" + i);
				font = 0;
				try {
					// A non-numeric font value is logged and replaced by 0, the FONTNORMAL value.
					font = Integer.parseInt(ArmConfig.getValue("TCK_F_ROW" + i));
				} catch (NumberFormatException e) {
					font = 0;
					getTracer().error("Errore font intestazione riga " + i);
				}

				gesPOS.setHeaderTicket(i, font, prop);
			}
			// Tail lines follow the same numbering rule, using TAIL_ROWn and TAIL_F_ROWn.
			for (i = 1; ArmConfig.hasValue("TAIL_ROW" + i); i++) {
				prop = ArmConfig.getValue("TAIL_ROW" + i);
				font = 0;
				try {
					font = Integer.parseInt(ArmConfig.getValue("TAIL_F_ROW" + i));
				} catch (NumberFormatException e) {
					font = 0;
					getTracer().error("Errore font chiusura riga " + i);
				}

				gesPOS.setTailTicket(i, font, prop);
			}
		}
		// Runs on every call, including when the manager already existed.
		itemLength = gesPOS.getItemLength();
		return true;
	}

	/**
	 * Sets a default response.
	 */
	protected void initResponse(int numDoc) {
		// printReceipt calls this with 0 before touching the device and again with the real ticket
		// number once the ticket is open; both dates are set to now and the status to 0.
		this.getResponse().doSetDocumentNumber(String.valueOf(numDoc));
		this.getResponse().doSetFiscalDate(new java.util.Date());
		this.getResponse().doSetProcessDate(new java.util.Date());
		this.getResponse().doSetResponseStatusCode(0);
	}

	/**
	 * Determina se e' una comunicazione con un registratore di cassa fiscale.
	 * @return <code>true</code> se e' fiscale
	 */
	public boolean isFiscalHW() {
		// Reads the same flag that initPOS uses to choose the model, but without touching the
		// device.
		String prop = ArmConfig.getGlobalValue("FISCAL_TYPE");
		return Boolean.valueOf(prop).booleanValue();
	}

	/**
	 * Ogni pagamento e' stampabile.
	 */
	private boolean isPaymentPrintable(ReceiptPay pay) {
		boolean retValue = true;
		return retValue;
	}

	/**
	 * Verifica se la riga rappresenta una vendita, in base alla causale.
	 */
	private boolean isSaleRow(ReceiptRow row) {
		boolean retValue = true;
		String saleType = row.getCauType();
		NoSaleManager noSaleCfg = new NoSaleManager();

		retValue = noSaleCfg.isSale(saleType);

		// Causali predefinite se la configurazione e' vuota
		if (noSaleCfg.getNoSaleMap().isEmpty() == true) {
			// With an empty configuration, a match with any of these built-in causes (ignoring
			// case) forces false; otherwise the manager's answer stands.
			String[] noSaleCau = { RCAU_VOID, RCAU_GIFT, RCAU_ALT, RCAU_LEFT_VOID, RCAU_SEND };
			for (int i = 0; i < noSaleCau.length; i++)
				if (saleType.compareToIgnoreCase(noSaleCau[i]) == 0)
					// Trovata
					retValue &= false;
		}
		return retValue;
	}

	/**
	 * Verifica se lo scontrino rappresenta una vendita, in base al tipo di vendita.
	 */
	private boolean isSaleTicket(ReceiptHeader head) {
		boolean retValue = true;
		String saleType = head.getSaleType();
		ReportTkManager noSaleCfg = new ReportTkManager();

		retValue = noSaleCfg.isSale(saleType);

		// Tipi predefiniti se la configurazione e' vuota
		if (noSaleCfg.getReportTkMap().isEmpty() == true) {
			// With an empty configuration, a match with any of these built-in sale types (ignoring
			// case) forces false, so the ticket skips payments in printReceipt.
			String[] noSaleType = { FIC, GIF, ALT, EOD, SSA };
			for (int i = 0; i < noSaleType.length; i++)
				if (saleType.compareToIgnoreCase(noSaleType[i]) == 0)
					// Trovata
					retValue &= false;
		}
		return retValue;
	}

	/**
	 * Open drawer
	 */
	public void openDrawer() {
		if (this.initPOS())
			gesPOS.openDrawer();
	}

	private final int printAssociate(ARMPOSManager pos, String associateCode, String associateName) {
		int retValue = 0;
		String[] textRows = new String[0];

		// The layout turns code and name into printer lines; the loop index doubles as the result,
		// so the method returns how many lines were sent.
		textRows = this.getLayout().formatAssociate(associateCode, associateName);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	private final int printCashier(ARMPOSManager pos, String cashier, String cashierDescr) {
		int retValue = 0;
		String[] textRows = new String[0];

		// Same pattern as printAssociate, returning the number of cashier lines sent.
		textRows = this.getLayout().formatCashier(cashier, cashierDescr);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	private final int printCustomerInfo(ARMPOSManager pos, ReceiptHeader head) {
		int retValue = 0;
		String[] textRows = new String[0];

		textRows = this.getLayout().formatCustomerInfo(head);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	/**
	 * Maps printReceipt's result to 0 on success and -1 on failure; the details are in
	 * getResponse.
	 */
	public int printDocument() {
		if (printReceipt() == false)
			return -1;
		else
			return 0;
	}

	private final int printExemption(ARMPOSManager pos, String exempt, String exemptDescr) {
		int retValue = 0;

		// A null or empty exemption code prints nothing and returns 0.
		if (exempt != null && exempt.length() > 0) {
			String[] textRows = new String[0];

			textRows = this.getLayout().formatExemption(exempt, exemptDescr);
			for (retValue = 0; retValue < textRows.length; retValue++) {
				gesPOS.textTicket(textRows[retValue]);
			}
		}
		return retValue;
	}

	private final int printItemInfo(ARMPOSManager pos, ReceiptRow row) {
		int retValue = 0;

		String[] textRows = new String[0];

		textRows = this.getLayout().formatItemInfo(row);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	private final boolean printNoSaleRow(ARMPOSManager pos, ReceiptRow row) {
		boolean retValue = true;
		int progRow = row.getProgRow();
		String itemRow = "";
		String[] itemRows = new String[0];

		itemRows = this.getLayout().formatItemDescr(itemLength, row);
		for (int i = 0; i < itemRows.length; i++) {
			// Every line is tried even after a failure; the &= keeps false once any line fails.
			retValue &= pos.textTicket(itemRows[i]);
		}
		if (retValue == false) {
			getTracer().error("ERRORE " + progRow + " non vendita");
		}
		// Item info is printed whether or not the description lines succeeded, and its line count
		// is not part of the result.
		this.printItemInfo(pos, row);

		return retValue;
	}

	private final boolean printPayment(ARMPOSManager pos, ReceiptPay payment) {
		boolean retVal = true;
		String payCode = "";
		String payDescr = "";
		String payGuiDescr = "";

		payCode = payment.getPaymentCode();
		payDescr = payment.getPaymentCashCode();
		payGuiDescr = payment.getDescription();
		double payAmount = payment.getAmount();

		// The device payment type is looked up from the cash code, not from the payment code.
		int payType = this.payMan.getPayCode(payDescr);
		// Card payments on a fiscal ticket send the description as the payment text; all other
		// payments send the cash code.
		if (payType == ARMPrintReceiptConst.PAYCARD && ARMreceiptBR.isFiscalTicket(this.receipt.getRecHead())) {
			if (pos.payTicket(payType, payGuiDescr, payAmount) == false) {
				getTracer().error("Pagamento fallito al n." + payment.getProgPay());
				retVal &= false;
			}
		} else {
			if (pos.payTicket(payType, payDescr, payAmount) == false) {
				getTracer().error("Pagamento fallito al n." + payment.getProgPay());
				retVal &= false;
			}
		}
		return retVal;
	}

	private final boolean printPayments(ARMPOSManager pos, ReceiptPays payments) {
		boolean retVal = true;

		// An empty payment list still sends a zero cash payment, and the method returns true
		// whatever payTicket answers.
		if (payments.isEmpty()) {
			pos.payTicket(ARMPrintReceiptConst.PAYCASH, "", 0.0);
		} else {
			// retVal is part of the loop condition, so the first failed payment stops the rest.
			for (Iterator brwPayments = payments.iterator(); brwPayments.hasNext() && retVal;) {
				ReceiptPay payment = (ReceiptPay) brwPayments.next();
				if (this.isPaymentPrintable(payment)) {
					retVal = printPayment(pos, payment);
				}
			}
		}
		return retVal;
	}

	private final boolean printReceipt() {
		boolean retValue = false;
		ReceiptHeader head = this.receipt.getRecHead();

		// Resets the response before initPOS, so a device that cannot start still ends with a
		// fresh response carrying status 2.
		this.initResponse(0);
		if (this.initPOS()) {
			int numTicket = 0;
			boolean isFiscal = false;

			isFiscal = ARMreceiptBR.isFiscalTicket(head);

			// Opens a fiscal or non-fiscal ticket according to the header; the ticket number is
			// read only after it opens.
			if (gesPOS.startTicket(isFiscal)) {
				numTicket = gesPOS.getOpenTicketNum();
				this.initResponse(numTicket);

				this.printReceiptStartingInfo(gesPOS, head);

				this.printCustomerInfo(gesPOS, head);

				ReceiptRows rows = this.receipt.getRecRows();
				// A failed row clears the ticket and sets status 2; otherwise the status ends as 1
				// when the closing call succeeds and 2 when it fails.
				if (printRows(gesPOS, rows)) {
					boolean isCompleted = false;
					String eseCode = head.getEseCode();
					String eseDescr = head.getEseDescr();

					// The cashier description is passed as null, so the layout gets only the
					// cashier code.
					this.printCashier(gesPOS, head.getCashier(), null);

					if (eseCode != null && eseCode.length() > 0)
						this.printExemption(gesPOS, eseCode, eseDescr);

					// Stampa fine scontrino
					this.printReceiptEndingInfo(gesPOS, this.receipt);

					// Stampa codice a barre
					this.printReceiptbarcode(gesPOS, this.receipt);

					// For non-sale tickets retValue is true whatever endTicket returns, while the
					// status code still follows its result.
					if (this.isSaleTicket(head)) {
						ReceiptPays payments = this.receipt.getRecPays();

						// When a payment fails the ticket is cleared and retValue stays false, yet
						// the status code follows clearTicket's result.
						if (this.printPayments(gesPOS, payments)) {
							isCompleted = gesPOS.endTicket();
							retValue = isCompleted;
						} else
							isCompleted = gesPOS.clearTicket();
					} else {
						isCompleted = gesPOS.endTicket();
						retValue = true;
					}
					if (isCompleted) {
						this.getResponse().setResponseStatusCode(1);
						this.getResponse().setFiscalDate(new java.util.Date());
						this.getResponse().setDocumentNumber(new Integer(numTicket).toString());
					} else
						this.getResponse().setResponseStatusCode(2);
				} else {
					gesPOS.clearTicket();
					this.getResponse().setResponseStatusCode(2);
					retValue = false;
				}
				// Only a successful print shows the after-sale display lines, and the display
				// result becomes the return value, so a display failure reports the whole print as
				// failed.
				if (retValue == true) {
					retValue = gesPOS.showDisplay(ArmConfig.translate("DISP_AFTERROW1", ""), ArmConfig.translate(
							"DISP_AFTERROW2", ""));
				}
			} else {
				this.getResponse().setResponseStatusCode(2);
				this.getResponse().setError_message("Error in opening ticket");
			}
			// Releases the shared manager after each ticket, open or not, so the next call
			// reinitialises the device.
			this.release();
		} else
			this.getResponse().setResponseStatusCode(2);
		return retValue;
	}

	private final int printReceiptbarcode(ARMPOSManager pos, com.dalnoren.reports.receipt.serialize.ReceiptContainer receipt) {
		int retValue = 0;
		String trNum;

		trNum = receipt.getRecHead().getTransaction();
		// With a transaction number, the barcode is set on the manager before the ticket closes;
		// without one, barcode printing is turned off. The method always returns 0.
		if (trNum != null && trNum.length() > 0) {
			pos.setBarcodeType(108);
			pos.setBarcodeStr(trNum);
			pos.setPrintBarcode(true);
		} else {
			pos.setPrintBarcode(false);
		}
		return retValue;
	}

	private final int printReceiptEndingInfo(ARMPOSManager pos, com.dalnoren.reports.receipt.serialize.ReceiptContainer receipt) {
		int retValue = 0;
		String[] textRows = new String[0];

		textRows = this.getLayout().formatReceiptEndingInfo(receipt);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	private final int printReceiptStartingInfo(ARMPOSManager pos, ReceiptHeader head) {
		int retValue = 0;
		String[] textRows = new String[0];

		textRows = this.getLayout().formatReceiptStartingInfo(head);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	private final boolean printRow(ARMPOSManager pos, ReceiptRow row) {
		boolean retVal = true;

		// Rows that the layout rejects in prepareRow print nothing and count as success.
		if (this.getLayout().prepareRow(row)) {
			if (isSaleRow(row))
				retVal = printSaleRow(pos, row);
			else
				retVal = printNoSaleRow(pos, row);
			// After-row info is printed for both row kinds, even when the row itself failed.
			this.printRowAfterInfo(pos, row);
		}

		return retVal;
	}

	private final int printRowAfterInfo(ARMPOSManager pos, ReceiptRow row) {
		int retValue = 0;
		String[] textRows = new String[0];

		textRows = this.getLayout().formatRowAfterInfo(row);
		for (retValue = 0; retValue < textRows.length; retValue++) {
			gesPOS.textTicket(textRows[retValue]);
		}
		return retValue;
	}

	/**
	 * Registra le singole voci
	 */
	private final boolean printRows(ARMPOSManager pos, ReceiptRows rows) {
		boolean retVal = true;
		String lastCommessa = null;
		String nomeCommessa = null;
		String commessa = null;

		// retVal is in the loop condition, so printing stops at the first row that fails.
		for (Iterator brwRows = rows.iterator(); brwRows.hasNext() && retVal;) {
			ReceiptRow row = (ReceiptRow) brwRows.next();
			commessa = row.getAssociateCode();

			//Si verifica variazione della commessa
			if (commessa != null && lastCommessa != null)
				if (lastCommessa.compareTo(commessa) != 0)
					this.printAssociate(pos, lastCommessa, nomeCommessa);
			// An associate block is printed when the code changes between two non-null codes; e.g.
			// A, A, B prints A's block before the third row. A null code resets the tracking, so
			// for A, null, B no block for A is printed. After the loop, the block for the last row
			// read is printed.
			lastCommessa = commessa;
			nomeCommessa = row.getAssociateDescr();
			//stampa i dettagli delle vendita
			retVal = printRow(pos, row);
		}
		//stampa l'ultima commessa
		this.printAssociate(pos, commessa, nomeCommessa);

		return retVal;
	}

	/**
	 * Stampa una riga di vendita.
	 */
	private final boolean printSaleRow(ARMPOSManager pos, ReceiptRow row) {
		boolean retVal = true;
		String discDescr = ArmConfig.translate("DISCOUNT", "Discount");
		String markDescr = ArmConfig.translate("MARKDOWN", "Markdown");

		double salePrice = row.getSalePrice();
		double discount = row.getDiscount();
		double markDown = row.getMarkDown();
		double movValue = row.getMovValue();
		row.getNetSale();
		String discRow = "";
		String itemRow = "";
		String[] itemRows = null;
		int tvaCode = 1;
		int progRow = row.getProgRow();
		int qta = row.getQta();
		// The row's VAT value is mapped to the device tax code used for the sale and for every
		// discount row.
		tvaCode = this.tvaMan.getTvaCode(row.getVat());

		itemRows = this.getLayout().formatItemDescr(itemLength, row);
		// Only the first formatted line is registered as the item; the other lines are printed as
		// text.
		itemRow = itemRows[0];
		// Returns and zero quantities are registered at movValue / qta per unit; e.g. qta -2 and
		// movValue -30 give a unit price of 15. Discounts are not applied to them.
		if (qta <= 0) {
			if (pos.sellItems(itemRow, qta, movValue / qta, tvaCode) == false) {
				getTracer().error("ERRORE " + progRow + " reso");
				retVal &= false;
			}
			for (int i = 1; i < itemRows.length; i++)
				gesPOS.textTicket(itemRows[i]);
		} else {
			// Sales are registered at the list salePrice; markdown and discount follow as separate
			// discount rows.
			if (pos.sellItems(itemRow, qta, salePrice, tvaCode) == false) {
				getTracer().error("ERRORE " + progRow + " vendita");
				retVal = false;
			} else {
				for (int i = 1; i < itemRows.length; i++)
					gesPOS.textTicket(itemRows[i]);
				this.printItemInfo(pos, row);

				if (markDown != 0) {
					// Markdown is a line total, so it is split per unit; e.g. markDown 6, qta 3,
					// salePrice 20 give uniMark 2 and ratio 0.1, and the price drops to 18.
					double uniMark = markDown / qta;
					discRow = this.getLayout().formatDiscRow(markDescr, uniMark / salePrice);
					if (pos.discountRow(discRow, markDown, tvaCode) == false) {
						getTracer().error("ERRORE " + progRow + " ribasso");
						retVal &= false;
					}
					salePrice -= uniMark;
				}
				if (discount != 0.0) {
					// The discount ratio is taken against the price after markdown; continuing the
					// example, discount 3 gives uniDisc 1, ratio 1/18, and price 17.
					double uniDisc = discount / qta;
					discRow = this.getLayout().formatDiscRow(discDescr, uniDisc / salePrice);

					if (pos.discountRow(discRow, discount, tvaCode) == false) {
						getTracer().error("ERRORE " + progRow + " sconto");
						retVal &= false;
					}
					salePrice -= uniDisc;
				}
				// Reduced price times quantity, cut down to whole cents, minus the stored line
				// value; e.g. 17 × 3 = 51 against movValue 50.5 gives 0.5.
				double diffValue = Math.floor(salePrice * qta * 100) / 100.0 - movValue;
				// With a positive unit price, every negative difference and any positive one whose
				// millionfold is below the price are set to zero; 0.5 × 1,000,000 is not below 17,
				// so it stays.
				if ((diffValue * 1000000) < salePrice) {
					getTracer().warn("Differenza trascurabile sconti a riga " + progRow + "=" + diffValue);
					diffValue = 0;
				}
				if (diffValue > 0.0) {
					getTracer().warn("Differenza sconti a riga " + progRow + "=" + diffValue);
					double uniArr = diffValue / qta;

					// The leftover is sent as one more discount row that reuses the last discount
					// text, which is empty when neither markdown nor discount applied.
					if (pos.discountRow(discRow, diffValue, tvaCode) == false) {
						getTracer().error("ERRORE " + progRow + " arrotond");
						retVal &= false;
					}
					getTracer().error("Differenza sconti:" + diffValue);

					salePrice -= uniArr;
				}
			}
		}

		return retVal;
	}

	/**
	 * Print X-Report.
	 */
	public boolean printXReport() {
		if (this.initPOS())
			return gesPOS.printNotFiscalReport();
		else
			return false;
	}

	/**
	 * Print Z-Report.
	 */
	public boolean printZReport() {
		// Unlike closeDay, the fiscal report is skipped when the non-fiscal report fails.
		if (this.initPOS())
			if (gesPOS.printNotFiscalReport())
				return gesPOS.printFiscalReport();
			else
				return false;
		else
			return false;
	}

	public void release() {
		if (gesPOS != null)
			gesPOS.release();
		// gesPOS is static, so this releases the device for every instance.
		gesPOS = null;
	}

	/**
	 * Imposta la data fiscale.
	 */
	public boolean setFiscDate(Date newDate) {
		if (this.initPOS())
			return gesPOS.setFiscDate(newDate);
		else
			return false;
	}

	public void setLayout(ARMLayoutInterface newLayout) {
		layout = newLayout;
	}

	public void setReceipt(ReceiptContainer container) {
		this.receipt = container;
	}

	public void setResponse(FiscalDocumentResponse response) {
		this.response = response;
	}

	public boolean showDisplay(String line1, String line2) {
		if (this.initPOS())
			return gesPOS.showDisplay(line1, line2);
		else
			return false;
	}
}
