/*
 * Holds one inventory-trail line as public string fields with getters and setters. It derives the
 * sale type and the payment code from the Oracle staging tables for the transaction held in
 * idsale, not id. Both derived getters borrow a pooled connection from OraclePoolControl, run
 * prepared queries and turn the result into a code. They discard any database error and fall back
 * to a default.
 */
package com.dalnoren.table;

import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.utils.FileUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

public class ArmTransactionInvTrail extends FileUtil {
	public String id;	
	public String idsale;	
	public String soc;		
	public String shop_c;
	public String cash;
	public String fiscprog;
	public String fiscdate;
	public String fisctime;
	public String payement_c;
	public String dfa;
	public String fat;
	public String cli;
	public String ese;
	public String scr;
	public String dar;
	public String car;
	public String saletype;
	public String iva_c;
	public String ratio;
	public String tot_qnt;
	public String tot_net;
	public String tot_val;
	public String tot_iva;
	public String baap;
	public String lastupd;
	public String flagstate;
	public String progtr;
	public String tid;
	public String CR;

public String getBaap() {
	return baap;
}
public String getCar() {
	return car;
}
public String getCash() {
	return cash;
}
public String getCli() {
	return cli;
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
public String getFlagstate() {
	return flagstate;
}
public String getId() {
	return id;
}
public String getIdsale() {
	return idsale;
}
public String getIva_c() {
	return iva_c;
}
public String getLastupd() {
	return lastupd;
}
public String getPayement_c() {
	return payement_c;
}
public String getProgtr() {
	return progtr;
}
public String getRatio() {
	return ratio;
}

/**
 * Ignores the saletype field and sums QUANTITY over the detail rows with record_type 'M' of
 * transaction idsale. A positive total gives "SCF"; zero, a negative total or a failed query gives
 * "SCf".
 */
public String getSaleType() {
	String codeType = null;
	long result=0;
	CallableStatement	stmt = null; 
	ResultSet 			rs = null;
	// The sum always returns one row. With no matching detail rows it is SQL NULL, which getLong
	// reads as 0, and that maps to "SCf". For example, quantities 2 and -2 sum to 0 and give
	// "SCf", while 3 and 1 sum to 4 and give "SCF".
	String sqlKey ="select sum(d.QUANTITY) QTA from arm_stg_txn_hdr h,arm_stg_txn_dtl d " +
		 			"where h.transaction_id = d.transaction_id (+) " +
		 			"and h.transaction_id = ? " + 
		 			"and d.record_type = 'M'";
	Connection          con = OraclePoolControl.getOracleConnector().getConnection();
	try {
		stmt = con.prepareCall(sqlKey);
		stmt.setString(1, getIdsale());
		for(rs = stmt.executeQuery(); rs.next(); ) {
			result=rs.getLong("QTA");
		}
		rs.close();
		stmt.close();
	}
	catch(Exception ecc) {
		try {rs.close();}   catch (Exception e) {};
		try {stmt.close();} catch (Exception e) {};
		try {con.close();}  catch (Exception e) {};
	}

	// Unlike the header class, which accepts zero, this check needs a strictly positive total.
	if(result>0)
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
public String getTid() {
	return tid;
}
public String getTot_iva() {
	return tot_iva;
}
public String getTotNet() {
	return tot_net;
}
public String getTotQnt() {
	return tot_qnt;
}
public String getTotVal() {
	return tot_val;
}
public void setBaap(String value) {
	baap = value;
}
public void setCar(String value) {
	car = value;
}
public void setCash(String value) {
	cash = value;
}
public void setCli(String value) {
	cli = value;
}
public void setDar(String date) {
	dar = date;
}
public void setDfa(String date) {
	dfa = date;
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
public void setFlagstate(String value) {
	flagstate = value;
}
public void setId(String serial) {
	id = serial;
}
public void setIdsale(String value) {
	idsale = value;
}
public void setIva_c(String value) {
	iva_c = value;
}
public void setLastupd(String date) {
	lastupd = date;
}
public void setPayement_c(String value) {
	payement_c = value;
}
public void setProgtr(String value) {
	progtr = value;
}
public void setRatio(String value) {
	ratio = value;
}
public void setSaleType(String value) {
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
public void setTid(String value) {
	tid = value;
}
public void setTot_iva(String value) {
	tot_iva = value;
}
public void setTotnet(String value) {
	tot_net = value;
}
public void setTotqnt(String value) {
	tot_qnt = value;
}
public void setTotval(String value) {
	tot_val = value;
}

/**
 * Chooses the payment code from the record_type 'A' detail rows of transaction idsale. More than
 * one row gives "155", a single row gives its tnd_code, and none gives "155". It counts rows
 * rather than distinct codes and sets no coupon reason code.
 */
public String getPAYMENT_C(){

	String codePay = null;
	long result=0;
	CallableStatement	stmt = null; 
	ResultSet 			rs = null;
	// Counts every tender row, so two rows with the same code already exceed 1. For example, rows
	// X and X give a count of 2 and thus "155".
	String sqlKey = "select count(*) NPAY from arm_stg_txn_hdr h,arm_stg_txn_dtl d where h.transaction_id = d.transaction_id (+) and h.transaction_id=? and d.record_type='A'";

	Connection          con = OraclePoolControl.getOracleConnector().getConnection();
	try {
		stmt = con.prepareCall(sqlKey);
		stmt.setString(1, getIdsale());
		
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
		// Only reached with at most one matching row, or after a failed count, so the loop reads
		// that single tnd_code. A row whose tnd_code is SQL NULL makes getString return null.
		sqlKey = "select d.tnd_code NPAY from arm_stg_txn_hdr h,arm_stg_txn_dtl d where h.transaction_id = d.transaction_id (+) and h.transaction_id=? and d.record_type='A'";
    	con = OraclePoolControl.getOracleConnector().getConnection();
		try {
			stmt = con.prepareCall(sqlKey);
			stmt.setString(1, getIdsale());
			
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

	
	// Replaces a null code that comes from no rows, a NULL tnd_code or a failed query, so the
	// result is never null.
	if(codePay==null)
		codePay = "155";
	
	return codePay;
}


}
