/*
 * Declares the SQL and operations for writing customer numbers back onto recent AS400 sales rows.
 * The query reads the last 30 days of staged fiscal receipts that carry a customer on a 'UC'
 * detail row. The update then sets the customer on the matching vuven00f row only while that row
 * has no customer yet.
 */
package com.dalnoren.dao.table;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.Tracer;

import java.sql.Connection;

public interface ArmCustomerUpdateDAO {

    /**
     * Joins header to detail by transaction and maps the store through ARM_ASIS_VS_ASM. A receipt
     * yields one row for each 'UC' detail line that has a customer ID.
     */
    String sqlRPOS = "select "+
            "code_asis as code_asis,"+
            "fiscal_no as fiscprog,"+
            "to_char(fiscal_receipt_date,'dd/mm/yyyy') as fiscdate,"+
            "register_id as cash,"+
            "b.cust_id as new_customer "+
        "from arm_stg_TXN_HDR a, "+
            "arm_stg_TXN_DTL b, "+
            "rpos40_ex.ARM_ASIS_VS_ASM c "+
        "where "+
            "fiscal_receipt_date > sysdate - 30  and "+
            "a.transaction_id = b.transaction_id and "+
            "b.record_type = 'UC' and "+
            "b.cust_id is not null  and "+
            "a.store_id = c.code_asm "
           ;

    /**
     * Parameter 1 is the new customer and parameters 2 to 9 are the row keys; the cash key is
     * compared after trimming. The VUCLI = 0 guard means a row that already has a customer is left
     * unchanged.
     */
    String sqlupdStatement = new StringBuffer("update ")
            .append(ArmConfig.getGlobalValue("AS400LIBRARY"))
            .append(".vuven00f ")
                .append("set VUCLI=? ")
            .append("WHERE VUSOC=? AND VUNEG=? AND VUDA1=? AND VUDA2=? AND VUDA3=? ")
            .append("AND VUDA4=? AND trim(VUCAS)=? AND VUSCF=? and VUCLI = 0")
            .toString()
            ;

    void setConnection(Connection conn);

    void setTracer(Tracer tracer);

    DAOPage listCustomerUpdatable() throws DAOSystemException,DAOApplicationException;

    void updCustomerUpdatable(DAOPage daoPage) throws DAOSystemException,DAOApplicationException;

}
