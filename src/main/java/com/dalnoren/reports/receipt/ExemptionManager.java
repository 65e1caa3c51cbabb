package com.dalnoren.reports.receipt;

import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.zentelio.cs.util.ArmConfigLoader;

import java.util.StringTokenizer;

/**
 * Exemption mapping. Maps tax exemption codes to their descriptions.
 * 
 */
public class ExemptionManager {
	/**
	 * Relative path; no base directory is added to it in this class.
	 */
	private static final String EXEMPTION_CFG = "../files/prod/config/ArmaniCommon.cfg";

	// internal mapping for exemptions
	private ARMHashTable exMap = new ARMHashTable();

	/**
	 * The map is built once here; later configuration changes are not seen by this instance.
	 */
	public ExemptionManager() {
		initExemptionMap();
	}

	/**
	 * Get the description for a specific exemption code
	 * 
	 * @param exCode
	 * @return String, null if not mapped
	 */
	public String getDescription(String exCode) {
		String value = null;
		ARMHashTable map = getExemptionMap();
		// An empty table or an unknown code returns null after an error trace.
		if (!map.isEmpty() && map.containsKey(exCode)) {
			value = (String) map.get(exCode);
		} else {// generic result
			getTracer().error(
					new StringBuffer("Non esiste descrizione per ").append(
							exCode).toString());
		}
		return value;
	}

	public ARMHashTable getExemptionMap() {
		// After setExemptionMap(null), callers get a fresh empty table instead of null.
		if (exMap == null) {
			exMap = new ARMHashTable();
		}
		return exMap;
	}

	protected Tracer getTracer() {
		Tracer tracer = null;
		if (tracer == null)
			tracer = new AutoTracer(this);
		return tracer;
	}

	/**
	 * Initialize internal mapping for exemption. If not available in the DB, it
	 * tries in the CFG.
	 * 
	 */
	protected void initExemptionMap() {
		ARMHashTable tmpMap = null;
		// try in the DB
		tmpMap = readExemptionMapFromDB();
		// readExemptionMapFromDB always returns null, so the CFG is the source unless a subclass
		// overrides it.
		if ((tmpMap == null) || tmpMap.isEmpty()) {
			tmpMap = readExemptionMapFromCfg();
		}
		setExemptionMap(tmpMap);

	}

	/**
	 * Read exemptions through ArmConfigLoader
	 * 
	 * @return ARMHashTable
	 */
	protected ARMHashTable readExemptionMapFromCfg_Old() {
		ARMHashTable tmpMap = new ARMHashTable();

		ArmConfigLoader config = new ArmConfigLoader();
		String codes = config.getString("VAT_EXEMPT_CD");
		// Only commas separate codes, and tokens are not trimmed: "A, B" gives "A" and " B", so
		// the second lookup becomes " B.CODE".
		StringTokenizer st = new StringTokenizer(codes, ",");
		while (st.hasMoreTokens()) {
			String code = (String) st.nextToken();
			String taxExemptCode = config.getString(new StringBuffer(String
					.valueOf(code)).append(".CODE").toString());
			String taxExemptDesc = config.getString(new StringBuffer(String
					.valueOf(code)).append(".LABEL").toString());
			tmpMap.put(taxExemptCode, taxExemptDesc);
		}
		return tmpMap;
	}

	/**
	 * Read exemptions from the common configuration file
	 * 
	 * @return ARMHashTable
	 */
	protected ARMHashTable readExemptionMapFromCfg() {
		ARMHashTable tmpMap = new ARMHashTable();
		// Loads the common file before the lookups below, which read its keys.
		ArmConfig.loadFromFile(EXEMPTION_CFG);
		String codes = ArmConfig.getValue("VAT_EXEMPT_CD");
		// Any mix of commas, spaces, semicolons and tabs separates codes: "E1, E2;E3" gives E1, E2
		// and E3.
		StringTokenizer st = new StringTokenizer(codes, ", ;\t");
		while (st.hasMoreTokens()) {
			String code = (String) st.nextToken();
			// The table key is the value of code.CODE, not the listed code itself. Listing E1 maps
			// the E1.CODE value to the E1.LABEL value.
			String taxExemptCode = ArmConfig.getValue(new StringBuffer(String
					.valueOf(code)).append(".CODE").toString());
			String taxExemptDesc = ArmConfig.getValue(new StringBuffer(String
					.valueOf(code)).append(".LABEL").toString());
			tmpMap.put(taxExemptCode, taxExemptDesc);
		}
		return tmpMap;
	}

	// no DB source available
	protected ARMHashTable readExemptionMapFromDB() {

		ARMHashTable tmpMap = null;

		return tmpMap;
	}

	public void setExemptionMap(ARMHashTable hashtable) {
		exMap = hashtable;
	}

}
