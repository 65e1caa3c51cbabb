/*
 * Holds the SQL shared by customer-transfer implementations, together with the operations they
 * expose. Staged customer rows are read from an Oracle-style staging table, written into AS400
 * library tables whose library name comes from the AS400LIBRARY setting, and then marked as
 * extracted. Interface fields are implicitly static final, so each AS400 statement reads the
 * library name once, when the interface is initialised; a later change to the setting is not seen.
 * Apart from that reference to ArmConfig, the statements share no state.
 */
package com.dalnoren.dao.table;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.Tracer;

import java.sql.Connection;

public interface ArmCustomerDAO {

    /**
     * Picks only staged rows whose STATUS is still null, ordered by customer and then population
     * time, so the rows of one customer arrive together and oldest first. TO_CHAR splits the
     * population date into two-digit year, month and day columns (LXAUM, LXMUM, LXGUM). DATA_AGG
     * keeps the full timestamp in the same format that sqlStatement10 parses back.
     */
    String sqlRPOS=	"select "+
                        "CUSTOMER_ID CUSTOMER_ID,"+
                        "STATUS STATUS,"+
                        "DATA_POPULATION_DT,"+
                        "TO_CHAR(DATA_POPULATION_DT,'dd-mm-yyyy hh24.mi.ss') DATA_AGG,"+
                        "TO_CHAR(DATA_POPULATION_DT,'YY') LXAUM,"+
                        "TO_CHAR(DATA_POPULATION_DT,'MM') LXMUM,"+
                        "TO_CHAR(DATA_POPULATION_DT,'DD') LXGUM,"+
                        "EXTRACTED_DT EXTRACTED_DT,"+
                        "RECORD_TYPE RECORD_TYPE,"+
                        "CUST_BARCODE CUST_BARCODE,"+
                        "TITLE TITLE,"+
                        "FIRST_NM FIRST_NM,"+
                        "LAST_NM LAST_NM,"+
                        "MIDDLE_NM MIDDLE_NM,"+
                        "SUFFIX SUFFIX,"+
                        "DB_FIRST_NM DB_FIRST_NM,"+
                        "DB_LAST_NM DB_LAST_NM,"+
                        "GENDER GENDER,"+
                        "CUST_TYPE CUST_TYPE,"+
                        "LOYALTY_PROGRAM LOYALTY_PROGRAM,"+
                        "VIP_PERCENT VIP_PERCENT,"+
                        "PRIVACY PRIVACY,"+
                        "NO_MAIL NO_MAIL,"+
                        "NO_EMAIL NO_EMAIL,"+
                        "NO_CALL NO_CALL,"+
                        "NO_SMS NO_SMS,"+
                        "EMAIL1 EMAIL1,"+
                        "EMAIL2 EMAIL2,"+
                        "COUNTRY COUNTRY,"+
                        "POST_CODE POST_CODE,"+
                        "STATE STATE,"+
                        "CITY CITY,"+
                        "ADDRESS_LINE_1 ADDRESS_LINE_1,"+
                        "ADDRESS_LINE_2 ADDRESS_LINE_2,"+
                        "UNIT_NAME UNIT_NAME,"+
                        "ADDRESS_TYPE ADDRESS_TYPE,"+
                        "PHONE_TYPE_1 PHONE_TYPE_1,"+
                        "PHONE_NUMBER_1 PHONE_NUMBER_1,"+
                        "PHONE_TYPE_2 PHONE_TYPE_2,"+
                        "PHONE_NUMBER_2 PHONE_NUMBER_2,"+
                        "PHONE_TYPE_3 PHONE_TYPE_3,"+
                        "PHONE_NUMBER_3 PHONE_NUMBER_3,"+
                        "USE_AS_PRIMARY_ADDR USE_AS_PRIMARY_ADDR,"+
                        "VAT_NUM VAT_NUM,"+
                        "FISCAL_CD FISCAL_CD,"+
                        "ID_TYPE ID_TYPE,"+
                        "DOC_NUM DOC_NUM,"+
                        "PLACE_OF_ISSUE PLACE_OF_ISSUE,"+
                        "ISSUE_DT ISSUE_DT,"+
                        "PAY_TYPE PAY_TYPE,"+
                        "COMPANY_ID COMPANY_ID,"+
                        "INTER_CMY_CD INTER_CMY_CD,"+
                        "CUST_STATUS CUST_STATUS,"+
                        "ACC_NUM ACC_NUM,"+
                        "BIRTH_DAY BIRTH_DAY,"+
                        "BIRTH_MONTH BIRTH_MONTH,"+
                        "REAL_BIRTHDAY REAL_BIRTHDAY,"+
                        "AGE AGE,"+
                        "REFERRED_BY REFERRED_BY,"+
                        "PROFESSION PROFESSION,"+
                        "EDUCATION EDUCATION,"+
                        "NOTES1 NOTES1,"+
                        "NOTES2 NOTES2,"+
                        "PNTR_FMLY_NM PNTR_FMLY_NM,"+
                        "PNTR_NM PNTR_NM,"+
                        "BIRTH_PLACE BIRTH_PLACE,"+
                        "SPL_EVT_TYPE SPL_EVT_TYPE,"+
                        "SPL_EVT_DT SPL_EVT_DT,"+
                        "CHILDREN_NAMES CHILDREN_NAMES,"+
                        "NUM_OF_CHILDREN NUM_OF_CHILDREN,"+
                        "CREATEDOFFLINE CREATEDOFFLINE,"+
                        "STORE_ID STORE_ID,"+
                        "COMPANY_CD COMPANY_CD,"+
                        "BRAND BRAND_CA,"+
                        "ASSOCIATE_ID ASSOCIATE_ID_CA,"+
                        "CREATE_DATE CREATE_DATE_CA,"+
                        "COMMENTS COMMENTS_CA,"+
                        "STORE_ID STORE_ID,"+
                        "COMPANY_CD COMPANY_CD,"+
                        "BRAND BRAND,"+
                        "ASSOCIATE_ID ASSOCIATE_ID,"+
                        "CREATE_DATE CREATE_DATE,"+
                        "COMMENTS COMMENTS,"+
                        "SUPPLIER_PAYMENT SUPPLIER_PAYMENT,"+
                        "BANK BANK,"+
                        "CRDT_CRD_NUM_1 CRDT_CRD_NUM_1,"+
                        "CRDT_CRD_TYP_1 CRDT_CRD_TYP_1,"+
                        "CRDT_CRD_NUM_2 CRDT_CRD_NUM_2,"+
                        "CRDT_CRD_TYP_2 CRDT_CRD_TYP_2 "+
                    "from arm_stg_cust_out "+
                    "where status is null  "+
                    "order by CUSTOMER_ID,"+
                             "DATA_POPULATION_DT"
            ;

