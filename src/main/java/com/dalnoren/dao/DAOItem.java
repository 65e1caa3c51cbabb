package com.dalnoren.dao;

import java.io.Serializable;
import java.util.Hashtable;

/**
 *  Riga di dati letta dal db: nome colonna -> valore,
 *  con le chiavi convertite in maiuscolo.
 *  
 */	
@SuppressWarnings("serial")
public class DAOItem extends Hashtable implements Serializable
{
	/**
	 * Keys are upper-cased on both read and write, so lookups ignore column-name case; a null key
	 * throws.
	 */
	public Object get(String key)
	{
	    return super.get(key.toUpperCase());
	}
	
	public Object set(String key, Object val)
	{
	    return super.put(key.toUpperCase(), val);
	}
}
