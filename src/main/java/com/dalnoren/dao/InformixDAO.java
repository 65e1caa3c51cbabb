package com.dalnoren.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * InformixDAO classe astratta che implementa dei metodi di base.
 */
public abstract class InformixDAO 
{
	protected InformixConnector informix = 	null;	
   
   public InformixDAO()
   {
   // Takes the static connector, so InformixPoolControl.init must run before any DAO is built.
   informix = InformixPoolControl.getInformixConnector();
   }

   
   

   	/**
    * Create item from resultset
    * @param rs Resultset.
    * @return DaoItem.
    */
   protected DAOItem createItemFrom(ResultSet rs)
   {
   // Copies every column as a string and stores SQL NULL as "". On error it throws an unchecked
   // exception instead of returning a partial item.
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
   		throw new IllegalStateException("Errore lettura colonna da resultset", ecc);
   	}
   }
   
   
   
   public Connection getConnection()
   {
   
    try 
    {
   		// Throws an unchecked exception carrying the cause when opening fails.
   		Connection con = informix.getConnection();
		return con;
	}
	catch (Exception e) 
	{
		System.out.println("Informix DB non aperto!!!!!!!"  );
		e.printStackTrace();
		throw new IllegalStateException("Informix connection not created", e);
	}

   }

   public void close()
   {
   
    try 
    {
   		// Closes the connection shared by all Informix DAOs; failures are only printed.
   		informix.getConnection().close();
	}
	catch (Exception e) 
	{
		System.out.println("Chiusura DB Informix !!!!!"  );
		e.printStackTrace();
	}

}

}
