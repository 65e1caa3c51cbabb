// Stand-in for the database servers the back-office programs talk to (Oracle, AS400 / DB2 for i,
// Informix). None of them can be had here: each vendor driver stand-in (OracleDriver,
// AS400JDBCDriver, IfxDriver) extends this class and hands every statement on to an HSQLDB file
// database under the folder named by the system property "standin.db.dir" (default "db", beside
// the working directory's files: run/db). A database that does not exist yet is created from the
// plain SQL schema under the folder named by "standin.db.schema" (default ../files/prod/sql), then
// the stand-ins of the server-side procedures are declared on it. The user and password are not
// checked. Statements pass through rewrite(), which turns the few vendor forms that HSQLDB does not
// run into ones it runs; everything else reaches HSQLDB as written. Where the server runs a call
// through executeQuery (queriesCalls), a call without result set answers an empty one.
package oracle.jdbc.driver;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public abstract class HsqldbStandIn implements Driver {

	/** The JDBC URL prefix the real driver answers to. */
	protected abstract String prefix();

	/** Database path below the folder, e.g. "oracle/ORCL", worked out from the URL. */
	protected abstract String database(String url);

	/** HSQLDB properties for the server's SQL dialect, e.g. ";sql.syntax_ora=true". */
	protected abstract String dialect();

	/** The schema file under standin.db.schema, e.g. "oracle.sql". */
	protected abstract String schemaFile();

	/** Statements that declare the server-side procedure stand-ins, run once on a new database. */
	protected String[] procedures() {
		return new String[0];
	}

	/** Turns a vendor statement into one HSQLDB runs. */
	protected String rewrite(String sql) {
		return sql;
	}

	/** True where the server runs a call through executeQuery and answers an empty result. */
	protected boolean queriesCalls() {
		return false;
	}

	/** Settings taken from the URL once connected (e.g. the default library). */
	protected void opened(Connection con, String url) throws SQLException {
	}

	public static String folder() {
		return System.getProperty("standin.db.dir", "db");
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(prefix());
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String allowed = System.getProperty("hsqldb.method_class_names", "");
		if (allowed.indexOf("oracle.server.*") < 0)
			System.setProperty("hsqldb.method_class_names",
					allowed + (allowed.length() > 0 ? ";" : "") + "oracle.server.*;com.ibm.as400.server.*;com.informix.server.*");
		String path = new File(folder(), database(url)).getAbsolutePath();
		Connection con;
		synchronized (HsqldbStandIn.class) {
			con = SharedDatabase.remote(path, ";get_column_name=false");
			if (con == null) {
			boolean fresh = !new File(path + ".script").exists() && !new File(path + ".properties").exists();
			con = DriverManager.getConnection("jdbc:hsqldb:file:" + path + dialect() + ";get_column_name=false;hsqldb.write_delay=false", "SA", "");
			if (fresh)
				create(con);
			SharedDatabase.serve(path);
			}
		}
		opened(con, url);
		return wrap(con);
	}

	private void create(Connection con) throws SQLException {
		File file = new File(System.getProperty("standin.db.schema", "../files/prod/sql"), schemaFile());
		String text;
		try {
			text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		} catch (Exception e) {
			throw new SQLException("schema " + file + ": " + e);
		}
		Statement st = con.createStatement();
		for (String sql : text.replaceAll("(?m)--.*$", "").split(";\\s*(\\n|$)"))
			if (sql.trim().length() > 0)
				st.execute(sql.trim());
		for (String sql : procedures())
			st.execute(sql);
		st.close();
	}

	/** The connection and its plain statements pass every SQL string through rewrite(). */
	private Connection wrap(final Connection con) {
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
				new Rewriting(con, true));
	}

	private class Rewriting implements InvocationHandler {
		private final Object target;
		private final boolean connection;

		private boolean call;

		Rewriting(Object target, boolean connection) {
			this.target = target;
			this.connection = connection;
		}

		public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) throws Throwable {
			String name = m.getName();
			if (args != null && args.length > 0 && args[0] instanceof String
					&& (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch") || name.equals("nativeSQL")))
				args[0] = rewrite((String) args[0]);
			try {
				if (call && name.equals("executeQuery") && args == null) {
					CallableStatement st = (CallableStatement) target;
					return st.execute() ? st.getResultSet()
							: st.getConnection().createStatement().executeQuery("select 0 from (values(0)) where 0 = 1");
				}
				Object ret = m.invoke(target, args);
				if (connection && name.equals("createStatement"))
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Statement.class },
							new Rewriting(ret, false));
				if (connection && name.equals("prepareCall") && queriesCalls()) {
					Rewriting calls = new Rewriting(ret, false);
					calls.call = true;
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { CallableStatement.class }, calls);
				}
				return ret;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	/** Start and end (exclusive) of the parenthesised arguments of the call starting at open. */
	protected static int closing(String sql, int open) {
		int depth = 0;
		for (int i = open; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '(')
				depth++;
			else if (c == ')' && --depth == 0)
				return i;
			else if (c == '\'')
				i = sql.indexOf('\'', i + 1);
		}
		return -1;
	}

	/** Replaces each call fn(arg) (name matched without case) with before + arg + after. */
	protected static String wrapCalls(String sql, String fn, String before, String after) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)\\b" + fn + "\\s*\\(").matcher(sql);
		int from = 0;
		while (m.find(from)) {
			int start = m.start(), close = closing(sql, m.end() - 1);
			if (close < 0)
				break;
			sql = sql.substring(0, start) + before + sql.substring(m.end(), close) + after + sql.substring(close + 1);
			m = m.pattern().matcher(sql);
			from = start + before.length();
		}
		return sql;
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
