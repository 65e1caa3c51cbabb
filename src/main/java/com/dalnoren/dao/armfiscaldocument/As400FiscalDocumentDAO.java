/*
 * Declares an AS400DAO subclass implementing ArmFiscalDocumentDAO, with one customer field that
 * starts as null.
 */
package com.dalnoren.dao.armfiscaldocument;

import com.dalnoren.dao.AS400DAO;
import com.dalnoren.dao.table.ArmFiscalDocumentDAO;
import com.dalnoren.table.ArmCustomerCRM;

public class As400FiscalDocumentDAO extends AS400DAO implements ArmFiscalDocumentDAO{

	ArmCustomerCRM crm = null;


}
