// Stand-in for the Oracle thin JDBC driver (oracle.jdbc.driver.OracleDriver) and the Oracle server
// behind it, over HSQLDB in Oracle syntax mode (see HsqldbStandIn). URL: jdbc:oracle:thin:@host:port:sid;
// each SID is one database file, <standin.db.dir>/oracle/<SID>, made from files/prod/sql/oracle.sql.
// The users of one SID (main, staging) share its tables. Rewrites: a PL/SQL block
// "declare a integer; begin a:= f(...); end;" becomes "call f(...)" (the block drops the value);
// the (+) outer-join marker becomes LEFT OUTER JOIN; a parameter added to or taken from SYSDATE is a
// number of days; to_number of a number goes through a string, as Oracle does it.
package oracle.jdbc.driver;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleDriver extends HsqldbStandIn {

	static {
		try {
			DriverManager.registerDriver(new OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private static final Pattern BLOCK = Pattern.compile(
			"(?is)\\s*declare\\s+\\w+\\s+\\w+\\s*;\\s*begin\\s+\\w+\\s*:=\\s*(.*?)\\s*;\\s*end\\s*;?\\s*");
	private static final Pattern OPTIONAL = Pattern.compile("(\\w+)\\.\\w+\\s*\\(\\+\\)");

	protected String prefix() {
		return "jdbc:oracle:thin:@";
	}

	protected String database(String url) {
		return "oracle/" + url.substring(url.lastIndexOf(':') + 1).trim().toUpperCase();
	}

	protected String dialect() {
		return ";sql.syntax_ora=true";
	}

	protected String schemaFile() {
		return "oracle.sql";
	}

	protected String[] procedures() {
		return oracle.server.Procedures.DECLARE;
	}

	protected boolean queriesCalls() {
		return true;
	}

	protected String rewrite(String sql) {
		Matcher block = BLOCK.matcher(sql);
		if (block.matches())
			sql = "call " + block.group(1);
		sql = outerJoins(sql).replaceAll("(?i)\\b(sysdate\\s*[-+]\\s*)\\?", "$1cast(? as integer)");
		return wrapCalls(sql, "to_number", "to_number(cast(", " as varchar(64)))");
	}

	/** from a x, b y where a.k = y.k (+) and ... : from a x left outer join b y on a.k = y.k where ... */
	static String outerJoins(String sql) {
		if (sql.indexOf("(+)") < 0)
			return sql;
		Matcher from = Pattern.compile("(?i)\\bfrom\\b").matcher(sql);
		Matcher where = Pattern.compile("(?i)\\bwhere\\b").matcher(sql);
		Matcher end = Pattern.compile("(?i)\\b(group\\s+by|order\\s+by|union|having)\\b").matcher(sql);
		StringBuilder out = new StringBuilder();
		int pos = 0;
		while (from.find(pos) && where.find(from.end())) {
			int e = end.find(where.end()) ? end.start() : sql.length();
			String conds = sql.substring(where.end(), e);
			out.append(sql, pos, from.end());
			if (conds.indexOf("(+)") < 0) {
				out.append(sql, from.end(), e);
			} else {
				Map<String, List<String>> joins = new LinkedHashMap<String, List<String>>();
				List<String> rest = new ArrayList<String>();
				for (String term : conds.trim().split("(?i)\\s+and\\s+")) {
					Matcher opt = OPTIONAL.matcher(term);
					if (!opt.find()) {
						rest.add(term);
						continue;
					}
					String alias = opt.group(1).toLowerCase();
					if (!joins.containsKey(alias))
						joins.put(alias, new ArrayList<String>());
					joins.get(alias).add(term.replace("(+)", " "));
				}
				StringBuilder kept = new StringBuilder();
				Map<String, String> optional = new LinkedHashMap<String, String>();
				for (String table : sql.substring(from.end(), where.start()).split(",")) {
					String[] words = table.trim().split("\\s+");
					String alias = words[words.length - 1].toLowerCase();
					if (joins.containsKey(alias))
						optional.put(alias, table.trim());
					else
						kept.append(kept.length() > 0 ? " cross join " : " ").append(table.trim());
				}
				out.append(kept);
				for (Map.Entry<String, String> o : optional.entrySet())
					out.append(" left outer join ").append(o.getValue()).append(" on ")
							.append(String.join(" and ", joins.get(o.getKey())));
				out.append(" where ").append(rest.isEmpty() ? "1=1" : String.join(" and ", rest)).append(' ');
			}
			pos = e;
		}
		return out.append(sql.substring(pos)).toString();
	}
}
