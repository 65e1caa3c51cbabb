/*
 * Holds one lazily opened JDBC connection to an Informix database. The constructor copies the
 * "host", "port", "user", "password" and "sid" Properties values into fields and loads the driver.
 * getConnection builds the URL from those fields and opens the connection on first use or after it
 * was closed, then caches it. close releases it.
 */
package com.dalnoren.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public final class InformixConnector
{
   private Properties prop = null;
   protected Connection con = null; 
   String host=null;
   String port=null;
   String user=null;
   String password=null;
   String sid=null;
   /**
    * Costruttore.
    * 
    * @param prop URL ,user &pwd key.
    */
   public InformixConnector(final Properties prop)
   {
   		host = prop.getProperty("host");
    	port = prop.getProperty("port");
    	user = prop.getProperty("user");
    	password = prop.getProperty("password");
    	sid = prop.getProperty("sid");
      
		try{
				// If the driver class cannot be loaded, the error is rethrown as
				// IllegalArgumentException and construction fails.
				Class.forName("com.informix.jdbc.IfxDriver");
			}
      catch (Throwable exc)
      {
         System.out.println("Classe non trovata="+exc.getMessage());
         throw new IllegalArgumentException(exc.getMessage());
      }
   }

   /**
    * Chiusura della connessione.
    */
   public void close()
   {
      try
      {
         if (con != null) con.close();
      }
      catch (SQLException exc)
      {
         System.out.println("InformixConnector close Eccezione="+exc.getMessage());
      }
   }

   /**
    * Apertura della connessione.
    * 
    * @return Connection.
    */
   public Connection getConnection()
   {


      try
      {
         
        
         if (con == null || con.isClosed())
         {
   				// URL nella forma host:port::sid
   				String strconnection = new String();
   				strconnection = host+":";
   				// Example: host "h", port "1526" and sid "s" give "h:1526::s".
   				strconnection =strconnection + port+":"+":" +sid;
               	con = DriverManager.getConnection(strconnection,user, password);
           }

      }
      catch (SQLException exc)
      {
         System.out.println("Informix Connector getConnection Eccezione="+exc.getMessage());
         // Dropping the cached connection lets the next call retry the open; callers only get an
         // IllegalArgumentException with a fixed message.
         con = null;
         throw new IllegalArgumentException("Apertura DB Informix non riuscita");
      }

      return con;
   }
}
