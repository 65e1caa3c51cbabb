/*
 * Reads the stored requests of one shop from the ARM_REQUEST table into a DAOPage, one item per
 * row, built by the inherited createItemFrom. Writing is not done here: setArmRequest returns 0
 * without touching the database. A failure at any step closes the result set, statement and
 * connection where possible and rethrows as a DAOSystemException.
 */
package com.dalnoren.dao.armrequest;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAO;
import com.dalnoren.dao.table.ArmRequestDAO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

public class OraclearmrequestDAO extends OracleDAO
    implements ArmRequestDAO {

    public DAOPage getArmRequest(DAOParameters daoPars) throws DAOSystemException,
        DAOApplicationException {

    	Connection con = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        // Filters on the shop key taken from the filter map, so that key must hold a String.
        String sqlStatement =	"select * from ARM_REQUEST where shop = ? ";

        DAOPage outPg = new DAOPage();
        DAOItem outTO = null;

        try {


            con = getConnection();
           	stmt = con.prepareCall(sqlStatement);

		 	stmt.setString(1,(String)daoPars.getFilter().get("shop"));
			rs = stmt.executeQuery();
			// Each row becomes one page item in query order; no matching rows gives an empty page,
			// not null.
			while (rs.next()) {

                outTO = new DAOItem();
                outTO = createItemFrom(rs);
                outPg.add(outTO);
           	}

			rs.close();
            stmt.close();
            con.close();

            return outPg;
        }
        catch (Exception ecc) {
            // rs, stmt or con may still be null depending on where the failure happened, so each
            // close swallows its own exception.
            try {
                rs.close();
            }
            catch (Exception e) {
            }
            try {
                stmt.close();
            }
            catch (Exception e) {
            }
            try {
                con.close();
            }
            catch (Exception e) {
            }
            throw new DAOSystemException(ecc.toString());
        }
	}

    public int setArmRequest(DAOParameters daoPars) throws DAOSystemException,
        DAOApplicationException {

      	// Reports success without running any statement.
      	return 0;
	}
}
