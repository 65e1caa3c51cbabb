package com.dalnoren.dao;

import com.dalnoren.dao.armrequest.InformixarmrequestDAO;
import com.dalnoren.dao.table.ArmRequestDAO;

/**
 *  Fabbrica che restituiscie istanze di altri DAO.
 * 
 *   E' uno dei DAO specifici di DB Informix 
 */
public class InformixDAOFactory extends DAOFactory 
{

	/**
	 * Always returns null; a new Informix request DAO comes only from setArmRequest.
	 */
	public ArmRequestDAO getArmRequest() {
		return null;
	}
public ArmRequestDAO setArmRequest() {
	return new InformixarmrequestDAO();
}


}
