package com.dalnoren.reports.receipt;

import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.util.StringTokenizer;

/**
 * ReportType mapping. Where ReportType mapping is needed during the ARM
 * Printing process, this class is used. Entries on configuration file will be
 * parsed searching for REPORT_TK rows: REPORT_TK lists the codes and
 * REPORT_TK_code gives the value for each code.
 * 
 */
public class ReportTkManager {

	// internal Hashtable for report types
	private ARMHashTable reportTkMap = new ARMHashTable();

	/**
	 * constructor
	 */
	public ReportTkManager() {
		// Built once; later configuration changes are not seen by this instance.
		initReportTkMap();

	}

	/**
	 * Get the description for a specific ReportTKtype
	 * 
	 * @param saleCode
	 * @return String
	 */
	public String getDescription(String saleCode) {
		String value = null;
		ARMHashTable map = getReportTkMap();
		// An empty mapping or an unknown code returns null after a warning.
		if (!map.isEmpty() && map.containsKey(saleCode)) {
			value = (String) map.get(saleCode);
		} else {// generic result
			getTracer().warn(new StringBuffer("Non esiste saletype per ").append(saleCode).toString());
		}
		return value;
	}

	/**
	 * Get ReportTK type internal hashtable
	 * 
	 * @return ARMHashTable
	 */
	public ARMHashTable getReportTkMap() {
		if (reportTkMap == null) {
			reportTkMap = new ARMHashTable();
		}
		return reportTkMap;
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
	 * Initialize internal mapping for report types. If not available in the
	 * DB, it tries in the CFG.
	 * 
	 */
	protected void initReportTkMap() {
		ARMHashTable tmpMap = null;
		// try in the DB
		tmpMap = readReportTkFromDB();
		// readReportTkFromDB always returns null, so the CFG entries are used unless a subclass
		// overrides it.
		if ((tmpMap == null) || tmpMap.isEmpty()) {
			tmpMap = readReportTkMapFromCfg();
		}
		setReportTkMap(tmpMap);
	}

	/**
	 * Check if this sale type is in the internal REPORT TK hashtable
	 * 
	 * @param saleCode
	 *            String
	 * @return boolean
	 */
	public boolean isReport(String saleCode) {
		boolean value = false;
		ARMHashTable map = getReportTkMap();
		// Only the key's presence matters; the REPORT_TK_code value is not consulted.
		if (!map.isEmpty() && map.containsKey(saleCode)) {
			value = true;
			getTracer().debug(new StringBuffer("Receipt report:").append(saleCode).toString());
		}
		return value;
	}

	/**
	 * Check if this sale type is not in the internal REPORT TK hashtable
	 * 
	 * @param saleCode
	 *            String
	 * @return boolean
	 */
	public boolean isSale(String saleCode) {
		// Negation of isReport: with an empty table every code counts as a sale.
		return !isReport(saleCode);
	}

	// no DB source available
	protected ARMHashTable readReportTkFromDB() {

		return null;
	}

	/**
	 * Read Report types from configuration entries
	 * 
	 * @return ARMHashTable
	 */
	protected ARMHashTable readReportTkMapFromCfg() {
		ARMHashTable tmpMap = new ARMHashTable();
		// Reads ArmConfig as already loaded; no file is loaded here.
		String codes = ArmConfig.getValue("REPORT_TK");
		// Codes split on commas, spaces, semicolons or tabs: REPORT_TK=X,Y reads REPORT_TK_X and
		// REPORT_TK_Y, keyed X and Y.
		StringTokenizer st = new StringTokenizer(codes, ", ;\t");
		while (st.hasMoreTokens()) {
			String code = (String) st.nextToken();
			String saleClass = ArmConfig.getValue(new StringBuffer("REPORT_TK_").append(code).toString());
			tmpMap.put(code, saleClass);
		}
		return tmpMap;
	}

	/**
	 * Set ReportTKType internal hashtable
	 * 
	 * @param hashtable
	 *            ARMHashTable
	 */
	public void setReportTkMap(ARMHashTable hashtable) {
		reportTkMap = hashtable;
	}
}
