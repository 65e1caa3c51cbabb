// Stand-in for IBM's AS400 / DB2 for i JDBC driver (com.ibm.as400.access.AS400JDBCDriver) and the
// AS400 behind it, over HSQLDB in DB2 syntax mode (see oracle.jdbc.driver.HsqldbStandIn).
// URL: jdbc:as400:[//]system[;property=value...]; each system is one database file,
// <standin.db.dir>/as400/<system>, made from files/prod/sql/as400.sql, where each library is a
// schema (naming=sql: LIB.table). The first of "libraries=" becomes the default schema. Rewrites:
// DB2's "current date" / "current time" / "current timestamp" become CURRENT_DATE / CURRENT_TIME /
// CURRENT_TIMESTAMP, and digits(n) of an INTEGER becomes its 10-digit zero-padded string.
// char(n) of a number becomes its digits (HSQLDB's CHAR(n) is a character code); a CL program
// declared as a procedure (LANGUAGE CL EXTERNAL NAME 'LIB/PGM') becomes the Java procedure PGM of
// com.ibm.as400.server.Programs (its parameters get a prefix: names like MOD are HSQLDB keywords).
// While the class is loaded, the stand-in host also answers on the database host-server port 8476
// of 127.0.0.1, which the programs probe before connecting.
package com.ibm.as400.access;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AS400JDBCDriver extends oracle.jdbc.driver.HsqldbStandIn {

	static {
		try {
			DriverManager.registerDriver(new AS400JDBCDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
		Thread host = new Thread("AS400 stand-in host server") {
			public void run() {
				try (ServerSocket server = new ServerSocket(8476, 50, InetAddress.getByName("127.0.0.1"))) {
					while (true) {
						Socket s = server.accept();
						s.close();
					}
				} catch (Exception e) {
					// the port is taken (another stand-in answers there) or closed
				}
			}
		};
		host.setDaemon(true);
		host.start();
	}

	protected String prefix() {
		return "jdbc:as400:";
	}

	protected String database(String url) {
		String system = url.substring(prefix().length()).replaceFirst("^//", "");
		return "as400/" + system.split("[;/:]")[0].trim().toLowerCase();
	}

	protected String dialect() {
		return ";sql.syntax_db2=true";
	}

	protected String schemaFile() {
		return "as400.sql";
	}

	protected String[] procedures() {
		return com.ibm.as400.server.Procedures.DECLARE;
	}

	protected void opened(Connection con, String url) throws SQLException {
		Matcher lib = Pattern.compile("(?i);\\s*libraries\\s*=\\s*([^;,\\s]+)").matcher(url);
		if (lib.find()) {
			Statement st = con.createStatement();
			st.execute("SET SCHEMA " + lib.group(1).toUpperCase());
			st.close();
		}
	}

	protected String rewrite(String sql) {
		sql = sql.replaceAll("(?i)\\bcurrent\\s+(date|time|timestamp)\\b", "CURRENT_$1");
		sql = wrapCalls(sql, "char(?=\\s*\\(\\s*[a-z])", "cast(", " as varchar(11))");
		if (sql.matches("(?is)\\s*create\\s+procedure\\s.*\\blanguage\\s+cl\\b.*"))
			sql = sql.replaceAll("(?i)\\blanguage\\s+cl\\b", "LANGUAGE JAVA").replaceAll("(?i)\\b(called\\s+on\\s+null\\s+input|parameter\\s+style\\s+general)\\b", "")
					.replaceAll("(?i)external\\s+name\\s+'\\w+/(\\w+)'", "EXTERNAL NAME 'CLASSPATH:com.ibm.as400.server.Programs.$1'")
					.replaceAll("(?i)\\b(in|out|inout)\\s+(\\w+)\\s+(char|varchar|numeric|decimal|integer)\\b", "$1 P_$2 $3");
		return wrapCalls(sql, "digits", "lpad(cast(abs(", ") as varchar(10)), 10, '0')");
	}
}
