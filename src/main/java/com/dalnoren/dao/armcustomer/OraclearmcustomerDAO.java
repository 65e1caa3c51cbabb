/*
 * Reads staged customer change rows from the Oracle table arm_stg_cust_out and folds them into
 * ArmCustomerCRM records, one record per run of rows that share CUSTOMER_ID and
 * DATA_POPULATION_DT. getCustomerRequest walks the ordered rows and calls checkKey to spot group
 * boundaries. It calls createRecordCustomerforAS400 to merge each row into the crm field according
 * to RECORD_TYPE, and updateCustomerStatus to mark the row as extracted. findLocalCustomer
 * separately renames staged ids that start with "C" through updateLocalCustomer, then calls a
 * stored procedure. The crm, key_record and key_test fields are instance state shared by these
 * methods, so calls on one instance must not overlap.
 */
package com.dalnoren.dao.armcustomer;

import com.dalnoren.crm.crmCustomer;
import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAO;
import com.dalnoren.dao.table.ArmCustomerDAO;
import com.dalnoren.table.ArmCustomerCRM;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.Tracer;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class OraclearmcustomerDAO extends OracleDAO implements ArmCustomerDAO {
	

	/**
	 * Record currently being filled by createRecordCustomerforAS400; getCustomerRequest adds it to
	 * the page at each group boundary and replaces it with a fresh instance.
	 */
	ArmCustomerCRM crm = null;
	/**
	 * Key of the current group: CUSTOMER_ID followed by the DATA_POPULATION_DT text when that
	 * column is not null. An empty value tells checkKey that no row has been seen yet. The value
	 * survives between getCustomerRequest calls unless setKey_record resets it.
	 */
	String key_record = new String();
	/**
	 * Key built by checkKey for the row under test, compared against key_record.
	 */
	String key_test = new String();

	public OraclearmcustomerDAO() {
	}
	
	/**
	 * Stamps the 'CUS_OUT' row of arm_table_upd with the database time. SQL errors are printed and
	 * not thrown, so callers cannot tell whether the stamp was written.
	 */
	public void updateStatus(){
		CallableStatement stmt = null;
		Connection con = null;

		try {
			con = getConnection();
			stmt = con.prepareCall("update arm_table_upd set timestamp=SYSDATE where table_name='CUS_OUT'");
			stmt.execute();
			stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				stmt.close();
			} catch (Exception ecd) {
			}
		}
		
	}
	
	/**
	 * Gives every distinct staged CUSTOMER_ID that begins with "C" a new id from
	 * crmCustomer.getFirstAvailableCode, renames it through updateLocalCustomer, and returns how
	 * many ids were renamed. Any exception, including the RuntimeException updateLocalCustomer
	 * throws on SQL errors, is logged through tracer and rethrown as DAOSystemException after the
	 * resources are closed.
	 */
	public int findLocalCustomer() throws DAOSystemException,
			DAOApplicationException{

			Connection con = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			String customerIdNew = null;
			int rowUpdated = 0;
			
			try {
				con = getConnection();				
				
				// SUBSTR(CUSTOMER_ID,1,1) = 'C' tests only the first character. DISTINCT matters
				// because updateLocalCustomer renames all rows of an id at once, whatever their
				// RECORD_TYPE, so each id must be processed exactly once.
				stmt = con.prepareCall("select distinct CUSTOMER_ID from arm_stg_cust_out where SUBSTR(CUSTOMER_ID,1,1) = 'C'");
				rs = stmt.executeQuery();
				// One crmCustomer instance serves the whole loop, and getFirstAvailableCode is
				// asked again for every id read.
				crmCustomer code = new crmCustomer();
				while (rs.next()) {
						customerIdNew= code.getFirstAvailableCode().toString();
						// updateLocalCustomer obtains its own connection through getConnection
						// while this result set is still open.
						updateLocalCustomer(rs.getString("CUSTOMER_ID"),customerIdNew);
						rowUpdated++;
				}
				rs.close();
				stmt.close();	
				
				// The procedure runs only when at least one id was renamed; with no matching rows
				// it is skipped and 0 is returned.
				if (rowUpdated>0){
					// Parameter 1 passes "M", the same RECORD_TYPE that updateLocalCustomer writes
					// into arm_stg_cust_in. Parameters 2 and 3 are registered as NUMERIC and
					// VARCHAR outputs, but their values are not read here.
					stmt = con.prepareCall("call ARM_LOAD_CUST_PKG.process_cust_rec(?,?,?)");
					stmt.setString(1, "M");
					stmt.registerOutParameter(2, Types.NUMERIC);
					stmt.registerOutParameter(3, Types.VARCHAR);
					rs = stmt.executeQuery();
					rs.close();
					stmt.close();
				}
				return rowUpdated;

			} catch (Exception ecc) {
				tracer.println(ecc.getMessage());
				// Each close sits in its own try, so a null or failing resource does not stop the
				// others from being closed before the wrap and rethrow.
				try {
					rs.close();
				} catch (Exception ecd) {
				}
				try {
					stmt.close();
				} catch (Exception ecd) {
				}
				try {
					con.close();
				} catch (Exception ecd) {
				}
				throw new DAOSystemException(ecc.toString());
			}			
	}
	
	/**
	 * Queues an "M" record in arm_stg_cust_in that pairs the new id with the old one, then renames
	 * the id in arm_stg_cust_out. The old id is kept in COMMENTS. Each call opens its own
	 * connection, and SQL errors are printed and rethrown unchecked.
	 */
	public void updateLocalCustomer(String customerIdOld, String customerIdNew){
		
		CallableStatement stmt = null;
		CallableStatement stmt2 = null;
		Connection con = null;

		try {
			con = getConnection();
			// STG_EVENT_ID comes from the sequence STG_EVENT_ID_S. The insert runs first, so if it
			// fails the rename below is never attempted and arm_stg_cust_out keeps the old id.
			stmt = con.prepareCall("insert into arm_stg_cust_in (RECORD_TYPE,CUSTOMER_ID,OLD_CUSTOMER_ID,STG_EVENT_ID) values('M',?,?,STG_EVENT_ID_S.nextval) ");
			stmt.setString(1,customerIdNew);
			stmt.setString(2,customerIdOld);			
			stmt.execute();
			stmt.close();
			
			// Matching on the old id renames every staged row of that customer. DATA_POPULATION_DT
			// is reset to sysdate, which changes the grouping key that getCustomerRequest later
			// builds for these rows.
			stmt2 = con.prepareCall("update arm_stg_cust_out set CUSTOMER_ID = ?, DATA_POPULATION_DT = sysdate,  COMMENTS = ? where CUSTOMER_ID = ?");
			stmt2.setString(1,customerIdNew);
			stmt2.setString(2,customerIdOld);
			stmt2.setString(3,customerIdOld);			
			stmt2.execute();
			stmt2.close();
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				stmt.close();
			} catch (Exception ecd) {
			}
			try {
				stmt2.close();
			} catch (Exception ecd) {
			}
		}
		
	}
	
	/**
	 * Returns a DAOPage holding one ArmCustomerCRM per consecutive group of unprocessed rows
	 * (STATUS null) that share CUSTOMER_ID and DATA_POPULATION_DT. The ORDER BY keeps each group's
	 * rows adjacent, which checkKey relies on. With no unprocessed rows the page is empty.
	 */
	public DAOPage getCustomerRequest() throws DAOSystemException,
	DAOApplicationException {

		Connection con = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		DAOPage outPg = new DAOPage();
		try {
			con = getConnection();
			// DATA_POPULATION_DT is selected three ways: raw, for checkKey; as DATA_AGG with mask
			// 'dd-mm-yyyy hh24.mi.ss', for the to_date match in updateCustomerStatus; and as YY,
			// MM and DD parts aliased LXAUM, LXMUM and LXGUM. The columns aliased with _CA are
			// never read by name in this class.
			stmt = con.prepareCall("select CUSTOMER_ID CUSTOMER_ID," +
									    "STATUS STATUS," +
									    "DATA_POPULATION_DT," +
									    "TO_CHAR(DATA_POPULATION_DT,'dd-mm-yyyy hh24.mi.ss') DATA_AGG," +									    
									    "TO_CHAR(DATA_POPULATION_DT,'YY') LXAUM," +
									    "TO_CHAR(DATA_POPULATION_DT,'MM') LXMUM," +
									    "TO_CHAR(DATA_POPULATION_DT,'DD') LXGUM," +									    								    
									    "EXTRACTED_DT EXTRACTED_DT," +
									    "RECORD_TYPE RECORD_TYPE,CUST_BARCODE CUST_BARCODE,TITLE TITLE,FIRST_NM FIRST_NM,"+
									    "LAST_NM LAST_NM,MIDDLE_NM MIDDLE_NM,SUFFIX SUFFIX,DB_FIRST_NM DB_FIRST_NM,DB_LAST_NM DB_LAST_NM,GENDER GENDER,"+
									    "CUST_TYPE CUST_TYPE,LOYALTY_PROGRAM LOYALTY_PROGRAM,VIP_PERCENT VIP_PERCENT," +
									    "PRIVACY PRIVACY,NO_MAIL NO_MAIL,NO_EMAIL NO_EMAIL,NO_CALL NO_CALL,NO_SMS NO_SMS,"+
									    "EMAIL1 EMAIL1,EMAIL2 EMAIL2,COUNTRY COUNTRY,POST_CODE POST_CODE,STATE STATE," +
									    "CITY CITY,ADDRESS_LINE_1 ADDRESS_LINE_1,ADDRESS_LINE_2 ADDRESS_LINE_2," +
									    "UNIT_NAME UNIT_NAME,ADDRESS_TYPE ADDRESS_TYPE,PHONE_TYPE_1 PHONE_TYPE_1," +
									    "PHONE_NUMBER_1 PHONE_NUMBER_1,PHONE_TYPE_2 PHONE_TYPE_2,PHONE_NUMBER_2 PHONE_NUMBER_2," +
									    "PHONE_TYPE_3 PHONE_TYPE_3,PHONE_NUMBER_3 PHONE_NUMBER_3,USE_AS_PRIMARY_ADDR USE_AS_PRIMARY_ADDR," +
									    "VAT_NUM VAT_NUM,FISCAL_CD FISCAL_CD,ID_TYPE ID_TYPE,DOC_NUM DOC_NUM," +
									    "PLACE_OF_ISSUE PLACE_OF_ISSUE,ISSUE_DT ISSUE_DT,PAY_TYPE PAY_TYPE," +
									    "COMPANY_ID COMPANY_ID,INTER_CMY_CD INTER_CMY_CD,CUST_STATUS CUST_STATUS," +
									    "ACC_NUM ACC_NUM,BIRTH_DAY BIRTH_DAY,BIRTH_MONTH BIRTH_MONTH," +
									    "REAL_BIRTHDAY REAL_BIRTHDAY,AGE AGE,REFERRED_BY REFERRED_BY," +
									    "PROFESSION PROFESSION,EDUCATION EDUCATION,NOTES1 NOTES1," +
									    "NOTES2 NOTES2,PNTR_FMLY_NM PNTR_FMLY_NM,PNTR_NM PNTR_NM," +
									    "BIRTH_PLACE BIRTH_PLACE,SPL_EVT_TYPE SPL_EVT_TYPE,SPL_EVT_DT SPL_EVT_DT," +
									    "CHILDREN_NAMES CHILDREN_NAMES,NUM_OF_CHILDREN NUM_OF_CHILDREN,CREATEDOFFLINE CREATEDOFFLINE," +
									    "STORE_ID STORE_ID,COMPANY_CD COMPANY_CD,BRAND BRAND_CA," +
									    "ASSOCIATE_ID ASSOCIATE_ID_CA,CREATE_DATE CREATE_DATE_CA,COMMENTS COMMENTS_CA," +  
									    "STORE_ID STORE_ID,COMPANY_CD COMPANY_CD,BRAND BRAND," +
									    "ASSOCIATE_ID ASSOCIATE_ID,CREATE_DATE CREATE_DATE,COMMENTS COMMENTS,"+
									    "SUPPLIER_PAYMENT SUPPLIER_PAYMENT,BANK BANK,CRDT_CRD_NUM_1 CRDT_CRD_NUM_1,"+
									    "CRDT_CRD_TYP_1 CRDT_CRD_TYP_1,CRDT_CRD_NUM_2 CRDT_CRD_NUM_2,CRDT_CRD_TYP_2 CRDT_CRD_TYP_2"+
									    " from arm_stg_cust_out where status is null "+
									    " order by CUSTOMER_ID,DATA_POPULATION_DT");
						
			rs = stmt.executeQuery();
			// Trace for rows (C1,d1,A), (C1,d1,B), (C2,d2,B). Row 1 seeds the key, so nothing is
			// added and the row is merged. Row 2 has the same key and merges into the same crm.
			// Row 3 breaks the key, so crm is added and a new one receives row 3. The flush after
			// the loop then adds the second record.
			boolean key_break = false;
			crm = new ArmCustomerCRM();
			// pass is true once the current crm holds at least one row. If key_record still holds
			// a key from an earlier call, checkKey reports a break on the first row, but pass is
			// false there, so no empty record is added.
			boolean pass = false;
			while (rs.next()) {				
					key_break = checkKey(rs);
					if (key_break == true && pass == true) {
						outPg.add(crm);
						crm = new ArmCustomerCRM();
						pass = false;
					}
					
					pass=true;
					createRecordCustomerforAS400(rs);
					// Each row's status update is executed as soon as the row is merged. A failure
					// later in the loop therefore discards the page after the updates for earlier
					// rows have already run.
					updateCustomerStatus(rs);
			}
			
			// Adds the last group, which no following key break flushed.
			if (pass==true) outPg.add(crm);
		
			rs.close();
			stmt.close();
		    return outPg;

		} catch (Exception ecc) {
			tracer.println(ecc.getMessage());
			try {
				rs.close();
			} catch (Exception ecd) {
			}
			try {
				stmt.close();
			} catch (Exception ecd) {
			}
			try {
				con.close();
			} catch (Exception ecd) {
			}
			throw new DAOSystemException(ecc.toString());
		}
	}	
	
	
	/**
	 * Sets STATUS = 1 and EXTRACTED_DT for the staged rows matching the current row's CUSTOMER_ID,
	 * RECORD_TYPE and DATA_AGG. DATA_AGG is parsed back with the same mask that produced it, so
	 * the values agree to the second. SQL errors are only printed, so such a row keeps a null
	 * STATUS and is returned again by the next getCustomerRequest.
	 */
	public void updateCustomerStatus(ResultSet rs){
			
			CallableStatement stmt = null;
			Connection con = null;

			try {
				con = getConnection();
				stmt = con.prepareCall("update arm_stg_cust_out set STATUS = 1, EXTRACTED_DT = sysdate "+
									    "where CUSTOMER_ID = ? and RECORD_TYPE=? and DATA_POPULATION_DT=to_date(?,'dd-mm-yyyy hh24.mi.ss')");
				stmt.setString(1,rs.getString("CUSTOMER_ID"));
				stmt.setString(2,rs.getString("RECORD_TYPE"));
				stmt.setString(3,rs.getString("DATA_AGG"));
				stmt.execute();
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				try {
					stmt.close();
				} catch (Exception ecd) {
				}
			}

		}
	
		//RECORD_TYPE,CUST_BARCODE,TITLE,FIRST_NM, LAST_NM,MIDDLE_NM,SUFFIX,DB_FIRST_NM,DB_LAST_NM,GENDER,
		//CUST_TYPE,LOYALTY_PROGRAM,VIP_PERCENT,PRIVACY,NO_MAIL,NO_EMAIL,NO_CALL,NO_SMS,EMAIL1,EMAIL2,COUNTRY,
		//POST_CODE,STATE,CITY,ADDRESS_LINE_1,ADDRESS_LINE_2,UNIT_NAME,ADDRESS_TYPE,PHONE_TYPE_1,PHONE_NUMBER_1,
		//PHONE_TYPE_2,PHONE_NUMBER_2,PHONE_TYPE_3,PHONE_NUMBER_3,USE_AS_PRIMARY_ADDR,VAT_NUM,FISCAL_CD,
		//ID_TYPE,DOC_NUM,PLACE_OF_ISSUE,ISSUE_DT,PAY_TYPE,COMPANY_ID,INTER_CMY_CD,CUST_STATUS,ACC_NUM,BIRTH_DAY,
		//BIRTH_MONTH,REAL_BIRTHDAY,AGE,REFERRED_BY,PROFESSION,EDUCATION,NOTES1,NOTES2,PNTR_FMLY_NM,PNTR_NM,
		//BIRTH_PLACE,SPL_EVT_TYPE,SPL_EVT_DT,CHILDREN_NAMES,NUM_OF_CHILDREN,CREATEDOFFLINE,STORE_ID,COMPANY_CD,
		//BRAND,ASSOCIATE_ID,CREATE_DATE,COMMENTS,SUPPLIER_PAYMENT,BANK,CRDT_CRD_NUM_1,CRDT_CRD_TYP_1,CRDT_CRD_NUM_2,CRDT_CRD_TYP_2
		private void createRecordCustomerforAS400(ResultSet rs) throws DAOSystemException, DAOApplicationException {
			
			  
			// Merges one staged row into crm according to RECORD_TYPE: "A" rows fill one of three
			// address and phone slots, "B" names, contact flags and emails, "D" document, company,
			// birthday and personal data, and "CC" and "CA" store and company codes, with "CA"
			// also building an associate code. Other types touch only the date fields. Null
			// columns are skipped, so values from earlier rows of the group are kept. An
			// SQLException is printed and swallowed, which leaves crm partly filled.
			try{
			 
				//AUDIT_DATA
				
			 if (crm.getLXCOD()==null){
				 // LXCOD is set only while it is still null, normally from the group's first row.
				 // An id whose trimmed length is 6, such as "C12345", goes to LXMAS and is looked
				 // up through As400armcustomerDAO.getCustomerCRMCode. An id of any other length
				 // becomes LXCOD directly. If the lookup returns null, the next row of the group
				 // tries again.
				 String codeCli = rs.getString("CUSTOMER_ID");
				 if (codeCli.trim().length()!=6){
					 crm.setLXCOD(rs.getString("CUSTOMER_ID"));
				 }else{				 
					crm.setLXMAS(codeCli);				
					As400armcustomerDAO as = new As400armcustomerDAO();
					String CRMcode = as.getCustomerCRMCode(codeCli);				   
					crm.setLXCOD(CRMcode);
				 }
			 }		 
			 
			 // Every row rewrites these date parts, but all rows in a group share
			 // DATA_POPULATION_DT through the key, so the values agree. LXSU1 is always "20" and
			 // LXA1, LXMU1 and LXGU1 copy the same date parts.
			 crm.setLXAUM(rs.getString("LXAUM"));
			 crm.setLXMUM(rs.getString("LXMUM"));
			 crm.setLXGUM(rs.getString("LXGUM"));
			 
			 //lxsu1
			 crm.setLXSU1("20");
			 crm.setLXA1(rs.getString("LXAUM"));
			 crm.setLXMU1(rs.getString("LXMUM"));
			 crm.setLXGU1(rs.getString("LXGUM"));
			 
			 // Trimming lets a padded value such as "A " match. A null RECORD_TYPE throws
			 // NullPointerException, which the SQLException handler does not catch, so it surfaces
			 // as a DAOSystemException from getCustomerRequest.
			 String record_type =rs.getString("RECORD_TYPE").trim();
			 if (record_type.compareTo("A")==0){
				 String addr_type = "";
				 String use_primary = "";
				 String phone_type = "";
				 
				 // ADDRESS_TYPE and USE_AS_PRIMARY_ADDR default to "" so the compareTo calls never
				 // see null. An address type other than "01", "02" or "03" changes nothing beyond
				 // the date fields.
				 if (rs.getString("ADDRESS_TYPE")!=null)  	addr_type = rs.getString("ADDRESS_TYPE"); 
				 if (rs.getString("USE_AS_PRIMARY_ADDR")!=null) use_primary = rs.getString("USE_AS_PRIMARY_ADDR"); 
				 if (addr_type.compareTo("01")==0){				 							 						
					// LXEI3 records which slot is primary: "1", "2" or "3" for types 01, 02 and
					// 03. When several rows are flagged primary, the last one merged wins.
					if (use_primary.compareTo("1")==0) crm.setLXEI3("1");									
					if (rs.getString("ADDRESS_LINE_1")!=null) 	crm.setLXIN1(rs.getString("ADDRESS_LINE_1"));
					if (rs.getString("ADDRESS_LINE_2")!=null) 	crm.setLXI11(rs.getString("ADDRESS_LINE_2"));
					if (rs.getString("COUNTRY")!=null) 			crm.setLXNAZ(rs.getString("COUNTRY"));
					// For type 01 only, POST_CODE is copied to both LXCAP and LXCA1.
					if (rs.getString("POST_CODE")!=null) 		crm.setLXCAP(rs.getString("POST_CODE"));
					if (rs.getString("POST_CODE")!=null) 		crm.setLXCA1(rs.getString("POST_CODE"));
					if (rs.getString("STATE")!=null) 			crm.setLXPRO(rs.getString("STATE"));
					if (rs.getString("CITY")!=null) 			crm.setLXLOC(rs.getString("CITY"));					
					use_primary = "";
					// The three phone slots are checked in order, and a later slot overwrites the
					// same field: PHONE_TYPE_1 "1" and PHONE_TYPE_3 "1" leave LXTEL holding
					// PHONE_NUMBER_3. Type "5" to LXFAX exists only in this 01 branch.
					if (rs.getString("PHONE_TYPE_1")!=null) phone_type = rs.getString("PHONE_TYPE_1");													
					if (phone_type.compareTo("1")==0) 			
						crm.setLXTEL(rs.getString("PHONE_NUMBER_1"));
					else if (phone_type.compareTo("2")==0) 		
						crm.setLXCE1(rs.getString("PHONE_NUMBER_1"));
					else if (phone_type.compareTo("5")==0) 				
						crm.setLXFAX(rs.getString("PHONE_NUMBER_1"));										
					use_primary = "";
					if (rs.getString("PHONE_TYPE_2")!=null) phone_type = rs.getString("PHONE_TYPE_2");													
					if (phone_type.compareTo("1")==0) 			
						crm.setLXTEL(rs.getString("PHONE_NUMBER_2"));
					else if (phone_type.compareTo("2")==0) 		
						crm.setLXCE1(rs.getString("PHONE_NUMBER_2"));
					else if (phone_type.compareTo("5")==0) 				
						crm.setLXFAX(rs.getString("PHONE_NUMBER_2"));					
					use_primary = "";
					if (rs.getString("PHONE_TYPE_3")!=null) phone_type = rs.getString("PHONE_TYPE_3");													
					if (phone_type.compareTo("1")==0) 			
						crm.setLXTEL(rs.getString("PHONE_NUMBER_3"));
					else if (phone_type.compareTo("2")==0) 		
						crm.setLXCE1(rs.getString("PHONE_NUMBER_3"));
					else if (phone_type.compareTo("5")==0) 				
						crm.setLXFAX(rs.getString("PHONE_NUMBER_3"));
				 } else if (addr_type.compareTo("02")==0){	
					 // The second address slot uses the LX?3 fields; only phone types "1" (LXTE3)
					 // and "2" (LXCE3) are mapped.
					 if (use_primary.compareTo("1")==0) crm.setLXEI3("2");									
					 if (rs.getString("ADDRESS_LINE_1")!=null) 	crm.setLXI31(rs.getString("ADDRESS_LINE_1"));
					 if (rs.getString("ADDRESS_LINE_2")!=null) 	crm.setLXI32(rs.getString("ADDRESS_LINE_2"));
					 if (rs.getString("COUNTRY")!=null) 		crm.setLXNA3(rs.getString("COUNTRY"));
					 if (rs.getString("POST_CODE")!=null) 		crm.setLXCA3(rs.getString("POST_CODE"));
					 if (rs.getString("STATE")!=null) 			crm.setLXCO3(rs.getString("STATE"));
					 if (rs.getString("CITY")!=null) 			crm.setLXLO3(rs.getString("CITY"));										
					 use_primary = "";
					 if (rs.getString("PHONE_TYPE_1")!=null) phone_type = rs.getString("PHONE_TYPE_1");													
					 if (phone_type.compareTo("1")==0) 			
						 crm.setLXTE3(rs.getString("PHONE_NUMBER_1"));
					 else if (phone_type.compareTo("2")==0) 		
						 crm.setLXCE3(rs.getString("PHONE_NUMBER_1"));										
					 use_primary = "";
					 if (rs.getString("PHONE_TYPE_2")!=null) phone_type = rs.getString("PHONE_TYPE_2");													
					 if (phone_type.compareTo("1")==0) 			
						 crm.setLXTE3(rs.getString("PHONE_NUMBER_2"));				
					 else if (phone_type.compareTo("2")==0) 		
						 crm.setLXCE3(rs.getString("PHONE_NUMBER_2"));		
					 use_primary = "";
					 if (rs.getString("PHONE_TYPE_3")!=null) phone_type = rs.getString("PHONE_TYPE_3");													
					 if (phone_type.compareTo("1")==0) 			
						 crm.setLXTE3(rs.getString("PHONE_NUMBER_3"));				
					 else if (phone_type.compareTo("2")==0) 		
						 crm.setLXCE3(rs.getString("PHONE_NUMBER_3"));
				 }else if (addr_type.compareTo("03")==0){	
					    // The third address slot uses LXIN2, LXI22, LXNA1, LXCA2, LXCO1 and LXLO1,
					    // with phone types "1" to LXTE2 and "2" to LXCE2.
					    if (use_primary.compareTo("1")==0) crm.setLXEI3("3");									
						if (rs.getString("ADDRESS_LINE_1")!=null) 	crm.setLXIN2(rs.getString("ADDRESS_LINE_1"));
						if (rs.getString("ADDRESS_LINE_2")!=null) 	crm.setLXI22(rs.getString("ADDRESS_LINE_2"));
						if (rs.getString("COUNTRY")!=null) 			crm.setLXNA1(rs.getString("COUNTRY"));
						if (rs.getString("POST_CODE")!=null) 		crm.setLXCA2(rs.getString("POST_CODE"));
						if (rs.getString("STATE")!=null) 			crm.setLXCO1(rs.getString("STATE"));
						if (rs.getString("CITY")!=null) 			crm.setLXLO1(rs.getString("CITY"));										
						use_primary = "";
						if (rs.getString("PHONE_TYPE_1")!=null) phone_type = rs.getString("PHONE_TYPE_1");													
						if (phone_type.compareTo("1")==0) 			
							crm.setLXTE2(rs.getString("PHONE_NUMBER_1"));
						else if (phone_type.compareTo("2")==0) 		
							crm.setLXCE2(rs.getString("PHONE_NUMBER_1"));										
						use_primary = "";
						if (rs.getString("PHONE_TYPE_2")!=null) phone_type = rs.getString("PHONE_TYPE_2");													
						if (phone_type.compareTo("1")==0) 			
							crm.setLXTE2(rs.getString("PHONE_NUMBER_2"));				
						else if (phone_type.compareTo("2")==0) 		
							crm.setLXCE2(rs.getString("PHONE_NUMBER_2"));		
						use_primary = "";
						if (rs.getString("PHONE_TYPE_3")!=null) phone_type = rs.getString("PHONE_TYPE_3");													
						if (phone_type.compareTo("1")==0) 			
							crm.setLXTE2(rs.getString("PHONE_NUMBER_3"));				
						else if (phone_type.compareTo("2")==0) 		
							crm.setLXCE2(rs.getString("PHONE_NUMBER_3"));
				 }				  
			 }else if (record_type.compareTo("B")==0){
				 if (rs.getString("CUST_BARCODE")!=null);
				 // FIRST_NM goes to LXRA2 and LAST_NM to LXRA1, the reverse of their order in the
				 // query. Barcode, middle name, suffix, DB names, loyalty program and NO_SMS are
				 // not copied.
				 if (rs.getString("TITLE")!=null) crm.setLXTIT(rs.getString("TITLE"));
				 if (rs.getString("FIRST_NM")!=null) crm.setLXRA2(rs.getString("FIRST_NM"));
				 if (rs.getString("LAST_NM")!=null) crm.setLXRA1(rs.getString("LAST_NM"));						 
				 if (rs.getString("MIDDLE_NM")!=null);
				 if (rs.getString("SUFFIX")!=null);
				 if (rs.getString("DB_FIRST_NM")!=null);
				 if (rs.getString("DB_LAST_NM")!=null);
				 if (rs.getString("GENDER")!=null) crm.setLXMP1(rs.getString("GENDER"));
				 if (rs.getString("CUST_TYPE")!=null) crm.setLXCTI(rs.getString("CUST_TYPE"));
				 if (rs.getString("LOYALTY_PROGRAM")!=null);
				 if (rs.getString("VIP_PERCENT")!=null) crm.setLXSC1(rs.getString("VIP_PERCENT"));
				 if (rs.getString("PRIVACY")!=null) crm.setLXCH1(rs.getString("PRIVACY"));
				 if (rs.getString("NO_MAIL")!=null) crm.setLXNM1(rs.getString("NO_MAIL"));
				 if (rs.getString("NO_CALL")!=null) crm.setLXNT1(rs.getString("NO_CALL"));
				 if (rs.getString("NO_SMS")!=null);
				 if (rs.getString("EMAIL1")!=null) crm.setLXMA1(rs.getString("EMAIL1"));
				 if (rs.getString("EMAIL2")!=null) crm.setLXMA2(rs.getString("EMAIL2"));				 
			 }//fine B-TYPE			
			 else if (record_type.compareTo("D")==0){ 				 
				 if (rs.getString("VAT_NUM")!=null) crm.setLXIVA(rs.getString("VAT_NUM"));
				 if (rs.getString("FISCAL_CD")!=null) crm.setLXCOF(rs.getString("FISCAL_CD"));						 
				 if (rs.getString("ID_TYPE")!=null) crm.setLXDOI(rs.getString("ID_TYPE"));
				 if (rs.getString("DOC_NUM")!=null) crm.setLXDON(rs.getString("DOC_NUM"));
				 if (rs.getString("PLACE_OF_ISSUE")!=null) crm.setLXRIL(rs.getString("PLACE_OF_ISSUE"));
				 if (rs.getString("ISSUE_DT")!=null) crm.setLXDAL(rs.getString("ISSUE_DT"));						 						 						 
				 if (rs.getString("PAY_TYPE")!=null) crm.setLXPAC(rs.getString("PAY_TYPE"));
				 if (rs.getString("SUPPLIER_PAYMENT")!=null) crm.setLXPAF(rs.getString("SUPPLIER_PAYMENT"));						 
				 if (rs.getString("BANK")!=null) crm.setLXBAN(rs.getString("BANK"));							 							
				 // COMPANY_ID is mapped through ArmConfig.getGlobalValue. A non-empty mapping
				 // keeps its first three characters ("ABCDE" gives "ABC"). A one- or two-character
				 // mapping leaves LXSOC unchanged, and an empty mapping stores the raw COMPANY_ID.
				 if (rs.getString("COMPANY_ID")!=null){		
					 String r = rs.getString("COMPANY_ID");
					 String c =  ArmConfig.getGlobalValue(r);
					 if (c.length()>0){
							if (c.length()>=3){
								c = c.substring(0,3);
								crm.setLXSOC(c);
							}	
						} else crm.setLXSOC(r);
				 }	
				 if (rs.getString("INTER_CMY_CD")!=null);
				 if (rs.getString("CUST_STATUS")!=null) crm.setLXST1(rs.getString("CUST_STATUS"));
				 if (rs.getString("ACC_NUM")!=null);
				 if (rs.getString("AGE")!=null);		 
				 // Both fields are reset to "0" on every D row. REAL_BIRTHDAY then goes to LXEV1
				 // when BIRTH_DAY and BIRTH_MONTH are both null or blank after trimming, and to
				 // LXETA otherwise. For example, BIRTH_DAY "  " and BIRTH_MONTH null both become
				 // "", so LXEV1 gets the value.
				 crm.setLXETA("0");
				 crm.setLXEV1("0");
				 String month = "";
				 String day = "";							 							 
				 if (rs.getString("BIRTH_DAY")!=null) day=rs.getString("BIRTH_DAY").trim();
				 if (rs.getString("BIRTH_MONTH")!=null) month=rs.getString("BIRTH_MONTH").trim();							 
				 if (day.compareTo("")==0 && month.compareTo("")==0 ){								
					if (rs.getString("REAL_BIRTHDAY")!=null) crm.setLXEV1(rs.getString("REAL_BIRTHDAY"));
				 }else{
					 if (rs.getString("REAL_BIRTHDAY")!=null) crm.setLXETA(rs.getString("REAL_BIRTHDAY"));
				}						 
				 if (rs.getString("REFERRED_BY")!=null) crm.setLXDE1(rs.getString("REFERRED_BY"));
				 if (rs.getString("PROFESSION")!=null) crm.setLXATI(rs.getString("PROFESSION"));
				 if (rs.getString("EDUCATION")!=null) crm.setLXTIS(rs.getString("EDUCATION"));
				 if (rs.getString("NOTES1")!=null) crm.setLXNO1(rs.getString("NOTES1"));							 							 
				 if (rs.getString("NOTES2")!=null) crm.setLXNO2(rs.getString("NOTES2"));
				 if (rs.getString("PNTR_FMLY_NM")!=null) crm.setLXS11(rs.getString("PNTR_FMLY_NM"));
				 if (rs.getString("PNTR_NM")!=null);
				 if (rs.getString("BIRTH_PLACE")!=null) crm.setLXNS1(rs.getString("BIRTH_PLACE"));
				 if (rs.getString("SPL_EVT_TYPE")!=null) ;
				 if (rs.getString("SPL_EVT_DT")!=null) crm.setLXDS1(rs.getString("SPL_EVT_DT"));
				 if (rs.getString("CHILDREN_NAMES")!=null) crm.setLXFN3(rs.getString("CHILDREN_NAMES"));
				 if (rs.getString("NUM_OF_CHILDREN")!=null) crm.setLXNC1(rs.getString("NUM_OF_CHILDREN"));
				 if (rs.getString("CREATEDOFFLINE")!=null);		 
			}//fine D-TYPE
			 else if (record_type.compareTo("CC")==0){ 
				 
				 // STORE_ID is mapped through ArmConfig.getGlobalValue. A mapping of six or more
				 // characters yields characters 3 to 5 ("ABCDEF" gives "DEF"). A shorter non-empty
				 // mapping leaves LXNEG unchanged, and an empty one stores the raw STORE_ID.
				 if (rs.getString("STORE_ID")!=null){	
					 String r = rs.getString("STORE_ID");	
					  String s = ArmConfig.getGlobalValue(r);	
						if (s.length()>0){
							if (s.length()>=6){
								s = s.substring(3, 6);
								crm.setLXNEG(s);
							}	
						} else crm.setLXNEG(r);
																								 		
				 }
				 
				 // Same three-character company rule as COMPANY_ID in D rows, applied to
				 // COMPANY_CD.
				 if (rs.getString("COMPANY_CD")!=null){			
					 String r = rs.getString("COMPANY_CD");
					 String c =  ArmConfig.getGlobalValue(r);
					 if (c.length()>0){
						if (c.length()>=3){
							c = c.substring(0,3);
							crm.setLXSOC(c);
						}	
					} else crm.setLXSOC(r);
				}
				 if (rs.getString("BRAND")!=null);
				 if (rs.getString("ASSOCIATE_ID")!=null);
				 if (rs.getString("CREATE_DATE")!=null && rs.getString("COMMENTS")!=null);					 								
				 // Only the first credit card number is copied, to LXNRC.
				 if (rs.getString("CRDT_CRD_NUM_1")!=null) crm.setLXNRC(rs.getString("CRDT_CRD_NUM_1"));						
				 if (rs.getString("CRDT_CRD_TYP_1")!=null);
				 if (rs.getString("CRDT_CRD_NUM_2")!=null);
				 if (rs.getString("CRDT_CRD_TYP_2")!=null);							
			}else if (record_type.compareTo("CA")==0){ 			
				// CA rows apply the same store and company rules as CC rows.
				if (rs.getString("STORE_ID")!=null){		
					 String r = rs.getString("STORE_ID");	
					  String s = ArmConfig.getGlobalValue(r);	
						if (s.length()>0){
							if (s.length()>=6){
								s = s.substring(3, 6);
								crm.setLXNEG(s);
							}	
						} else crm.setLXNEG(r);
																						 		
				 }
				 if (rs.getString("COMPANY_CD")!=null){			
					 String r = rs.getString("COMPANY_CD");
					 String c =  ArmConfig.getGlobalValue(r);
					 if (c.length()>0){
						if (c.length()>=3){
							c = c.substring(0,3);
							crm.setLXSOC(c);
						}	
					} else crm.setLXSOC(r);
				}
				 if (rs.getString("BRAND")!=null);						 	
				 if (rs.getString("ASSOCIATE_ID")!=null){		
					 // LXPRF is cleared whenever ASSOCIATE_ID is present. A CA row whose associate
					 // code cannot be built therefore erases a value set by an earlier CA row of
					 // the same group. The mapping key is the first six characters of
					 // ASSOCIATE_ID.
					 crm.setLXPRF("");
					 String r = rs.getString("ASSOCIATE_ID");
					 if (r!=null && r.length()>=6){
						 r = r.substring(0,6);
					      String c = ArmConfig.getGlobalValue(r);
					      if (c!=null && c.length()>=6 && rs.getString("ASSOCIATE_ID").length()>=9){
					    	 // Example: ASSOCIATE_ID "123456789" with mapped value "XYZ987" gives
					    	 // "C_987789". This needs a mapped value of at least six characters
					    	 // and an ASSOCIATE_ID of at least nine. Shorter values skip this
					    	 // and leave LXPRF empty.
					    	 r = new StringBuffer("C_").append(c.substring(3,6)).append(rs.getString("ASSOCIATE_ID").substring(6,9)).toString();
					    	 crm.setLXPRF(r);
					      }
					 }
				 }			
				 if (rs.getString("CREATE_DATE")!=null);		
				 if (rs.getString("COMMENTS")!=null);
			 }
            }catch (SQLException e) {
			            e.printStackTrace();
		    }
		} 
		
		/**
		 * Puts the current row's key (CUSTOMER_ID followed by DATA_POPULATION_DT text when not
		 * null) into key_test, and also seeds key_record when it is empty. Returns true only when
		 * key_record was already set and differs, and then moves key_record to the new key.
		 * Example: with key_record "C1"+d1, a row C1/d1 returns false, and a row C2/d1 returns
		 * true and makes key_record "C2"+d1.
		 */
		private boolean checkKey(ResultSet rs) {			
			boolean status = false;
			try{						
				if (getKey_record().compareTo("")==0){					
					key_record =  rs.getString("CUSTOMER_ID");					
					if (rs.getString("DATA_POPULATION_DT")!=null) key_record = new StringBuffer(String.valueOf(key_record)).append(rs.getString("DATA_POPULATION_DT")).toString();	
					setKey_test(rs.getString("CUSTOMER_ID"));
					if (rs.getString("DATA_POPULATION_DT")!=null) setKey_test(new StringBuffer(String.valueOf(key_test)).append(rs.getString("DATA_POPULATION_DT")).toString());				
				}else{						
					setKey_test(rs.getString("CUSTOMER_ID"));				   
					if (rs.getString("DATA_POPULATION_DT")!=null) setKey_test(new StringBuffer(String.valueOf(key_test)).append(rs.getString("DATA_POPULATION_DT")).toString());
				}	
			}catch (SQLException e) {
				e.printStackTrace();
			}			
			if (getKey_record().compareTo("")!=0 && getKey_record().compareTo(key_test)!=0){
				status = true;
				key_record = key_test;				
			}
			return status;
		}
		
		/**
		 * These interface methods return fixed values (0, null, false) and read no data.
		 */
		public int setArmCustomer(DAOParameters daoPars) throws DAOSystemException,DAOApplicationException {
			return 0;
		}
		
		/**
		 * Returns null whatever daoPars holds; the parameterless overload is the one that reads
		 * the staging table.
		 */
		public DAOPage getCustomerRequest(DAOParameters daoPars) throws DAOSystemException,DAOApplicationException {
			return null;
		}
	
		public boolean loadArmCustomer(Object daoPars) throws DAOSystemException,DAOApplicationException {
			return false;
		}
		
		public boolean loadArmCustomer() throws DAOSystemException,DAOApplicationException {
			return false;
		}
		
		public String getKey_record() {
			return key_record;
		}
		public String getKey_test() {
			return key_test;
		}
		/**
		 * Setting "" makes checkKey treat the next row as the first one seen, which restarts
		 * grouping for a new getCustomerRequest call.
		 */
		public void setKey_record(String keyRecord) {
			key_record = keyRecord;
		}
		public void setKey_test(String keyTest) {
			key_test = keyTest;
		}

		/**
		 * Replaces the tracer inherited from OracleDAO, which the catch blocks of
		 * findLocalCustomer and getCustomerRequest use to log exception messages.
		 */
		public void setTracer(Tracer tracer) {
			this.tracer = tracer;			
		};
	}
