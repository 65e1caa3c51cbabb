package com.dalnoren.utils;

import java.io.IOException;

/**
 * Opens a URL with the machine's browser: "rundll32 url.dll,FileProtocolHandler" on Windows,
 * else the command in the BROWSER environment variable, or xdg-open.
 */
public class openWebBrowser {

	public static void displayURL(String url) {
		String[] cmd;
		if (System.getProperty("os.name").startsWith("Windows")) {
			cmd = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
		} else {
			String browser = System.getenv("BROWSER");
			cmd = new String[] { browser != null ? browser : "xdg-open", url };
		}
		try {
			Runtime.getRuntime().exec(cmd);
		} catch (IOException e) {
			System.err.println("Could not open " + url + ": " + e);
		}
	}
}
