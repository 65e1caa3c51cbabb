package com.dalnoren.dao;

import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 *  DAO base. Questa classe astratta permette a tutti gli oggetti DAO di
 *  accedere ad alcune funzionalità comuni.
 */	
public abstract class AS400DAO 
{
   protected Tracer tracer = new AutoTracer(this);	
   protected AS400Connector as400 = null;
   
   public AS400DAO()
   {
   // Takes the static connector, so AS400PoolControl.init must run before any DAO is built;
   // otherwise as400 is null.
   as400 = AS400PoolControl.getAS400Connector();
   }

  
  /**
    * Create item from resultset
    * @param rs Resultset.
    * @return DaoItem.
    */
   protected DAOItem createItemFrom(ResultSet rs)
   {
		// Copies every column of the current row as a string and stores SQL NULL as "". On error
		// throws an unchecked exception wrapping the cause.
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
		}
		
		catch (Exception ecc)
		{
			ecc.printStackTrace();
			throw new RuntimeException("Errore lettura riga dal ResultSet", ecc);
		}
		
		return itemRet;
   }
   
    
  public Connection getConnection()
   {
   
    try 
    {
   		// Throws an unchecked exception carrying the cause when the connection cannot be opened.
   		Connection con = as400.getConnection();
		return con;
	}
	catch (Exception e) 
	{
		System.out.println("non creata AS400!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" );
		e.printStackTrace();
		throw new IllegalStateException("AS400 connection not created", e);
	}

   }
   
   
   public void setConnection (Connection con)
   {
   
    try 
    {
   		// Replaces the connection on the static connector, so every AS400 DAO sees the change.
   		this.as400.con=con;
		
	}
	catch (Exception e) 
	{
		System.out.println("non creata ORACLE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" );
		e.printStackTrace();
	}

   }
   
   
}
