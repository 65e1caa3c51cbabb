/*
 * Fills a receipt container from a POS transaction by walking three mapping tables in
 * ArmReceiptDoc, one each for the header, the payments and the lines. Each mapping entry gives a
 * field name, a type code and a value: "I" stores the value parsed as an Integer in that declared
 * field, "S" stores the string itself, and "F" calls the public no-argument method of this class
 * named by the value. setdocumentContainer and setModel must run before any Create method. The ret
 * and set methods read the current payment or line through the shared index row_receipt and write
 * into the receipt's current head, pay or row object.
 */
package com.dalnoren.reports.receipt;

import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.discount.Discount;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel;
import com.zentelio.cs.pos.CMSReturnLineItemDetail;
import com.zentelio.cs.pos.CMSSaleLineItemDetail;

import java.lang.reflect.InvocationTargetException;

public class ArmReceiptCollectionTransactionAppModel implements ArmReceiptDoc {

	CMSCompositePOSTransactionAppModel modelAppModel = null;
	/**
	 * Transaction given to setModel; each Create method copies it into trans before mapping.
	 */
	CMSCompositePOSTransaction model = null;
	CMSCompositePOSTransaction trans = null;
	ReceiptContainer receipt = null;
	/**
	 * Kept as fields so the line and payment methods called through reflection can index them with
	 * row_receipt.
	 */
	POSLineItemDetail Lines[] = null;
	Payment Payments[] = null;
	/**
	 * Zero-based index of the item being mapped; each Create loop resets it and advances it with
	 * its own loop counter, so it always equals i during mapping.
	 */
	int row_receipt = 0;

	public void Armreceipt() {
	}

