package com.dalnoren.reports.receipt;

import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.dalnoren.utils.Utilities;

import java.util.Hashtable;

/**
 * Payment mapping. Maps payment descriptions to payment codes.
 * 
 */
public class PaymentManager {
	// internal mapping for payments
	private Hashtable payMap = new Hashtable();

	/**
	 * constructor
	 */
	public PaymentManager() {
		initPayMap();
	}

	/**
	 * Get the code for a specific payment type
	 * 
	 * @return int
	 */
	public int getPayCode(String payDescr) {
		// Unmapped descriptions fall back to PAY_DEFAULT, or to 1 when that key is absent or not
		// an integer.
		int payCode = 1;
		if (!payMap.isEmpty() && payMap.containsKey(payDescr)) {
			payCode = ((Integer) payMap.get(payDescr)).intValue();
		} else {// generic result
			getTracer().error(
					new StringBuffer("Manca mappatura pagamento: ").append(
							payDescr).toString());
			payCode = getPaymentDefault();
		}
		return payCode;
	}

	/**
	 * Get payment type internal hashtable
	 * 
	 * @return Hashtable
	 */
	public Hashtable getPayMap() {
		if (payMap == null)
			payMap = new Hashtable();
		return payMap;
	}

	/**
	 * Return default payment mode
	 * 
	 * @return int
	 */
	protected int getPaymentDefault() {
		int payDefault = 1; // standard value
		if (ArmConfig.hasValue("PAY_DEFAULT")) {
			String tvaString = ArmConfig.getValue("PAY_DEFAULT");
			try { // try to get the configured default as number
				// A malformed value is logged, and the standard 1 is kept.
				payDefault = Integer.parseInt(tvaString);
			}// try parse int from rest
			catch (NumberFormatException e) {
				getTracer().error(
						new StringBuffer("Chiave deforme: PAY_DEFAULT=")
								.append(tvaString).toString());
			}// catch parse int
		}// key PAY_DEFAULT
		return payDefault;
	}

	/**
	 * Return a tracer for this object
	 * 
	 * @return Tracer
	 */
	protected Tracer getTracer() {
		Tracer tracer = null;
		if (tracer == null)
			tracer = new AutoTracer(this);
		return tracer;
	}

	/**
	 * Initialize internal mapping for payment. If not available from the
	 * device, cfg provides the parameters
	 * 
	 */
	protected void initPayMap() {
		Hashtable tmpMap = null;
		// try the device
		tmpMap = readPayMapFromDevice();
		if ((tmpMap == null) || tmpMap.isEmpty()) {
			tmpMap = readPayMapFromCfg();
		}
		setPayMap(tmpMap);
	}

	/**
	 * Read payment types from configuration entries
	 * 
	 * @return Hashtable
	 */
	protected Hashtable readPayMapFromCfg() {
		Hashtable tmpMap = null;

		// Entries go into the current payMap instance, not a fresh table, so anything already in
		// it is kept.
		tmpMap = getPayMap();

		// PAYTYPE_n lists the descriptions mapped to payment code n
		for (int ciclo = 0; (ciclo < 100)
				&& ArmConfig.hasValue(new StringBuffer("PAYTYPE_").append(
						ciclo).toString()); ++ciclo) {
			String payString = ArmConfig.getValue(new StringBuffer("PAYTYPE_")
					.append(ciclo).toString());
			// Descriptions are space-separated: PAYTYPE_3=CASH EURO maps both CASH and EURO to 3.
			// A description listed under two indexes keeps the higher one, since a later put
			// replaces the earlier value.
			String[] payarr = Utilities.split(payString, ' ', "", true, true);
			for (int i = 0; i < payarr.length; i++)
				tmpMap.put(payarr[i], new Integer(ciclo));
		}

		return tmpMap;

	}

	/**
	 * Read payment types from device; no device source available
	 * 
	 * @return Hashtable
	 */
	protected Hashtable readPayMapFromDevice() {

		return null;
	}

	/**
	 * Set payment type internal Hashtable
	 * 
	 * @param hashtable
	 *            Hashtable
	 */
	public void setPayMap(Hashtable hashtable) {
		payMap = hashtable;
	}
}
