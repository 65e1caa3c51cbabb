package com.dalnoren.dao.armcustomerupdate;

import com.dalnoren.dao.AS400DAO;
import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.table.ArmCustomerUpdateDAO;
import com.dalnoren.utils.Tracer;

import java.sql.CallableStatement;
import java.sql.Connection;

/**
 * AS400 side of the customer update. It writes customer codes onto receipts whose rows come from
 * the Oracle listing.
 */
public class AS400armcustomerupdateDAO extends AS400DAO implements ArmCustomerUpdateDAO {

	/**
	 * Not implemented for AS400
	 * @return null
	 * @throws DAOSystemException
	 */
	public DAOPage listCustomerUpdatable() throws DAOSystemException,DAOApplicationException {
		return null;
	}

	/**
	 * Writes the new customer code of each valid row to its receipt.
	 * @param DAOPage updatablerows
	 * @throws DAOSystemException
	  */
	public void updCustomerUpdatable(DAOPage updatablerows) throws DAOSystemException,DAOApplicationException {
		// create the prepared statement and an item object.
		Connection con = null;
		CallableStatement stmt = null; // statement used to access the database
		// The page is copied to an array once, and rows are handled in order on one statement.
		Object[] rowsUpdatables = updatablerows.toArray();
		try
		{
			// FISCPROG
			// FISCDATE & CASH
			// CODE_ASIS FIRST THREE CHARS
			// NEW_CUSTOMER
			con = getConnection();
			stmt = con.prepareCall(sqlupdStatement);
			for (int i = 0; i < rowsUpdatables.length;i++)
			{
				DAOItem tmpBuffer = (DAOItem) rowsUpdatables[i];
				// A row is used only if FISCDATE and FISCPROG are non-blank, and NEW_CUSTOMER is
				// not "59999999" and has exactly 8 characters after trimming. Other rows are
				// skipped silently.
				if ((tmpBuffer.get("FISCDATE").toString() != null && ! tmpBuffer.get("FISCDATE").toString().trim().equals("")) && (tmpBuffer.get("FISCPROG").toString() != null && ! tmpBuffer.get("FISCPROG").toString().trim().equals("")) && ! tmpBuffer.get("NEW_CUSTOMER").toString().trim().equalsIgnoreCase("59999999") && tmpBuffer.get("NEW_CUSTOMER").toString().trim().length()== 8)
				{
	    			  // A non-numeric NEW_CUSTOMER throws here and stops the
	    			  // remaining rows.
	    			  long cod = new Long( tmpBuffer.get("NEW_CUSTOMER").toString().trim() ).longValue();
					stmt.setLong(1,cod);
					// CODE_ASIS is split into its first three characters and the rest, e.g.
					// "ABC123" becomes "ABC" and "123". It must be at least 3 characters long.
					stmt.setString(2,tmpBuffer.get("CODE_ASIS").toString().substring(0, 3));
					stmt.setString(3,tmpBuffer.get("CODE_ASIS").toString().substring(3));
					// anno
					stmt.setString(4,tmpBuffer.get("FISCDATE").toString().substring(6,8));
					stmt.setString(5,tmpBuffer.get("FISCDATE").toString().substring(8));
					// mese
					stmt.setString(6,tmpBuffer.get("FISCDATE").toString().substring(3, 5));
					// giorno
					stmt.setString(7,tmpBuffer.get("FISCDATE").toString().substring(0, 2));
					// cassa
					if ( tmpBuffer.get("CASH").toString().trim().length()==1)
		        {
						stmt.setString(8,tmpBuffer.get("CASH").toString().trim());
		        }
					else
					{
						stmt.setString(8,tmpBuffer.get("CASH").toString().substring(1,2));
					}            					// n. riga scontrino
					stmt.setString(9,tmpBuffer.get("FISCPROG").toString());
		      										System.out.println("Numero Record = " + i);
		      										System.out.println("Codice cliente = " + cod);
		      										stmt.executeUpdate();
				}
			}
			stmt.close();
			con.close();
		}
		catch (Exception ecc)
		{
			tracer.println(ecc.getMessage());
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
			try
			{
				con.close();
			}
			catch (Exception e)
			{}
			throw new DAOSystemException(ecc.toString());
		}
		return;
	}
	/**
	 * The argument is ignored; the catch above uses the inherited tracer.
	 */
	public void setTracer(Tracer tracer) { }
}
