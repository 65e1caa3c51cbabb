// Stand-in for the network side of the database servers (see HsqldbStandIn): a real server is
// reached by every process of the machine at once, while an HSQLDB file database is held by one
// process. So the first process that opens a stand-in database also serves it on a free localhost
// port, written to <database>.port beside the database's files, and the other processes (the
// sqlldr stand-in the table loaders start, a server started beside a test) connect through it.
package oracle.jdbc.driver;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashSet;
import java.util.Set;

import org.hsqldb.persist.HsqlProperties;
import org.hsqldb.server.Server;

class SharedDatabase {

	private static final Set<String> served = new HashSet<String>();

	/** A connection to the database at path that another process serves; null when none does. */
	static Connection remote(String path, String properties) {
		File portFile = new File(path + ".port");
		if (served.contains(path) || !portFile.exists())
			return null;
		try {
			String port = new String(Files.readAllBytes(portFile.toPath()), "UTF-8").trim();
			return DriverManager.getConnection("jdbc:hsqldb:hsql://127.0.0.1:" + port + "/" + alias(path) + properties, "SA", "");
		} catch (Exception e) {
			return null;
		}
	}

	/** Serves the database at path, open in this process, to the other processes of this machine. */
	static void serve(String path) {
		if (!served.add(path))
			return;
		try {
			ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			int port = probe.getLocalPort();
			probe.close();
			HsqlProperties props = new HsqlProperties();
			props.setProperty("server.address", "127.0.0.1");
			props.setProperty("server.port", port);
			props.setProperty("server.database.0", "file:" + path);
			props.setProperty("server.dbname.0", alias(path));
			props.setProperty("server.silent", true);
			props.setProperty("server.no_system_exit", true);
			props.setProperty("server.daemon", true);
			Server server = new Server();
			server.setLogWriter(null);
			server.setErrWriter(null);
			server.setProperties(props);
			server.start();
			Files.write(new File(path + ".port").toPath(), String.valueOf(port).getBytes("UTF-8"));
		} catch (Exception e) {
			System.out.println("database " + path + " not served to other processes: " + e);
		}
	}

	private static String alias(String path) {
		return "db" + Integer.toHexString(path.hashCode() & 0x7fffffff);
	}
}
