/*
 * Polls an AS400 table for rows marked 'P' and turns each row into a customer through AAMdecoder.
 * It submits that customer with GACustomerHelper and, on success, marks the row 'E' with the
 * current date and time. run drives an endless loop: open the connection if needed, count pending
 * rows with isAAMPresent, process them with loadAAMfromAS400, sleep, and every lapsToGo laps close
 * the connection so the next lap reopens it. The statement texts carry a library token that the
 * constructor replaces from configuration. loadAAMfromAS400 prepares the shared stNAZ statement
 * that getOldNaz uses for each row, so it must exist before pushAAMtoARM runs.
 */
package com.dalnoren.sync;

import com.dalnoren.dao.AS400PoolControl;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.StringFunctions;
import com.dalnoren.utils.Tracer;
import com.zentelio.cs.customer.CMSCustomer;
import com.ga.cs.interfaces.GACustomerHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class AAMloader implements Runnable {
	/**
	 * Token in the three table statements that the constructor replaces with the configured
	 * library name.
	 */
	private static final String SUBST_STRING = "(LIBRARY)";

	public static void main(String[] args) {

		// Configuration must be loaded before the constructor runs, because the constructor reads
		// its settings from the global values.
		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");

		new AAMloader().run();
	}

	private String countAAM = "select count(*)  from " + SUBST_STRING + ".txpas00f where txman='P' ";

	public long crmtimeout = 0;

	private int lapNumber = 0;

	/**
	 * Number of laps after which run closes the connection. With the defaults, 100 laps of 2000 ms
	 * sleep recycle it about every 200 seconds plus processing time.
	 */
	private int lapsToGo = 100;

	private String selectAAM = "select *  from " + SUBST_STRING + ".txpas00f where txman='P' order by txnrt, txnrr, txmas";

	/**
	 * Maps an ISO code to the trimmed three characters at positions 34 to 36 of tadat, and takes
	 * the code as its single parameter.
	 */
	private String selectNAZ = "select trim(substr(tadat, 34, 3)) codice from gruppo.tabel00f where taacr = 'ISO' and trim(tacod) = ?";

	/**
	 * Pause between polling laps in milliseconds, overridable by TIMEAAMTOARMSCHEDULE.
	 */
	private long sleepTime = 2000;

	/**
	 * Marks one pending row as done ('E') and stamps txdte as a yyyymmdd integer and txore as
	 * hhmmss. digits() of an integer gives ten characters, so substr(..., 9) keeps the last two:
	 * month 3 gives 0000000003 and then 03.
	 */
	private String updateAAM = "update " + SUBST_STRING
			+ ".txpas00f set txman='E', txdte=cast(rtrim(char(year(current date))) || substr(digits(month(current date)), 9) || substr(digits(day(current date)),9) as integer), txore=cast(substr(digits(hour(current time)), 9) || substr(digits(minute(current time)), 9) || substr(digits(second(current time)), 9) as integer) where txman='P' and txnrt = ? and txnrr = ? and txmas = ? ";

	private int wtfinish;

	private int wtstart;

	/**
	 * Prepared by loadAAMfromAS400 on the current connection and read by getOldNaz for each row;
	 * closed when the batch ends.
	 */
	private PreparedStatement stNAZ = null;

	public AAMloader() {
		String cfgVal = null;

		if (ArmConfig.hasGlobalValue("LAPSAAMTOARM")) {
			cfgVal = ArmConfig.getGlobalValue("LAPSAAMTOARM");
			lapsToGo = (new Integer(cfgVal)).intValue();
		}

		if (ArmConfig.hasGlobalValue("WORKINGTIMESTART")) {
			cfgVal = ArmConfig.getGlobalValue("WORKINGTIMESTART");
			wtstart = (new Integer(cfgVal)).intValue();
		}

		if (ArmConfig.hasGlobalValue("WORKINGTIMEFINISH")) {
			cfgVal = ArmConfig.getGlobalValue("WORKINGTIMEFINISH");
			wtfinish = (new Integer(cfgVal)).intValue();
		}

		if (ArmConfig.hasGlobalValue("TIMEAAMTOARMSCHEDULE")) {
			cfgVal = ArmConfig.getGlobalValue("TIMEAAMTOARMSCHEDULE");
			sleepTime = (new Long(cfgVal)).longValue();
		}

		if (ArmConfig.hasGlobalValue("AS400LIBRARYAAM")) {
			// Without AS400LIBRARYAAM the three statements keep the literal (LIBRARY) token.
			cfgVal = ArmConfig.getGlobalValue("AS400LIBRARYAAM");
			countAAM = StringFunctions.replace(countAAM, SUBST_STRING, cfgVal);
			selectAAM = StringFunctions.replace(selectAAM, SUBST_STRING, cfgVal);
			updateAAM = StringFunctions.replace(updateAAM, SUBST_STRING, cfgVal);
		}
	}

	/**
	 * Builds a new AutoTracer on every call, since the local starts null each time.
	 */
	Tracer getTracer() {
		Tracer tracer = null;
		if (tracer == null) {
			tracer = new AutoTracer(this);
		}
		return tracer;
	}

	/**
	 * Closes the connection and logs, rather than throws, a close failure; the caller must drop
	 * its own reference, as run does.
	 */
	private void closeAS400(Connection connAS400) {
		try {
			if (connAS400 != null) {
				connAS400.close();
			}
		} catch (java.sql.SQLException e) {
			getTracer().error("Chiusura AS400.");
		}
		connAS400 = null;
	}

	private void closeStatement(Statement st) {
		if (st != null) {
			try {
				st.close();
			} catch (java.sql.SQLException e) {
				getTracer().error("Chiusura statement.");
			}
		}
	}

	/**
	 * Runs the count query and returns true when it reports at least one pending row; an SQL error
	 * is logged and yields false, so that lap skips loading.
	 */
	private boolean isAAMPresent(Connection connAS400) {
		boolean retValue = false;
		Statement stAS400 = null;

		try {
			stAS400 = connAS400.createStatement();
			ResultSet rs = stAS400.executeQuery(countAAM);

			while (rs.next()) {
				int conta = rs.getInt(1);
				retValue |= (conta > 0);
				if (conta > 0) {
					getTracer().info(new StringBuffer("AAM records = ").append(conta).toString());
				}
			}
			stAS400.close();
		} catch (java.sql.SQLException e) {
			getTracer().error("AAM lookup.");
			return retValue;
		} finally {
			closeStatement(stAS400);
		}

		return retValue;
	}

	/**
	 * Walks every pending row in txnrt, txnrr, txmas order. A row is marked done in AS400 only
	 * after it was pushed, so rows that fail to push stay 'P' and are picked up again on a later
	 * lap. Returns true when at least one row failed, false when all succeeded or the select
	 * failed; run ignores the result.
	 */
	private boolean loadAAMfromAS400(Connection connAS400) {
		boolean retValue = false;

		getTracer().debug("Upload AAM from AS400 to ARM....");
		int errors = 0;
		int recNum = 0;
		Statement stAS400 = null;
		PreparedStatement updAS400 = null;
		try {

			stAS400 = connAS400.createStatement();
			stNAZ = connAS400.prepareStatement(selectNAZ);
			updAS400 = connAS400.prepareStatement(updateAAM);

			ResultSet rsCLI = stAS400.executeQuery(selectAAM);

			while (rsCLI.next()) {
				recNum++;
				if (pushAAMtoARM(rsCLI)) {
					if (updateAAMintoAS400(updAS400, rsCLI)) {
						getTracer().info("AAM riuscito.");
					} else {
						getTracer().error("AAM update AS400 non riuscito.");
						errors++;
					}
				} else {
					getTracer().error("AAM push to ARM non riuscito.");
					errors++;
				}
				getTracer().info(new StringBuffer("Record numero: ").append(recNum).toString());
			}
			getTracer().info(new StringBuffer("Numero errori: ").append(errors).toString());
			// Explicit closes on success; the finally block repeats them, and closing an already
			// closed statement has no effect in JDBC.
			stNAZ.close();
			updAS400.close();
			stAS400.close();

			retValue = errors > 0;
		} catch (java.sql.SQLException e) {
			getTracer().error(new StringBuffer("AAM select non riuscito: ").append(e.toString()).toString());
			return retValue;
		} finally {
			closeStatement(stNAZ);
			closeStatement(updAS400);
			closeStatement(stAS400);
		}
		return retValue;
	}
	
    /**
     * Looks up the row's txiso code through stNAZ and returns the first match trimmed. It returns
     * null when no row matches or the query fails, and the decoder then receives that null.
     */
    private String getOldNaz(ResultSet rsCLI){
    	String naz = null;
       	String iso = null;
    	try {
    		(this.stNAZ).clearParameters();
    		iso = rsCLI.getString("txiso");
			(this.stNAZ).setString(1, iso);
			ResultSet rsNAZ = this.stNAZ.executeQuery();
			if(rsNAZ.next()){
				naz = rsNAZ.getString(1).trim();
			}
		} catch (SQLException e) {
            getTracer().error(new StringBuffer("Errore in naz:").append(iso).toString());
		}
		return naz;
    }

	private Connection OpenAS400() {
		Connection connAS400 = null;
		AS400PoolControl as400pool = new AS400PoolControl();
		Properties prop = new Properties();
		prop.setProperty("host", ArmConfig.getGlobalValue("AS400HOST"));
		prop.setProperty("user", ArmConfig.getGlobalValue("AS400USER"));
		prop.setProperty("password", ArmConfig.getGlobalValue("AS400PASSWORD"));
		as400pool.init(prop);
		try {
			connAS400 = AS400PoolControl.getAS400Connector().getConnection();
		} catch (Exception e) {
			getTracer().error("No AS400 connection.");
		}
		return connAS400;
	}

	/**
	 * Decodes the row with a fresh AAMdecoder, handing it the looked-up national code first, then
	 * submits the customer. A positive submitCustomer result is logged as an insert and anything
	 * else as an update; both count as success, so only a null decode or an SQLException returns
	 * false.
	 */
	private boolean pushAAMtoARM(ResultSet rs) {
		boolean retValue = false;
		CMSCustomer ma = null;
        
		AAMdecoder decoder = new AAMdecoder();
		decoder.setOldNaz(getOldNaz(rs));
		ma = decoder.decode(rs);

        if (ma != null) {
			getTracer().info(new StringBuffer("Ins/upd AAM:").append(ma.getId()).toString());

			GACustomerHelper helper = new GACustomerHelper();
			try {
				if (helper.submitCustomer(ma) > 0) {
					retValue = true;
					getTracer().info(new StringBuffer("Ins:").append(ma.getCustomerType()).append("-").append(ma.getLastName()).append(" ").append(ma.getFirstName()).toString());
				} else {
					retValue = true;
					getTracer().info(new StringBuffer("Upd:").append(ma.getCustomerType()).append("-").append(ma.getLastName()).append(" ").append(ma.getFirstName()).toString());
				}
			} catch (SQLException e) {
				getTracer().error("Submit customer error");
			}
		} else {
			getTracer().error("Decode fallito");
		}
		return retValue;
	}

	public void run() {

		// This local counts the laps, not the field of the same name. A failed open leaves the
		// connection null, so the next lap retries it after the sleep.
		int lapNumber = 0;

		Connection connAS400 = null;

		getTracer().info("Upload AAM customers from AS400 to ARM is starting .....");

		while (true) {
			lapNumber++;
			if (connAS400 == null) {
				connAS400 = OpenAS400();
			}

			if (connAS400 != null && isAAMPresent(connAS400)) {
				loadAAMfromAS400(connAS400);
			}

			// An interrupt during the sleep is the only way out of the loop; it closes the
			// connection before returning.
			try {
				Thread.sleep(sleepTime);
			} catch (java.lang.InterruptedException e) {
				getTracer().error("Eccezione interrupted timer.");
				closeAS400(connAS400);
				getTracer().info("Upload AAM customers from AS400 to ARM is ended.");
				return;
			}

			// Periodically recycle the AS400 connection
			if (lapNumber >= lapsToGo) {
                getTracer().debug("Upload AAM customers from AS400 to ARM is still working .....");
				lapNumber = 0;
				closeAS400(connAS400);
				connAS400 = null;
				System.gc();
			}
		}
	}

	/**
	 * Binds the row's three key columns as strings into the update and returns true once it
	 * executes, even if no row matched the key.
	 */
	private boolean updateAAMintoAS400(PreparedStatement updAS400, ResultSet rs) {
		boolean retValue = false;

		String nTra = null;
		String nRec = null;
		String idMast = null;

		try {
			nTra = rs.getString("txnrt");
			nRec = rs.getString("txnrr");
			idMast = rs.getString("txmas");

			updAS400.clearParameters();
			updAS400.setString(1, nTra);
			updAS400.setString(2, nRec);
			updAS400.setString(3, idMast);
			updAS400.execute();
			retValue = true;
			getTracer().info(new StringBuffer("Update AS400: ").append(nTra).append(nRec).append(idMast).toString());
		} catch (java.sql.SQLException e) {
			getTracer().error(new StringBuffer("Update AS400: ").append(nTra).append(nRec).append(idMast).toString());
		}
		return retValue;
	}
}
