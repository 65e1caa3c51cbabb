package com.dalnoren.dao;

import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * OracleDAO classe astratta che implementa dei metodi di base.
 */
public abstract class OracleDAO 
{
	protected Tracer tracer = new AutoTracer(this);	
	protected OracleConnector oracle = null;
   
   public OracleDAO()
   {
   // Takes the static connector, so OraclePoolControl.init must run before any DAO is built.
   oracle = OraclePoolControl.getOracleConnector();
   }

   
   

   	/**
    * Create item from resultset
    * @param rs Resultset.
    * @return DaoItem.
    */
   protected DAOItem createItemFrom(ResultSet rs)
   {
   // Like the AS400 and Informix versions, values are read as strings and SQL NULL becomes "".
   // On error it throws an unchecked exception wrapping the cause.
   ResultSetMetaData rsmd = null;
   	DAOItem itemRet = new DAOItem();
   	try
   	{
   		rsmd = rs.getMetaData();

   		int numberOfColumns = rsmd.getColumnCount();

   		String columnName = "";

   		for ( int i = 0; i < numberOfColumns; i++ )
   		{
   			columnName = rsmd.getColumnName(i+1);
			if(rs.getString(columnName) == null)
   			{
   				itemRet.set(columnName, "");
   			}
   			else
   			{
   				itemRet.set(columnName, rs.getString(columnName));
   			}
   		}
   		return itemRet;
   	}
   	
   	catch (Exception ecc)
   	{
   		ecc.printStackTrace();
   		throw new RuntimeException("Errore lettura riga dal ResultSet", ecc);
   	}
   }
  
/**
 * ritorna la connessione a oracle
 * 
 */
   public Connection getConnection()
   {
   
    try 
    {
   		// Throws an unchecked exception carrying the cause when opening fails.
   		Connection con = oracle.getConnection();
		return con;
	}
	catch (Exception e) 
	{
		System.out.println("non creata ORACLE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" );
		e.printStackTrace();
		throw new IllegalStateException("Oracle connection not created", e);
	}

   }
   
 
/**
 * settta la connessione a oracle
 * 
 */ 
   public void setConnection (Connection con)
   {
   
    try 
    {
   		// Swaps the connection on the static connector shared by all Oracle DAOs.
   		this.oracle.con=con;
		
	}
	catch (Exception e) 
	{
		System.out.println("non creata ORACLE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" );
		e.printStackTrace();
	}

   }
   
  
}
