/*
 * Runs a looping thread that, on each lap, opens an AS400 connection, asks the AS400 to generate a
 * customer file, then archives, unzips and loads that file into Arm through the inherited loader
 * methods. On the first lap only, it also copies the control lookup tables from the AS400 or fixed
 * data into the main connection through the ARM_CFG procedure. The static as400Conn is opened by
 * OpenAS400 at the start of each lap and closed at its end, and createFile and
 * loadTableFromAS400toArm rely on it being open in between. The working-hours window, sleep
 * interval and lap limit all come from ArmConfig.
 */
package com.dalnoren.sync;

import com.dalnoren.dao.AS400PoolControl;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.FileUtil;
import com.dalnoren.utils.ZipTools;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 *	Questa classe   Thread che effettua l'upload verso armani.
 */
public class customerLoaderManager extends tableLoaderManager implements tableLoader  {
    /**
     * Static, so every instance shares one AS400 connection, and each call to OpenAS400 replaces
     * it.
     */
    private static Connection as400Conn;
    public long crmtimeout 				= 0;
    private RmiServerImpl server;
    /**
     * Replaced by a fresh schemaLoader on each createTable call, so it holds only the schema of
     * the last table handled.
     */
    private schemaLoader ctrlL = null;
	/**
	 * Thread per effettuare l'upload dei clienti verso armani
	 */
	public customerLoaderManager(RmiServerImpl server){
	 	this.server = server;
	 	}
	public void run(){
	    // Lookup tables are loaded on the first lap only; later laps load customers alone.
	    boolean lap_cust_table = true;
        int lap_numbers = 0;
        // The server is shut down once lap_numbers exceeds lapsTodo, so with lapsTodo 3 this
        // happens after the fourth sleep; zero or a negative value means no limit.
        int lapsTodo = new Integer(ArmConfig.getGlobalValue("LAPSCRMTOARM")).intValue();
        int wtstart = new Integer(ArmConfig.getGlobalValue("WORKINGTIMESTART")).intValue();
        int wtfinish = new Integer(ArmConfig.getGlobalValue("WORKINGTIMEFINISH")).intValue();
        while (true) {
	        try {
	            SimpleDateFormat data = new SimpleDateFormat("HHmm");
	            String currTimestr = data.format(new Date());
	            // HHmm text such as "0930" parses to 930, so it compares numerically with the
	            // window bounds, e.g. 800 and 1900. Because both comparisons are on the same day's
	            // value, a window such as 2200 to 600 puts every time outside it.
	            int currTime = new Integer(currTimestr).intValue();
	            if (currTime < wtstart || currTime > wtfinish) {
	                server.shutDownServer();
	            }
		        getTracer().println("Upload customers thread from AS400 to ARM is working .....");
		        System.out.println("Upload customers thread from AS400 to ARM is working .....");
		        try {
		            // OpenAS400 also reloads the global config file, so values read later in this
		            // lap reflect any changes to it.
		            OpenAS400();
		            try {
		            if (lap_cust_table) {
						getTracer().println("Upload tables from AS400 to ARM....");
						System.out.println("Upload tables from AS400 to ARM....");
						loadCustomerTable();
		            lap_cust_table=false;
					}
		            loadCustomer();
		            } finally {
                        // Closing in finally releases the connection even when a load throws, so
                        // the next lap always starts from a new pooled connection.
                        as400Conn.close();
		            }
		        } catch (SQLException e1) {
                    e1.printStackTrace();
                }
	            getTracer().println("Upload customers thread from AS400 to ARM is sleeping....");
	            System.out.println("Upload customers thread from AS400 to ARM is sleeping....");
	        // Re-read on every lap and passed to Thread.sleep, so the value is in milliseconds.
	        String time = ArmConfig.getGlobalValue("TIMECRMTOARMSCHEDULE");
	        long t = new Long(time).longValue();
	        Thread.sleep(t);
	        lap_numbers++;
	        System.out.println("Upload customers lap = " + lap_numbers);
	        if (lap_numbers > lapsTodo && lapsTodo > 0)
			    server.shutDownServer();
	        } catch (InterruptedException e) {e.printStackTrace();}
        }
	}
	/**
	 * caricamento delle tabelle fini di controllo su Arm
	 */
	private void loadCustomerTable(){
	    // Keys CRMTABLE1, CRMTABLE2 and so on are read until the first missing or empty one. The
	    // numbering must therefore be contiguous: if CRMTABLE3 is absent, CRMTABLE4 is never read.
	    int i = 1;
		
		getTracer().println("Upload customers table started....");
		System.out.println("Upload customers table started.....");
		
		while (true) {
			String table = "CRMTABLE";
			table+=i;
			table = ArmConfig.getGlobalValue(table);
			if (table == null || table.compareTo("") == 0) {
				break;
			}
			getTracer().println("Upload table=" + table);
			System.out.println("Upload table=" + table);
			createTable(table);
			i++;
		}
		getTracer().println("Upload customers table completed....");
		System.out.println("Upload customers table completed....");
	}
	/**
	 * creazione delle tabelle
	 * @param table
	 */
	private void createTable(String table){
	    boolean doit = false;
		// Tables marked "S" are read by an SQL query on the AS400, while those marked "F" take
		// fixed rows from getData. Any name not listed leaves doit false and is skipped without a
		// message.
		ctrlL  = new schemaLoader();

		if (table.compareTo("CUSTOMER_TYPE") == 0) {
			ctrlL.sql = getSQLProcedure(table,0);
			ctrlL.type = "S";
			doit=true;
		} else if (table.compareTo("ADDRESS_TYPE") == 0) {
			ctrlL.data = getData(table,0);
			ctrlL.type="F";
			doit=true;
		} else if (table.compareTo("PHONE_TYPE") == 0) {
			ctrlL.data = getData(table,0);
			ctrlL.type="F";
			doit=true;
		} else if (table.compareTo("GENDER") == 0) {
			ctrlL.sql = getSQLProcedure(table,0);
			ctrlL.type = "S";
			doit=true;
		} else if (table.compareTo("PROFESSION") == 0) {
			ctrlL.sql = getSQLProcedure(table,0);
			ctrlL.type = "S";
			doit=true;
		} else if (table.compareTo("EDUCATION") == 0) {
			ctrlL.sql = getSQLProcedure(table,0);
			ctrlL.type = "S";
			doit=true;
		} else if (table.compareTo("SUPP_PAY_TYPE") == 0) {
			ctrlL.sql = getSQLProcedure(table,0);
			ctrlL.type = "S";
			doit=true;
		} else if (table.compareTo("COUNTRY") == 0) {
			ctrlL.sql = getSQLProcedure(table,0);
			ctrlL.type = "S";
			doit=true;
		} else if (table.compareTo("SPECIAL_EVT_TYPE") == 0) {
			ctrlL.data = getData(table,0);
			ctrlL.type="F";
			doit=true;
		} else if (table.compareTo("PRIVACY_CD") == 0) {
			ctrlL.data = getData(table,0);
			ctrlL.type="F";
			doit=true;
		}
		if (doit)
			loadTableFromAS400toArm(table,ctrlL);
	}

