/*
 * Keeps one process-wide configuration in static fields: a Properties table filled from files on
 * disk, plus ResourceBundle lookups. Lookups try the local bundle first and fall back to the
 * global properties, and the string getters turn a missing value into "" and drop one leading
 * colon. Each loaded path is recorded in loadedFiles, which stops a file from being read twice and
 * drives reloadFiles, which rebuilds the table from those paths and rolls back if one fails.
 * Creating an instance triggers the one-time load of a default config file and a JavaPOS XML
 * registry.
 */
package com.dalnoren.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

public final class ArmConfig {
	/**
	 * Set once the default files are loaded; reloadFiles does nothing until it is true, and
	 * resetConfig clears it.
	 */
	private static boolean initialized = false;
	/**
	 * Paths already loaded, in load order; it is replaced by a new array on each change rather
	 * than edited in place.
	 */
	private static String[] loadedFiles = new String[] {};
	/**
	 * Base name passed to ResourceBundle.getBundle, so it is resolved on the classpath, not as a
	 * file path.
	 */
	private static String localBundleFile = "files.prod.config.ARMCONFIG";
	private static Properties properties = null;

	/**
	 * Appends by copying into a Vector and back into a new array, so a snapshot taken earlier,
	 * such as the one in reloadFiles, keeps its old contents.
	 */
	private static boolean addGlobalFile(String pathName) {
		boolean retValue = false;

		Vector newList = new Vector();
		newList.addAll(Arrays.asList(loadedFiles));
		newList.add(pathName);

		loadedFiles = (String[]) newList.toArray(new String[] {});

		return retValue;
	}

	public synchronized static boolean containsKey(Object key) {
		return getProperties().containsKey(key);
	}

	/**
	 * Builds a key-by-key copy of the current properties, so reloadFiles can put them back after a
	 * failed reload.
	 */
	private static Properties copyConfig() {
		Properties copied = new Properties();
		Properties toCopy = ArmConfig.getProperties();

		Enumeration keys = toCopy.keys();

		while (keys.hasMoreElements()) {
			String thisKey = (String) keys.nextElement();
			String thisValue = toCopy.getProperty(thisKey);
			copied.put(thisKey, thisValue);
		}

		return copied;
	}

