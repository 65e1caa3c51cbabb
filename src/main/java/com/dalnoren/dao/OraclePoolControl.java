/*
 * Keeps one static OracleConnector that OracleDAO constructors read through getOracleConnector, so
 * init has to run before DAOs are created, or they receive null. Each successful init replaces the
 * shared connector. A constructor failure is printed and leaves the earlier connector in place.
 */
package com.dalnoren.dao;

import java.util.Properties;

public class OraclePoolControl {
	
   protected static OracleConnector oracle = null;


   public static OracleConnector getOracleConnector()
   {
      return oracle;
   }

   public void init()
   {
		
		// The no-argument variant uses an empty Properties, so the connector's host, port, sid,
		// user and password are all null.
		Properties prop = new Properties();
		String host = prop.getProperty("host");
    	String port = prop.getProperty("port");
    	String user = prop.getProperty("user");
    	String password = prop.getProperty("password");
    	String sid = prop.getProperty("sid");
      try
      {
         oracle = new OracleConnector(prop);
         
         
      }
      catch (Exception e)
      {
         e.printStackTrace();
         System.out.println("eccezione creazione conn informix = "+e.getMessage());
      }
   }

public void init(Properties prop)
   {                                              
		String host = prop.getProperty("host");
    	String port = prop.getProperty("port");
    	String user = prop.getProperty("user");
    	String password = prop.getProperty("password");
    	String sid = prop.getProperty("sid");
      try
      {
         oracle = new OracleConnector(prop);
         
         
      }
      catch (Exception e)
      {
         e.printStackTrace();
         System.out.println("eccezione creazione conn informix = "+e.getMessage());
      }
   }

}