	/**
	 * @param table
	 * @param schema
	 */
	private void loadTableFromAS400toArm(String table, schemaLoader schema) {
	     	Statement stAS400 = null;
		    CallableStatement callORACLE = null;
		    ResultSet rs = null;
			// ARM_CFG is the insert call used for both kinds, taking the table name, code,
			// description, two language fields and a sequence number.
			String sqlStoreProcedure =  getSQLProcedure("ARM_CFG",0);
			String sqlStatement= getSQLProcedure(table,0);
			
			// The sqlStatement is fetched here by table name, not taken from schema.sql.
			if (schema.type.compareTo("S") == 0) {
				try {
				    int i=0;
					String lang_save = new String();
					getConmain().setAutoCommit(false);
					callORACLE = getConmain().prepareCall(sqlStoreProcedure);
					stAS400 = getAs400Conn().createStatement();
					rs = stAS400.executeQuery(sqlStatement);
					// Each AS400 row is expected to carry the columns cod, des and lang.
					while(rs.next()){
						callORACLE.setString(1, table);
						callORACLE.setString(2, rs.getString("cod").trim());
						callORACLE.setString(3, rs.getString("des").trim());
						// The sequence number restarts at 0 whenever lang differs from the
						// previous row. Rows with langs 1,1,2,2 get 0,1,0,1, but langs 1,2,1 get
						// 0,0,0, so the query must return rows grouped by language.
						if (lang_save.compareTo(rs.getString("lang"))!=0) {
							i=0;
							lang_save=rs.getString("lang");
						}
						String lang = new String();
						// Codes 1 to 4 map to it, fr, en and de, and anything else maps to "U".
						// The same value fills parameters 4 and 5.
						if (rs.getString("lang").compareTo("1") == 0){
							lang ="it";
						}else if (rs.getString("lang").compareTo("2") == 0){
							lang ="fr";
						}else if (rs.getString("lang").compareTo("3") == 0){
							lang ="en";
						}else if (rs.getString("lang").compareTo("4") == 0){
							lang ="de";
						}else{
							lang ="U";
						}
						callORACLE.setString(4, lang);
						callORACLE.setString(5, lang);
						callORACLE.setInt(6, i);
						callORACLE.execute();
						i++;
					}
					rs.close();
					stAS400.close();
					callORACLE.close();

				// Load languages
				getConmain().setAutoCommit(false);
				// Runs inside the same transaction as the row inserts, so the commit below covers
				// both. An SQLException anywhere rolls back the whole table.
				sqlStoreProcedure =  getSQLProcedure("LOADER_LANGUAGES",0);
				callORACLE = getConmain().prepareCall(sqlStoreProcedure);
				callORACLE.execute();
				callORACLE.close();
				getConmain().commit();

				} catch (SQLException e) {
					e.printStackTrace();
					try { getConmain().rollback(); } catch (SQLException e2) { e2.printStackTrace(); }
				} finally {
					closeStatements(rs, stAS400, callORACLE);
				}
			}else if (schema.type.compareTo("F") == 0) {
				try {
					getConmain().setAutoCommit(false);
					callORACLE = getConmain().prepareCall(sqlStoreProcedure);
					// Each data row needs at least five elements. A non-numeric fifth element
					// throws NumberFormatException, which the SQLException handler does not catch,
					// so it propagates out of this method.
					for(int i = 0; i<schema.data.length;i++){
						callORACLE.setString(1, table);
						callORACLE.setString(2, schema.data[i][0]);
						callORACLE.setString(3, schema.data[i][1]);
						callORACLE.setString(4, schema.data[i][2]);
						callORACLE.setString(5, schema.data[i][3]);
						callORACLE.setInt(6, new Integer(schema.data[i][4]).intValue());
						callORACLE.execute();
					}
					callORACLE.close();
					getConmain().commit();
				} catch (SQLException e) {
					e.printStackTrace();
					try { getConmain().rollback(); } catch (SQLException e2) { e2.printStackTrace(); }
				} finally {
					closeStatements(null, null, callORACLE);
				}
			}
			
	}
	
