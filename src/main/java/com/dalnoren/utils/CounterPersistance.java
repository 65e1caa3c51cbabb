/*
 * Persists a named integer counter with a date in a two-line text file under a fixed relative
 * directory: the counter on the first line and the date as yyyy/MM/dd on the second. The
 * constructor reads the file once, and callers change the fields and then call writeCounter to
 * save them.
 */
package com.dalnoren.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CounterPersistance 
{
	private	int				counter;
	private	Date			date;
	private	SimpleDateFormat	dateFormat;
	private	String			counterName;
	private String			dir;
	private String 			suffix;
	private String			filename;

	private CounterPersistance()
	{
		counter = 0;
		date = new Date();
		dateFormat = new java.text.SimpleDateFormat( "yyyy/MM/dd" );
		counterName = "noName";
		dir = "../files/prod/javapos/armani/";
		suffix = ".dat";
		filename = new String();
	}

	public CounterPersistance( String name) 
	{
		this();
		counterName = name;
		filename = dir + name + suffix;

		try	
		{
			readCounter();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A missing or unreadable file leaves the lines empty, so the counter becomes 0 and the date
	 * keeps its current value. A bad counter line also skips parsing the date, while a bad date
	 * line resets only the date to now.
	 */
	public synchronized void readCounter() 
	{
		String line1 = "", line2 = "";

		try	
		{
			FileReader inS = new FileReader( new File( filename ) );
			LineNumberReader iS = new LineNumberReader( inS );
			line1 = iS.readLine();
			line2 = iS.readLine();
			iS.close();
		}
		catch(FileNotFoundException e1)	{}
		catch(IOException e2)			{}

		try	
		{
			counter = Integer.parseInt(line1);
			date = dateFormat.parse(line2);
			if(date == null)
			{
				date = new Date();
			}
		}
		catch(NumberFormatException e1)
		{
			counter = 0;
		}
		catch(ParseException e2)
		{
			date = new Date();
		}
	}

	/**
	 * Overwrites the whole file with the new counter and the stored date field, which this method
	 * does not update; an IOException, for example from a missing directory, reaches the caller.
	 */
	public synchronized void writeCounter(int new_counter) throws IOException 
	{
		counter = new_counter;
		
		File outF = new File( filename );
		if(!outF.exists())
		{
			outF.createNewFile();
		}

		FileOutputStream	outS = new FileOutputStream( outF );
		PrintWriter			oS = new PrintWriter( outS );

		oS.println(Integer.toString(counter));
		oS.println(dateFormat.format(date));
		oS.flush();
		oS.close();
	}

	public int getCounter() 
	{
		return counter;
	}

	public Date getDate() 
	{
		return date;
	}

	public void setCounter(int i) 
	{
		counter = i;
	}

	public void setDate(Date d) 
	{
		date = d;
	}

	public String getCounterName() 
	{
		return counterName;
	}

	public void setCounterName(String string) 
	{
		counterName = string;
	}

	/**
	 * Deletes the file at the given path, which need not be this counter's own file, and ignores
	 * whether the deletion succeeded.
	 */
	public void deteteFile(String filename)
	{
		File outF = new File(filename);
		if(outF.exists())
			outF.delete();
	}
}
