/*
 * Starts an Oracle or AS400 pool from global configuration values and holds one static connection
 * per database, which is set and closed through static methods.
 */
package com.dalnoren.utils;

import com.dalnoren.dao.AS400PoolControl;
import com.dalnoren.dao.OraclePoolControl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public abstract class DataBaseUtil 
{
	protected static final int ORACLE = 1;
	protected static final int AS400  = 2;
	
	static Connection as400 = null;
	static Connection oracle= null;

	/**
	 * Builds the connection properties from global keys; a missing key becomes "", since
	 * getGlobalValue never returns null. An unknown type matches no case and does nothing.
	 */
	public static void  OpenDB(int typeDB) 
	{
		Properties prop = new Properties();
		
		switch(typeDB){
	
			case ORACLE : 
				OraclePoolControl ora = new OraclePoolControl();
		
				 prop.setProperty("host",     ArmConfig.getGlobalValue("ORACLEHOST"));
				 prop.setProperty("port",     ArmConfig.getGlobalValue("ORACLEPORT"));
				 prop.setProperty("user",     ArmConfig.getGlobalValue("ORACLEUSER_MAIN"));
				 prop.setProperty("password", ArmConfig.getGlobalValue("ORACLEPASSWORD_MAIN"));
				 prop.setProperty("sid", ArmConfig.getGlobalValue("ORACLESID"));
				 
		  		 ora.init(prop);
			  
				break;
	
			case AS400 : 
				// This local shadows the static as400 field, which this case leaves unchanged.
				AS400PoolControl as400 = new AS400PoolControl();
		
				  prop.setProperty("host",     ArmConfig.getGlobalValue("AS400HOST"));
				  prop.setProperty("user",     ArmConfig.getGlobalValue("AS400USER"));
				  prop.setProperty("password", ArmConfig.getGlobalValue("AS400PASSWORD"));
				  
				  as400.init(prop);
				  
				break;
		}
	}
	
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

	/**
	 * setOracle must have stored a connection first; a null field throws NullPointerException,
	 * which is not caught here.
	 */
	public static void closeOracle() {
		try {
			oracle.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Requires a connection stored through setAs400, for the same reason.
	 */
	public static void closeAs400() {
		try {
			as400.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