	/**
	 * Each close is guarded on its own so that a failure closing one object does not skip the
	 * others. Null arguments are ignored, and statements already closed in the try block are
	 * passed here again.
	 */
	private void closeStatements(ResultSet rs, Statement st, Statement cs) {
		try { if (rs != null) rs.close(); } catch (SQLException e) { e.printStackTrace(); }
		try { if (st != null) st.close(); } catch (SQLException e) { e.printStackTrace(); }
		try { if (cs != null) cs.close(); } catch (SQLException e) { e.printStackTrace(); }
	}

	// upload customers data to arm
	protected void loadCustomer(){
	    // createFile returns null when generation or archiving failed, and the rest of the load is
	    // then skipped.
	    String filename=createFile(ArmConfig.getGlobalValue("AS400TYPE1"));
		    
		    	if (filename != null) {
					String path = ArmConfig.getGlobalValue("AS400PATH");
					// uncompress file
					filename = uncompressCustomers(filename, ArmConfig.getGlobalValue("WORKINGDEST") + "/" + ArmConfig.getGlobalValue("AS400PATH") + "/");
					if (!filename.equalsIgnoreCase("")) {
	                	// Only the first 15 characters of the file name are passed on. A shorter
	                	// name throws StringIndexOutOfBoundsException, which the catch in run does
	                	// not handle.
	                	runTabelLoader(path,"CUSTOMER",filename.substring(0, 15));
						// elimina il file
						String source = ArmConfig.getGlobalValue("WORKINGDEST") + "/" + ArmConfig.getGlobalValue("AS400PATH")+"/"+ filename;
						File s = new File(source);
						// Only the working copy is deleted; the copy archived under ARC by
						// createFile remains.
						s.delete();
						runTabelProcedure(path,"CUSTOMER","");
					}
		    	}	
	}
	
