/*
 * Declares two read operations, for transactions and for fiscal documents, each driven by
 * DAOParameters and returning a DAOPage.
 */
package com.dalnoren.dao.table;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;

public interface ArmTransactionDAO {

    DAOPage getTransaction(DAOParameters daoPars) throws DAOSystemException, DAOApplicationException;
    DAOPage getFiscalDocument(DAOParameters daoPars) throws DAOSystemException, DAOApplicationException;

}
