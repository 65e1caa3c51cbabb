/*
 * Holds one transaction header record as public string fields with getters and setters, and
 * derives a few export values from Oracle staging tables instead of from its fields. The derived
 * getters each borrow a pooled connection from OraclePoolControl and run a prepared query keyed by
 * id_serial, except the sequence query, which takes no key. They then map the rows to a code.
 * getSaletype also needs setDAOItem to have been called with a TRANSACTION_TYPE entry.
 * getPAYMENT_C fills Coupon_reasonCode as a side effect, so it must run before that value is read.
 * Database errors are discarded, so callers receive each method's default.
 */
package com.dalnoren.table;

import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.utils.FileUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

public class ArmTransactionHD extends FileUtil{

	public DAOItem DAOItem;
	/**
	 * Starts at zero, so getProg_load returns 0 rather than null until setProg_load is called.
	 */
	public Integer prog_load = new Integer(0);
	public String id_serial;
	public String d_flag;
	public String m_flag;
	public String pas;
	public String soc;
	public String shop_c;
	public String cash;
	public String fiscprog;
	public String fiscdate;
	public String fisctime;
	public String payement_c;
	public String casher;
	public String dfa;
	public String fat;
	public String cli;
	public String naz;
	public String ese;
	public String scr;
	public String dar;
	public String car;
	public String saletype;
	public String flag_state;
	public String idsale;
	public String lastupd;
	public String flagstate;
	public String progtr;
	public String CR;
	public String Coupon_reasonCode;

	public String getCar() {
		return car;
	}
	
	public String getCash() {
		return cash;
	}
	
	public String getCasher() {
		return casher;
	}
	
	public String getCli() {
		return cli;
	}
	
	public String getD_flag() {
		return d_flag;
	}
	
	public String getDar() {
		return dar;
	}
	
	public String getDfa() {
		return dfa;
	}
	
	public String getEse() {
		return ese;
	}
	
	public String getFat() {
		return fat;
	}
	
	public String getFiscdate() {
		return fiscdate;
	}
	
	public String getFiscprog() {
		return fiscprog;
	}
	
	public String getFisctime() {
		return fisctime;
	}
	
	public String getFlag_state() {
		return flag_state;
	}
	
	public String getFlagstate() {
		return flagstate;
	}

	public String getId_serial() {
		return id_serial;
	}
	
	public String getIdsale() {
		return idsale;
	}


	public String getLastupd() {
		return lastupd;
	}

	public String getM_flag() {
		return m_flag;
	}
	
	public String getNaz() {
		return naz;
	}

	public String getPas() {
		return pas;
	}
	
	public String getPayement_c() {
		return payement_c;
	}
	
	public Integer getProg_load() {
		return prog_load;
	}
	
	public String getProgtr() {
		return progtr;
	}
	
	
    /**
     * Ignores the saletype field set by setSaletype and computes the code from the database on
     * every call. A non-negative amount gives "SCF", while a negative amount, no row or a failed
     * query gives "SCf".
     */
    public String getSaletype() {
    	String codeType = null;
    	long result=-1;
    	CallableStatement	stmt = null; 
    	ResultSet 			rs = null;
    	String sqlKey ="";
    	String name_field = "";
    	// Reads the type from the attached DAOItem, so setDAOItem must be called first with a
    	// TRANSACTION_TYPE String entry.
    	String tr = (String)getDAOItem().get("TRANSACTION_TYPE");
    	// Types TRNCOL and TRNPOT are judged by the sum of their detail tender amounts. Every
    	// other type is judged by the header net amount, limited to the four listed payment
    	// transaction types.
    	if (	tr.compareTo("TRNCOL") == 0 || 
    			tr.compareTo("TRNPOT") == 0){ 

        	// An aggregate without GROUP BY always yields one row. With no detail rows the sum is
        	// SQL NULL, which getLong reads as 0, so the result becomes "SCF".
        	sqlKey = "select sum(TND_AMOUNT) TND_AMOUNT from arm_stg_txn_dtl " +
        				"where transaction_id = ? ";
        	name_field = "TND_AMOUNT";
    		
    		
    	}else{
        	// This query can return zero rows, for example when PAY_TXN_TYPE is not in the list,
        	// which leaves result at -1 and produces "SCf".
        	sqlKey = "select NET_AMOUNT from arm_stg_txn_hdr " +
        	                     "where transaction_id = ? " +
        	                     "and PAY_TXN_TYPE IN ('RSVO/SALE','SALE/RETN','SALE','RETN')";
        	name_field = "NET_AMOUNT";
    	}
    	
		Connection          con = OraclePoolControl.getOracleConnector().getConnection();
		try {
			stmt = con.prepareCall(sqlKey);
			stmt.setString(1, getId_serial());
			// If several rows come back, only the last row's value is kept.
			for(rs = stmt.executeQuery(); rs.next(); ) {
				result=rs.getLong(name_field);
			}

			rs.close();
			stmt.close();
		}
		catch(Exception ecc) {
			try {rs.close();}   catch (Exception e) {};
			try {stmt.close();} catch (Exception e) {};
			try {con.close();}  catch (Exception e) {};
		}
		

		// Zero counts as "SCF": a tender sum of 0 or 25 gives "SCF", and a net amount of -10 gives
		// "SCf".
		if(result >= 0 )
			codeType = "SCF";
		else		
			codeType = "SCf";

		return codeType;
	}


