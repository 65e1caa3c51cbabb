/*
 * Copies pending customer requests from an Oracle database into the AS400 through two DAOs, either
 * once from main or repeatedly as a Runnable. The one-shot path, doit, loads the global
 * configuration, initialises both connection pools with OpenDB, stores one connection from each in
 * the static fields, calls getCustForAS400 and then closes both. The looping path, run, relies on
 * the Oracle connection already being set and reopens only the AS400 connection on each lap. It
 * asks the RMI server to shut down outside working hours or after a configured lap count. Because
 * the connections are static, every instance shares them.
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
import com.dalnoren.dao.armcustomer.As400armcustomerDAO;
import com.dalnoren.dao.table.ArmCustomerDAO;
import com.dalnoren.sync.RmiServerImpl;
import com.dalnoren.table.ArmCustomerCRM;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * This class sends customer requests from RPOS ORACLE to RPOS AS400
 */
public class DownloadCustomers implements Runnable {
	/**
	 * Type codes passed both to OpenDB and to DAOFactory.getDAOFactory, whose results are cast to
	 * the Oracle and AS400 factory classes.
	 */
	static final int ORACLE = 1;
	static final int AS400 = 2;
	
	/**
	 * Static, so all instances share these; setAs400 is called again on each lap of run, replacing
	 * the previous AS400 connection.
	 */
	static Connection as400 = null;
	static Connection oracle = null;
	
	/**
	 * Null until setTracer is called; getCustForAS400 and run dereference it without a check, so
	 * it must be set first.
	 */
	protected Tracer tracer = null;
	
	/**
	 * Used only by run to request shutdown; main passes null and never calls run.
	 */
	RmiServerImpl server;
	
	public static void main(String args[]) {
			
		DownloadCustomers cust = new DownloadCustomers(null);
		// The tracer is set before doit because getCustForAS400 logs through it.
		cust.setTracer(new AutoTracer(cust));
		
		cust.doit();
	
	}

	
	private void doit(){
		
		// Loaded first because OpenDB reads hosts and credentials from this global configuration.
		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
	
		OpenDB(ORACLE);
		OpenDB(AS400);
		
		// Connections come from the static connectors that OpenDB has just initialised.
		setOracle(OraclePoolControl.getOracleConnector().getConnection());
		setAs400(AS400PoolControl.getAS400Connector().getConnection());
		

		// DAO exceptions are only printed, so the close step below still runs.
		try {
			getCustForAS400();
		} catch (DAOSystemException e1) {
			e1.printStackTrace();
		} catch (DAOApplicationException e1) {
			e1.printStackTrace();
		}
		
		// AS400 is closed before Oracle; an SQLException from the first close skips the second.
		try {
			getAs400().close();
			getOracle().close();
		} catch (SQLException e2) {
			e2.printStackTrace();
		}

	}
	
	public DownloadCustomers(RmiServerImpl s) {
		server = s;

		
	}
	
