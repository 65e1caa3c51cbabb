package com.dalnoren.reports.receipt;

import com.dalnoren.reports.receipt.layout.ARMLayoutInterface;
import com.dalnoren.reports.receipt.layout.AlterationLayout;
import com.dalnoren.reports.receipt.layout.EODLayout;
import com.dalnoren.reports.receipt.layout.FicheLayout;
import com.dalnoren.reports.receipt.layout.GiftLayout;
import com.dalnoren.reports.receipt.layout.SendSaleLayout;
import com.dalnoren.reports.receipt.layout.SimpleLayout;
import com.dalnoren.reports.receipt.layout.StatementLayout;
import com.dalnoren.reports.receipt.layout.TalkingReceiptLayout;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.util.StringTokenizer;

/**
 * Layout mapping. Where layout mapping is needed during the ARM Printing
 * process, this class is used. Methods in this class return an
 * ARMLayoutInterface object that can be used to do the ARM Printing.
 * 
 */
public class LayoutManager {

	// internal mapping for layouts
	private ARMHashTable layMap = new ARMHashTable();

	/** logger */
	private Tracer tracer = new AutoTracer(this);

	/**
	 * The layout mapping is read once, at construction.
	 */
	public LayoutManager() {
		initLayoutMap();
	}

	/**
	 * Get the configured layout for a receipt type
	 * 
	 * @param layCode
	 * @return String, null if not mapped
	 */
	public String getDescription(String layCode) {
		String value = null;
		ARMHashTable map = getLayoutMap();
		// An empty mapping or an unknown type returns null with a warning. getLayout then uses its
		// built-in default.
		if (!map.isEmpty() && map.containsKey(layCode)) {
			value = (String) map.get(layCode);
		} else {// generic result
			tracer.warn(new StringBuffer("Non esiste layout per ")
					.append(layCode).toString());
		}
		return value;
	}

	/**
	 * Uses the layout configured in the CFG; if none can be loaded, falls back
	 * to a built-in layout for the receipt type (null if the type is unknown).
	 * 
	 * @param receiptType
	 * @return ARMLayoutInterface
	 */
	public ARMLayoutInterface getLayout(String receiptType) {
		ARMLayoutInterface layout = null;
		String cfgLayout = null;
		// Switch of receipt type
		cfgLayout = getDescription(receiptType);
		// The configured value is tried first, and the built-in default only if it yields no
		// layout. "simple" and "talking" match ignoring case; any other value is taken as a fully
		// qualified class name.
		if (cfgLayout != null && cfgLayout.length() > 0) {
			if (cfgLayout.equalsIgnoreCase("simple")) {
				layout = new SimpleLayout();
			} else if (cfgLayout.equalsIgnoreCase("talking")) {
				layout = new TalkingReceiptLayout();
			} else { // Custom Layout
				try {
					// The class needs a public no-argument constructor and must implement
					// ARMLayoutInterface. A failed cast is a ClassCastException, so the
					// RuntimeException handler below catches it.
					layout = (ARMLayoutInterface) Class.forName(cfgLayout)
							.newInstance();
				}// try--catch custom layout
				catch (RuntimeException e) {
					String message = null;
					message = new StringBuffer(
							"ReceiptLayout non caricato: ").append(cfgLayout)
							.toString();
					message = new StringBuffer(String.valueOf(message))
							.append(" ").append(e.toString()).toString();
					tracer.debug(message);
				} catch (InstantiationException e) {
					String message = null;
					message = new StringBuffer(
							"ReceiptLayout non caricato: ").append(cfgLayout)
							.toString();
					message = new StringBuffer(String.valueOf(message))
							.append(" ").append(e.toString()).toString();
					tracer.debug(message);
				} catch (IllegalAccessException e) {
					String message = null;
					message = new StringBuffer(
							"ReceiptLayout non caricato: ").append(cfgLayout)
							.toString();
					message = new StringBuffer(String.valueOf(message))
							.append(" ").append(e.toString()).toString();
					tracer.debug(message);
				} catch (ClassNotFoundException e) {
					String message = null;
					message = new StringBuffer(
							"ReceiptLayout non caricato: ").append(cfgLayout)
							.toString();
					message = new StringBuffer(String.valueOf(message))
							.append(" ").append(e.toString()).toString();
					tracer.debug(message);
				}
			}
		}
		// Types are compared ignoring case, and a type outside this list returns null. receiptType
		// must be non-null whenever this branch is reached.
		if (layout == null) { // i.e. specific not found
			// default locally
			if (receiptType.equalsIgnoreCase("SCF")) {
				layout = new SimpleLayout();
			} else if (receiptType.equalsIgnoreCase("SCf")) {
				layout = new SimpleLayout();
			} else if (receiptType.equalsIgnoreCase("SSA")) {
				layout = new SendSaleLayout();
			} else if (receiptType.equalsIgnoreCase("EOD")) {
				layout = new EODLayout();
			} else if (receiptType.equalsIgnoreCase("ALT")) {
				layout = new AlterationLayout();
			} else if (receiptType.equalsIgnoreCase("STA")) {
				layout = new StatementLayout();
			} else if (receiptType.equalsIgnoreCase("FIC")) {
				layout = new FicheLayout();
			} else if (receiptType.equalsIgnoreCase("GIF")) {
				layout = new GiftLayout();
			}
		}

		return layout;
	}

	public ARMHashTable getLayoutMap() {
		if (layMap == null) {
			layMap = new ARMHashTable();
		}
		return layMap;
	}

	/**
	 * Initialize internal mapping for layouts. If not available in the DB, it
	 * tries in the CFG.
	 * 
	 */
	protected void initLayoutMap() {
		ARMHashTable tmpMap = null;
		// try in the DB
		tmpMap = readLayoutMapFromDB();
		// readLayoutMapFromDB always returns null, so the CFG entries are used unless a subclass
		// overrides it.
		if ((tmpMap == null) || tmpMap.isEmpty()) {
			tmpMap = readLayoutMapFromCfg();
		}
		setLayoutMap(tmpMap);
	}

	/**
	 * Read layouts from configuration entries
	 * 
	 * @return ARMHashTable
	 */
	protected ARMHashTable readLayoutMapFromCfg() {
		ARMHashTable tmpMap = new ARMHashTable();
		// No file is loaded here; the values come from whatever ArmConfig already holds.
		String codes = ArmConfig.getValue("LAYOUTS");
		StringTokenizer st = new StringTokenizer(codes, ", ;\t");
		while (st.hasMoreTokens()) {
			String code = (String) st.nextToken();
			// Example: LAYOUTS=SCF EOD reads LAYOUT_SCF and LAYOUT_EOD, keyed SCF and EOD.
			String layoutClass = ArmConfig.getValue(new StringBuffer("LAYOUT_")
					.append(code).toString());
			tmpMap.put(code, layoutClass);
		}
		return tmpMap;
	}

	// no DB source available
	protected ARMHashTable readLayoutMapFromDB() {

		ARMHashTable tmpMap = null;

		return tmpMap;
	}

	public void setLayoutMap(ARMHashTable hashtable) {
		layMap = hashtable;
	}
}
