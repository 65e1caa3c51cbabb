package com.dalnoren.dao;

import java.util.Properties;

/**
 * As400PoolControl classe di istanziazione della connessione come oggetto statico
 * alla partenza del programma implmentare init(prop) per la creazione 
 * dell'oggetto AS400
 * con l accesso delle properties
 */
public class AS400PoolControl {
	
   /**
    * Set by init. It stays null, and so do the DAOs' connectors, until init succeeds.
    */
   protected static AS400Connector as400 = null;

   public static AS400Connector getAS400Connector()
   {
      return as400;
   }

   public void init()
   {
		
		// With empty properties, host, user and password all read as null when connecting.
		Properties prop = new Properties();
		System.out.println("prima dei parametri!");
        System.out.println("dopo dei parametri!");
      try
      {
         as400 = new AS400Connector(prop);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         System.out.println("eccezione creazione conn informix = "+e.getMessage());
      }
   }

public void init(Properties prop)
   {

      try
      {
         // If the driver fails to load, the previous connector stays in place and the error is
         // only printed.
         as400 = new AS400Connector(prop);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         System.out.println("eccezione creazione conn informix = "+e.getMessage());
      }
   }

}
