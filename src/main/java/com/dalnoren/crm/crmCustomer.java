/*
 * Gets customer codes from an IBM i system by calling stored procedures through the AS400 JDBC
 * driver. A constructor reads connection settings from the "iSeries" section of a config file.
 * Each lookup method sets tracing and an optional proxy, probes the host with testConnection,
 * opens a fresh connection, calls its procedure and reads the code from an output parameter. The
 * statement and connection are released in finally every time. Failures come back as
 * crmCustomerException with a numeric code.
 */
package com.dalnoren.crm;

import com.dalnoren.crm.exception.crmCustomerException;
import com.dalnoren.exception.CsaException;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.PropertiesParser;
import com.dalnoren.utils.exception.PropertiesParserException;
import com.dalnoren.utils.testConnection;
import com.ibm.as400.access.AS400JDBCDriver;
import com.ibm.as400.access.Trace;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

public class crmCustomer {
	/**
	 * Holds the last code returned by either lookup method.
	 */
	public String code;
	

public static void main(String[] args)  {

	// The logger is set only when args[0] names an existing file. The lookup runs only when a
	// second argument gives the config path.
	if (args.length > 0 && new File(args[0]).exists()==true)
		CsaException.setLogger(args[0]);

	if ( args.length > 1) {
		try {
			crmCustomer code = new crmCustomer(args[1]);
			System.out.println(code.getFirstAvailableCode().toString());
		}
		catch (crmCustomerException e) {
			System.out.println(e.getErrorMessage().toString());
		}
	}
}

public crmCustomer()
											throws crmCustomerException
{
	// Without an argument, the config is read from a fixed relative path.
	readConfig("../files/prod/javapos/armani/conf/iSeriesConfig");
}

public crmCustomer(String xmlConfigFile)
											throws crmCustomerException
{
	readConfig(xmlConfigFile);
}

/**
 * The four inputs and a fifth slot go to proceduredefault as in/out CHAR parameters, and the code
 * is read back from the fifth.
 */
public String getDefaultCode(String Sex, String Age, String Location, String CountryCode) throws crmCustomerException
{
    boolean OKConnection =false;

	new AutoTracer(this).debug("Default Customer");
	new AutoTracer(this).debug("Age="+Age);
	new AutoTracer(this).debug("Sex="+Sex);
	new AutoTracer(this).debug("Location="+Location);
	new AutoTracer(this).debug("Country="+CountryCode);

	try 
	{
      // Debug starts false and readConfig never sets it, so tracing stays off unless something
      // else changes the field.
      Trace.setTraceAllOn(Debug);

      // With proxy "yes", proxysystem is stored in the process-wide system property named by
      // PROXYCLASS.
      if (proxy.equalsIgnoreCase("yes"))
		{
        Properties systemProperties = System.getProperties();
        systemProperties.put(PROXYCLASS,proxysystem);
        System.setProperties(systemProperties);
		}

    
    
    AS400JDBCDriver driver = new AS400JDBCDriver();
    DriverManager.registerDriver(driver);

      testConnection tc = new testConnection();
      tc.setTimeOut(timeout);

      // The probe port depends on proxy. If proxy is neither "yes" nor "no", OKConnection stays
      // false and the method throws code 88.
      if (proxy.equalsIgnoreCase("yes"))
         OKConnection = tc.testHostConnection(system.toString(), 3470);
      if (proxy.equalsIgnoreCase("no"))
         OKConnection = tc.testHostConnection(system.toString(), 8476);

		// For example, system "host1", library "LIB" and secure "false" give
		// "jdbc:as400:host1;naming=sql;errors=full;libraries=LIB;date format=iso;secure=false".
		String urlConn =
			"jdbc:as400:"
				+ system
				+ ";naming=sql;errors=full;libraries="
				+ library
				+ ";date format=iso;secure="
				+ secure;

		if (connection == null && OKConnection) 
		{
			DriverManager.setLoginTimeout(timeout);
	    connection = DriverManager.getConnection(urlConn,user,password);

			// single-digit age: increment and pad to two digits
		if (Age!= null && (Age.length()==1)) {
			// For example, "7" becomes "08". A single non-digit character throws
			// NumberFormatException, which is reported as code 202.
			Age="0".concat(Integer.parseInt(Age)+1+"");
			new AutoTracer(this).debug("Morgan correction: age="+Age);
		}

	    cs = connection.prepareCall(proceduredefault);  
			cs.setString(1,Sex);
	    cs.registerOutParameter(1,Types.CHAR);
			cs.setString(2,Age);
	    cs.registerOutParameter(2,Types.CHAR);
			cs.setString(3,Location);
	    cs.registerOutParameter(3,Types.CHAR);
			cs.setString(4,CountryCode);
	    cs.registerOutParameter(4,Types.CHAR);
			// The fifth parameter is sent as "12345678" and later read back as the returned code.
			cs.setString(5,"12345678");
	    cs.registerOutParameter(5,Types.CHAR);
			// An execution error is printed and then passed on.
			try {
				cs.execute();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			code = cs.getString(5);
	    cs.close();
	    // finally still calls releaseConnection, which closes cs again (a no-op for a closed JDBC
	    // statement) and sets it to null.
	    connection.close();
	    connection = null;
			new AutoTracer(this).debug("Code="+code);

			return code;
		} 
		else
		{
			throw new crmCustomerException("Connection is not available", 88);
		}
			
	}
		 	catch (SQLException e) {
			// Any SQLException is reported as code 200 and any other exception as code 202.
			new AutoTracer(this).error("SQLException:"+e.toString());
		 	throw new crmCustomerException(e.toString(), 200);
	 	}
	 	catch (Exception e) {
			new AutoTracer(this).error("Exception:"+e.toString());
		 	throw new crmCustomerException(e.toString(), 202);
	 	}
		finally {
			releaseConnection();
		}
}

/**
 * Works like getDefaultCode, but calls procedure with a single in/out parameter. SQL errors map to
 * code 131 and other errors to code 133.
 */
public String getFirstAvailableCode() throws crmCustomerException
{
    boolean OKConnection =false;

    try
    { 
      Trace.setTraceAllOn(Debug);

      if (proxy.equalsIgnoreCase("yes"))
			{
        Properties systemProperties = System.getProperties();
        systemProperties.put(PROXYCLASS,proxysystem);
        System.setProperties(systemProperties);
			}
     
       
      AS400JDBCDriver driver = new AS400JDBCDriver();
      DriverManager.registerDriver(driver);

      testConnection tc = new testConnection();
      tc.setTimeOut(timeout);

      if (proxy.equalsIgnoreCase("yes"))
          OKConnection = tc.testHostConnection(system, 3470);
      if (proxy.equalsIgnoreCase("no"))
          OKConnection = tc.testHostConnection(system, 8476);

      String urlConn =
			"jdbc:as400:"
				+ system
				+ ";naming=sql;errors=full;libraries="
				+ library
				+ ";date format=iso;secure="
				+ secure;

      // A connection is opened only when none is held, and releaseConnection resets the field to
      // null after every call.
      if (connection == null && OKConnection) 
      {
		  DriverManager.setLoginTimeout(timeout);
          connection = DriverManager.getConnection(urlConn,user,password);
			    cs = connection.prepareCall(procedure);  
			    cs.setString(1,"12345678");
	        cs.registerOutParameter(1,Types.CHAR);
			try {
				cs.execute();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
				code = cs.getString(1);
	      cs.close();
	      connection.close();
	      connection = null;
  				return code;
      } 
  			else
  			{
  				throw new crmCustomerException("Connection is not available", 88);
  			}
  		}
	 	catch (SQLException e) {
	 		throw new crmCustomerException(e.toString(), 131);
	 	}
	 	catch (Exception e) {
	 		throw new crmCustomerException(e.toString(), 133);
	 	}
		finally {
			releaseConnection();
		}

}

/**
 * Close errors are swallowed so that cleanup in finally never hides the method's own result or
 * exception. Both fields are nulled so the next call passes the connection == null check.
 */
private void releaseConnection() {
	try { if (cs != null) cs.close(); } catch (SQLException e) { }
	cs = null;
	try { if (connection != null) connection.close(); } catch (SQLException e) { }
	connection = null;
}

protected CallableStatement cs = null;
protected boolean Debug = false;
/**
 * This is the key of the system property the proxy host is stored under, not a class.
 */
public String PROXYCLASS = new String("com.ibm.as400.access.AS400.proxyServer");
protected String system;
protected String user;
protected String password;
protected String library;
protected String secure;
protected String procedure;
protected String proxy;
protected String proxysystem;
protected String proceduredefault;
/**
 * Used in seconds, as DriverManager.setLoginTimeout expects, and also passed to the reachability
 * probe.
 */
protected int timeout;
protected PropertiesParser xmlProperties;
protected Connection connection;

/**
 * Reads every setting from the "iSeries" section, and any parser failure becomes
 * crmCustomerException code 75.
 */
private void readConfig(String xmlConfigFile) throws crmCustomerException
{

	try {
		xmlProperties = new PropertiesParser(xmlConfigFile, "iSeries" );
	
		system = xmlProperties.getProperties("address");
		user = xmlProperties.getProperties("user");
		password = xmlProperties.getProperties("password");
		library = xmlProperties.getProperties("libraries");
		procedure = xmlProperties.getProperties("procedure");
		proceduredefault = xmlProperties.getProperties("proceduredefault");
		try {
			// A missing or non-numeric value such as "abc" falls back to 10.
			timeout = Integer.parseInt(xmlProperties.getProperties("timeout"));
		}  catch(Exception e) {
			timeout=10;
		}
		secure = xmlProperties.getProperties("secure");
		proxy = xmlProperties.getProperties("proxy");
		proxysystem = xmlProperties.getProperties("proxyaddress");
		}
	catch (PropertiesParserException e) {
 		throw new crmCustomerException(e.toString(), 75);
	}
}
}
