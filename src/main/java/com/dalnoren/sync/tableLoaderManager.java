/*
 * Polls a staging request table for this port's oldest pending request, unpacks that shop's gzip
 * tar archive into a working folder, and loads each configured data file into the database,
 * marking the request stored only when nothing failed. run loops on a timer and calls loadTables
 * only while the isworking flag is clear; it shuts the server down outside the HHmm working window
 * or after a lap limit. loadTables walks the ARCHIVE<n> and TABLE<n> config keys in order. Archive
 * files go through runTabelLoader and runArchiveProcedure; table files go through runTabelLoader
 * and, for sqlldr loads only, runTabelProcedure. runTabelLoader either feeds each '|' line to a
 * stored procedure through loadARMCFGDETAILfromfile and createStaticTabelrecord, which share the
 * ctrlT record, or runs the external sqlldr tool.
 */
package com.dalnoren.sync;

import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.FileUtil;
import com.dalnoren.utils.Tracer;
import com.dalnoren.utils.Utilities;
import com.zentelio.cs.armaniinterfaces.ArmStgEmployeeUpdate;
import com.zentelio.cs.armaniinterfaces.ArmStgStoreUpdate;
import com.ice.tar.TarEntry;
import com.ice.tar.TarInputStream;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;

public class tableLoaderManager implements tableLoader,  Runnable  {

	/**
	 * conmain carries the loads and procedure calls and is committed per table; constaging holds
	 * the arm_request table. Both must be set before the first loadTables pass.
	 */
	Connection	conmain, constaging;
	/**
	 * Per-line record shared between loadARMCFGDETAILfromfile, which creates it, and
	 * createStaticTabelrecord, which fills its field array.
	 */
	tableLoader.controlTable ctrlT = null;
	File f = null;
	/**
	 * Guards run so that a new pass starts only after loadTables has returned and the flag has
	 * been cleared again.
	 */
	boolean isworking = false;
	/**
	 * Only requests whose port column equals this value are picked up by getPerShopRequest.
	 */
	String port = null;
	/**
	 * run calls shutDownServer on this object, so it must be set through the one-argument
	 * constructor before the thread starts.
	 */
	RmiServerImpl server;
	String shop = null;
	
