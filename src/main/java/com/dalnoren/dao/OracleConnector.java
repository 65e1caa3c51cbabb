/*
 * Holds one lazily opened JDBC connection to an Oracle database. The constructor reads "host",
 * "port", "sid", "user" and "password" from Properties. getConnection builds a thin-driver URL,
 * opens the connection or reuses the cached one, and close releases it. setCon, or same-package
 * code writing the public con field, can put another connection in its place, and getConnection
 * returns it while it stays open.
 */
package com.dalnoren.dao;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public final class OracleConnector
{
	private Properties prop = null;
	public Connection con = null; 
	String host=null;
	String port=null;
	String user=null;
	String password=null;
	String sid=null;

	/**
	* Costruttore.
	* 
	* @param p URL ,user &pwd key.
	*/
	public OracleConnector(final Properties p) throws IOException
	{
		host = p.getProperty("host");
		port= p.getProperty("port");
		user= p.getProperty("user");
		password= p.getProperty("password");
		sid= p.getProperty("sid");
		try
		{
			// If the driver class cannot be loaded, the loader's message is rethrown as
			// IllegalArgumentException.
			Class.forName("oracle.jdbc.driver.OracleDriver");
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
			System.out.println("OracleConnector close Eccezione="+exc.getMessage());
		}
	}

   /**
    * Apertura della connessione.
    * Viene restituita una connessione di oracle.
  * Tra i parametri di connessione è presente anche l'host, la porta e l'SID.
    * 
    * @return Connection.
    */
   public Connection getConnection()
   {


      try
         {
         
        
         if (con == null || con.isClosed())
         {
            
			String strconnection = new String();
    		strconnection = "jdbc:oracle:thin:@";
    		strconnection = strconnection+host+":";
    		// Example: host "db", port "1521" and sid "ORCL" give
    		// "jdbc:oracle:thin:@db:1521:ORCL".
    		strconnection = strconnection+port+":"+sid;
            con = DriverManager.getConnection(strconnection,user, password);

                  
      
         }
      }
      catch (SQLException exc)
      {
         System.out.println("Oracle Connector getConnection Eccezione="+exc.getMessage());
         // Clearing the cache lets the next call try to open again.
         con = null;
         throw new IllegalArgumentException("Apertura DB Oracle non riuscita");
      }

      return con;
   }
   
   
   public void setCon (Connection con)
   {
   this.con = con;
   
   }
   
   
}
