package com.dalnoren.dao;

import java.util.ArrayList;
import java.util.Collection;

/**
 *  Usato per reperire una pagina di hits messa in release da una query verso un db.
 *  Può essere utilizzato alloggiare n parti di una pagina.
 * 
 */	
@SuppressWarnings("serial")
public class DAOPage extends ArrayList 
{
	   
    /**
     * Costruttore
     */    
    public DAOPage() 
    {
        super();
    }

    /**
     * Costruttore con numero di righe
     */    
    public DAOPage(int initialCapacity) 
    {
        // Only presizes the list: size stays zero, and a negative value throws
        // IllegalArgumentException.
        super(initialCapacity);
    }

    /**
     * Costruttore con collection
     */    
    public DAOPage(Collection c) 
    {
		// Copies the collection's elements in its iteration order.
		super(c);
    }

}