	/**
	 * A missing bundle and a missing key both raise MissingResourceException, and both map to "".
	 */
	private static String getBundleString(String filePath, String key) {
		try {
			return ResourceBundle.getBundle(filePath).getString(key);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	private static String getBundleString(
		String filePath,
		String key,
		Locale locale) {
		try {
			return ResourceBundle.getBundle(filePath, locale).getString(key);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	/**
	 * Strips only one leading colon: ":abc" gives "abc" and "::x" gives ":x"; an absent key gives
	 * "".
	 */
	public static String getGlobalValue(String key) {
		String retVal = ArmConfig.getProperties().getProperty(key);

		if (retVal != null) {
			if ((retVal.length() > 0) && (retVal.charAt(0) == ':')) {
				retVal = retVal.substring(1);
			}
		} else {
			retVal = "";
		}

		return retVal;
	}

	/**
	 * Returns a fresh array, so callers cannot change the recorded list.
	 */
	public static String[] getLoadedFiles() {
		Vector newList = new Vector();
		newList.addAll(Arrays.asList(loadedFiles));

		String[] returnList = (String[]) newList.toArray(new String[] {});

		return returnList;
	}

	protected static String getLocalBundleFile() {
		return localBundleFile;
	}

	public static String getLocalString(String key) {
		String retVal = ArmConfig.getBundleString(localBundleFile, key);

		if (retVal != null) {
			if ((retVal.length() > 0) && (retVal.charAt(0) == ':')) {
				retVal = retVal.substring(1);
			}
		} else {
			retVal = "";
		}

		return retVal;
	}

	public static String getLocalString(String key, Locale locale) {
		String retVal = ArmConfig.getBundleString(localBundleFile, key, locale);

		if (retVal != null) {
			if ((retVal.length() > 0) && (retVal.charAt(0) == ':')) {
				retVal = retVal.substring(1);
			}
		} else {
			retVal = "";
		}

		return retVal;
	}

	public static String getLocalString(String filePath, String key) {
		String retVal = ArmConfig.getBundleString(filePath, key);

		if (retVal != null) {
			if ((retVal.length() > 0) && (retVal.charAt(0) == ':')) {
				retVal = retVal.substring(1);
			}
		} else {
			retVal = "";
		}

		return retVal;
	}

	public static String getLocalString(
		String filePath,
		String key,
		Locale locale) {
		String retVal = ArmConfig.getBundleString(filePath, key, locale);

		if (retVal != null) {
			if ((retVal.length() > 0) && (retVal.charAt(0) == ':')) {
				retVal = retVal.substring(1);
			}
		} else {
			retVal = "";
		}

		return retVal;
	}

	/**
	 * Creates the table lazily on first use, so a lookup before any load sees an empty table
	 * rather than null.
	 */
	private static Properties getProperties() {
		if (properties == null) {
			properties = new Properties();
		}

		return properties;
	}

	/**
	 * Same lookup and colon stripping as getGlobalValue, but it holds the class lock.
	 */
	private synchronized static String getProperties(String name) {
		String retVal = ArmConfig.getProperties().getProperty(name);

		if (retVal != null) {
			if ((retVal.length() > 0) && (retVal.charAt(0) == ':')) {
				retVal = retVal.substring(1);
			}
		} else {
			retVal = "";
		}

		return retVal;
	}

	public static String getValue(String keyName) {
		return getValue(localBundleFile, keyName);
	}

	/**
	 * An empty local result, including a value stored as ":" alone, counts as absent, and keyName
	 * is then looked up in the global properties.
	 */
	public static String getValue(String fileName, String keyName) {
		String propVal = "";

		propVal = ArmConfig.getLocalString(fileName, keyName);

		if (propVal.length() == 0) {
			propVal = ArmConfig.getGlobalValue(keyName);
		}

		return propVal;
	}

	private static boolean hasBundleKey(String filePath, String key) {
		boolean retValue = true;
		retValue = hasBundleKey(filePath, key, Locale.getDefault());

		return retValue;
	}

	private static boolean hasBundleKey(
		String filePath,
		String key,
		Locale locale) {
		boolean retValue = true;

		try {
			ResourceBundle.getBundle(filePath, locale).getString(key);
		} catch (MissingResourceException e) {
			retValue = false;
		}

		return retValue;
	}

	public static boolean hasGlobalValue(String key) {
		return ArmConfig.getProperties().containsKey(key);
	}

	public static boolean hasLocalString(String key) {
		return ArmConfig.hasBundleKey(localBundleFile, key);
	}

	public static boolean hasLocalValue(String filePath, String key) {
		return ArmConfig.hasBundleKey(filePath, key);
	}

	/**
	 * The non-short-circuit | runs both lookups; the result is true when either the default bundle
	 * or the global properties has the key.
	 */
	public static boolean hasValue(String keyName) {
		return ArmConfig.hasLocalString(keyName)
			| ArmConfig.containsKey(keyName);
	}

	public static boolean hasValue(String fileName, String keyName) {
		return ArmConfig.hasLocalValue(fileName, keyName)
			| ArmConfig.hasGlobalValue(keyName);
	}

	public static boolean isGlobalFileLoaded(String path) {
		boolean retValue = false;

		// the list keeps insertion order, so it is searched linearly
		retValue = Arrays.asList(loadedFiles).contains(path);

		return retValue;
	}

	/**
	 * A path already recorded is skipped. On IOException the stack trace is printed and the path
	 * is not recorded, which is how reloadFiles notices the failure. Properties.load merges into
	 * the existing table, so a later file overrides earlier values with the same key.
	 */
	public static void loadFromFile(String fileName) {
		if (!ArmConfig.isGlobalFileLoaded(fileName)) {
			try {
				FileInputStream in = new FileInputStream(fileName);
				try {
					ArmConfig.getProperties().load(in);
					ArmConfig.addGlobalFile(fileName);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public static void loadGlobalFile(String fileName) {
		ArmConfig.loadFromFile(fileName);
	}

	/**
	 * Acts only after a default load. It snapshots the paths and the properties, clears both, and
	 * reloads each path in order, stopping at the first path that is not recorded again. Example:
	 * with a.cfg, b.xml and c.cfg recorded, if c.cfg can no longer be opened, the saved properties
	 * and the old path list are restored and false is returned.
	 */
	private static synchronized boolean reloadFiles() {
		boolean retValue = false;

		if (ArmConfig.initialized) {
			String[] toReload = ArmConfig.getLoadedFiles();
			Properties savedConfig = copyConfig();

			retValue = true;

			ArmConfig.resetConfig();

			for (int ciclo = 0; ((ciclo < toReload.length) && retValue);
				ciclo++) {
				// the JavaPOS registry keeps its entries: only its path is recorded again
				if (toReload[ciclo].endsWith(".xml")) {
					addGlobalFile(toReload[ciclo]);
				} else {
					ArmConfig.loadFromFile(toReload[ciclo]);
				}
				retValue = ArmConfig.isGlobalFileLoaded(toReload[ciclo]);
			}

			// resetConfig cleared the flag; without setting it again, a later loadDefault would
			// reload the defaults and reloadFiles would do nothing.
			ArmConfig.initialized = true;

			if (retValue == false) {
				ArmConfig.properties = savedConfig;
				loadedFiles = toReload;
			}

		}

		return retValue;
	}

	public boolean updateConfig() {
		return ArmConfig.reloadFiles();
	}

	private static void resetConfig() {
		ArmConfig.getProperties().clear();

		loadedFiles = new String[] {};
		ArmConfig.initialized = false;
	}

	/**
	 * Writes straight into the global table; a successful reloadFiles drops the value, because the
	 * table is rebuilt only from the recorded files.
	 */
	public static void setGlobalValue(String key, String value) {
		ArmConfig.getProperties().setProperty(key, value);
	}

	protected static void setLocalBundleFile(String localBundleFile) {
		ArmConfig.localBundleFile = localBundleFile;
	}

	/**
	 * hasValue checks the same two sources that getValue(key) reads: the default local bundle and
	 * the global properties.
	 */
	public static String translate(String cgfKey, String defValue) {
		if (ArmConfig.hasValue(cgfKey)) {
			return ArmConfig.getValue(cgfKey);
		} else
			return defValue;
	}

	public ArmConfig() {
		this.loadDefault();
	}

	/**
	 * Runs once per process, because initialized is static; the relative paths resolve against the
	 * working directory.
	 */
	public void loadDefault() {
		if (initialized == false) {
			String fileName = "../files/prod/config/arm.cfg";
			ArmConfig.loadFromFile(fileName);

			fileName = "../files/prod/javapos/armani/armaniJPOS.xml";
			loadJposRegistry(fileName);

			initialized = true;
		}
	}

    /**
     * The path is recorded before the entries are registered, and each entry is cast to
     * SimpleEntry before it is added to the JavaPOS manager's entry registry.
     */
    public void loadJposRegistry(String nomeFile) {
		if (!ArmConfig.isGlobalFileLoaded(nomeFile)) 
        {
			JposServiceLoader.getManager().getRegPopulator();
			
			SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
			xmlFile.load(nomeFile);
			ArmConfig.addGlobalFile(nomeFile);
			Enumeration entries = xmlFile.getEntries();
		        
		        final JposEntryRegistry registry =  JposServiceLoader.getManager().getEntryRegistry();
		        
		        while ( entries.hasMoreElements()) 
		        {
		        	registry.addJposEntry((SimpleEntry) entries.nextElement());
		        }
		}
	}

}