	//unzip file
	private String uncompressCustomers(String fileNameIn, String filePath) {
        ZipTools zipTool = new ZipTools();
        String fileNameNew = "";
        try {
            // The new name replaces everything after the last dot with txt, e.g. CUST0001.zip
            // becomes CUST0001.txt. A zipped name without a dot makes lastIndexOf return -1 and
            // substring throw, which ends up returning "".
            if (zipTool.isZipped (filePath + "/" + fileNameIn) ) {
            	fileNameNew = fileNameIn.substring(0, fileNameIn.lastIndexOf("."))+".txt";
            	String debug = filePath + "/" + fileNameIn + filePath + "/" + fileNameNew; 
            	System.out.println(debug);
                zipTool.UncompressZipFile (filePath + "/" + fileNameIn , filePath + "/" + fileNameNew);            		
         		// If the source still tests as a zip after extraction, it is deleted.
         		if (zipTool.isZipped (filePath + "/" + fileNameIn) ) {
					File unzippedFile = new File(filePath + fileNameIn);
					unzippedFile.delete();
         		}         		
            }
            else {
            	fileNameNew = fileNameIn;
            }
		     return fileNameNew;
        } catch (Throwable exc) {
         	System.out.println("UNZIP exception = "+exc.getMessage());
         	return "";
         }
	}

