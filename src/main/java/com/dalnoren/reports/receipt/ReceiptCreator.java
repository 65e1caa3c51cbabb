/*
 * Builds receipts by choosing a decoder for each kind of transaction, report or wrapper, passing
 * it a document type and the object through setModel, then asking it to create the receipt. The
 * decoder from the most recent call is kept in armReceipt. getReceipt and getReceipts therefore
 * return that call's output, and both return null before any createReceipt call. The Object
 * overload lets callers holding an untyped value reach the matching typed overload through
 * reflection.
 */
package com.dalnoren.reports.receipt;

import com.dalnoren.reports.ArmReceiptDocConst;
import com.dalnoren.reports.receipt.decoding.ArmDecoderInterface;
import com.dalnoren.reports.receipt.decoding.DecodeAlterationReceipt;
import com.dalnoren.reports.receipt.decoding.DecodeCashDropPaidOut;
import com.dalnoren.reports.receipt.decoding.DecodeCompositePOST;
import com.dalnoren.reports.receipt.decoding.DecodeCreditHistory;
import com.dalnoren.reports.receipt.decoding.DecodeDepositHistory;
import com.dalnoren.reports.receipt.decoding.DecodeEOD;
import com.dalnoren.reports.receipt.decoding.DecodeGeneric;
import com.dalnoren.reports.receipt.decoding.DecodeGiftReceipt;
import com.dalnoren.reports.receipt.decoding.DecodeMiscCollection;
import com.dalnoren.reports.receipt.decoding.DecodePaidOut;
import com.dalnoren.reports.receipt.decoding.DecodeSendSaleReceipt;
import com.dalnoren.reports.receipt.decoding.WrapperForAlteration;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.decoding.WrapperForGift;
import com.dalnoren.reports.receipt.decoding.WrapperForSendSale;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.ObjectSaver;
import com.dalnoren.utils.Tracer;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cs.collection.CMSMiscCollection;
import com.zentelio.cs.collection.CMSMiscCollectionCredit;
import com.zentelio.cs.customer.CreditHistory;
import com.zentelio.cs.customer.DepositHistory;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.paidout.CMSCashDropPaidOut;
import com.zentelio.cs.paidout.CMSMiscPaidOut;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class ReceiptCreator implements ArmReceiptDocConst {
	/**
	 * Replaced on every createReceipt call and read by getReceipt and getReceipts, so callers must
	 * fetch the results before the next create overwrites them.
	 */
	private ArmDecoderInterface armReceipt = null;

	/**
	 * Nothing in this class assigns this private field, so the overloads that pass it send the int
	 * default 0. The statement, alteration, EOD wrapper, gift and send-sale overloads pass fixed
	 * values instead.
	 */
	private int documentType;

	public Boolean createReceipt(CMSCashDropPaidOut transactionPaidOut) {

		armReceipt = new DecodeCashDropPaidOut();
		armReceipt.setModel(documentType, transactionPaidOut);
		return new Boolean(armReceipt.createReceipt());
	}

	public Boolean createReceipt(CMSCompositePOSTransaction transactionCompositePOST) {

		armReceipt = new DecodeCompositePOST();
		armReceipt.setModel(documentType, transactionCompositePOST);
		return new Boolean(armReceipt.createReceipt());
	}

	public Boolean createReceipt(CMSEODReport reportEOD) {

		armReceipt = new DecodeEOD();
		armReceipt.setModel(documentType, reportEOD);
		return new Boolean(armReceipt.createReceipt());
	}

	public Boolean createReceipt(CMSMiscCollection transactionMiscCollection) {

		armReceipt = new DecodeMiscCollection();
		armReceipt.setModel(documentType, transactionMiscCollection);
		return new Boolean(armReceipt.createReceipt());
	}

	/**
	 * Credit collections use the same decoder as plain misc collections; only the model object
	 * differs.
	 */
	public Boolean createReceipt(CMSMiscCollectionCredit transactionMiscCollection) {

		armReceipt = new DecodeMiscCollection();
		armReceipt.setModel(documentType, transactionMiscCollection);
		return new Boolean(armReceipt.createReceipt());
	}

	public Boolean createReceipt(CMSMiscPaidOut transactionPaidOut) {

		armReceipt = new DecodePaidOut();
		armReceipt.setModel(documentType, transactionPaidOut);
		return new Boolean(armReceipt.createReceipt());
	}

	/**
	 * Passes a fixed document type rather than the documentType field.
	 */
	public boolean createReceipt(CreditHistory[] statement) {

		armReceipt = new DecodeCreditHistory();
		armReceipt.setModel(6, statement);
		return (armReceipt.createReceipt());
	}

	public boolean createReceipt(DepositHistory[] statement) {

		armReceipt = new DecodeDepositHistory();
		armReceipt.setModel(6, statement);
		return (armReceipt.createReceipt());
	}

	/**
	 * Dispatches to the createReceipt overload matching the runtime class of
	 * trOb.
	 * 
	 * @param trOb
	 * @return true if the receipt was created
	 */
	public boolean createReceipt(Object trOb) {
		
		// Starts false, so any lookup or invocation failure falls through to the error log at the
		// end and returns false.
		boolean retValue = false;
		String className = "ReceiptCreator";
		String trObName = "";
		String methName = "";
		Object rightObject = this;
		Method rightMethod = null; 
		try { // detect Class and find method.

			trObName = trOb.getClass().getName();
			methName = "createReceipt";
			Class[] lookArr = { trOb.getClass() };				
			// getMethod requires the parameter type to equal the runtime class exactly. An
			// instance of a subclass of a handled type therefore finds no overload and lands in
			// the NoSuchMethodException branch.
			rightMethod = rightObject.getClass().getMethod(methName, lookArr);
			if(!rightMethod.isAccessible()) {
				rightMethod.setAccessible(true);
			}
		} catch(NullPointerException e) {// NullPointer
			// Reached when trOb is null: trOb.getClass() throws before trObName is set, so the
			// logged name is empty and rightMethod stays null.
			getTracer().error(new StringBuffer("Nessun decofificatore (null) per ").append(trObName).toString());
		} catch(SecurityException e) {// Security
			getTracer().error(new StringBuffer("Errore sicurezza per ").append(trObName).toString());
		} catch(NoSuchMethodException e) {// No such Method
			getTracer().error(new StringBuffer("Nessun decofificatore per ").append(trObName).toString());
		} // try
		if(rightMethod != null) {
			try {
				Object[] invArr = { trOb };
				// invoke boxes a primitive boolean result, so this cast to Boolean works for both
				// the Boolean-returning and the boolean-returning overloads.
				retValue = ((Boolean)(rightMethod.invoke(rightObject, invArr))).booleanValue();
			} catch(IllegalArgumentException e) {// Illegal Argument
				getTracer().error(new StringBuffer("Errore di argomenti ").
						append(trObName).append("in").
						append(methName).toString());
			} catch(IllegalAccessException e) {// Illegal Access
				e.printStackTrace();
			} catch(InvocationTargetException e) {// Invocation Target
				// Wraps any exception thrown inside the chosen overload or its decoder; retValue
				// keeps false, so the failure message below is also logged.
				e.printStackTrace();
			}
		}// if rightMethod
		if(!retValue) {// method not found or not successful
			getTracer().error(new StringBuffer("Non creato scontrino per ").append(trObName).toString());
		}// if fired
		return retValue;
	}
	
	public Boolean createReceipt(PaymentTransaction generic) {

		Boolean retValue  = new Boolean(false);

		armReceipt = new DecodeGeneric();
		armReceipt.setModel(documentType, generic);
		retValue = new Boolean(armReceipt.createReceipt());
		// save the transaction, suffix depends on the outcome
		ObjectSaver saver = new ObjectSaver();
		// The transaction is saved whatever the outcome. The suffix set before autoFileName tells
		// a created receipt (.rcp) from a failed one (.ccz).
		if (retValue.booleanValue() == true) {
			saver.setFileSuffix(".rcp");
		}
		else {
			saver.setFileSuffix(".ccz");
		}
		saver.autoFileName(generic);
		saver.savObj(generic);
		return retValue;
	}

	public boolean createReceipt(WrapperForAlteration transactionAlteration) {

		armReceipt = new DecodeAlterationReceipt();
		armReceipt.setModel(5,
				transactionAlteration);
		return (armReceipt.createReceipt());
	}

	public boolean createReceipt(WrapperForEODZ transactionEOD) {

		// Both EOD wrapper types go to the same DecodeEOD decoder with the same fixed type; only
		// the model object differs.
		armReceipt = new DecodeEOD();
		armReceipt.setModel(20, transactionEOD);
		return (armReceipt.createReceipt());
	}

	public boolean createReceipt(WrapperForEODZ2 transactionEOD) {

		armReceipt = new DecodeEOD();
		armReceipt.setModel(20, transactionEOD);
		return (armReceipt.createReceipt());
	}

	public boolean createReceipt(WrapperForGift transactionGift) {

		armReceipt = new DecodeGiftReceipt();
		armReceipt.setModel(4, transactionGift);
		return (armReceipt.createReceipt());
	}

	public boolean createReceipt(WrapperForSendSale transactionSendSale) {

		armReceipt = new DecodeSendSaleReceipt();
		armReceipt.setModel(7,
				transactionSendSale);
		return (armReceipt.createReceipt());
	}

	public int getDocumentType() {
		return (documentType);
	}

	public ReceiptContainer getReceipt() {
		ReceiptContainer receipt = null;
		// Null until a createReceipt call has set a decoder.
		if(armReceipt != null) {
			receipt = armReceipt.getReceipt();
		}
		return receipt;
	}
	
	public Vector getReceipts() {
		Vector receipts = null;
		if(armReceipt != null) {
			receipts = armReceipt.getReceipts();
		}
		return receipts;
	}

	/**
	 * Return a tracer for this object
	 * 
	 * @return Tracer
	 */
	protected Tracer getTracer() {
		// The local starts null on each call, so every call builds a new AutoTracer and nothing is
		// cached between calls.
		Tracer tracer = null;
		if (tracer == null)
			tracer = new AutoTracer(this);
		return tracer;
	}

}
