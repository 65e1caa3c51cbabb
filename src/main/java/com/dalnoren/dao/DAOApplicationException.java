package com.dalnoren.dao;

/**
 *  Estensione di DAOException
 *  Eccezione che scaturisce quando un dao lancia una eccezione causata da una
 *  errore di dato. Ad esempio:
 *		1) password vuota
 *		2) user id non presente 
 */	
public class DAOApplicationException extends DAOException 
{

public DAOApplicationException() 
{
	super();
}

/**
 * The message is also printed to standard output by DAOException.
 */
public DAOApplicationException(String arg0) 
{
	super(arg0);
}

}
