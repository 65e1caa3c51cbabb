/*
 * Opens the URL given as the first command-line argument.
 */
package com.dalnoren;

import com.dalnoren.utils.openWebBrowser;

public class TestopenBrowse {

	public static void main(String[] args) {
		openWebBrowser.displayURL(args[0].toString());
	}

}
