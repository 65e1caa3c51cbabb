package com.dalnoren.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * CsaException - Eccezione generica
 * 
 * <p>Questa eccezione avvolge eccezioni, fornendo il risultato di printStackTrace()
 * delle eccezioni interne.</p>
 * <p>Puo' essere istanziata anche senza un'eccezione avvolta come errore di programma</p>
 * <p>Utilizza log4j.</p>
 * 
 */
public class CsaException extends Exception
{
	private static final long serialVersionUID = -1032563366131847267L;

	// Variabile per logger log4j
	static Logger logger = Logger.getLogger("csa");
	/**
	 * Stays false until setLogger runs, so exceptions built before that are not logged.
	 */
	static boolean LOGGER=false;
	
	// Eccezione passata alla classe da cui viene lanciata
	private Throwable nestedThrowable = null;

	public String strError;
	
	public int iErrorCode;
	
	/**
	 * Costruttore di un'eccezione generica.
	 * 
	 */
	public CsaException(String inpStrError, int inpIErrorCode)
	{
		// Only this constructor sets strError, and no message is passed to super, so getMessage
		// returns null here.
		if (LOGGER) logger.error(inpStrError);
		
		this.strError = inpStrError;
		this.iErrorCode = inpIErrorCode;
	}
	public CsaException(Throwable e, int inpIErrorCode)
	{
		// e must not be null; its message becomes this exception's message.
		super(e.getMessage());
		if (LOGGER) logger.error(e.toString());
		this.nestedThrowable = e;
		this.iErrorCode = inpIErrorCode;
	}
	
	/**
	 * Costruttore di un'eccezione generica senza nessuna classe di riferimento
	 * 
	 * @param message Messaggio associato all'eccezione
	 */
	public CsaException(String message)
	{
		super(message);
		if (LOGGER) logger.error(message);
	}

	/**
	 * Costruttore per un'eccezione contenuta.
	 * 
	 * @param e Eccezione genera (classe che avvolge un'eccezione generica)
	 */
	public CsaException(Throwable e)
	{
		super(e.getMessage());
		if (LOGGER) logger.error(e.toString());
		this.nestedThrowable = e;
	}

	/**
	 * Costruttore per un'eccezione contenuta con messaggio definito
	 * dall'utente.
	 * 
	 * @param message Messaggio da mostrare all'utente
	 * @param e Eccezione passata
	 */
	public CsaException(String message, Throwable e)
	{
		super(message);
		if (LOGGER) logger.error(e.toString());
		this.nestedThrowable = e;
	}

	/**
	 * Restituisce il messaggio d'errore generato.
	 * 
	 * @return Messaggio da mostrare all'utente
	 */
	public String getErrorMessage()
	{
		// Null unless the (String, int) constructor was used.
		return this.strError;
	}

		
	/**
	 * Restituisce il codice d'errore generato.
	 * 
	 * @return Codice d'errore
	 */
	public int getErrorCode()
	{
		// Zero when a constructor without an error code was used.
		return this.iErrorCode;
	}
	
	/**
	 * Restituisce l'eccezione passata al costruttore.
	 * 
	 * @return Eccezione avvolta
	 */
	public Throwable getCause()
	{
		// Null unless a constructor taking a Throwable was used.
		return this.nestedThrowable;
	}

	/**
	 * Reimplementa la funzione di stampa dello stack di errore inserendo
	 * il risultato proprio e quello dell'eccezione avvolta.
	 */
	@Override
	public void printStackTrace()
	{
		if (this.nestedThrowable != null)
		{
			// The wrapped trace prints first, then the separator line, then this exception's own
			// trace.
			this.nestedThrowable.printStackTrace();
			System.err.println("\nPassato da :");
		}

		// Richiamo il metodo della superclasse
		super.printStackTrace(System.err);
	}

	/**
	 * Come nella versione standard, ma include il risultato anche dell'
	 * eccezione passata al costruttore.
	 * 
	 * @param s Stream di stampa
	 */
	@Override
	public void printStackTrace(PrintStream s)
	{
		if (this.nestedThrowable != null)
		{
			this.nestedThrowable.printStackTrace(s);
			s.println("\nPassato da :");
		}

		super.printStackTrace(s);
	}

	/**
	 * Come nella versione standard, ma include il risultato anche dell'
	 * eccezione passata al costruttore.
	 * 
	 * @param s Stream di stampa
	 */
	@Override
	public void printStackTrace(PrintWriter s)
	{
		if (this.nestedThrowable != null)
		{
			this.nestedThrowable.printStackTrace(s);
			s.println("\nPassato da :");
		}

		super.printStackTrace(s);
	}
	/**
	 * Configura il logger (http://logging.apache.org/log4j/docs/index.html)
	 * @param FileConfigFile nome del file configurazione in formato xml
	 */
	public static void setLogger(String FileConfigFile){
		DOMConfigurator.configure(FileConfigFile);
		// Set only after configure returns.
		LOGGER=true;
	}
}
