/*
 * Writes the stored request list for one shop to the RETEK_ARM_REQUEST table. It deletes all of
 * the shop's rows and then inserts each ArmRequest from the filter vector, on the same connection.
 * Reading is not done here: getArmRequest returns null. Any failure closes the statement and
 * connection where possible and surfaces as a DAOSystemException.
 */
package com.dalnoren.dao.armrequest;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.InformixDAO;
import com.dalnoren.dao.table.ArmRequestDAO;
import com.dalnoren.table.ArmRequest;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.Vector;

public class InformixarmrequestDAO extends InformixDAO
    implements ArmRequestDAO {

    /**
     * Replaces the stored requests of the shop with those in the filter's "armRequestVector".
     */
    public int setArmRequest(DAOParameters daoPars) throws DAOSystemException,
        DAOApplicationException {

    	Connection con = null;
        CallableStatement stmt = null;
        // The delete runs first, so the shop's old rows are gone before any new row is written.
        String sqlStatement =	"delete from RETEK_ARM_REQUEST where shop = ? ";

        DAOPage outPg = new DAOPage();
        DAOItem outTO = null;

        try {


            con = getConnection();
           	stmt = con.prepareCall(sqlStatement);

		 	// The shop key must be a String in the filter, or the cast throws and the call fails.
		 	stmt.setString(1,(String)daoPars.getFilter().get("shop"));
			stmt.execute();
			stmt.close();

			// If the vector is missing, a NullPointerException is thrown after the delete has
			// already run, and the catch turns it into a DAOSystemException.
			Vector armRequestVector = (Vector)daoPars.getFilter().get("armRequestVector");
			// The seven values are positional, so they must match the table's column order:
			// request, shop, filename, port, backoffice, status, timestamp.
			sqlStatement =	"insert into RETEK_ARM_REQUEST values(?,?,?,?,?,?,?)";
           	stmt = con.prepareCall(sqlStatement);
			// Each element must be an ArmRequest. An empty vector leaves the shop with no rows.
			for(int i=0;i<armRequestVector.size();i++)
			{
				ArmRequest armrequest = (ArmRequest)armRequestVector.get(i);

				stmt.setString(1,armrequest.getRequest());
				stmt.setString(2,armrequest.getShop());
				stmt.setString(3,armrequest.getFilename());
				stmt.setString(4,armrequest.getPort());
				stmt.setString(5,armrequest.getBackoffice());
				stmt.setString(6,armrequest.getStatus());
				stmt.setString(7,armrequest.getTimestamp());

				stmt.execute();
			}

            stmt.close();
            con.close();

            // Zero is the only result on success; failures throw instead.
            return 0;
        }
        catch (Exception ecc) {
            // Each close is wrapped on its own because stmt or con may still be null if
            // getConnection or prepareCall failed.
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

    public DAOPage getArmRequest(DAOParameters daoPars) throws DAOSystemException,
        DAOApplicationException {

        // No query is run; callers get null rather than an empty page.
        return null;
    }

}