	public void CreateReceiptHeader() {

		// Most header methods read trans rather than model, so this copy must come before any "F"
		// entry runs.
		trans = model;
		try {
			receipt.getRecHead();
			for (int map_record = 0;
				map_record < ArmReceiptDoc.RECEIPT_MAPPING_HEAD.length;
				map_record++) {

				String field = ArmReceiptDoc.RECEIPT_MAPPING_HEAD[map_record][0];
				String type = ArmReceiptDoc.RECEIPT_MAPPING_HEAD[map_record][1];
				String value = ArmReceiptDoc.RECEIPT_MAPPING_HEAD[map_record][2];

				// Empty parameter types make getMethod match only no-argument methods, so every
				// "F" target must be public and take nothing.
				Class[] paramTypes = new Class[] {
				};
				Object[] args = new Object[] {
				};

				// Type codes other than "I", "S" and "F" are skipped without effect.
				if (type.compareTo("I") == 0)
					receipt.getRecHead().getClass().getDeclaredField(field).set(receipt.getRecHead(), new Integer(value));
				else if (type.compareTo("S") == 0)
					receipt.getRecHead().getClass().getDeclaredField(field).set(
						receipt.getRecHead(),
						value);
				else if (type.compareTo("F") == 0)
					getClass().getMethod(value, paramTypes).invoke(this, args);
			}
		} catch (SecurityException e) {
			// The try wraps the whole loop, so the first failing entry ends header mapping and
			// later entries are never applied.
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public void CreateReceiptPays() {
		//retrieving field of reflection
	
		int map_record = 0;
		trans = model;
		row_receipt = 0;
		Payments = trans.getPaymentsArray();
		for (int i = 0; i < Payments.length; i++) {
			try {
				
				// A fresh pay object is made current so that "F" methods like retAmount write into
				// it through receipt.getRecPay().
				ReceiptPay payReceipt = receipt.getNewRecPay();
				receipt.setRecPay(payReceipt);
				for (map_record = 0;
					map_record < ArmReceiptDoc.RECEIPT_MAPPING_PAY.length;
					map_record++) {
					String field = ArmReceiptDoc.RECEIPT_MAPPING_PAY[map_record][0];
					String type = ArmReceiptDoc.RECEIPT_MAPPING_PAY[map_record][1];
					String value = ArmReceiptDoc.RECEIPT_MAPPING_PAY[map_record][2];
					Class[] paramTypes = new Class[] {
					};
					Object[] args = new Object[] {
					};
					if (type.compareTo("I") == 0)
						receipt.getRecPay().getClass().getDeclaredField(field).set(receipt.getRecPay(), new Integer(value));
					else if (type.compareTo("S") == 0)
						receipt.getRecPay().getClass().getDeclaredField(field).set(receipt.getRecPay(), value);
					else if (type.compareTo("F") == 0)
						getClass().getMethod(value, paramTypes).invoke(this, args);
				}
			} catch (SecurityException e) {
				// A failure abandons the remaining entries for this payment only; the partly
				// filled pay is still stored below.
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// Stored at index i, so payment order on the receipt follows getPaymentsArray.
			receipt.getRecPays().setRow(i, receipt.getRecPay());
			row_receipt++;
		}
	}

	public void CreateReceiptRows() {
		//retrieving field of reflection
		int map_record = 0;
		trans = model;

		// Both Create loops share this counter, so it must be reset here or rows would be numbered
		// and indexed after the payments.
		row_receipt = 0;
		Lines = trans.getLineItemDetailsArray();
		for (int i = 0; i < Lines.length; i++) {
			try {
				ReceiptRow row = receipt.getNewRecRow();
				receipt.setRecRow(row);
				for (map_record = 0;
					map_record < ArmReceiptDoc.RECEIPT_MAPPING_ROW.length;
					map_record++) {
					String field = ArmReceiptDoc.RECEIPT_MAPPING_ROW[map_record][0];
					String type = ArmReceiptDoc.RECEIPT_MAPPING_ROW[map_record][1];
					String value = ArmReceiptDoc.RECEIPT_MAPPING_ROW[map_record][2];
					Class[] paramTypes = new Class[] {
					};
					Object[] args = new Object[] {
					};
					if (type.compareTo("I") == 0)
						receipt.getRecRow().getClass().getDeclaredField(field).set(
							receipt.getRecRow(),
							new Integer(value));
					else if (type.compareTo("S") == 0)
						receipt.getRecRow().getClass().getDeclaredField(field).set(
							receipt.getRecRow(),
							value);
					else if (type.compareTo("F") == 0)
						getClass().getMethod(value, paramTypes).invoke(this, args);
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// As with payments, the row is stored even if its mapping stopped early.
			receipt.getRecRows().setRow(i, receipt.getRecRow());
			row_receipt++;
		}
	}

	public void retTransaction() {
		String id = model.getId();
		receipt.getRecHead().setTransaction(id);
	}

	public void retCashier() {
		String id = trans.getTheOperator().getId();
		String descr = trans.getTheOperator().getFirstName();
		receipt.getRecHead().setCashier(descr);
	}

	public void retCauType() {
		// A negative total payment gives "72", anything else including zero gives "60"; for
		// example a total of -15.0 gives "72".
		String code = "60";
		double amount = trans.getTotalPaymentAmount().getDoubleValue();
		if (amount < 0.0)
			code = "72";
		receipt.getRecHead().setCauType(code);
	}

	public void retCurrencyCode() {
		String code = trans.getTotalPaymentAmount().getCurrencyType().getCode();
		receipt.getRecHead().setCurrencyCode(code);
	}

	public void retCustomerCode() {
		String code = null;
		// Without a customer the header's customer code is set to null.
		if (trans.getCustomer() != null)
			code = trans.getCustomer().getId();
		receipt.getRecHead().setCustomerCode(code);
	}

	public void retEseCode() {
		String code = trans.getTaxExemptId();
		receipt.getRecHead().setEseCode(code);
	}

	public void retSaleType() {
		// Negative totals switch to the lowercase-f variant "SCf".
		String code = "SCF";
		double amount = trans.getTotalPaymentAmount().getDoubleValue();
		if (amount < 0.0)
			code = "SCf";
		receipt.getRecHead().setSaleType(code);
	}

	public void retSoc_shop_code() {
		String code = trans.getStore().getId();
		trans.getRegisterId();
		receipt.getRecHead().setSoc_shop_code(code);
	}

	public void setdocumentContainer(ReceiptContainer document) {
		receipt = document;
	}

	public void setModel(int type, Object mod) {
		// The type argument is ignored; an object that is not a CMSCompositePOSTransaction throws
		// ClassCastException here.
		model = (CMSCompositePOSTransaction) mod;
	}

	//Filling Line Rows

	public void retProgRow() {
		// Row numbering is zero-based, so the first line gets 0.
		receipt.getRecRow().setProgRow(row_receipt);
	}

	public void retCauTypeLine() {
		// A line that is neither a sale nor a return detail gets "0".
		int type = 0;
		if (Lines[row_receipt] instanceof CMSSaleLineItemDetail)
			type = 60;
		else if (Lines[row_receipt] instanceof CMSReturnLineItemDetail)
			type = 72;
		receipt.getRecRow().setCauType("" + type);
	}

	public void retBarcode() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		receipt.getRecRow().setBarcode(LineItem.getItem().getId());
	}

	public void retAssociateCode() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		// The consultant comes from the line's composite transaction, so every line of one
		// transaction gets the same associate.
		Employee consultant =
			LineItem.getTransaction().getCompositeTransaction().getConsultant();
		receipt.getRecRow().setAssociateCode(consultant.getId());
	}

	public void retProductDescr() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		receipt.getRecRow().setProductDescr(LineItem.getItem().getDescription());
	}

	public void retQta() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		int q = LineItem.getQuantity();
		// Relies on retCauTypeLine having already set this row's type, so the row mapping must
		// list it earlier; a return line with quantity 2 becomes -2.
		String type = receipt.getRecRow().getCauType();
		if (type.compareTo("72") == 0)
			q = q*-1;
		receipt.getRecRow().setQta(q);
	}

	public void retSalePrice() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		// Sale price and gross sale below both take the item's retail price unchanged.
		Currency prz = LineItem.getItemRetailPrice();
		receipt.getRecRow().setSalePrice(prz.doubleValue());
	}