	/**
	 * Fa generare il file dei clienti su AS400 e lo copia nell'archivio.
	 * @param type tipo di file richiesto
	 * @return nome del file creato, null se non disponibile
	 */
	private String createFile(String type) {
	    String filename=null;
		String sql= null;
	    Statement st = null;
	    CallableStatement stmt = null;
	    ResultSet rs = null;
		
		// RPG2 and RPG3 run first in separate try blocks, so a failure in one still lets the other
		// and the main RPG1 call run.
		String sqlStatement = getSQLProcedure("RPG1",0);
		try {
		    st = as400Conn.createStatement();
		    sql = getSQLProcedure("RPG2",0);
		    st.executeUpdate(sql);
		    st.close();	
		}catch (Exception e) {
		    e.printStackTrace();
		}
		
		try {
		sql = getSQLProcedure("RPG3",0);
		    st = as400Conn.createStatement();
		    st.executeUpdate(sql);
	    	st.close();	
		}catch (Exception e) {
		    e.printStackTrace();
		}
			
		try {
		    
		    as400Conn.setAutoCommit(true);
			stmt = as400Conn.prepareCall(sqlStatement);
			// Output parameter 10 returns the generated file name as CHAR, which is trimmed below
			// because it may be padded with spaces.
			stmt.registerOutParameter(10,Types.CHAR);
			stmt.setString(1,ArmConfig.getGlobalValue("AS400FTPSERVER"));//Server
			stmt.setString(2,ArmConfig.getGlobalValue("AS400FTPUSR"));//Ftpuser
			stmt.setString(3,ArmConfig.getGlobalValue("AS400FTPPWD"));//Password
			stmt.setString(4,ArmConfig.getGlobalValue("AS400PATH"));//path 
			stmt.setString(5,ArmConfig.getGlobalValue("AS400DAYS"));//days
			stmt.setString(6,ArmConfig.getGlobalValue("AS400RANGE1"));//Front code 
			stmt.setString(7,ArmConfig.getGlobalValue("AS400RANGE2"));//Back   code
			stmt.setString(8,ArmConfig.getGlobalValue("AS400MOD"));//CPR/PUR
			// Parameter 9 is set only when type matches AS400TYPE1 or AS400TYPE2; loadCustomer
			// always passes AS400TYPE1.
			if (type.compareTo(ArmConfig.getGlobalValue("AS400TYPE1"))==0){
				stmt.setString(9,ArmConfig.getGlobalValue("AS400TYPE1"));//Type
			}else if (type.compareTo(ArmConfig.getGlobalValue("AS400TYPE2"))==0){
				stmt.setString(9,ArmConfig.getGlobalValue("AS400TYPE2"));//Type
			}
			stmt.execute();
			System.out.println(stmt.getString(10));
			filename = stmt.getString(10).trim();
			stmt.close();
		}catch (Exception e) {
		    e.printStackTrace();
		}
		
		System.out.println("Files created="+filename);
		
		// copia del file generato nella cartella di archivio
		try {
			// For AS400TYPE1, the generated file is copied from the working folder to
			// WORKINGDEST/ARC. A missing source sets filename to null so that the caller skips
			// loading.
			if (type.compareTo(ArmConfig.getGlobalValue("AS400TYPE1"))==0){
			    
			    String source = new String();
			    source = ArmConfig.getGlobalValue("WORKINGDEST") + "/" + ArmConfig.getGlobalValue("AS400PATH")+"/"+ filename;
				System.out.println("Source is ="+source);
					
				String dest = ArmConfig.getGlobalValue("WORKINGDEST") + "/ARC/" + filename;
					System.out.println("Dest is ="+dest);
				
				File s = new File(source.trim());
				File d = new File(dest.trim());
				
				System.out.println("File path=" + s.getAbsolutePath());
				System.out.println("file esiste ="+ s.exists());
				System.out.println("is file ="+ s.isFile());
				System.out.println("File path=" + d.getAbsolutePath());
				System.out.println("file esiste ="+ d.exists());
				System.out.println("is file ="+ d.isFile());
				
				if(s.exists()) {
					System.out.println("File customer is being copied...");
					FileUtil.copyFile(s, d);
					System.out.println("File customer copied...");
				} else {
				    System.out.println("File customer not copied");
					filename = null;
				}

			}else if (type.compareTo(ArmConfig.getGlobalValue("AS400TYPE2"))==0){
			    // For AS400TYPE2, the fixed files GENDER.txt and CUSTTYPE.txt are each copied only
			    // if present, and filename is returned unchanged.
			    String source = ArmConfig.getGlobalValue("WORKINGDEST") + "/" + ArmConfig.getGlobalValue("AS400PATH")+ "/GENDER.txt";
				String dest = ArmConfig.getGlobalValue("WORKINGDEST") + "/ARC/GENDER.txt";
				if(new File(source).exists()) FileUtil.copyFile(new File(source), new File(dest));
				
			    source = ArmConfig.getGlobalValue("WORKINGDEST") + "/" + ArmConfig.getGlobalValue("AS400PATH")+ "/CUSTTYPE.txt";
				dest = ArmConfig.getGlobalValue("WORKINGDEST") + "/ARC/CUSTTYPE.txt";
				if(new File(source).exists()) FileUtil.copyFile(new File(source), new File(dest));
			}
		}catch (Exception e2) {
		    e2.printStackTrace();
		    filename = null;
		}

	    return filename;
	}
	
	
	/**
	 * Reloads the global config from a path relative to the working directory, initialises the
	 * pool with host, user and password, and takes one connection. Any failure prints the message
	 * and ends the JVM with status 0.
	 */
	private static void OpenAS400(){
	    ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
		AS400PoolControl as400pool = new AS400PoolControl();
		Properties prop = new Properties();
		prop.setProperty("host", ArmConfig.getGlobalValue("AS400HOST"));
		prop.setProperty("user", ArmConfig.getGlobalValue("AS400USER"));
		prop.setProperty("password", ArmConfig.getGlobalValue("AS400PASSWORD"));
		as400pool.init(prop);
		try{
	    	as400Conn = AS400PoolControl.getAS400Connector().getConnection();
		}catch (Exception ecc){
		    System.out.println("Problema = "+ecc.getMessage());
		    System.exit(0);
		}
	}
	/**
	 * @return Returns the as400Conn.
	 */
	public Connection getAs400Conn() {
		// Returns the shared static connection, which is null before the first OpenAS400 unless
		// setAs400Conn set it.
		return as400Conn;
	}
	/**
	 * @param connection  The as400Conn to set.
	 */
	public static void setAs400Conn(Connection connection) {
		// Replaces the connection for every instance; the next OpenAS400 call in run overwrites
		// it.
		as400Conn = connection;
	}
}
