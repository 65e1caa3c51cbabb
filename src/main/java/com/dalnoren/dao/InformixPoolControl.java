/*
 * Keeps one static InformixConnector that InformixDAO constructors read through
 * getInformixConnector, so init must run before any DAO is created, or the DAO gets null. Each
 * init replaces the connector, but a construction failure is only printed and keeps the earlier
 * one.
 */
package com.dalnoren.dao;

import java.util.Properties;

public class InformixPoolControl {
	
   protected static InformixConnector informix = null;


   public static InformixConnector getInformixConnector()
   {
      return informix;
   }

   public void init()
   {
		
		// The no-argument variant starts from an empty Properties, so every connector setting is
		// null.
		Properties prop = new Properties();
		String host = prop.getProperty("host");
    	String port = prop.getProperty("port");
    	String user = prop.getProperty("user");
    	String password = prop.getProperty("password");
    	String sid = prop.getProperty("sid");
      try
      {
         informix = new InformixConnector(prop);
         
         
      }
      catch (Exception e)
      {
         e.printStackTrace();
         System.out.println("eccezione creazione conn informix = "+e.getMessage());
      }
   }
   public void init(Properties prop)
   {                                              
      try
      {
         informix = new InformixConnector(prop);
         
         
      }
      catch (Exception e)
      {
         e.printStackTrace();
         System.out.println("eccezione creazione conn informix = "+e.getMessage());
      }
   }

}