	public void retGrosSale() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		Currency gros = LineItem.getItemRetailPrice();
		receipt.getRecRow().setGrosSale(gros.doubleValue());
	}

	public void retMovValue() {
		Currency amountDueline = Lines[row_receipt].getTotalAmountDue();
		receipt.getRecRow().setMovValue(amountDueline.doubleValue());
	}

	public void retDiscount() {
		POSLineItem LineItem = Lines[row_receipt].getLineItem();
		Discount disc = LineItem.getDiscount();
		// With no discount the row's discount field is left as the new row had it.
		if (disc != null) {
			Object tp =disc.getType();
			receipt.getRecRow().setDiscount(disc.getAmount().doubleValue());
		}
	}

	public void retMarkdown() {
	}

	public void retNetSale() {
	}

	public void setVat() {
		// Despite the set prefix, this and setTax are ordinary mapping targets read from the
		// current line.
		Currency amountVatline = Lines[row_receipt].getVatAmount();
		receipt.getRecRow().setVat(amountVatline.doubleValue());
	}

	public void setTax() {
		Currency taxAmount = Lines[row_receipt].getTaxAmount();
		receipt.getRecRow().setTax(taxAmount.doubleValue());
	}

	//Filling Line Payments

	public void retProgPay() {
		// Payment numbering is zero-based as well.
		receipt.getRecPay().setProgPay(row_receipt);
	}

	public void retPaymentCashCode() {
		// The payment's transaction payment name serves as its cash code.
		String code = Payments[row_receipt].getTransactionPaymentName();
		receipt.getRecPay().setPaymentCashCode(code);
	}

	public void retPaymentCode() {
	}

	public void retExchange() {
		// Exchange is always written as the fixed string "1".
		receipt.getRecPay().setExchange("1");
	}

	public void retAmount() {
		Currency val = Payments[row_receipt].getAmount();
		receipt.getRecPay().setAmount(val.doubleValue());
	}
}