	public String getScr() {
		return scr;
	}

	public String getShop_c() {
		return shop_c;
	}


	public String getSoc() {
		return soc;
	}
	public void setCar(String value) {
		car = value;
	}
	
	public void setCash(String value) {
		cash = value;
	}

	public void setCasher(String value) {
		casher = value;
	}
	
	public void setCli(String value) {
		cli = value;
	}
	
	public void setD_flag(String value) {
		d_flag = value;
	}

	public void setDar(String value) {
		dar = value;
	}

	public void setDfa(String value) {
		dfa = value;
	}

	public void setEse(String value) {
		ese = value;
	}

	public void setFat(String value) {
		fat = value;
	}
	
	public void setFiscdate(String date) {
		fiscdate = date;
	}
	
	public void setFiscprog(String value) {
		fiscprog = value;
	}
	
	public void setFisctime(String date) {
		fisctime = date;
	}

	
	public void setFlag_state(String value) {
		flag_state = value;
	}
	
	public void setFlagstate(String value) {
		flagstate = value;
	}

	public void setId_serial(String value) {
		id_serial = value;
	}
	
	public void setIdsale(String value) {
		idsale = value;
	}

	public void setLastupd(String date) {
		lastupd = date;
	}

	public void setM_flag(String value) {
		m_flag = value;
	}

	public void setNaz(String value) {
		naz = value;
	}
	
	public void setPas(String value) {
		pas = value;
	}
	public void setPayement_c(String value) {
		payement_c = value;
	}
	
	public void setProg_load(Integer value) {
		prog_load = value;
	}

	public void setProgtr(String value) {
		progtr = value;
	}

	public void setSaletype(String value) {
		saletype = value;
	}
	public void setScr(String value) {
		scr = value;
	}

	public void setShop_c(String value) {
		shop_c = value;
	}

	public void setSoc(String value) {
		soc = value;
	}
	
	/**
	 * Returns a constant empty string. Like the other upper-case getters below, apart from
	 * getPAYMENT_C and getTRANSACTION_ID, it reads no field.
	 */
	public String getFISCAL_RECEIPT_DATE(){
		return "";
	}
	
