package com.dalnoren.dao;

import java.util.Hashtable;

/**
 *  Usato per filtrare i dati in fase di lettura,
 *  ad esempio:
 *  userName=Pippo;
 *  lastName=Lippo
 *  realName=Nome
 *  
 */	
@SuppressWarnings("serial")
public class DAOFilter extends Hashtable	
{
	/**
	 * Hashtable rejects null keys and values, so add throws NullPointerException for either.
	 */
	public void add(String parameter, Object value)
	{
		super.put(parameter, value);
	}
	
	public Object get(String key)
	{
		return super.get(key);
	}
}
