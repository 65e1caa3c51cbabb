package com.dalnoren.sync;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.Naming;
import java.util.concurrent.Callable;

/**
 * RmiServerImpl started as its own program on a free localhost port, on the stand-in databases of
 * the test (this process serves them), with the sqlldr stand-in on its PATH.
 */
public class SyncServer implements AutoCloseable {
	final String port;
	private final Process process;

	public SyncServer(File dbDir, String service) throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			port = String.valueOf(s.getLocalPort());
		}
		String cp = "../target/classes:" + new String(Files.readAllBytes(Paths.get("../target/classpath.txt"))).trim();
		ProcessBuilder pb = new ProcessBuilder("java", "-cp", cp, "com.dalnoren.sync.RmiServerImpl", "localhost", port, service);
		pb.environment().put("JAVA_TOOL_OPTIONS", "-Dstandin.db.dir=" + dbDir.getAbsolutePath());
		pb.environment().put("PATH", new File("../stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		pb.redirectErrorStream(true).redirectOutput(new File("../target/" + service + ".out"));
		process = pb.start();
		waitFor(() -> Naming.lookup("rmi://localhost:" + port + "/RmiServer") != null, 30);
	}

	/** Waits up to the given seconds for the condition; false when it never held. */
	static boolean waitFor(Callable<Boolean> condition, int seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 4; i++) {
			try {
				if (condition.call())
					return true;
			} catch (Exception e) {
				// not yet
			}
			Thread.sleep(250);
		}
		return false;
	}

	public void close() throws Exception {
		process.destroy();
		process.waitFor();
	}
}
