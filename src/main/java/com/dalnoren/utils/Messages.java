/*
 * Resolves text keys from resource bundles, falling back to a placeholder string rather than
 * throwing when lookup fails.
 */
package com.dalnoren.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.dalnoren.PrintReceipt"; //$NON-NLS-1$
	
	
	private Messages() {
	}
	
	public static String getString(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException e) {
			// A missing bundle or key yields the key wrapped in exclamation marks, e.g. total
			// becomes !total!.
			return '!' + key + '!';
		}
	}
	
	public static String getString(String filePath, String key) {
		try {
			return ResourceBundle.getBundle(filePath).getString(key);
		} catch (MissingResourceException e) {
			// Here a failed lookup yields an empty string instead.
			return "";
		}
	}
}
