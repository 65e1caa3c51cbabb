/*
 * Sends customer updates from an Oracle database to the AS400 through two DAOs, either once from
 * main or repeatedly as a Runnable. doit loads the global configuration, initialises both pools
 * with OpenDB, stores one connection from each in static fields, calls updCustomers and closes
 * both. run expects the Oracle connection to be set already, reopens only the AS400 connection on
 * each lap and asks the RMI server to shut down outside working hours or after a configured lap
 * count. updCustomers hands the whole Oracle page to the AS400 DAO in one call and writes nothing
 * back to Oracle.
 */
package com.dalnoren.loader;

import com.dalnoren.dao.AS400DAOFactory;
import com.dalnoren.dao.AS400PoolControl;
import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOFactory;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAOFactory;
import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.dao.armcustomerupdate.AS400armcustomerupdateDAO;
import com.dalnoren.dao.table.ArmCustomerUpdateDAO;
import com.dalnoren.sync.RmiServerImpl;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * This class updates customers from RPOS ORACLE to RPOS AS400
 */
public class UpdateCustomers implements Runnable {
	/**
	 * Type codes used both by OpenDB and by DAOFactory.getDAOFactory; the casts in updCustomers
	 * rely on 1 giving the Oracle factory and 2 the AS400 one.
	 */
	static final int ORACLE = 1;
	static final int AS400 = 2;
	
	/**
	 * Static, so shared by all instances; run replaces the AS400 one on every lap.
	 */
	static Connection as400 = null;
	static Connection oracle = null;
	
	/**
	 * Created with the instance and replaced in setTracer only by a non-null value, so the calls
	 * through it need no null check.
	 */
	protected Tracer tracer = new AutoTracer(this);
	
	/**
	 * Used only by run to request shutdown; main passes null and never calls run.
	 */
	RmiServerImpl server;
	
	public static void main(String args[]) {
			
		UpdateCustomers cust = new UpdateCustomers(null);
		
		cust.doit();
	
	}

	
	private void doit(){
		
		// Loaded first because OpenDB reads hosts and credentials from this configuration.
		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
	
		OpenDB(ORACLE);
		OpenDB(AS400);
		
		setOracle(OraclePoolControl.getOracleConnector().getConnection());
		setAs400(AS400PoolControl.getAS400Connector().getConnection());
		

		// DAO exceptions are only printed, so both connections are still closed below.
		try {
			updCustomers();
		} catch (DAOSystemException e1) {
			e1.printStackTrace();
		} catch (DAOApplicationException e1) {
			e1.printStackTrace();
		}
		
		// AS400 is closed first; an SQLException there skips closing Oracle.
		try {
			getAs400().close();
			getOracle().close();
		} catch (SQLException e2) {
			e2.printStackTrace();
		}

	}
	
	public UpdateCustomers(RmiServerImpl s) {
		server = s;

		
	}
	
	/**
	 * To update customers data from ORACLE to AS400
	 * @throws DAOApplicationException
	 * @throws DAOSystemException 
	 */
	public void updCustomers() throws DAOSystemException, DAOApplicationException {
		
		OracleDAOFactory daoFactoryOracle = (OracleDAOFactory) DAOFactory
				.getDAOFactory(ORACLE);
		
		ArmCustomerUpdateDAO custora = daoFactoryOracle.getCustomerUpdatable();
		custora.setConnection(getOracle());
		
		AS400DAOFactory daoFactoryAs400 = (AS400DAOFactory) DAOFactory
		.getDAOFactory(AS400);
		
		AS400armcustomerupdateDAO custas = daoFactoryAs400.getupdCustomerUpdatable();
		custas.setConnection(getAs400());
		
		custas.setTracer(tracer);
		
		// listCustomerUpdatable runs outside the try, so its DAO exceptions reach the caller.
		// Failures in the AS400 update are printed below and reach the caller as well.
		DAOPage customanage = custora.listCustomerUpdatable();
		
		
		try {
			 // An empty page skips the AS400 call altogether.
			 if (customanage.size() > 0) {
				 
				 // To do the update
				 System.out.println("Customers_from_Oracle.size() =" + customanage.size());
				 // The whole page goes to the AS400 DAO in one call; nothing is marked back in
				 // Oracle afterwards.
				 custas.updCustomerUpdatable(customanage);
				 System.out.println("Done ..");
			 }	
			 
		} catch (Exception ecc) {

			System.out.println("Problema getReference()!!!!!!!");
			// Any exception, runtime ones included, becomes a DAOSystemException carrying only its
			// toString text.
			throw new DAOSystemException(ecc.toString());
		}
		
	}
	
	
	/**
	 * typeDB ORACLE initialises the Oracle pool and AS400 the AS400 pool; any other value does nothing.
	 */
	private static void OpenDB(int typeDB) {
			
			Properties prop = new Properties();
			
			switch (typeDB) {
				case ORACLE: {
					
					OraclePoolControl ora = new OraclePoolControl(); 
					
						prop.setProperty("host",ArmConfig.getGlobalValue("ORACLEHOST"));
						prop.setProperty("port",ArmConfig.getGlobalValue("ORACLEPORT"));
						prop.setProperty("user",ArmConfig.getGlobalValue("ORACLEUSER_MAIN"));
						prop.setProperty("password",ArmConfig.getGlobalValue("ORACLEPASSWORD_MAIN"));
						prop.setProperty("sid",ArmConfig.getGlobalValue("ORACLESID"));
						
						ora.init(prop);
					
						break;
				}
					
				
				case AS400: {
					
					AS400PoolControl as400 = new AS400PoolControl();
					
					prop.setProperty("host",ArmConfig.getGlobalValue("AS400HOST"));
					prop.setProperty("user",ArmConfig.getGlobalValue("AS400USER"));
					prop.setProperty("password",ArmConfig.getGlobalValue("AS400PASSWORD"));
					
					as400.init(prop);
					
					break;
			
				}
			
				
				default: {
					
					break;
				}
			}
			
		}

	
	public Connection getAs400() {
		return as400;
	}


