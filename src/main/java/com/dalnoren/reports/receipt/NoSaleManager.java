package com.dalnoren.reports.receipt;

import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.util.StringTokenizer;

/**
 * NoSale mapping. Where nosale mapping is needed during the ARM Printing
 * process, this class is used. Entries on configuration file will be parsed
 * searching for NOSALE rows: NOSALE_ROW lists the codes and NOSALE_ROW_code
 * gives the value for each code.
 * 
 */
public class NoSaleManager {
	// internal Hashtable for nosale types
	private ARMHashTable noSaleMap = new ARMHashTable();

	/**
	 * constructor
	 */
	public NoSaleManager() {
		// Built once; later configuration changes are not seen by this instance.
		initNoSaleMap();

	}

	/**
	 * Get the description for a specific nosale type
	 * 
	 * @param saleCode
	 * @return String
	 */
	public String getDescription(String saleCode) {
		String value = null;
		ARMHashTable map = getNoSaleMap();
		// An empty mapping or an unknown code returns null after a warning.
		if (!map.isEmpty() && map.containsKey(saleCode)) {
			value = (String) map.get(saleCode);
		} else {// generic result
			getTracer().warn(
					new StringBuffer("Non esiste rowtype per ").append(saleCode)
							.toString());
		}
		return value;
	}

	/**
	 * Get nosale type internal hashtable
	 * 
	 * @return ARMHashTable
	 */
	public ARMHashTable getNoSaleMap() {
		if (noSaleMap == null) {
			noSaleMap = new ARMHashTable();
		}
		return noSaleMap;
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
	 * Initialize internal mapping for nosale types. If not available in the
	 * DB, it tries in the CFG.
	 * 
	 */
	protected void initNoSaleMap() {
		ARMHashTable tmpMap = null;
		// try in the DB
		tmpMap = readNoSaleFromDB();
		// readNoSaleFromDB always returns null, so the CFG is the source unless a subclass
		// overrides it.
		if ((tmpMap == null) || tmpMap.isEmpty()) {
			tmpMap = readNoSaleMapFromCfg();
		}
		setNoSaleMap(tmpMap);
	}

	/**
	 * Check if this sale type is in the internal NOSALE hashtable
	 * 
	 * @param saleCode
	 *            String
	 * @return boolean
	 */
	public boolean isNoSale(String saleCode) {
		boolean value = false;
		ARMHashTable map = getNoSaleMap();
		// Only the key's presence counts. A code listed in NOSALE_ROW is a no-sale row whatever
		// NOSALE_ROW_code holds.
		if (!map.isEmpty() && map.containsKey(saleCode)) {
			value = true;
			getTracer().debug(new StringBuffer("NoSale row:").append(saleCode).toString());
		}
		return value;
	}

	/**
	 * Check if this sale type is not in the internal NOSALE hashtable
	 * 
	 * @param saleCode
	 *            String
	 * @return boolean
	 */
	public boolean isSale(String saleCode) {
		// This is plain negation, so with an empty table every code counts as a sale.
		return !isNoSale(saleCode);
	}

	// no DB source available
	protected ARMHashTable readNoSaleFromDB() {

		return null;
	}

	/**
	 * Read NoSale types from configuration entries
	 * 
	 * @return ARMHashTable
	 */
	protected ARMHashTable readNoSaleMapFromCfg() {
		ARMHashTable tmpMap = new ARMHashTable();
		// Reads ArmConfig as already loaded; no file is loaded here.
		String codes = ArmConfig.getValue("NOSALE_ROW");
		// Codes split on commas, spaces, semicolons or tabs: NOSALE_ROW=A;B reads NOSALE_ROW_A and
		// NOSALE_ROW_B.
		StringTokenizer st = new StringTokenizer(codes, ", ;\t");
		while (st.hasMoreTokens()) {
			String code = (String) st.nextToken();
			String saleClass = ArmConfig.getValue(new StringBuffer("NOSALE_ROW_")
					.append(code).toString());
			tmpMap.put(code, saleClass);
		}
		return tmpMap;
	}

	/**
	 * Set nosale type internal hashtable
	 * 
	 * @param hashtable
	 *            ARMHashTable
	 */
	public void setNoSaleMap(ARMHashTable hashtable) {
		noSaleMap = hashtable;
	}
}
