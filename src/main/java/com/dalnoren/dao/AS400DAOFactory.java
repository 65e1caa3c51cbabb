package com.dalnoren.dao;

import com.dalnoren.dao.armcustomer.As400armcustomerDAO;
import com.dalnoren.dao.armcustomerupdate.AS400armcustomerupdateDAO;

/**
 *  Fabbrica che restituiscie istanze di altri DAO.
 * 
 *   E' uno dei DAO specifici di AS400
 */
public class AS400DAOFactory extends DAOFactory 
{

	
/**
 * Each call returns a new DAO, and all of them share the static AS400 connector.
 */
public  As400armcustomerDAO getArmCustomer(){
	return new  As400armcustomerDAO();
}

public  AS400armcustomerupdateDAO getupdCustomerUpdatable(){
	return new  AS400armcustomerupdateDAO();
}

}
