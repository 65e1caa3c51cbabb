/*
 * Wraps one lazily opened JDBC connection to an AS400 database, made from the "host", "user" and
 * "password" entries of the given Properties. The constructor loads the driver class,
 * getConnection opens the connection or reuses the cached one, and close releases it. The cached
 * con field can also be replaced from the same package, as AS400DAO.setConnection does.
 */
package com.dalnoren.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public final class AS400Connector
{
   private Properties prop = null;
   protected Connection con = null; 
   
   /**
    * Costruttore.
    * 
    * @param pr URL ,user &pwd key.
    */
   public AS400Connector(final Properties pr)
   {
      prop = pr;
	  
      try
      {
         // Loading the driver class registers it with DriverManager; any failure, including a
         // missing driver jar, becomes IllegalArgumentException, so no connector is built.
         Class.forName("com.ibm.as400.access.AS400JDBCDriver");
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
         if (con != null)
         {
            con.close();
         }
      }
      catch (SQLException exc)
      {
         System.out.println("AS400Connector close Eccezione="+exc.getMessage());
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
         
        
         // Later calls reuse the cached connection while it is open.
         if (con == null || con.isClosed())
         {
               // The "host" value is used as the whole JDBC URL.
               Connection c = DriverManager.getConnection(prop.getProperty("host"), 
               											 prop.getProperty("user"), 
               											 prop.getProperty("password"));
               con = c;
           }

      }
      catch (SQLException exc)
      {
         System.out.println("AS400 Connector getConnection Eccezione="+exc.getMessage());
         // Clearing the cache makes the next call try to open again.
         con = null;
         throw new IllegalArgumentException("Apertura AS400 non riuscita");
      }

      return con;
   }
}
