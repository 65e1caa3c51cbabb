package com.dalnoren.dao;

/**
 *  Estensione di DAOException
 *  Eccezione che scaturisce quando un dao non è in grado di eseguire una istruzione.
 *  Ad esempio:
 *		1) errore sql
 *		2) errore con regole BATCH
 */		
public class DAOSystemException extends DAOException 
{

public DAOSystemException() 
{
	super();
	
}

/**
 * The message is also printed to standard output by DAOException.
 */
public DAOSystemException(String arg0) 
{
	super(arg0);
}


}
