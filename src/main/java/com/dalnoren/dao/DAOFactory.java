package com.dalnoren.dao;

/**
 *  Fabbrica che restituiscie istanze di altri DAO.
 * 
 *  In base ai dati di configurazione della connessione al db,
 *  può restituire un DAO specifico di Oracle, Informix, AS400.
 *  Costanti per DB Oracle, AS400 e Informix
 *  
 */
public abstract class DAOFactory 
{
    public static final int ORACLE = 1;
    public static final int AS400 = 2;
    public static final int INFORMIX = 3;

/**
 * Maps ORACLE, AS400 or INFORMIX to a new factory; any other value returns null. This class
 * declares no getters, so callers cast the result to the concrete factory.
 */
public static DAOFactory getDAOFactory(int type)
    {
        switch(type) 
        {
      
         	case ORACLE:  
            return new OracleDAOFactory(); 
           
			case AS400:  
            return new AS400DAOFactory();
                    
			case INFORMIX: 
			return new InformixDAOFactory();           
       
            default:   
            return null;   
	}

}

}
