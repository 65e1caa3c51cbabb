/*
 * Writes one customer record, held in the crm field, to the AS400 database through prepared calls,
 * and looks up customer codes. setCrm must be called before loadArmCustomer, because every prepare
 * method reads crm. loadArmCustomer looks the customer up by LXCOD and, only if a row exists, runs
 * the sqlStatement3 update, then either the sqlStatement2 call or the sqlStatement4 update,
 * depending on that row's lxcd1. getCustomerCRMCode returns a stored LXCD1 or, when none is found,
 * a code from crmCustomer. Failures are logged to tracer and rethrown as DAOSystemException.
 */
package com.dalnoren.dao.armcustomer;

import com.dalnoren.crm.crmCustomer;
import com.dalnoren.dao.AS400DAO;
import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.table.ArmCustomerDAO;
import com.dalnoren.table.ArmCustomerCRM;
import com.dalnoren.utils.Tracer;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class As400armcustomerDAO extends AS400DAO implements ArmCustomerDAO {
	
	/**
	 * Shared input for loadArmCustomer and the three prepare methods; while it is null,
	 * loadArmCustomer fails at crm.getLXCOD() with a NullPointerException, which its catch turns
	 * into DAOSystemException.
	 */
	ArmCustomerCRM crm = null;
	/**
	 * Returns null whatever daoPars holds.
	 */
	public DAOPage getCustomerRequest(DAOParameters daoPars) throws DAOSystemException,DAOApplicationException {
		return null;
		
	}
	
	/**
	 * Runs sqlStatement12 with code as its only parameter and returns the LXCD1 column of the
	 * first row; an empty string is never returned unless that column or the fallback yields one.
	 */
	public String getCustomerCRMCode(String code) throws DAOSystemException,DAOApplicationException
	{
		boolean isRecord = false;
		Connection con = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String codeFound="";
		try // try to get the item
		{
			// create the CallableStatement.
			con = getConnection();
			stmt = con.prepareCall(sqlStatement12); // set the query parameters
			stmt.setString(1,code);
			rs = stmt.executeQuery();
			// Only the first row is read; any further rows are ignored.
			if (rs.next())
			{
				isRecord = true;
				codeFound = rs.getString("LXCD1");
			}
			stmt.close();
			// With no matching row the result comes from crmCustomer.getFirstAvailableCode()
			// instead of the database.
			if (!isRecord)
			{
				crmCustomer cr = new crmCustomer();
				codeFound = cr.getFirstAvailableCode();
			}
		}
		catch (Exception ecc)
		{
			// Any exception here, including one from getFirstAvailableCode, is logged, the
			// statement and connection are closed quietly, and it is rethrown as
			// DAOSystemException carrying the original text.
			tracer.println(ecc.getMessage());
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
			try
			{
				// close the connection
				con.close();
			}
			catch (Exception e)
			{}
			throw new DAOSystemException(ecc.toString());
		}        
		return codeFound;
	}
	
	/**
         * Updates the stored data of the current customer, if it exists
         * @return true
         * @throws DAOSystemException
         *
         */
        public boolean loadArmCustomer()throws DAOSystemException,DAOApplicationException {
		Connection con = null;
		CallableStatement stmt = null; // statement used to access the database
		ResultSet rs = null; 
		boolean update = false;
		try // try to retrieve the custormer
		{
			// create the CallableStatement.
			con = getConnection();
			stmt = con.prepareCall(sqlStatement5); // set the query parameters
			// LXCOD is parsed as a long, so a non-numeric or empty code throws
			// NumberFormatException before the query and ends as DAOSystemException.
			long cod = new Long(crm.getLXCOD()).longValue();
			stmt.setLong(1,cod);
			
			// set the resultset
			rs = stmt.executeQuery();
			if (rs.next())
			{
				update = true;
			}
			// When no row matches, nothing is written and the method still returns true.
			if (update)
			{
				
				// LXANA00F is always updated first. lxcd1 is read from the row found above before
				// this update.
				long lxcd1 = rs.getLong("lxcd1");
				rs.close();
				stmt.close();
				stmt = con.prepareCall(sqlStatement3);
				prepareForUpdateLXANA00F(stmt);
				stmt.executeUpdate();
				stmt.close();
				// A stored lxcd1 of 0 selects the sqlStatement2 call filled by prepareLXANA10F;
				// any other value, e.g. 12, selects the sqlStatement4 update filled by
				// prepareForUpdateLXANA01F.
				if (lxcd1 == 0)
				{
					stmt = con.prepareCall(sqlStatement2);
					prepareLXANA10F(stmt);
					stmt.execute();
				}
				else
				{
					stmt = con.prepareCall(sqlStatement4);
					prepareForUpdateLXANA01F(stmt);
					stmt.executeUpdate();
				}
			}
			rs.close();
			stmt.close();
		}
		catch (Exception ecc)
		{
			tracer.println(ecc.getMessage());
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
			try
			{
				// close the connection
				con.close();
			}
			catch (Exception e)
			{
			}
			throw new DAOSystemException(ecc.toString());
		}
		// Returns true on every path that does not throw, whether or not a row was updated.
		return true;  
		
	}
	
	
	/**
	 * Binds 36 parameters from crm, the last being LXCOD as the key. An SQLException is only
	 * printed, so the caller still executes the statement with whatever was bound; a
	 * NumberFormatException from the Integer parses is not caught here and reaches
	 * loadArmCustomer's catch.
	 */
	private void prepareForUpdateLXANA00F(CallableStatement stmt)
	{
		try
		{
			stmt.setString(1,crm.getLXPRF());
			
			// Dati Azienda
			stmt.setInt(2,new Integer(crm.getLXSUM()).intValue());
			stmt.setInt(3,new Integer(crm.getLXAUM()).intValue());
			stmt.setInt(4,new Integer(crm.getLXMUM()).intValue());
			stmt.setInt(5,new Integer(crm.getLXGUM()).intValue());
			// ora di modifica
			SimpleDateFormat data = new java.text.SimpleDateFormat( "HHmmss");
			String currTimestr = data.format(new java.util.Date());
			
			stmt.setInt(6, new Integer(currTimestr).intValue());
			
			
			//Generali
			stmt.setString(7,crm.getLXTIT());
			stmt.setString(8,crm.getLXRA1());
			stmt.setString(9,crm.getLXRA2());
			stmt.setString(10,crm.getLXMP1());
			stmt.setString(11,crm.getLXCTI());
			
			// Dati fatturazione
			stmt.setString(12,crm.getLXSC1());
			stmt.setString(13,crm.getLXCH1());
			stmt.setString(14,crm.getLXIVA());
			stmt.setString(15,crm.getLXCOF());
			
			// Domicilio
			stmt.setString(16,crm.getLXDOI());
			stmt.setString(17,crm.getLXDON());
			stmt.setString(18,crm.getLXRIL());
			stmt.setInt(19,new Integer(crm.getLXDAL()).intValue());
			stmt.setString(20,crm.getLXPAC());
			stmt.setInt(21,new Integer(crm.getLXETA()).intValue());
			stmt.setString(22,crm.getLXATI());
			stmt.setString(23,crm.getLXTIS());
			
			// Indirizzo postale
			stmt.setString(24,crm.getLXNAZ());
			stmt.setString(25,crm.getLXCAP());
			stmt.setString(26,crm.getLXLOC());
			stmt.setString(27,crm.getLXIN1());
			stmt.setString(28,crm.getLXTEL());
			stmt.setString(29,crm.getLXFAX());
			stmt.setString(30,crm.getLXNEG());
			stmt.setString(31,crm.getLXSOC());
			
			// Dati fiscali
			stmt.setString(32,crm.getLXPAF());
			stmt.setString(33,crm.getLXBAN());
			stmt.setString(34,crm.getLXNRC());
			stmt.setString(35,crm.getLXTIC());
			
			// where
			stmt.setLong(36,new Long(crm.getLXCOD()).longValue());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return;
	}
	
	/**
	 * Binds 40 parameters from crm for the sqlStatement4 update; unlike the other update, the key
	 * at position 40 is bound as a string rather than a long. SQLException is printed and
	 * swallowed, as in the other prepare methods.
	 */
	private void prepareForUpdateLXANA01F(CallableStatement stmt)
	{
		try
		{
			
			//Generali
			stmt.setString(1,crm.getLXNT1());
			
			// Dati familiari
			stmt.setString(2,crm.getLXMA1());
			stmt.setString(3,crm.getLXMA2());
			stmt.setString(4,crm.getLXST1());
			// Writes the raw LXEV1 value to standard output before it is parsed, so an unparsable
			// value is visible just before the NumberFormatException.
			System.out.println("Data di nascita vera="+crm.getLXEV1());
			stmt.setInt(5,new Integer(crm.getLXEV1()).intValue());
			// LXDE1 is parsed as a long here but as an int in prepareLXANA10F, so only this path
			// accepts values outside the int range.
			stmt.setLong(6,new Long(crm.getLXDE1()).longValue());
			stmt.setString(7,crm.getLXNO1());
			stmt.setString(8,crm.getLXNO2());
			
			// Indirizzo Privato
			stmt.setString(9,crm.getLXS11());
			stmt.setString(10,crm.getLXNS1());
			stmt.setString(11,crm.getLXDS1());
			stmt.setString(12,crm.getLXFN3());
			stmt.setInt(13,new Integer(crm.getLXNC1()).intValue());
			stmt.setInt(14,new Integer(crm.getLXCD2()).intValue());
			stmt.setInt(15,new Integer(crm.getLXCD3()).intValue());
			stmt.setString(16,crm.getLXCE1());
			stmt.setString(17,crm.getLXI31());
			stmt.setString(18,crm.getLXI32());
			
			// Indirizzo Ufficio
			stmt.setString(19,crm.getLXNA3());
			stmt.setString(20,crm.getLXCA3());
			stmt.setString(21,crm.getLXCO3());
			stmt.setString(22,crm.getLXLO3());
			stmt.setString(23,crm.getLXTE3());
			stmt.setString(24,crm.getLXCE3());
			stmt.setString(25,crm.getLXI22());
			
			// Indirizzo Socio
			stmt.setString(26,crm.getLXNA1());
			stmt.setString(27,crm.getLXCA2());
			stmt.setString(28,crm.getLXCO1());
			stmt.setString(29,crm.getLXLO1());
			stmt.setString(30,crm.getLXTE2());
			stmt.setString(31,crm.getLXCE2());
			stmt.setString(32,crm.getLXI11());
			
			// Ufficio
			stmt.setString(33,crm.getLXEI3());
			stmt.setString(34,crm.getLXMAS());
			
			// Dati Azienda
			stmt.setInt(35,new Integer(crm.getLXSU1()).intValue());
			stmt.setInt(36,new Integer(crm.getLXA1()).intValue());
			stmt.setInt(37,new Integer(crm.getLXMU1()).intValue());
			stmt.setInt(38,new Integer(crm.getLXGU1()).intValue());
			
			// Generale
			stmt.setString(39,crm.getLXCA1());
			
			// where
			stmt.setString(40,crm.getLXCOD());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return;
	}
	
	/**
	 * Fills all 61 parameters of the sqlStatement2 call. Most positions get fixed blanks or zeros,
	 * and position 24 always gets "I"; the rest are copied from crm, with numeric fields parsed by
	 * new Integer, which throws on empty or non-numeric text.
	 */
	private void prepareLXANA10F(CallableStatement stmt)
	{
		try
		{
			stmt.setString(1,"");
			stmt.setString(2,"");
			stmt.setString(3,"");
			stmt.setInt(4,0);
			stmt.setInt(5,0);
			stmt.setInt(6,new Integer(crm.getLXSUM()).intValue());
			stmt.setInt(7,new Integer(crm.getLXAUM()).intValue());
			stmt.setInt(8,new Integer(crm.getLXMUM()).intValue());
			stmt.setInt(9,new Integer(crm.getLXGUM()).intValue());
			stmt.setInt(10,0);
			stmt.setInt(11,0);
			stmt.setInt(12,0);
			stmt.setString(13,crm.getLXCOD());
			stmt.setString(14,""); // nazione
			stmt.setString(15,crm.getLXMA1());
			stmt.setString(16,crm.getLXCE1());
			stmt.setString(17,""); // localit
			stmt.setString(18,""); // ind
			stmt.setString(19,crm.getLXMA2());
			stmt.setString(20,""); // bonus
			stmt.setString(21,""); // cat
			stmt.setString(22,""); // sconto
			stmt.setString(23,""); // tessera
			stmt.setString(24,"I");
			stmt.setString(25,crm.getLXNO1());
			stmt.setString(26,""); // ref
			stmt.setString(27,""); //feh
			stmt.setString(28,""); // molt
			stmt.setString(29,""); // merit
			stmt.setString(30,crm.getLXST1());
			stmt.setInt(31,new Integer(crm.getLXEV1()).intValue());
			stmt.setString(32,""); // prog les
			stmt.setString(33,""); // pkg
			stmt.setString(34,""); // invio
			stmt.setString(35,""); // resident
			stmt.setString(36,""); // come previsto le
			stmt.setString(37,crm.getLXS11());
			stmt.setString(38,crm.getLXNC1());
			stmt.setInt(39,new Integer(crm.getLXDS1()).intValue());
			stmt.setString(40,""); // nrcom
			stmt.setString(41,crm.getLXNO2());
			stmt.setInt(42,new Integer(crm.getLXDE1()).intValue());
			stmt.setString(43,crm.getLXNM1());	//impeg
			// LXNC1 is passed as a string here, while the update path parses it as an int.
			stmt.setString(44,crm.getLXNT1());
			stmt.setString(45,crm.getLXNS1());
			stmt.setString(46,""); // corr
			stmt.setInt(47,new Integer(crm.getLXCD2()).intValue());
			stmt.setInt(48,new Integer(crm.getLXCD3()).intValue());
			stmt.setString(49,""); // contributo
			stmt.setString(50,""); // sospet
			stmt.setString(51,""); // sottoc
			stmt.setString(52,""); // webup
			stmt.setString(53,""); // ingroscr
			stmt.setString(54,""); // ivamul
			stmt.setString(55,""); // ivaazi
			stmt.setString(56,""); // ster
			stmt.setString(57,""); // codcatfis
			stmt.setString(58,""); // inegrouscr
			stmt.setString(59,""); // codfisfam
			stmt.setString(60,crm.getLXFN3()); 
			stmt.setString(61,""); // quadro
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return;
	}
	
	
	/**
	 * Does nothing.
	 */
	public void updateStatus()
	{
		// not implemented
	}
	
	public ArmCustomerCRM getCrm()
	{
		return crm;
	}
	
	/**
	 * Must be called before loadArmCustomer; the object is stored as given and read on every later
	 * call.
	 */
	public void setCrm(ArmCustomerCRM customerCRM){
		crm=customerCRM;
	}
	
	public DAOPage getCustomerRequest() throws DAOSystemException,DAOApplicationException {
		// not implemented
		return null;
	}
	
	/**
	 * Stores into the inherited tracer field, which every catch block here writes to; if it is
	 * never set, those catch blocks depend on whatever the inherited field already holds.
	 */
	public void setTracer(Tracer tracer) { this.tracer = tracer; }
	
	
	/**
	 * Always returns 0.
	 */
	public int findLocalCustomer()throws DAOSystemException,DAOApplicationException{
	return 0; // not implemented here
	}
	
}