	/**
	 * Picks a payment code from the tender detail rows (record_type 'A') of transaction id_serial.
	 * More than one distinct tender code gives "155", exactly one gives that code, and none gives
	 * "155". A third query then always runs and copies the coupon reason code into
	 * Coupon_reasonCode.
	 */
	public String getPAYMENT_C(){

    	String codePay = null;
    	long result=0;
    	
    	CallableStatement	stmt = null; 
    	ResultSet 			rs = null;
    	
    	// The null check on d.tnd_code and the record_type filter drop the rows the outer join
    	// would add, so only real tender codes are counted. For example, codes X, X and Y count as
    	// 2.
    	String sqlKey = "select count(distinct d.tnd_code) NPAY from arm_stg_txn_hdr h,arm_stg_txn_dtl d where h.transaction_id = d.transaction_id (+) and h.transaction_id=? and d.tnd_code is not null and d.record_type='A'";

		Connection          con = OraclePoolControl.getOracleConnector().getConnection();
		try {
			stmt = con.prepareCall(sqlKey);
			stmt.setString(1, getId_serial());
			
			for(rs = stmt.executeQuery(); rs.next(); ) {
				result=rs.getLong("NPAY");
			}

			rs.close();
			stmt.close();
		}
		catch(Exception ecc) {
			try {rs.close();}   catch (Exception e) {};
			try {stmt.close();} catch (Exception e) {};
			try {con.close();}  catch (Exception e) {};
		}

		if(result>1)
			codePay = "155";
		else{
			// Reached when the count is 0 or 1, or when the count query failed. With DISTINCT and
			// at most one code this yields zero or one row, and zero rows leave codePay null.
			sqlKey = "select distinct d.tnd_code NPAY from arm_stg_txn_hdr h,arm_stg_txn_dtl d where h.transaction_id = d.transaction_id (+) and h.transaction_id=? and d.tnd_code is not null and d.record_type='A'";
        	con = OraclePoolControl.getOracleConnector().getConnection();
    		try {
    			stmt = con.prepareCall(sqlKey);
    			stmt.setString(1, getId_serial());
    			
    			for(rs = stmt.executeQuery(); rs.next(); ) {
    				codePay=rs.getString("NPAY");
    			}
    			rs.close();
    			stmt.close();
    		}
    		catch(Exception ecc) {
    			try {rs.close();}   catch (Exception e) {};
    			try {stmt.close();} catch (Exception e) {};
    			try {con.close();}  catch (Exception e) {};
    		}
		}
		
		
		
		// Runs whichever branch was taken above and looks only at COUPON tenders. If there are
		// none, the setter is never called, so Coupon_reasonCode keeps any earlier value.
		sqlKey = "select distinct d.tnd_code NPAY,d.RDM_TND_PRM_CODE COUPON_REASON_CODE from arm_stg_txn_hdr h,arm_stg_txn_dtl d where h.transaction_id = d.transaction_id (+) and h.transaction_id=? and d.TND_TYPE='COUPON' and d.tnd_code is not null and d.record_type='A' ";
    	con = OraclePoolControl.getOracleConnector().getConnection();
		try {
			stmt = con.prepareCall(sqlKey);
			stmt.setString(1, getId_serial());
			
			for(rs = stmt.executeQuery(); rs.next(); ) {
				// With several coupon rows, the last one read wins.
				this.setCoupon_reasonCode(rs.getString("COUPON_REASON_CODE"));
			}
			rs.close();
			stmt.close();
		}
		catch(Exception ecc) {
			try {rs.close();}   catch (Exception e) {};
			try {stmt.close();} catch (Exception e) {};
			try {con.close();}  catch (Exception e) {};
		}

		// Covers both the no-tender-row case and a failed query, so the method never returns null.
		if(codePay==null)
			codePay = "155";
		
		return codePay;
	}
	
	
	public String getFAT_DATE(){
		return "";
	}
	public String getFAT_NUMBER(){
		return "";
	}
	public String getCUSTOMER_NAZ(){
		return "";
	}
	public String getTRANSACTION_TYPE(){
		return "";
	}
	/**
	 * Draws the next value of the ID_COUNTERS sequence, so every call uses up a new number. It
	 * returns 0 if the query fails.
	 */
	public Long getTRANSACTION_ID(){
		long result=0;
    	CallableStatement	stmt = null; 
    	ResultSet 			rs = null;
    	String sqlKey = "select rpos40_ex.ID_COUNTERS.nextval IDKEY from dual";
		Connection          con = OraclePoolControl.getOracleConnector().getConnection();
		try {
			stmt = con.prepareCall(sqlKey);
			
			for(rs = stmt.executeQuery(); rs.next(); ) {
				result=rs.getLong("IDKEY");
			}

			rs.close();
			stmt.close();
		}
		catch(Exception ecc) {
			try {rs.close();}   catch (Exception e) {};
			try {stmt.close();} catch (Exception e) {};
			try {con.close();}  catch (Exception e) {};
		}
		return new Long(result);
	}


	public DAOItem getDAOItem() {
		return DAOItem;
	}

	public void setDAOItem(DAOItem item) {
		DAOItem = item;
	}

	public String getCoupon_reasonCode() {
		return Coupon_reasonCode;
	}

	public void setCoupon_reasonCode(String couponReasonCode) {
		Coupon_reasonCode = couponReasonCode;
	}
	
}
