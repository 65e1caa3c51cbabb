/*
 * Test helper for the databases. fresh() makes a new temporary directory under ../target, sets the
 * standin.db.dir property to it and loads the three JDBC drivers. sql() then runs statements
 * against one of the three URLs, both to seed tables and to read results back.
 */
package com.dalnoren;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** Test data in the stand-in databases: each test class starts on new, empty ones. */
public class BackOfficeDb {
	public static final String ORACLE = "jdbc:oracle:thin:@localhost:1521:RPOS";
	public static final String AS400 = "jdbc:as400://localhost;libraries=ARMLIB";
	public static final String INFORMIX = "jdbc:informix-sqli://localhost:1526::backoffice";

	public static File fresh() throws Exception {
		File dir = Files.createTempDirectory(new File("../target").toPath(), "db").toFile();
		System.setProperty("standin.db.dir", dir.getPath());
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Class.forName("com.ibm.as400.access.AS400JDBCDriver");
		Class.forName("com.informix.jdbc.IfxDriver");
		return dir;
	}

	/** Runs the statements; the rows of the last query, each as "col|col|". */
	public static List<String> sql(String url, String... statements) throws Exception {
		List<String> rows = new ArrayList<String>();
		// Each call opens and closes its own connection, so only the data carries over between
		// calls.
		try (Connection c = DriverManager.getConnection(url, "test", "test"); Statement st = c.createStatement()) {
			for (String s : statements) {
				if (!st.execute(s))
					continue;
				// The list is cleared only when a statement yields a result set, so it ends with
				// the last query's rows, with null columns as empty strings and values trimmed.
				rows.clear();
				ResultSet rs = st.getResultSet();
				while (rs.next()) {
					StringBuilder row = new StringBuilder();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
						row.append(rs.getString(i) == null ? "" : rs.getString(i).trim()).append('|');
					rows.add(row.toString());
				}
			}
		}
		return rows;
	}
}
