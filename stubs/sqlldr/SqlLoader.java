/*
 * Stand-in for Oracle SQL*Loader (the sqlldr command), which can't be had here. The script
 * stubs/bin/sqlldr runs this class. It takes the command line the table loaders build,
 * "user/password@SID control=<file>.ctl data=<file> bad=<file> log=<file>", reads the control file
 * (INTO TABLE, APPEND|INSERT|REPLACE|TRUNCATE, FIELDS TERMINATED BY, TRAILING NULLCOLS and the
 * column list) and inserts each line of the data file into that table on the stand-in Oracle
 * database, through the Oracle driver stand-in. Lines that fail go to the bad file; the counts go
 * to the log file and to standard output. Exit code 0 when every line loaded, 2 when some failed,
 * 1 when nothing could be done.
 */
package sqlldr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlLoader {

	String table;
	String mode = "INSERT";
	String separator = ",";
	boolean trailingNullcols;
	List<String> columns = new ArrayList<String>();
	String infile;

	public static void main(String[] args) {
		Map<String, String> opt = new HashMap<String, String>();
		for (String a : args) {
			int eq = a.indexOf('=');
			if (eq < 0) opt.put("userid", a);
			else opt.put(a.substring(0, eq).toLowerCase(), a.substring(eq + 1));
		}
		PrintWriter log = null;
		int rc = 1;
		try {
			log = opt.containsKey("log") ? new PrintWriter(new FileWriter(opt.get("log"))) : null;
			rc = new SqlLoader().load(opt, log);
		} catch (Exception e) {
			say(log, "SQL*Loader: " + e);
		} finally {
			if (log != null) log.close();
		}
		System.exit(rc);
	}

	static void say(PrintWriter log, String line) {
		System.out.println(line);
		if (log != null) log.println(line);
	}

	/** Reads the control file; the data file named on the command line wins over its INFILE. */
	void readControl(String path) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(path)));
		text = text.replaceAll("--[^\n]*", "");
		Matcher m = Pattern.compile("(?is)INFILE\\s+'?([^'\\s]+)'?").matcher(text);
		if (m.find()) infile = m.group(1);
		m = Pattern.compile("(?is)\\b(APPEND|INSERT|REPLACE|TRUNCATE)\\s+INTO\\s+TABLE\\s+([\\w.$#]+)").matcher(text);
		if (m.find()) {
			mode = m.group(1).toUpperCase();
			table = m.group(2);
		} else {
			m = Pattern.compile("(?is)INTO\\s+TABLE\\s+([\\w.$#]+)").matcher(text);
			if (!m.find()) throw new IOException("no INTO TABLE in " + path);
			table = m.group(1);
		}
		m = Pattern.compile("(?is)TERMINATED\\s+BY\\s+'([^']*)'").matcher(text);
		if (m.find()) separator = m.group(1);
		trailingNullcols = Pattern.compile("(?is)TRAILING\\s+NULLCOLS").matcher(text).find();
		int open = text.indexOf('(', text.toUpperCase().indexOf(table.toUpperCase()));
		int close = text.lastIndexOf(')');
		if (open < 0 || close < open) throw new IOException("no column list in " + path);
		for (String c : text.substring(open + 1, close).split(",")) {
			String name = c.trim().split("\\s+")[0];
			if (name.length() > 0) columns.add(name);
		}
	}

	int load(Map<String, String> opt, PrintWriter log) throws Exception {
		String userid = opt.get("userid");
		if (userid == null || !opt.containsKey("control")) {
			say(log, "Usage: sqlldr user/password@sid control=<file> [data=<file>] [bad=<file>] [log=<file>]");
			return 1;
		}
		readControl(opt.get("control"));
		String data = opt.containsKey("data") ? opt.get("data") : infile;
		String user = userid, password = "", sid = "";
		if (user.indexOf('@') >= 0) {
			sid = user.substring(user.indexOf('@') + 1);
			user = user.substring(0, user.indexOf('@'));
		}
		if (user.indexOf('/') >= 0) {
			password = user.substring(user.indexOf('/') + 1);
			user = user.substring(0, user.indexOf('/'));
		}
		say(log, "Control File: " + opt.get("control"));
		say(log, "Data File:    " + data);
		say(log, "Table " + table + ", loaded from every logical record.");

		StringBuffer sql = new StringBuffer("insert into ").append(table).append(" (");
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i > 0 ? ", " : "").append(columns.get(i));
			marks.append(i > 0 ? ", ?" : "?");
		}
		sql.append(") values (").append(marks).append(")");

		int loaded = 0, rejected = 0;
		Connection con = connect(user, password, sid);
		PrintWriter bad = null;
		try {
			con.setAutoCommit(false);
			if (mode.equals("REPLACE") || mode.equals("TRUNCATE")) {
				Statement st = con.createStatement();
				st.executeUpdate("delete from " + table);
				st.close();
			}
			PreparedStatement ins = con.prepareStatement(sql.toString());
			BufferedReader in = new BufferedReader(new FileReader(data));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.length() == 0) continue;
				String[] f = line.split(Pattern.quote(separator), -1);
				try {
					if (f.length < columns.size() && !trailingNullcols)
						throw new SQLException("column not found before end of logical record");
					for (int i = 0; i < columns.size(); i++) {
						String v = i < f.length ? f[i].trim() : null;
						ins.setString(i + 1, v == null || v.length() == 0 ? null : v);
					}
					ins.executeUpdate();
					loaded++;
				} catch (SQLException e) {
					rejected++;
					say(log, "Record " + (loaded + rejected) + ": Rejected - " + e.getMessage());
					if (bad == null && opt.containsKey("bad")) bad = new PrintWriter(new FileWriter(opt.get("bad")));
					if (bad != null) bad.println(line);
				}
			}
			in.close();
			ins.close();
			con.commit();
		} finally {
			if (bad != null) bad.close();
			con.close();
		}
		say(log, loaded + " Rows successfully loaded.");
		say(log, rejected + " Rows not loaded due to data errors.");
		return rejected == 0 ? 0 : 2;
	}

	Connection connect(String user, String password, String sid) throws Exception {
		Class.forName("oracle.jdbc.driver.OracleDriver");
		return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:" + sid, user, password);
	}
}
