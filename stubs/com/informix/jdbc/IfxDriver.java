// Stand-in for the Informix JDBC driver (com.informix.jdbc.IfxDriver) and the Informix server
// behind it, over HSQLDB (see oracle.jdbc.driver.HsqldbStandIn). URL: jdbc:informix-sqli://host:port
// followed by "::server" (the form the back-office code builds) or "/db:INFORMIXSERVER=server";
// each server is one database file, <standin.db.dir>/informix/<server>, made from
// files/prod/sql/informix.sql. The SQL the code sends runs as written.
package com.informix.jdbc;

import java.sql.DriverManager;
import java.sql.SQLException;

public class IfxDriver extends oracle.jdbc.driver.HsqldbStandIn {

	static {
		try {
			DriverManager.registerDriver(new IfxDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	protected String prefix() {
		return "jdbc:informix-sqli:";
	}

	protected String database(String url) {
		String rest = url.substring(prefix().length()).replaceFirst("^//[^:/]*(:\\d*)?", "");
		int server = rest.toUpperCase().indexOf("INFORMIXSERVER=");
		String name = server >= 0 ? rest.substring(server + 15) : rest.replaceFirst("^[:/]+", "");
		return "informix/" + name.split("[;:/]")[0].trim().toLowerCase();
	}

	protected String dialect() {
		return "";
	}

	protected String schemaFile() {
		return "informix.sql";
	}
}
