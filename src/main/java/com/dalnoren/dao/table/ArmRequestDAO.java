/*
 * Declares the contract for reading and writing stored requests, with both methods taking their
 * inputs through DAOParameters.
 */
package com.dalnoren.dao.table;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;

public interface ArmRequestDAO {

 	DAOPage getArmRequest(DAOParameters daoPars) throws DAOSystemException, DAOApplicationException;

    int setArmRequest(DAOParameters daoPars) throws DAOSystemException, DAOApplicationException;

}
