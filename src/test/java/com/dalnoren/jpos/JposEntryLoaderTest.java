package com.dalnoren.jpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentelio.cr.appmgr.bootstrap.BootStrapInfo;
import com.zentelio.cr.appmgr.bootstrap.BootStrapManager;
import com.zentelio.cr.appmgr.bootstrap.IBootStrap;

import java.io.File;
import java.nio.file.Files;

import jpos.config.JposEntryRegistry;
import jpos.loader.JposServiceLoader;

import org.junit.Test;

/** JposEntryLoader run as the POS's boot runs its steps. */
public class JposEntryLoaderTest {

	/** The example: the POS's boot calls the step, then opens its devices by the names it loaded. */
	public static void main(String[] args) {
		IBootStrap step = new JposEntryLoader();
		BootStrapInfo info = step.start(null, null, new BootStrapManager());
		JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
		System.out.println(info.getName() + ": " + registry.hasJposEntry("ArmaniJPOSTM90") + " "
				+ registry.hasJposEntry("ArmaniJPOSDM110") + " " + (System.getSecurityManager() != null));
	}

	@Test
	public void bootStepLoadsTheRegistryAndInstallsTheSecurityManager() throws Exception {
		new File("../log").mkdirs();
		File out = new File("../log/JposEntryLoader.out");
		// its own JVM: the step installs a security manager for the whole process
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), getClass().getName())
				.redirectErrorStream(true).redirectOutput(out).start();
		assertEquals(0, p.waitFor());
		String text = new String(Files.readAllBytes(out.toPath()));
		assertTrue(text, text.matches("(?s).*Loading the JavaPOS registry\\.\\.\\.\n.*"
				+ "JavaPOS registry loaded\\.\nJposEntryLoader: true true true\n"));
	}
}