	/**
	 * Reads the request page from Oracle, loads each row into the AS400 and calls updateStatus on
	 * the Oracle DAO only when every row has loaded. The caller must have set both static
	 * connections and the tracer.
	 */
	public void getCustForAS400() throws DAOSystemException, DAOApplicationException {
		OracleDAOFactory daoFactoryOracle = (OracleDAOFactory) DAOFactory
				.getDAOFactory(ORACLE);
		
		ArmCustomerDAO custora = daoFactoryOracle.getArmCustomer();
		custora.setConnection(getOracle());
		
		// findLocalCustomer is called on the Oracle DAO before getCustomerRequest; any value it
		// returns is not used here.
		custora.findLocalCustomer();	
		
		AS400DAOFactory daoFactoryAs400 = (AS400DAOFactory) DAOFactory
		.getDAOFactory(AS400);
		
		As400armcustomerDAO custas = daoFactoryAs400.getArmCustomer();
		custas.setConnection(getAs400());
		
		custas.setTracer(tracer);
		
		DAOPage customanage = custora.getCustomerRequest();
		
		 
		 try {
			// An empty page skips both the loop and updateStatus.
			if (customanage.size() > 0) {
				 			 				 		 					 			
				 tracer.println("Customers_from_AS400.size() =" + customanage.size());
				 System.out.println("Customers_from_AS400.size() =" + customanage.size());

				ArmCustomerCRM customersobj = new ArmCustomerCRM();
				Vector<ArmCustomerCRM> customersVect = new Vector<ArmCustomerCRM>();
				
				for (int i = 0; i < customanage.size(); i++) {				 
			
					// Each row is cast to ArmCustomerCRM; a row of another type throws
					// ClassCastException, which the catch below wraps.
					customersobj = (ArmCustomerCRM) customanage.get(i);
					
					// The same AS400 DAO is reused for every row, so setCrm must come before each
					// loadArmCustomer call.
					custas.setCrm(customersobj);
				
					custas.loadArmCustomer();
				
					tracer.println("Record managed number = " + i);
					System.out.println("Record managed number =" + i);
				}
				

				// Reached only if every row loaded without an exception; with three rows and a
				// failure on the second, the third is not loaded and no status is updated.
				custora.updateStatus(); 

			}

		}

		catch (Exception ecc) {

			tracer.println("Problema getReference()!!!!!!!");
			System.out.println("Problema getReference()!!!!!!!");
			// Any exception, runtime ones included, becomes a DAOSystemException carrying only its
			// toString text.
			throw new DAOSystemException(ecc.toString());
		}
	}
	
	
	/**
	 * typeDB ORACLE initialises the Oracle pool and AS400 the AS400 pool; any other value does nothing.
	 * Connections are later taken from the static connectors, not from this local instance.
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

	
	/**
	 * Instance getters over static fields, so they return whatever connection the last setter call
	 * stored.
	 */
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
		// Parsed before the loop and outside the try, so a non-numeric value ends run with a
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
			
			
			// The HHmm text becomes a number, so 08:05 gives "0805" and then 805, comparable with
			// limits such as 800 and 1900.
			int currTime = new Integer(currTimestr).intValue();

			
			// Both limits are inclusive: with 800 and 1900, shutdown is requested at 759 and 1901
			// but not at 800 or 1900.
			if (currTime < wtstart || currTime > wtfinish) {
				server.shutDownServer();
			}
			
			tracer.println("Download customers thread from RPOS to AS400 is working .....");
			System.out.println("Download customers thread from RPOS to AS400 is working .....");
			
			// Only the AS400 connection is reopened each lap, so the static Oracle connection must
			// be set before run starts. An exception ends the lap early, and the configured wait
			// still runs before the next lap.
			try {
				
				// Apre il collegamento ad AS400
						OpenDB(AS400);
						
						setAs400(AS400PoolControl.getAS400Connector().getConnection());
					 
						// The finally closes the AS400 connection even when getCustForAS400
						// throws, before the exception reaches the catch below.
						try {
							getCustForAS400();
						} finally {
							getAs400().close();
						}
				
				String time = ArmConfig
						.getGlobalValue("TIMEARMTOCRMSCHEDULE");
				
				lap_numbers = lap_numbers + 1;
				
				// A lapsTodo of zero or less means no limit; with 3, shutdown is requested after
				// the fourth lap and after each later one.
				if (lap_numbers > lapsTodo && lapsTodo > 0) {
					server.shutDownServer();
				}
				System.out.println("Download customers lap = " + lap_numbers);
				
				tracer.println("Download customers thread from RPOS to AS400 sleep.....");
				System.out.println("Download customers thread from RPOS to AS400 sleep.....");
				
				// The schedule value is a sleep time in milliseconds.
				long t = new Long(time).longValue();
				Thread.sleep(t);
				
				
			} catch (InterruptedException ie) {
				
				// Restores the interrupt flag and ends the thread.
				Thread.currentThread().interrupt();
				return;
			} catch (Exception e) {
				
				e.printStackTrace();
				try {
					Thread.sleep(new Long(ArmConfig
							.getGlobalValue("TIMEARMTOCRMSCHEDULE")).longValue());
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					return;
				} catch (RuntimeException re) {
					re.printStackTrace();
				}
			}

		}
		
	
	}
	
	
	public Tracer getTracer() {	
		return tracer;
	}

	public void setTracer(Tracer tracer) {		
		this.tracer = tracer;
	}
}