    /**
     * Inserts into lxana00f with positional values only. There are five groups of ten markers plus
     * one, so callers bind 51 parameters in the table's column order.
     */
    String sqlStatement = 	new StringBuffer("insert into ")
     							.append(ArmConfig.getGlobalValue(
                                                    "AS400LIBRARY"))
   								.append(".lxana00f ")
    							   .append("values(")
                                   .append("?,?,?,?,?,?,?,?,?,?,")
                                   .append("?,?,?,?,?,?,?,?,?,?,")
                                   .append("?,?,?,?,?,?,?,?,?,?,")
                                   .append("?,?,?,?,?,?,?,?,?,?,")
                                   .append("?,?,?,?,?,?,?,?,?,?,")
                                   .append("?)")
                                   .toString()
    					   ;

 /**
  * Inserts into lxana10f with six groups of ten markers plus one, so 61 parameters are bound. The
  * last five columns are filled with fixed literals in the statement rather than bound values.
  */
 String sqlStatement2 = new StringBuffer("insert into ")
     							.append(ArmConfig.getGlobalValue(
                                                    "AS400LIBRARY"))
						   		.append(".lxana10f ")
									.append("values(")
                                    .append("?,?,?,?,?,?,?,?,?,?,")
                                    .append("?,?,?,?,?,?,?,?,?,?,")
                                    .append("?,?,?,?,?,?,?,?,?,?,")
                                    .append("?,?,?,?,?,?,?,?,?,?,")
                                    .append("?,?,?,?,?,?,?,?,?,?,")
		    		                .append("?,?,?,?,?,?,?,?,?,?,")
                                    .append("?,'N',"+
                                        "0,"+
                                        "'',"+
                                        "0,"+
                                        "'')")
            					   .toString()
    					   ;


    /**
     * Updates lxana00f by customer code. The SET list holds 35 markers, so LXCOD in the WHERE
     * clause is parameter 36.
     */
    String sqlStatement3 = 	new StringBuffer("update ")
       							.append(ArmConfig.getGlobalValue(
                                                        "AS400LIBRARY"))
								.append(".lxana00f set ")
									.append("LXPRF=?,LXSUM=?,LXAUM=?,LXMUM=?,LXGUM=?,")
		        					.append("LXHMS=?,LXTIT=?,LXRA1=?,LXRA2=?,LXMP1=?,")
									.append("LXCTI=?,LXSC1=?,LXCH1=?,LXIVA=?,LXCOF=?,")
		        					.append("LXDOI=?,LXDON=?,LXRIL=?,LXDAL=?,LXPAC=?,")
									.append("LXETA=?,LXATI=?,LXTIS=?,")
									.append("LXNAZ=?,LXCAP=?,LXLOC=?,LXIN1=?,")
									.append("LXTEL=?,LXFAX=?,LXNEG=?,")
									.append("LXSOC=?,LXPAF=?,LXBAN=?,LXNRC=?,")
									.append("LXTIC=? ")
        							.append("WHERE LXCOD =?")
            						.toString()
    					;


