/*
 * Checked base for DAO errors; the message constructor also prints its message to standard output.
 */
package com.dalnoren.dao;

/**
 *   Superclasse astratta del: DAOSystemException, DAOApplicationException
 * 
 */
public abstract class DAOException extends Exception {

	public DAOException() 
	{
		super();
	}

	public DAOException(String arg0) {
		super(arg0);
		System.out.println("messaggio eccezione= "+arg0);
	}

}
