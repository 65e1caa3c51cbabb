package com.dalnoren.dao.armcustomerupdate;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAO;
import com.dalnoren.dao.table.ArmCustomerUpdateDAO;
import com.dalnoren.utils.Tracer;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Oracle side of the customer update. It only lists rows, and updCustomerUpdatable does nothing.
 */
public class OraclearmcustomerupdateDAO extends OracleDAO implements ArmCustomerUpdateDAO {

	/**
	 * Lists the receipts of the last 30 days carrying a customer code
	 * @return DAOPage (vector of DAOItem)
	 * @throws DAOSystemException
	 */
	public DAOPage listCustomerUpdatable() throws DAOSystemException,DAOApplicationException {

	  // create the CallableStatement.
	  Connection con = null;
	  CallableStatement stmt = null; // statement used to access the database
	  ResultSet rs = null; // resulting cursor of the select
	  DAOPage outPg = new DAOPage(); // the outcoming page
	  DAOItem outTO = null; // the outcoming item.
	  
		try
		{
		  // create the CallableStatement.
		  con = getConnection();
		  // Selects receipts dated after sysdate - 30 (time of day included) that have a 'UC'
		  // detail with a non-null cust_id and a store found in ARM_ASIS_VS_ASM. fiscdate is
		  // formatted dd/mm/yyyy because the AS400 update slices it by position. The aliases are
		  // the names that update reads.
		  stmt = con.prepareCall("select code_asis as code_asis,fiscal_no as fiscprog,to_char(fiscal_receipt_date,'dd/mm/yyyy') as fiscdate,register_id as cash,b.cust_id as new_customer from arm_stg_TXN_HDR a, arm_stg_TXN_DTL b, rpos40_ex.ARM_ASIS_VS_ASM c where fiscal_receipt_date > sysdate - 30  and a.transaction_id = b.transaction_id and b.record_type = 'UC' and b.cust_id is not null  and a.store_id = c.code_asm ");

      // now get the data and return them (if any).
      rs = stmt.executeQuery();
      // Each row adds one item, and the page is empty when nothing matches.
      while(rs.next())
      { // there are data to be returned
        outTO=createItemFrom(rs);
        outPg.add(outTO);
      }
      rs.close();
      stmt.close();
		} 
		catch (Exception ecc)
		{
			tracer.println(ecc.getMessage());
			try {rs.close();} catch(Exception e) {}
      try {stmt.close();} catch(Exception e) {}
	    try { con.close(); } catch(Exception e) {}
	    throw new DAOSystemException(ecc.toString());  // raise the exception
		}
		return outPg;
	}

	/**
	 * Not supported for Oracle.
	 * @param DAOPage updatablerows
	 * @throws DAOSystemException
  	  */
	public void updCustomerUpdatable(DAOPage updatablerows) throws DAOSystemException,DAOApplicationException {

	}

		public void setTracer(Tracer tracer) { }
}