	public Connection getOracle() {
		return oracle;
	}


	public static void setAs400(Connection connection) {
		as400 = connection;
	}


	public static void setOracle(Connection connection) {
		oracle = connection;
	}


	public void run() {
		
		int lap_numbers = 0;
		// Read once before the loop and outside the try, so a non-numeric value ends run with a
		// NumberFormatException.
		int lapsTodo = new Integer(ArmConfig
				.getGlobalValue("LAPSARMTOCRM")).intValue();
		int wtstart = new Integer(ArmConfig
				.getGlobalValue("WORKINGTIMESTART")).intValue();
		int wtfinish = new Integer(ArmConfig
				.getGlobalValue("WORKINGTIMEFINISH")).intValue();
		while (true) {
			
			SimpleDateFormat data = new SimpleDateFormat("HHmm");
			String currTimestr = data.format(new Date());
			
			
			// HHmm as a number: 14:30 gives "1430" and then 1430, and 00:05 gives "0005" and then
			// 5.
			int currTime = new Integer(currTimestr).intValue();

			
			// Both limits are inclusive: with 800 and 1900, a time of 1901 requests shutdown and
			// 1900 does not.
			if (currTime < wtstart || currTime > wtfinish) {
				server.shutDownServer();
			}
			
			tracer.println("Update customers thread from RPOS to AS400 is working .....");
			System.out.println("Update customers thread from RPOS to AS400 is working .....");
			
			// Only AS400 is reopened each lap, so the static Oracle connection must already be
			// set. After an exception the AS400 connection is closed and the thread still sleeps.
			try {
				
				// Apre il collegamento ad AS400
						OpenDB(AS400);
						
						// Each lap re-initialises the AS400 pool and takes a fresh connection into
						// the static field.
						setAs400(AS400PoolControl.getAS400Connector().getConnection());
					 
					// Cerca i customer da aggiornare
						updCustomers();
					
				// On success the connection is closed before the lap count and the sleep, so it is
				// not held open while sleeping.
				getAs400().close();
				
				String time = ArmConfig
						.getGlobalValue("TIMEARMTOCRMSCHEDULE");
				
				lap_numbers = lap_numbers + 1;
				
				// A lapsTodo of zero or less means no limit; with 3, shutdown is requested after
				// lap 4 and after each later lap.
				if (lap_numbers > lapsTodo && lapsTodo > 0) {
					server.shutDownServer();
				}
				System.out.println("Update customers lap = " + lap_numbers);
				
				tracer.println("Update customers thread from RPOS to AS400 sleep.....");
				System.out.println("Update customers thread from RPOS to AS400 sleep.....");
				
				long t = new Long(time).longValue();
				Thread.sleep(t);
				
				
			} catch (InterruptedException ie) {
				
				Thread.currentThread().interrupt();
				return;
			} catch (Exception e) {
				
				e.printStackTrace();
				try {
					// The null and isClosed checks avoid closing a connection that was never set
					// or that the success path already closed.
					if (getAs400() != null && !getAs400().isClosed()) {
						getAs400().close();
					}
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
				try {
					Thread.sleep(new Long(ArmConfig
							.getGlobalValue("TIMEARMTOCRMSCHEDULE")).longValue());
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					return;
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}

		}
		
	
	}
	
	
	public Tracer getTracer() {	
		return tracer;
	}

	/**
	 * null is replaced by an AutoTracer built from a fixed prefix string rather than from this
	 * instance.
	 */
	public void setTracer(Tracer tracer) {
		
		if (tracer == null) {
			tracer = new AutoTracer("Prefisso libero");
		}

		this.tracer = tracer;
	}
}
