/*
 * Runs TestopenBrowse in a child JVM whose BROWSER points at a script that writes its first
 * argument to a file, then checks that the file holds the URL.
 */
package com.dalnoren;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** TestopenBrowse: the URL goes to the machine's browser command ($BROWSER). */
public class TestopenBrowseTest {

	@Test
	public void opensTheUrlWithTheBrowserCommand() throws Exception {
		File dir = Files.createTempDirectory(new File("../target").toPath(), "browser").toFile();
		File browser = new File(dir, "browser.sh"), opened = new File(dir, "opened.txt");
		Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" > " + opened.getAbsolutePath() + "\n").getBytes());
		browser.setExecutable(true);
		ProcessBuilder java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "com.dalnoren.TestopenBrowse", "http://localhost/shop");
		java.environment().put("BROWSER", browser.getAbsolutePath());
		assertEquals(0, java.inheritIO().start().waitFor());
		// The browser command is started without being waited for, so the file is polled for up to
		// 5 s after the JVM exits.
		for (int i = 0; i < 50 && opened.length() == 0; i++)
			Thread.sleep(100);
		assertEquals("http://localhost/shop\n", new String(Files.readAllBytes(opened.toPath())));
	}
}