	boolean static_table_1 = false;
	boolean static_table_2 = false;
	Tracer tracer = null;
	
	
	/**
	 * Extracts a gzip-compressed tar into dest, creating dest if needed, and writes each file
	 * entry over any existing file of the same name.
	 */
	private static void untar(String tarFileName,File dest) throws IOException
	{
		 dest.mkdir();
		TarInputStream tin = new TarInputStream(new GZIPInputStream(new FileInputStream(new File(tarFileName))));
		try {
		String destDir = dest.getCanonicalPath();
		TarEntry tarEntry = tin.getNextEntry();
		while(tarEntry!=null)
		{// create a file with the same name as the tarEntry                      
			File destPath = new File(dest.toString()+File.separatorChar+tarEntry.getName());
			String entryPath = destPath.getCanonicalPath();
			// Each entry's canonical path must be dest itself or lie below it. For example, with
			// dest /w/S01 the entry "../x" resolves to /w/x and aborts the whole extraction with
			// an IOException.
			if(!entryPath.equals(destDir) && !entryPath.startsWith(destDir + File.separator))
			{
				tin.close();
				throw new IOException("Tar entry outside destination folder: " + tarEntry.getName());
			}
			if(tarEntry.isDirectory())
			{                  destPath.mkdir();
			}else{                  
				FileOutputStream fout = new FileOutputStream(destPath);                        
				try {
					// Streams only the current entry's bytes. The output stream is closed in the
					// finally block even if the copy fails.
					tin.copyEntryContents(fout);
				} finally {
					fout.close();
				}
				
				}                
		tarEntry = tin.getNextEntry();
		}//while             
		} finally {
			tin.close();
		}
		
				
	}//untar 
	
	
	public tableLoaderManager() {
		
	}
	
public tableLoaderManager(RmiServerImpl s) {
		server = s;
	}

// splits a '|' separated line into the fields of ctrlT
protected void createStaticTabelrecord(String l)
{
	int i = 0;
	int x = 0;
	int y = 0;
	// Resets all 16 fields first, so a line with fewer fields leaves the rest as empty strings
	// rather than values from a previous line.
	for(x=0;x<16;x++)
		ctrlT.field[x]  = new String();
	
	while(i<l.length())
	{
		x=0;
		// Each field is copied into a fresh 30-char buffer. Unused slots stay '\0', and new
		// String(data) keeps them, so callers must trim. For example, "AB|C" gives field[0] as
		// "AB" plus 28 nul chars and field[1] as "C" plus 29.
		char[] data = new char[30];
						
		// A field ends at '|' or at a nul char. An empty field, as in "A||B", yields 30 nul chars,
		// which trim to "".
		while(i<l.length() && l.charAt(i) != '\0' && l.charAt(i)!='|' )
		{
			data[x] = l.charAt(i);
			i++;
			x++;
		}
		ctrlT.field[y] = new String(data);
		// Skips the separator so that the next field starts after it.
		i++;
		y++;
	}
		
}

public Connection getConmain() {
	return conmain;
}

public Connection getConnToStagingDB() {
	return constaging;
}

/**
 * Only the four names below map to arrays; any other name returns null. command is not used.
 */
protected String[][] getData(String  t, int command)
{
	String[][] data= null;
	if(t.compareTo("ADDRESS_TYPE")==0)
		data = tableLoader.ADDRESS_TYPE ;
	else if(t.compareTo("PHONE_TYPE")==0)
		data = tableLoader.PHONE_TYPE ;
	else if(t.compareTo("SPECIAL_EVT_TYPE")==0)
		data = tableLoader.SPECIAL_EVT_TYPE ;
	else if(t.compareTo("PRIVACY_CD")==0)
		data = tableLoader.PRIVACY_CD ;
	
	return data;
}


// reads the first pending request for this port
protected Hashtable getPerShopRequest()
{
	// An empty table means no pending request; null means the query failed. loadTables treats both
	// as nothing to do.
	Hashtable request = new Hashtable();
	
	
	String sql = new String();
	// Pending means any status other than 'S'. Ordering by request number makes the
	// lowest-numbered pending request come first.
	sql = "select request, shop ,filename from arm_request where status <> 'S' and port=?" ;
	sql = sql+" order by request";
	PreparedStatement s = null;
	ResultSet rs = null;
	
	try {
		
		s = getConnToStagingDB().prepareStatement(sql);
		s.setString(1, getPort());
		rs = s.executeQuery();
		
		// Only the first row is read, so each pass handles one request.
		if (rs.next())
		{
			String shop = rs.getString("SHOP");
			String filename = rs.getString("FILENAME");
			long seq = rs.getLong("REQUEST");
			
			request.put("SHOP", shop);
			request.put("FILENAME", filename);
			request.put("REQUEST", new Long(seq));
			
		}
		
		rs.close();
		s.close();
		
	} catch (SQLException e) {
		request = null;
		getTracer().error( "Lettura request" + e.toString());
		
		System.out.println("getPerShopRequest exception : " + e.getMessage());
	} finally {
		try {
			if (rs != null) rs.close();
			if (s != null) s.close();
		} catch (SQLException e) {
			getTracer().error(e.toString());
		}
	}
	return request;
}



public String getPort() {
	return port;
}

public String getShop() {
	return shop;
}

/**
 * command indexes the table's array. runTabelLoader uses 0 for the call text, and
 * runTabelProcedure reads index 1 as an output-mode number. Unknown names return null.
 */
protected String getSQLProcedure(String t, int command)
{
	String sql = null;
	if(t.compareTo("CURRENCY_RT")==0)
		sql =  tableLoader.CURRENCY_RT[command];
	else if(t.compareTo("REGISTER")==0)
		sql =  tableLoader.REGISTER[command];
	else if(t.compareTo("ITEM")==0)
		sql =  tableLoader.ITEM[command];
	else if(t.compareTo("INVENTORY")==0)
		sql =  tableLoader.INVENTORY[command];
	else if(t.compareTo("TABLE")==0)
		sql =  tableLoader.TABLE[command];
	else if(t.compareTo("TABLE2")==0)
		sql =  tableLoader.TABLE2[command];
	else if(t.compareTo("ARM_CFG")==0)
		sql =  tableLoader.ARM_CFG[command];
	else if(t.compareTo("RPG1")==0)
		sql =  tableLoader.RPG1[command];
	else if(t.compareTo("RPG2")==0)
		sql =  tableLoader.RPG2[command];
	else if(t.compareTo("RPG3")==0)
		sql =  tableLoader.RPG3[command];
	else if(t.compareTo("CUSTOMER")==0)
		sql =  tableLoader.CUSTOMER[command];
	else if(t.compareTo("CUSTOMER_TYPE")==0)
		sql =  tableLoader.CUSTOMER_TYPE[command];
	else if(t.compareTo("GENDER")==0)
		sql =  tableLoader.GENDER[command];
	else if(t.compareTo("PROFESSION")==0)
		sql =  tableLoader.PROFESSION[command];
	else if(t.compareTo("EDUCATION")==0)
		sql =  tableLoader.EDUCATION[command];
	else if(t.compareTo("SUPP_PAY_TYPE")==0)
		sql =  tableLoader.SUPP_PAY_TYPE[command];
	else if(t.compareTo("COUNTRY")==0)
		sql =  tableLoader.COUNTRY[command];
	else if(t.compareTo("LOADER_LANGUAGES")==0)
		sql =  tableLoader.LOADER_LANGUAGES[command];
	
	return sql;
}


public Tracer getTracer()
{
    // Without a tracer given through setTracer, a new AutoTracer is built on every call.
    Tracer tracer = this.tracer;

    if(tracer == null)
    {
        tracer = new AutoTracer("TableLoader");
    }

    return tracer;
}


public boolean Isworking() {
	return isworking;
}
/**
 * Type picks the procedure's parameter count: 6 for TABLE and ARM_CFG, 17 for TABLE2. Returns
 * 0, or 1 after a rollback when an SQL error occurs.
 */
public int loadARMCFGDETAILfromfile(String table,String fpath,String sqlStatement , int nfields,String type) throws IOException
{
	CallableStatement stmt= null;
	FileReader in = null;
	int nPars=0;
	// Any other type leaves nPars at 0, so no "x" placeholders are set.
	if(type.compareTo("TABLE")==0)
	{
		nPars = 6;
	}
	else if(type.compareTo("ARM_CFG")==0)
	{
		nPars = 6;
	}
	else if(type.compareTo("TABLE2")==0)
	{
		nPars = 17;
	}
		
	try
	{
		// With auto-commit off, all rows of the file are committed together at the end, or all of
		// them are rolled back on the first SQL error.
		getConmain().setAutoCommit(false);
		stmt =  getConmain().prepareCall(sqlStatement);
		in =  new FileReader(fpath);
		BufferedReader buff = new BufferedReader(in);
		
		boolean EOF = false;
		String line ="";
		while (!EOF) {
	        try {
	          line = buff.readLine();
	          if (line == null)
	            EOF = true;
	          else
	          {
	        	  // A new record is created for each line because createStaticTabelrecord writes
	        	  // into ctrlT and would fail without it.
	        	  ctrlT = new tableLoader.controlTable();
	              createStaticTabelrecord(line);
	              // Every parameter first gets "x", so the ones not covered by nfields still carry
	              // a value.
	              for(int i=1;i<nPars+1;i++)
	          	  {
	            	 stmt.setString(i, "x");// "x" indica che e' un campo nullo da trattare nello statement
	            	 
	          	  }
	              int x =0;
	              // Parameter 1 is the table name, and the fields fill parameters 2 to nfields+1.
	              // For example, TABLE with nfields 3 binds fields 0-2 to parameters 2-4, leaving
	              // 5 and 6 as "x"; TAX_FREE with 16 fields fills all 17 TABLE2 parameters.
	              int start = 2;
	              stmt.setString(1,table);
	              for(int i=start;i<start+nfields;i++)
	          	  {
	            	  // trim also strips the nul padding left by createStaticTabelrecord.
	            	  String appo = ctrlT.field[x].trim();
	            	  
	            	 stmt.setString(i, appo);
	            	 x++;
	          	  }
	              
	              stmt.execute();
	              ctrlT = null;
	          }
	        }
	        catch (EOFException eof) {
	          // readLine signals end of file by returning null; this catch only covers an
	          // EOFException thrown by the reader.
	          EOF = true;
	        }
	      }
				
		stmt.close();
		in.close();
		getConmain().commit();
		this.getTracer().println("Table : loaded correctly.....");
		System.out.println("Table : loaded correctly.....");
	}
	catch (SQLException e) {
	  this.getTracer().error( e.toString());
	  System.out.println("Table : Not loaded....");
	  try {
		  getConmain().rollback();
	  } catch (SQLException e2) {
		  this.getTracer().error( e2.toString());
	  }
	  // The finally block still closes the statement and reader after this return.
	  return 1;
	}
	finally {
	  try {
		  if (stmt != null) stmt.close();
	  } catch (SQLException e3) {
		  this.getTracer().error( e3.toString());
	  }
	  if (in != null) in.close();
	}
	return 0;
	}

protected synchronized void loadTables()
{
	int i=1;
	int error = 0;
	String table = new String();
	String fpath = new String();
	int ret = 0;
	// The returned map holds SHOP, FILENAME and the REQUEST id as a Long.
	Hashtable sObj = this.getPerShopRequest();
	if((sObj!= null)&&(!sObj.isEmpty()))
	{
		this.getTracer().info((String)sObj.get("SHOP"));
		System.out.println((String)sObj.get("SHOP"));
		this.getTracer().info( sObj.get("REQUEST").toString());
		System.out.println( sObj.get("REQUEST").toString());
		// The archive is expected at WORKINGDEST/<FILENAME> and is unpacked into
		// WORKINGDEST/<SHOP>.
		String filename = ArmConfig.getGlobalValue("WORKINGDEST")+"/"+(String)sObj.get("FILENAME");
		String path = ArmConfig.getGlobalValue("WORKINGDEST")+"/"+(String)sObj.get("SHOP");
		
		try
		{
			// A failed unpack or archive copy is only logged. The loops below still run against
			// whatever files already sit in the shop folder.
			untar(filename,new File(path));
			
			String dest = ArmConfig.getGlobalValue("WORKINGDEST")+"/ARC/"+(String)sObj.get("FILENAME");
			// The archive is kept under ARC before the original is deleted.
			FileUtil.copyFile(new File(filename),new File(dest));
			new File(filename).delete();
		}catch(Exception e)
		{
			this.getTracer().error(e.toString());
			e.printStackTrace();
		}
		
		
		
		// Reads ARCHIVE1, ARCHIVE2, … until a key is missing or empty. For example, with
		// ARCHIVE1=STORE, ARCHIVE2=EMPLOYEE and no ARCHIVE3, two files are checked.
		while(true)
		{	
			table  ="ARCHIVE";
			table += String.valueOf(i);
			table = ArmConfig.getGlobalValue(table); 
			if((table ==null)||(table.compareTo("")==0))
			{
				break;
			}
			
			fpath = ArmConfig.getGlobalValue("WORKINGDEST");
			fpath += "/"+sObj.get("SHOP").toString()+"/"+table+".txt";
			f = new File(fpath);
			ret = 0;
			if(f.exists())
			{
					ret = runTabelLoader(sObj.get("SHOP").toString(),table,table);
					// ret is overwritten here, so only runArchiveProcedure's result decides
					// whether this file sets error.
					ret = runArchiveProcedure(sObj.get("SHOP").toString(),table,fpath);
					// The data file is deleted whatever the result, so a later pass cannot reload
					// it from this folder.
					f.delete();
					if(ret==1)
						error = 1;
				
			}// if esistenza file
			f = null;	
			i++;
		}// while
		// i is reset so that the TABLE keys are numbered from 1 independently of the ARCHIVE keys.
		i=1;
		while(true)
		{	
			table  ="TABLE";
			table += String.valueOf(i);
			table = ArmConfig.getGlobalValue(table); 
			if((table ==null)||(table.compareTo("")==0))
			{
				break;
			}
			
			fpath = ArmConfig.getGlobalValue("WORKINGDEST");
			fpath += "/"+sObj.get("SHOP").toString()+"/"+table+".txt";
			f = new File(fpath);
			ret = 0;
			if(f.exists())
			{
					// runTabelLoader returns 0 only when sqlldr loaded the whole file, so the staging
					// procedure runs only for tables loaded by sqlldr. Stored-procedure tables return
					// 1 and skip it; a failed load of either kind returns 2.
					int loaded = runTabelLoader(sObj.get("SHOP").toString(),table,table);
					if (loaded==0)
						ret = runTabelProcedure(sObj.get("SHOP").toString(),table,fpath);
					else if (loaded==2)
						ret = 1;
					// As above, the file is removed after a single attempt.
					f.delete();
					if(ret==1)
						error = 1;
				
			}// if esistenza file
			f = null;	
			i++;
		}// while
		// se nessun errore a modificato il request in stato S (Stored)
		if(error == 0)
		{
			// The cast matches the Long stored by getPerShopRequest. When error is set, the
			// request stays pending and is picked up again on the next pass.
			Long s = (Long)sObj.get("REQUEST");
			this.getTracer().info("Evasione richiesta numero:" +s);
			System.out.println("Evasione richiesta numero:" +s);
			setRequestProcessed(s.longValue());
			
		}
	}else
	{
		this.getTracer().debug("Nothing to do....");
		System.out.println("Nothing to do....");
	}
	
}

/**
 * Blocks until the stream ends, which for a process stream means the child has closed it, and logs
 * each line. An IOException is printed and ends the read.
 */
protected void outputShellCmd(InputStream is) {
	String line = null;
	try {
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		while ((line = br.readLine()) != null) {
			getTracer().info("ShellCmd output -> " + line);
			System.out.println("ShellCmd output -> " + line);
		}
	} catch (IOException ioe) {
		ioe.printStackTrace();
	}
}
public void run()
{
	// The configuration is loaded once from a path relative to the working directory. Every key
	// read afterwards comes from it.
	ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
	int lap_numbers=0;
	// A value of 0 or below disables the lap limit checked at the end of each loop.
	int lapsTodo=new Integer(ArmConfig.getGlobalValue("LAPSLOADTABLE")).intValue();
	int currTime ;
	int wtstart=new Integer(ArmConfig.getGlobalValue("WORKINGTIMESTART")).intValue();	
	int wtfinish=new Integer(ArmConfig.getGlobalValue("WORKINGTIMEFINISH")).intValue();
	while(true)
	{
		try {
			SimpleDateFormat data = new SimpleDateFormat("HHmm");
			String currTimestr = data.format(new Date());
			// The current time is compared as an HHmm integer. For example, with start 0700 and
			// finish 2200, 22:05 gives 2205 > 2200 and triggers shutDownServer.
			currTime = new Integer(currTimestr).intValue();
			if ((currTime < wtstart) || (currTime > wtfinish)) {
				server.shutDownServer();
			}
			if(!this.Isworking())
			{
				this.getTracer().debug("Table loader Server thread wake up .....");
				System.out.println("Table loader Server thread wake up .....");
				this.setIsworking(true);
				this.getTracer().debug("Table loader Server is loading tables.....");
				System.out.println("Table loader Server is loading tables...");
				// carica le tabelle
				this.loadTables();
				this.setIsworking(false);
			}
			this.getTracer().debug("Table loader Server thread sleep......");
			System.out.println("Table loader Server thread sleep.....");
			// The sleep time between passes is read on every lap and taken in milliseconds.
			String time = ArmConfig.getGlobalValue("TIMELOADTABLE"); 
			long t = new Long(time).longValue();
			Thread.sleep(t);
			lap_numbers++;
			System.out.println("Table loader Server lap = " +lap_numbers);
			// With lapsTodo 3, the shutdown is requested after the fourth sleep, when lap_numbers
			// reaches 4.
			if((lap_numbers>lapsTodo)&&(lapsTodo>0))
			{
				server.shutDownServer();
			}
		} catch (InterruptedException e) {
			this.getTracer().debug(e.toString());
			e.printStackTrace();
		}
	}
}

// imports STORE and EMPLOYEE archive files through the staging update classes
protected int runArchiveProcedure(String shop, String table, String path)
{
	this.getTracer().info("Shop handled :"+shop);
	System.out.println("Shop handled :"+shop);
	this.getTracer().info("Running procedure for tabel : "+table);
	System.out.println("Running procedure for tabel : "+table);
	this.getTracer().info("Path : "+path);
	System.out.println("Path : "+path);
	
	String[] arg = new String[4];
	if(table.compareTo("STORE")==0)
	{
		arg[0] = Utilities.getNumericYYYYMMDDHHMMSS();
		arg[1] = "STORE";
		arg[2] = path ;
		arg[3] = "0";
		ArmStgStoreUpdate armStore = new ArmStgStoreUpdate();
		try {
			// STORE passes the type name before the path.
			armStore.importData(new Date(),arg[1],arg[2]);
			armStore = null;
		} catch (Exception e) {
			this.getTracer().error(e.toString());
			e.printStackTrace();
			return 1;
		}
	}
	else if(table.compareTo("EMPLOYEE")==0)
	{
		arg[0] = Utilities.getNumericYYYYMMDDHHMMSS();
		arg[1] = "EMPLOYEE";
		arg[2] = path ;
		arg[3] = "0";
		ArmStgEmployeeUpdate armEmp = new ArmStgEmployeeUpdate();
		try {
			// EMPLOYEE passes the path before the type name, the reverse of the STORE call.
			armEmp.importData(new Date(),arg[2],arg[1]);
			armEmp = null;
		} catch (Exception e) {
			this.getTracer().error(e.toString());
			e.printStackTrace();
			return 1;
		}
	}
	
	
	
	// Table names other than STORE and EMPLOYEE import nothing and still return 0.
	return 0;
	
}

// loads configuration tables through a stored procedure, everything else through sqlldr
protected int runTabelLoader(String shop,String table, String path)
{
	String fpath = null;
	String command = null;
	String sqlStatement = null; 
	String nType = null;
	int nfields = 5;
	// The result is 0 when sqlldr exits 0, 1 when the stored-procedure route succeeds, and 2 on
	// any failure. loadTables runs runTabelProcedure only on 0.
	int status = 0;
	
	this.getTracer().println("Shop handled :"+shop);
	this.getTracer().println("Loading tabel : "+table);
	this.getTracer().println("Path : "+path);
	try {
		fpath = ArmConfig.getGlobalValue("WORKINGDIR");
		fpath = fpath+"/cif/cifroot";
		command  = "sqlldr "+ ArmConfig.getGlobalValue("ORACLEUSER_STAGING")+"/";
		command += ArmConfig.getGlobalValue("ORACLEPASSWORD_STAGING")+"@";
		command += ArmConfig.getGlobalValue("ORACLESID");
		// end of the credentials part, masked in the log
		int credentialsEnd = command.length();
		
		nfields = 5;
		// Each name listed below is loaded row by row through a stored procedure. nfields is how
		// many '|' fields each line supplies. Unlisted names keep a null sqlStatement and go to
		// sqlldr.
		if(table.compareTo("LABEL")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("SUPPLIER")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("CATEGORY")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("SECTOR")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("SUBLINE")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("BRAND")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("SEASON")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("PRODUCT")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("DROP")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("GENDER")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		else if(table.compareTo("SIZE")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 5;
		}
		else if(table.compareTo("SIZEK")==0)
		{
			sqlStatement = getSQLProcedure("TABLE",0);
			nType = "TABLE";
			nfields = 3;
		}
		
		
		// fine Table
		//fase ARMCFG
		else if(table.compareTo("DISCOUNT_CD")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("VAT_EXEMPT_CD")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("DDT_SENDER_DEST")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("RETURN_REASON_CD")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("NO_SL_REASON_CD")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("PRICE_OVERRIDE_REASON_CD")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("POST_VOID_REASON")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("COUPON_TYPE")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("MALL_CERT_TYPE")==0)
		{
			sqlStatement = getSQLProcedure("ARM_CFG",0);
			nType = "ARM_CFG";
			nfields = 5;
		}
		else if(table.compareTo("FISCAL_DOCUMENT")==0)
		{
			// TABLE2 procedures take 17 parameters, so these tables use up to 16 fields after the
			// table name.
			sqlStatement = getSQLProcedure("TABLE2",0);
			nType = "TABLE2";
			nfields = 6;
		}
		else if(table.compareTo("PAYEMENT")==0)
		{
			sqlStatement = getSQLProcedure("TABLE2",0);
			nType = "TABLE2";
			nfields = 5;
		}
		else if(table.compareTo("TAX_FREE")==0)
		{
			sqlStatement = getSQLProcedure("TABLE2",0);
			nType = "TABLE2";
			nfields = 16;
		}
		else if(table.compareTo("ALTERATION_GROUP")==0)
		{
			sqlStatement = getSQLProcedure("TABLE2",0);
			nType = "TABLE2";
			nfields = 4;
		}
		else if(table.compareTo("ALTERATION_CLASS")==0)
		{
			sqlStatement = getSQLProcedure("TABLE2",0);
			nType = "TABLE2";
			nfields = 2;
		}
		else if(table.compareTo("ALTERATION_CODE")==0)
		{
			sqlStatement = getSQLProcedure("TABLE2",0);
			nType = "TABLE2";
			nfields = 7;
		}
		

		
	
		if(sqlStatement!=null)
		{
			status = 1;
			// The file path is built from shop and table here and does not use the path argument.
			if (loadARMCFGDETAILfromfile(table,ArmConfig.getGlobalValue("WORKINGDEST")+"/"+shop+"/"+table+".txt",sqlStatement,nfields,nType) != 0)
				status = 2;
		}
		else
		{
			// For table ITEM and shop S01 the arguments become
			// control=<WORKINGDIR>/cif/cifroot/ITEM/stg_ITEM.ctl, data=<WORKINGDEST>/S01/ITEM.txt,
			// bad=…/ITEM/stg_ITEM.bad and log=…/cif/cifroot/stg_ITEM.log.
			command = command + " control="+ fpath+ "/" +table+"/stg_"+table+".ctl";
			command = command + " data="+ArmConfig.getGlobalValue("WORKINGDEST")+"/"+shop+"/";
			command = command + path+".txt";
			command = command + " bad="+fpath+"/"+table+"/stg_"+table+".bad ";
			command = command + "log="+fpath+"/stg_"+table+".log";
			// The text up to credentialsEnd is user/password@sid, so the logged command shows
			// "****" in its place.
			String loggedCommand = "sqlldr ****" + command.substring(credentialsEnd);
			this.getTracer().println ("Comando = "+loggedCommand);
			System.out.println ("Comando = "+loggedCommand);
			
			Process process = null;
			// exec splits the string on whitespace, so no configured path or credential may
			// contain spaces.
			process=Runtime.getRuntime().exec(command,null,null);
			// Closing stdin gives sqlldr an immediate end of input.
			process.getOutputStream().close();
			// Standard output is read to its end before the error stream is read.
			outputShellCmd(process.getInputStream());
			outputShellCmd(process.getErrorStream());
			process.getInputStream().close();
			process.getErrorStream().close();
			// sqlldr exits 0 only when every row loaded; anything else counts as a failed load.
			status = 2;
			try {
				if (process.waitFor() == 0)
					status = 0;
			} catch (InterruptedException e) {
				// On interrupt the thread's flag is restored and status stays 2.
				Thread.currentThread().interrupt();
			}
		}
				
		
	} catch (IOException e) {
		// An IOException from exec or from reading the data file also counts as a failed load.
		e.printStackTrace();
		status = 2;
	}
	return status;
}

// calls the table's stored procedure with table name, timestamp and file name
protected int runTabelProcedure(String shop,String table, String path)
{
	this.getTracer().info("Store procedure section.... tabel :"+table);
	System.out.println("Store procedure section.... tabel :"+table);
	this.getTracer().info("Shop in gestione :"+shop);
	System.out.println("Shop in gestione :"+shop);
	this.getTracer().info("Percorso : "+path);
	System.out.println("Percorso : "+path);
	
	CallableStatement stmt= null;
	java.sql.ResultSet rs = null;
	String sqlStatement = null; 
	String n_output = null;
	
	// Index 0 is the call text; index 1 is read below as the output mode.
	sqlStatement = getSQLProcedure(table, 0);
	
	try
	{
		getConmain().setAutoCommit(false);
		n_output = getSQLProcedure(table, 1);
		
		// Mode 0 runs a three-parameter call, and mode 2 also registers two VARCHAR outputs.
		switch(new Integer(n_output).intValue())
		{
			case 0:
				stmt =  getConmain().prepareCall(sqlStatement);
				
				stmt.setString(1,table);
				stmt.setString(2,Utilities.getNumericYYYYMMDDHHMMSS());
				// ITEM passes the shop name as the file name; every other table passes its own
				// name.
				if(table.compareTo("ITEM")==0)
					stmt.setString(3, shop+".txt");
				else
					stmt.setString(3, table+".txt");
				stmt.execute();
				
				break;
			case 2: // callable statement with ResultSet retreaving
				
				stmt =  getConmain().prepareCall(sqlStatement);
				stmt.setString(1,table);
				stmt.setString(2,Utilities.getNumericYYYYMMDDHHMMSS());
				stmt.setString(3, table+".txt");
				stmt.registerOutParameter(4,Types.VARCHAR);
				stmt.registerOutParameter(5,Types.VARCHAR);
				// The result set is closed without being read, and the outputs are not fetched.
				rs = stmt.executeQuery();
				rs.close();
				break;
			default:
				break;
		}//switch
		
		stmt.close();
		// The commit covers everything the procedure did on conmain, because auto-commit was
		// turned off above.
		getConmain().commit();
		this.getTracer().info("Table :"+table+" loaded correctly.....");
		System.out.println("Table :"+table+" loaded correctly.....");
	}catch (SQLException e) {
		this.getTracer().error("Table :"+table+" Not loaded....");
		System.out.println("Table :"+table+" Not loaded....");
		System.out.println("runTabelProcedure exception : " + e.getMessage());
		try { if (stmt != null) stmt.close(); } catch (SQLException e2) { this.getTracer().error(e2.toString()); }
		// The SQL error is reported to loadTables as 1, which keeps the request pending.
		return 1;
	}
	return 0;
}



public void setConmain(Connection connection) {
	conmain = connection;
}

public void setConstaging(Connection connection) {
	constaging = connection;
}

public void setIsworking(boolean b) {
	isworking = b;
}

public void setPort(String string) {
	port = string;
}



protected void setRequestProcessed(long requestId)
{
	
	String sql = new String();
	// requestId is a long, so only digits and a possible sign are concatenated into the SQL.
	sql = "update arm_request set status='S' where request="+requestId;
	Statement st;
	
	try {
		st = getConnToStagingDB().createStatement();
		st.executeUpdate(sql);
		st.close();
		// The update is committed explicitly on the staging connection.
		getConnToStagingDB().commit();
		
	} catch (SQLException e) {
		// On failure the status stays pending, so the next poll returns the same request again.
		getTracer().error("Non aggiornata request:" + requestId + " - "+ e.toString());
		e.printStackTrace();
		
	}
	
}

public void setShop(String string) {
	shop = string;
}

//=== tracer member===//

public void setTracer(Tracer tracer)
{
    this.tracer = tracer;
}

}
