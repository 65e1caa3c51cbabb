// Stand-in for the CRM programs of the AS400 that the back office calls as stored procedures
// (named by iSeriesConfig.xml: procedure, proceduredefault). HSQLDB runs them as Java procedures,
// declared by DECLARE on each new stand-in AS400 database, on the tables of files/prod/sql/as400.sql.
package com.ibm.as400.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Procedures {

	private static final String J = " LANGUAGE JAVA MODIFIES SQL DATA EXTERNAL NAME 'CLASSPATH:com.ibm.as400.server.Procedures.";

	public static final String[] DECLARE = {
		"CREATE PROCEDURE KLDADB.CRMFIRST(INOUT CODE CHAR(8))" + J + "firstAvailableCode'",
		"CREATE PROCEDURE KLDADB.CRMDEFAULT(INOUT SEX CHAR(1), INOUT AGE CHAR(3), INOUT LOC CHAR(10), INOUT NAZ CHAR(3), INOUT CODE CHAR(8))"
			+ J + "defaultCode'"
	};

	/**
	 * Gives out the first customer code after the last one given that no customer holds yet, and
	 * reserves it: the counter moves on and the customer files get the code's empty records.
	 */
	public static void firstAvailableCode(Connection c, String[] code) throws SQLException {
		ResultSet rs = c.createStatement().executeQuery("select NMLST from KLDADB.CRMNUM00F");
		rs.next();
		long n = rs.getLong(1);
		rs.close();
		PreparedStatement used = c.prepareStatement("select count(*) from ARMLIB.LXANA00F where LXCOD = ?");
		do {
			used.setLong(1, ++n);
			rs = used.executeQuery();
			rs.next();
		} while (rs.getInt(1) > 0);
		used.close();
		PreparedStatement st = c.prepareStatement("update KLDADB.CRMNUM00F set NMLST = ?");
		st.setLong(1, n);
		st.executeUpdate();
		st = c.prepareStatement("insert into ARMLIB.LXANA00F (LXCOD) values (?)");
		st.setLong(1, n);
		st.executeUpdate();
		st = c.prepareStatement("insert into ARMLIB.LXANA10F (LXCD1) values (?)");
		st.setLong(1, n);
		st.executeUpdate();
		st.close();
		code[0] = String.valueOf(n);
	}

	/**
	 * The default code for a customer of this gender, age band, location and country: the row of
	 * CRMDEF00F that matches most of them (a blank field matches any value), or null.
	 */
	public static void defaultCode(Connection c, String[] sex, String[] age, String[] loc, String[] naz, String[] code)
			throws SQLException {
		PreparedStatement st = c.prepareStatement("select DFCOD from KLDADB.CRMDEF00F where (DFSEX = ? or DFSEX = '') "
				+ "and (DFETA = ? or DFETA = '') and (DFLOC = ? or DFLOC = '') and (DFNAZ = ? or DFNAZ = '') "
				+ "order by (case when DFSEX = '' then 0 else 1 end) + (case when DFETA = '' then 0 else 1 end) "
				+ "+ (case when DFLOC = '' then 0 else 1 end) + (case when DFNAZ = '' then 0 else 1 end) desc");
		st.setString(1, trim(sex[0]));
		st.setString(2, trim(age[0]));
		st.setString(3, trim(loc[0]));
		st.setString(4, trim(naz[0]));
		ResultSet rs = st.executeQuery();
		code[0] = rs.next() ? rs.getString(1) : null;
		st.close();
	}

	private static String trim(String s) {
		return s == null ? "" : s.trim();
	}
}
