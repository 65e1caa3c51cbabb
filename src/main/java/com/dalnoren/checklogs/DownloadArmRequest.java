/*
 * Copies the request rows of one shop from the Oracle staging database into Informix, with the
 * shop code taken from the first command-line argument. The constructor does all the work in a
 * fixed order: it opens staging, reads the shop's rows through the Oracle DAO, turns each row into
 * an ArmRequest, closes staging, then opens Informix and passes the whole list to the Informix
 * DAO. The two static connection fields are set by the open methods and closed by the constructor.
 * The process ends with status 1 if reading fails, a connection can't be opened, or the write
 * throws.
 */
package com.dalnoren.checklogs;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOFactory;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.InformixDAOFactory;
import com.dalnoren.dao.InformixPoolControl;
import com.dalnoren.dao.OracleDAOFactory;
import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.dao.table.ArmRequestDAO;
import com.dalnoren.table.ArmRequest;
import com.dalnoren.utils.ArmConfig;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

public class DownloadArmRequest
 {
 static Connection constaging = null;
 static Connection coninformix = null;	
 /**
  * args[0] is the shop; run with no arguments, this throws ArrayIndexOutOfBoundsException before
  * any database work.
  */
 public static void main(String[] args) 
 {
	String shop = null;
	 
 shop = args[0]; 
 new DownloadArmRequest(shop);
 }
 
 public DownloadArmRequest(String shop)
 {
	 
// Holds one ArmRequest per staging row. If the read fails partway, the JVM ends before the Informix
// write below.
Vector armRequestVector = new Vector();
// One parameter object serves both steps: it carries the shop filter for the read and later gains
// the request list for the write.
DAOParameters daoPars = new DAOParameters();	
// OpenDbStaging initialises the Oracle pool from the config before the factory is asked for a DAO.
OpenDbStaging();	
OracleDAOFactory daoFactory = (OracleDAOFactory)DAOFactory.getDAOFactory(DAOFactory.ORACLE);
ArmRequestDAO armrequestDAO = daoFactory.getArmRequest();

try 
{
daoPars.getFilter().add("shop", shop);	
DAOPage armRequestPage = armrequestDAO.getArmRequest(daoPars);

System.out.println("armRequestPage.size() = "+armRequestPage.size());
DAOItem firstItemArmRequest = new DAOItem();
// Every column is cast to String, so a non-String value throws ClassCastException, which the catch
// below turns into exit status 1.
for (int i=0;i<armRequestPage.size(); i++)
 {
 firstItemArmRequest = (DAOItem)armRequestPage.get(i);
 ArmRequest r = new ArmRequest();
 r.setRequest(((String)firstItemArmRequest.get("REQUEST")));
 r.setShop(((String)firstItemArmRequest.get("SHOP")));
 r.setFilename(((String)firstItemArmRequest.get("FILENAME")));   
 r.setPort(((String)firstItemArmRequest.get("PORT")));
 r.setBackoffice(((String)firstItemArmRequest.get("BACKOFFICE")));
 r.setStatus(((String)firstItemArmRequest.get("STATUS")));
 r.setTimestamp(((String)firstItemArmRequest.get("TIMESTAMP")));
 armRequestVector.add(r);
 }	
 }  
catch (Exception ecc)
 {
 System.out.println("Problema getArmRequest()!!!!!!!");
 ecc.printStackTrace();
 System.exit(1);
 }

try 
{
// Staging is closed before Informix is opened, so at most one connection is held at a time. A
// close failure is only printed and the copy still goes ahead.
constaging.close();
}
catch (SQLException e) {
    e.printStackTrace();
}	

OpenDbInformix();
InformixDAOFactory daoFactoryInf = (InformixDAOFactory)DAOFactory.getDAOFactory(DAOFactory.INFORMIX);
ArmRequestDAO armrequestDAOInf = daoFactoryInf.setArmRequest();
daoPars.getFilter().add("armRequestVector", armRequestVector);
daoPars.getFilter().add("shop", shop);
// The result of the write is recorded instead of exiting at once, so the Informix connection is
// closed before the JVM ends with status 1.
boolean copied = true;
try {
	armrequestDAOInf.setArmRequest(daoPars);
} catch (DAOSystemException e1) {
	e1.printStackTrace();
	copied = false;
} catch (DAOApplicationException e1) {
	e1.printStackTrace();
	copied = false;
}
try 
{
coninformix.close();
}
catch (Exception ecc)
{
// A close failure is printed but doesn't mark the copy as failed.
System.out.println("Problema getArmRequest()!!!!!!!");
}
if (!copied)
{
System.exit(1);
}
	 
 }
 
 /**
  * Both open methods reload backoffice.cfg. Any failure to get a connection prints the message and
  * ends the JVM with status 1.
  */
 private static void OpenDbInformix()
 {
 ArmConfig.loadGlobalFile("../files/prod/config/backoffice.cfg");
 InformixPoolControl info = new InformixPoolControl();
 Properties prop = new Properties();

 // The five config values become the pool's properties, and init must run before getConnection.
 prop.setProperty("host"     , ArmConfig.getGlobalValue("INFORMIXHOST"));
 prop.setProperty("port"     , ArmConfig.getGlobalValue("INFORMIXPORT")); 
 prop.setProperty("user"     , ArmConfig.getGlobalValue("INFORMIXUSER"));
 prop.setProperty("password" , ArmConfig.getGlobalValue("INFORMIXPASSWORD"));
 prop.setProperty("sid"      , ArmConfig.getGlobalValue("INFORMIXSID"));
 info.init(prop);
 try 
 {
 coninformix = InformixPoolControl.getInformixConnector().getConnection();
 System.out.println("Db Informix aperto !!!!!!!");
 }
 catch (Exception ecc)
   {
	System.out.println("Problema = "+ecc.getMessage());
	System.exit(1);
   }
 }
  
 private static void OpenDbStaging()
 {
 ArmConfig.loadGlobalFile("../files/prod/config/backoffice.cfg");	 
 System.out.println("Properties loaded ...");
 OraclePoolControl ora = new OraclePoolControl();	
 System.out.println("Oracle pool Control done ...");
 Properties prop = new Properties();
 System.out.println("Properties done ...");
 
 prop.setProperty("host"     , ArmConfig.getGlobalValue("ORACLEHOST"));
 prop.setProperty("port"     , ArmConfig.getGlobalValue("ORACLEPORT"));   
 // Host, port and sid come from the shared ORACLE keys, while user and password use the _STAGING
 // variants.
 prop.setProperty("user"     , ArmConfig.getGlobalValue("ORACLEUSER_STAGING"));
 prop.setProperty("password" , ArmConfig.getGlobalValue("ORACLEPASSWORD_STAGING"));
 prop.setProperty("sid"     , ArmConfig.getGlobalValue("ORACLESID"));
 System.out.println("set properties done...");
 ora.init(prop);
 System.out.println("Init done ....");
 try 
 {
 constaging = OraclePoolControl.getOracleConnector().getConnection();
 }
 catch (Exception ecc)
   {
	System.out.println("Problema = "+ecc.getMessage());
	System.exit(1);
   }
 } 
}
