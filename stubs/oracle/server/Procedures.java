// Stand-in for the PL/SQL packages and procedures of the Oracle RPOS server that the back-office
// programs call (ARM_LOAD_CUST_PKG, ARM_LOAD_DATA_PKG, ARM_LOAD_ITEM_PKG, load_tables,
// load_tables_cfg, load_tables_2, loader_languages). HSQLDB runs them as Java procedures, declared
// by DECLARE on each new stand-in database (a package is a schema). They work on the stand-in
// tables of files/prod/sql/oracle.sql; "x" is the loaders' mark of an empty field. The functions of
// the real server are procedures here: HSQLDB functions may not write, and the callers' PL/SQL
// blocks drop the value.
package oracle.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Procedures {

	private static final String V = " VARCHAR(200)";
	private static final String J = " LANGUAGE JAVA MODIFIES SQL DATA EXTERNAL NAME 'CLASSPATH:oracle.server.Procedures.";

	public static final String[] DECLARE = {
		"CREATE SCHEMA ARM_LOAD_CUST_PKG",
		"CREATE SCHEMA ARM_LOAD_DATA_PKG",
		"CREATE SCHEMA ARM_LOAD_ITEM_PKG",
		"CREATE PROCEDURE ARM_LOAD_CUST_PKG.PROCESS_CUST_REC(IN R" + V + ", OUT N NUMERIC(10), OUT M" + V + ")" + J + "processCustRec'",
		"CREATE PROCEDURE ARM_LOAD_CUST_PKG.LOAD_CUSTOMER_DATA(IN T" + V + ", IN D" + V + ", IN F" + V + ")" + J + "loadFile'",
		"CREATE PROCEDURE ARM_LOAD_ITEM_PKG.LOAD_ITEM(IN T" + V + ", IN D" + V + ", IN F" + V + ")" + J + "loadFile'",
		"CREATE PROCEDURE ARM_LOAD_DATA_PKG.LOAD_CURRENCY_RT(IN T" + V + ", IN D" + V + ", IN F" + V + ", OUT S" + V + ", OUT M" + V + ")" + J + "loadData'",
		"CREATE PROCEDURE ARM_LOAD_DATA_PKG.LOAD_REGISTER(IN T" + V + ", IN D" + V + ", IN F" + V + ", OUT S" + V + ", OUT M" + V + ")" + J + "loadData'",
		"CREATE PROCEDURE ARM_LOAD_DATA_PKG.LOAD_INVENTORY(IN T" + V + ", IN D" + V + ", IN F" + V + ", OUT S" + V + ", OUT M" + V + ")" + J + "loadData'",
		"CREATE PROCEDURE LOAD_TABLES(IN T" + V + ", IN F1" + V + ", IN F2" + V + ", IN F3" + V + ", IN F4" + V + ", IN F5" + V + ")" + J + "loadTables'",
		"CREATE PROCEDURE LOAD_TABLES_CFG(IN T" + V + ", IN C" + V + ", IN D" + V + ", IN L" + V + ", IN LC" + V + ", IN S" + V + ")" + J + "loadTablesCfg'",
		"CREATE PROCEDURE LOAD_TABLES_2(IN T" + V + ", IN F1" + V + ", IN F2" + V + ", IN F3" + V + ", IN F4" + V + ", IN F5" + V
			+ ", IN F6" + V + ", IN F7" + V + ", IN F8" + V + ", IN F9" + V + ", IN F10" + V + ", IN F11" + V + ", IN F12" + V
			+ ", IN F13" + V + ", IN F14" + V + ", IN F15" + V + ", IN F16" + V + ")" + J + "loadTables2'",
		"CREATE PROCEDURE LOADER_LANGUAGES()" + J + "loaderLanguages'"
	};

	/** Marks the queued customer events of one record type processed; N is how many. */
	public static void processCustRec(Connection c, String recordType, BigDecimal[] n, String[] message) throws SQLException {
		PreparedStatement st = c.prepareStatement("update PUBLIC.ARM_STG_CUST_IN set PROCESSED_DT = sysdate where RECORD_TYPE = ? and PROCESSED_DT is null");
		st.setString(1, recordType);
		n[0] = new BigDecimal(st.executeUpdate());
		st.close();
		message[0] = "OK";
	}

	/** Records the load of a staged file (item, customer data). */
	public static void loadFile(Connection c, String table, String stamp, String file) throws SQLException {
		log(c, table, file, "LOADED");
	}

	/** Records the load of a staged file and answers status and message. */
	public static void loadData(Connection c, String table, String stamp, String file, String[] status, String[] message) throws SQLException {
		log(c, table, file, "LOADED");
		status[0] = "0";
		message[0] = table + " " + file + " loaded";
	}

	public static void loadTables(Connection c, String t, String f1, String f2, String f3, String f4, String f5) throws SQLException {
		insert(c, "insert into PUBLIC.ARM_LOAD_TABLE (TABLE_NAME,F1,F2,F3,F4,F5,LOAD_DT) values (?,?,?,?,?,?,sysdate)", t, f1, f2, f3, f4, f5);
	}

	public static void loadTables2(Connection c, String t, String f1, String f2, String f3, String f4, String f5, String f6,
			String f7, String f8, String f9, String f10, String f11, String f12, String f13, String f14, String f15, String f16)
			throws SQLException {
		insert(c, "insert into PUBLIC.ARM_LOAD_TABLE values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,sysdate)",
				t, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16);
	}

	/** One code of a configuration table in one language; a new load of the same code replaces it. */
	public static void loadTablesCfg(Connection c, String t, String code, String desc, String lang, String locale, String seq)
			throws SQLException {
		insert(c, "delete from PUBLIC.ARM_CFG_TABLE where TABLE_NAME = ? and CODE = ? and LANG_CD = upper(?)", t, code, lang);
		insert(c, "insert into PUBLIC.ARM_CFG_TABLE values (?,?,?,upper(?),lower(?),to_number(?),sysdate)", t, code, desc, lang, locale,
				seq == null || seq.equals("x") ? "0" : seq);
	}

	/** Counts the configuration rows loaded for each language. */
	public static void loaderLanguages(Connection c) throws SQLException {
		insert(c, "delete from PUBLIC.ARM_LANGUAGES");
		insert(c, "insert into PUBLIC.ARM_LANGUAGES select LANG_CD, count(*), sysdate from PUBLIC.ARM_CFG_TABLE group by LANG_CD");
	}

	private static void log(Connection c, String table, String file, String status) throws SQLException {
		insert(c, "insert into PUBLIC.ARM_LOAD_LOG values (?,?,?,?,?,sysdate)", Thread.currentThread().getStackTrace()[2].getMethodName(),
				table, file, null, status);
	}

	private static void insert(Connection c, String sql, String... values) throws SQLException {
		PreparedStatement st = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			st.setString(i + 1, values[i] == null || values[i].equals("x") ? null : values[i]);
		st.executeUpdate();
		st.close();
	}
}
