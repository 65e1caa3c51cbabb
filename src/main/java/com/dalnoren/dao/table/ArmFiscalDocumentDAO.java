/*
 * Declares fiscal document statements as fixed prefixes on the fffat00f table in the configured
 * AS400 library, plus a way to supply a connection.
 */
package com.dalnoren.dao.table;

import com.dalnoren.utils.ArmConfig;

import java.sql.Connection;

public interface ArmFiscalDocumentDAO {

    /**
     * Only the leading keyword is fixed; the column list and source must be appended before use.
     */
    String sqlRPOS =	"select ";

    /**
     * Ends after the table name, so callers must append the column and value list.
     */
    String sqlStatement = new StringBuffer("insert into ")
            								.append(ArmConfig.getGlobalValue(
                                                                "AS400LIBRARY"))
    										.append(".fffat00f ")
                                            .toString()
    						;


    /**
     * Ends after "set ", so callers append the assignments and any WHERE clause.
     */
    String sqlStatement2 = new StringBuffer("update ")
     								.append(ArmConfig.getGlobalValue(
                                                                "AS400LIBRARY"))
                                   	.append(".fffat00f set ")
                                    .toString()
    						;

 	void setConnection(Connection conn);

}
