/*
 * Oracle branch of DAOFactory. Each getter builds a new Oracle-specific DAO and returns it as its
 * table interface type. Callers get a fresh instance on every call, and the factory keeps no state
 * of its own.
 */
package com.dalnoren.dao;

import com.dalnoren.dao.armTransaction.OraclearmtransactionDAO;
import com.dalnoren.dao.armcustomer.OraclearmcustomerDAO;
import com.dalnoren.dao.armcustomerupdate.OraclearmcustomerupdateDAO;
import com.dalnoren.dao.armrequest.OraclearmrequestDAO;
import com.dalnoren.dao.table.ArmCustomerDAO;
import com.dalnoren.dao.table.ArmCustomerUpdateDAO;
import com.dalnoren.dao.table.ArmRequestDAO;
import com.dalnoren.dao.table.ArmTransactionDAO;

/**
 *  Fabbrica che restituiscie istanze di altri DAO.
 * 
 *   E' uno dei DAO specifici di DB Oracle 
 */
public class OracleDAOFactory extends DAOFactory 
{
	

	public ArmCustomerDAO getArmCustomer(){
		
		return new OraclearmcustomerDAO();
	}
	
	public ArmRequestDAO getArmRequest(){
		
		return new OraclearmrequestDAO();
	}
	public ArmTransactionDAO getArmTransaction(){
		
		return new OraclearmtransactionDAO();
	}
	
	public ArmCustomerUpdateDAO getCustomerUpdatable() {
		return new OraclearmcustomerupdateDAO();
	}


	



}