    /**
     * Updates lxan101l keyed on LXCD1. The SET list counts 39 markers, so the key is bound as
     * parameter 40.
     */
    String sqlStatement4 = 	new StringBuffer("update ")
     							.append(ArmConfig.getGlobalValue(
                                                        "AS400LIBRARY"))
    							.append(".lxan101l set ")
									.append("LXNT1=?,LXMA1=?,LXMA2=?,LXST1=?,LXEV1=?,")
									.append("LXDE1=?,LXNO1=?,LXNO2=?,LXS11=?,")
									.append("LXNS1=?,LXDS1=?,LXFN3=?,LXNC1=?,")
									.append("LXCD2=?,LXCD3=?,LXCE1=?,")
									.append("LXI31=?,LXI32=?,LXNA3=?,")
									.append("LXCA3=?,LXCO3=?,LXLO3=?,LXTE3=?,")
									.append("LXCE3=?,LXI22=?,LXNA1=?,LXCA2=?,")
									.append("LXCO1=?,LXLO1=?,LXTE2=?,LXCE2=?,LXI11=?,LXEI3=?,LXMAS1=?,")
									.append("LXSU1=?,LXAU1=?,LXMU1=?,LXGU1=?,LXCA1=? ")
							    	.append("WHERE LXCD1 = ?")
    	                            .toString()
    					;


     /**
      * Joins lxana01l to lxan101l on lxcod = lxcd1 for one code, so a row comes back only when
      * that code exists in both tables. This lets a caller tell an update from an insert.
      */
     String sqlStatement5 = new StringBuffer("select lxcod,lxcd1 from ")
                                .append(ArmConfig.getGlobalValue(
                                                    "AS400LIBRARY"))
                                .append(".lxana01l a,")
                                .append(ArmConfig.getGlobalValue(
                                                    "AS400LIBRARY"))
                                .append(".lxan101l b ")
                                .append("where a.lxcod = b.lxcd1 and a.lxcod=?")
                                .toString()
                         ;

    	/**
    	 * SUBSTR is 1-based here, so this keeps the distinct staged customer IDs whose first
    	 * character is 'C'.
    	 */
    	String sqlStatement6 = "select distinct CUSTOMER_ID from arm_stg_cust_out where SUBSTR(CUSTOMER_ID,1,1) = 'C'"
                         ;

        /**
         * Records a mapping row of type 'M' from the new ID (first parameter) to the old ID
         * (second). The event ID comes from the STG_EVENT_ID_S sequence, so callers bind only two
         * values.
         */
        String sqlStatement7 = "insert into arm_stg_cust_in (RECORD_TYPE,CUSTOMER_ID,OLD_CUSTOMER_ID,STG_EVENT_ID) values('M',?,?,STG_EVENT_ID_S.nextval) "
                         ;

        /**
         * Parameter order is new ID, comment, then old ID. Every staged row of the old ID is
         * renamed, and its population date is reset to the database time.
         */
        String sqlStatement8 = "update arm_stg_cust_out set CUSTOMER_ID = ?, DATA_POPULATION_DT = sysdate,  COMMENTS = ? where CUSTOMER_ID = ?"
                         ;

        /**
         * Calls a stored procedure with three bound parameters; their meaning is defined by the
         * procedure, not here.
         */
        String sqlStatement9 = "call ARM_LOAD_CUST_PKG.process_cust_rec(?,?,?)"
                         ;

        /**
         * Setting STATUS to 1 removes the row from the STATUS-is-null filter of sqlRPOS. The row
         * is matched by customer, record type and population timestamp, and the timestamp
         * parameter must use the DATA_AGG text from sqlRPOS, because to_date parses it with the
         * same format mask.
         */
        String sqlStatement10 = "update arm_stg_cust_out set STATUS = 1, EXTRACTED_DT = sysdate where CUSTOMER_ID = ? and RECORD_TYPE=? and DATA_POPULATION_DT=to_date(?,'dd-mm-yyyy hh24.mi.ss')"
                         ;

        /**
         * Finds the lxcd1 codes in lxana10f whose lxmas1 equals the bound value.
         */
        String sqlStatement12 = new StringBuffer("select lxcd1 from ")
                                    .append(ArmConfig.getGlobalValue(
                                                        "AS400LIBRARY"))
                                    .append(".lxana10f ")
                                    .append("where lxmas1 = ? ")
                                    .toString()
                     ;

        /**
         * Refreshes the timestamp on the CUS_OUT row of arm_table_upd to the database's current
         * time.
         */
        String sqlupdStatement = "update arm_table_upd set timestamp=SYSDATE where table_name='CUS_OUT'"
        ;

 		boolean loadArmCustomer() throws DAOSystemException,
		DAOApplicationException;

 		DAOPage getCustomerRequest() throws DAOSystemException,
		DAOApplicationException;

        void setConnection(Connection conn);

        void setTracer(Tracer tracer) ;

        /**
         * Returns an int rather than a page, so implementations report a count or status code.
         */
        int findLocalCustomer() throws DAOSystemException,DAOApplicationException;

        void updateStatus();

}
