/*
 * Reads transaction data from Oracle staging tables for one store over a look-back window in days,
 * or for a single transaction id, and returns it as a DAOPage or a single DAOItem. Each method
 * builds one SQL string, gets a connection from the inherited getConnection, prepares it with
 * prepareCall and binds the placeholders in order. It then turns each row into a DAOItem through
 * the inherited createItemFrom. Failures inside the try close the open resources one by one and
 * are rethrown as DAOSystemException.
 */
package com.dalnoren.dao.armTransaction;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAO;
import com.dalnoren.dao.table.ArmTransactionDAO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Oracle implementation of ArmTransactionDAO; it has no fields, so each call works only from its
 * arguments and the connection it obtains.
 */
public class OraclearmtransactionDAO extends OracleDAO implements
		ArmTransactionDAO {

	public DAOPage getTransaction(DAOParameters daoPars) throws DAOSystemException, DAOApplicationException {
		Connection con = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		// These casts run before the try, so a non-String value escapes as a ClassCastException
		// rather than a DAOSystemException; sold_days is parsed later, inside the try.
		String store_id = (String) daoPars.getFilter().get("store_id");
		String sold_days = (String) daoPars.getFilter().get("sold_days");

		// The query is a UNION of two selects over header h and detail d. The first sums the
		// amounts of record type 'A' lines per combination of descriptive detail columns. The
		// second keeps the per-line prices of type 'M' lines and adds LINE_ID to the grouping so
		// each line stays separate. Both branches must keep the same column count and order.
		String sqlStatement = "select h.TRANSACTION_ID,h.TRANSACTION_TYPE,h.PAY_TXN_TYPE,h.TRANSACTION_NUM,h.ADD_NO,h.FISCAL_NO,h.FISCAL_RECEIPT_DATE,h.ASIS_COMPANY_CD,h.ASIS_STORE_ID,h.ASIS_REGISTER_ID,h.ASIS_TXN_NUM,h.ASIS_TXN_DATE,h.ASIS_FISCAL_RECEIPT_NO,h.ASIS_FISCAL_DATE,h.ASIS_FISCAL_DOC_NUM,h.ASIS_FISCAL_DOC_DATE,h.ASIS_FISCAL_DOC_TYPE,h.ASIS_CUSTOMER_ID,h.ASIS_CUSTOMER_NAME,h.ASIS_COMMENTS,h.TXN_CATEGORY,h.tr_end_date,h.TR_BEGIN_DATE,h.TR_END_DATE,h.TRAINING_FLAG,h.tr_end_date,h.SUBMIT_DATE,h.CREATE_DATE,h.PROCESS_DATE,h.VOID_FLAG,h.CASHIER,h.REGISTER_ID,h.STORE_ID,h.COMPANY_ID,h.EMPLOYEE_ID,h.CUSTOMER_ID,h.CONSULTANT_ID,h.TAX_EXEMPT_ID,h.TAX_JURISDICTION,h.CLOSEOUT_FLAG,h.CURRENCY_CD,h.REDUCTION_AMOUNT,h.NET_AMOUNT,h.STATUS,h.DATA_POPULATION_DT,h.EXTRACTED_DT,";
		sqlStatement = sqlStatement + "max(d.LINE_ID) LINE_ID,d.RECORD_TYPE RECORD_TYPE,d.ID_ITM ID_ITM,d.MISC_ITEM_ID MISC_ITEM_ID,d.CASHIER_TXN_REASON CASHIER_TXN_REASON,d.QUANTITY QUANTITY,d.LINE_ITEM_TYPE LINE_ITEM_TYPE,max(d.LINE_ID) LINE_ID,d.ADD_CONSULTANT_ID,sum(d.ITM_RTL_PRICE) ITM_RTL_PRICE,sum(d.ITM_SEL_PRICE) ITM_SEL_PRICE,sum(d.NET_AMT) NET_AMT_D,sum(d.TND_AMOUNT) TND_AMOUNT,d.DSC_REASON DSC_REASON,sum(d.DSC_AMOUNT) DSC_AMOUNT_D,sum(d.REDUCTION_AMOUNT) REDUCTION_AMOUNT_D,d.VAT_RATE VAT_RATE,d.ORIG_LINE_ITEM_TYPE,to_char(h.fiscal_receipt_date,'dd/mm/yyyy') as fisc_date,to_char(h.tr_end_date,'hh24:mi') as fisc_time,not_in_file_sku_dtl as DES_PRO ";
		// Each branch has its own pair of placeholders, days back from SYSDATE then store id; with
		// sold_days "7", only receipts dated after the moment seven days before now are read.
		sqlStatement = sqlStatement + "from arm_stg_txn_hdr h,arm_stg_txn_dtl d  where h.transaction_id = d.transaction_id (+)  and h.fiscal_receipt_date > SYSDATE - ? and h.store_id = ?  and d.record_type='A' group by h.TRANSACTION_ID,h.TRANSACTION_TYPE,h.PAY_TXN_TYPE,h.TRANSACTION_NUM,h.ADD_NO,h.FISCAL_NO,h.FISCAL_RECEIPT_DATE,h.ASIS_COMPANY_CD,h.ASIS_STORE_ID,h.ASIS_REGISTER_ID,h.ASIS_TXN_NUM,h.ASIS_TXN_DATE,h.ASIS_FISCAL_RECEIPT_NO,h.ASIS_FISCAL_DATE,h.ASIS_FISCAL_DOC_NUM,h.ASIS_FISCAL_DOC_DATE,h.ASIS_FISCAL_DOC_TYPE,h.ASIS_CUSTOMER_ID,h.ASIS_CUSTOMER_NAME,h.ASIS_COMMENTS,h.TXN_CATEGORY,h.tr_end_date,h.TR_BEGIN_DATE,h.TR_END_DATE,h.TRAINING_FLAG,h.tr_end_date,h.SUBMIT_DATE,h.CREATE_DATE,h.PROCESS_DATE,h.VOID_FLAG,h.CASHIER,h.REGISTER_ID,h.STORE_ID,h.COMPANY_ID,h.EMPLOYEE_ID,h.CUSTOMER_ID,h.CONSULTANT_ID,h.TAX_EXEMPT_ID,h.TAX_JURISDICTION,h.CLOSEOUT_FLAG,h.CURRENCY_CD,h.REDUCTION_AMOUNT,h.NET_AMOUNT,h.STATUS,h.DATA_POPULATION_DT,h.EXTRACTED_DT,d.RECORD_TYPE,d.ID_ITM,d.MISC_ITEM_ID,d.CASHIER_TXN_REASON,d.QUANTITY,d.LINE_ITEM_TYPE,d.ADD_CONSULTANT_ID,d.DSC_REASON,d.VAT_RATE,d.ORIG_LINE_ITEM_TYPE,to_char(h.fiscal_receipt_date,'dd/mm/yyyy'), to_char(h.tr_end_date,'hh24:mi'),not_in_file_sku_dtl ";
		sqlStatement = sqlStatement + "union select h.TRANSACTION_ID,h.TRANSACTION_TYPE,h.PAY_TXN_TYPE,h.TRANSACTION_NUM,h.ADD_NO,h.FISCAL_NO,h.FISCAL_RECEIPT_DATE,h.ASIS_COMPANY_CD,h.ASIS_STORE_ID,h.ASIS_REGISTER_ID,h.ASIS_TXN_NUM,h.ASIS_TXN_DATE,h.ASIS_FISCAL_RECEIPT_NO,h.ASIS_FISCAL_DATE,h.ASIS_FISCAL_DOC_NUM,h.ASIS_FISCAL_DOC_DATE,h.ASIS_FISCAL_DOC_TYPE,h.ASIS_CUSTOMER_ID,h.ASIS_CUSTOMER_NAME,h.ASIS_COMMENTS,h.TXN_CATEGORY,h.tr_end_date,h.TR_BEGIN_DATE,h.TR_END_DATE,h.TRAINING_FLAG,h.tr_end_date,h.SUBMIT_DATE,h.CREATE_DATE,h.PROCESS_DATE,h.VOID_FLAG,h.CASHIER,h.REGISTER_ID,h.STORE_ID,h.COMPANY_ID,h.EMPLOYEE_ID,h.CUSTOMER_ID,h.CONSULTANT_ID,h.TAX_EXEMPT_ID,h.TAX_JURISDICTION,h.CLOSEOUT_FLAG,h.CURRENCY_CD,h.REDUCTION_AMOUNT,h.NET_AMOUNT,h.STATUS,h.DATA_POPULATION_DT,h.EXTRACTED_DT,d.LINE_ID LINE_ID,d.RECORD_TYPE RECORD_TYPE,d.ID_ITM ID_ITM,d.MISC_ITEM_ID MISC_ITEM_ID,d.CASHIER_TXN_REASON CASHIER_TXN_REASON,d.QUANTITY QUANTITY,d.LINE_ITEM_TYPE LINE_ITEM_TYPE,d.LINE_ID LINE_ID,d.ADD_CONSULTANT_ID,to_number(d.ITM_RTL_PRICE) ITM_RTL_PRICE,to_number(d.ITM_SEL_PRICE) ITM_SEL_PRICE,to_number(d.NET_AMT) NET_AMT_D,to_number(d.TND_AMOUNT) TND_AMOUNT,max(d.DSC_REASON) DSC_REASON,sum(d.DSC_AMOUNT) DSC_AMOUNT_D,sum(d.REDUCTION_AMOUNT) REDUCTION_AMOUNT_D,d.VAT_RATE VAT_RATE,d.ORIG_LINE_ITEM_TYPE ORIG_LINE_ITEM_TYPE,to_char(h.fiscal_receipt_date,'dd/mm/yyyy') as fisc_date,to_char(h.tr_end_date,'hh24:mi') as fisc_time,not_in_file_sku_dtl as DES_PRO ";
		sqlStatement = sqlStatement + "from arm_stg_txn_hdr h,arm_stg_txn_dtl d  where h.transaction_id = d.transaction_id (+) and h.fiscal_receipt_date > SYSDATE - ? and h.store_id = ?  and d.record_type='M' group by h.TRANSACTION_ID,h.TRANSACTION_TYPE,h.PAY_TXN_TYPE,h.TRANSACTION_NUM,h.ADD_NO,h.FISCAL_NO,h.FISCAL_RECEIPT_DATE,h.ASIS_COMPANY_CD,h.ASIS_STORE_ID,h.ASIS_REGISTER_ID,h.ASIS_TXN_NUM,h.ASIS_TXN_DATE,h.ASIS_FISCAL_RECEIPT_NO,h.ASIS_FISCAL_DATE,h.ASIS_FISCAL_DOC_NUM,h.ASIS_FISCAL_DOC_DATE,h.ASIS_FISCAL_DOC_TYPE,h.ASIS_CUSTOMER_ID,h.ASIS_CUSTOMER_NAME,h.ASIS_COMMENTS,h.TXN_CATEGORY,h.tr_end_date,h.TR_BEGIN_DATE,h.TR_END_DATE,h.TRAINING_FLAG,h.tr_end_date,h.SUBMIT_DATE,h.CREATE_DATE,h.PROCESS_DATE,h.VOID_FLAG,h.CASHIER,h.REGISTER_ID,h.STORE_ID,h.COMPANY_ID,h.EMPLOYEE_ID,h.CUSTOMER_ID,h.CONSULTANT_ID,h.TAX_EXEMPT_ID,h.TAX_JURISDICTION,h.CLOSEOUT_FLAG,h.CURRENCY_CD,h.REDUCTION_AMOUNT,h.NET_AMOUNT,h.STATUS,h.DATA_POPULATION_DT,h.EXTRACTED_DT,d.LINE_ID,d.RECORD_TYPE,d.ID_ITM,d.MISC_ITEM_ID,d.CASHIER_TXN_REASON,d.QUANTITY,d.LINE_ITEM_TYPE,d.LINE_ID,d.ADD_CONSULTANT_ID,to_number(d.ITM_RTL_PRICE),to_number(d.ITM_SEL_PRICE),to_number(d.NET_AMT),to_number(d.TND_AMOUNT),d.VAT_RATE,d.ORIG_LINE_ITEM_TYPE,to_char(h.fiscal_receipt_date,'dd/mm/yyyy'),to_char(h.tr_end_date,'hh24:mi'),not_in_file_sku_dtl ";
		// Positional sort: column 1 is TRANSACTION_ID and column 48 is RECORD_TYPE (46 header
		// columns, then LINE_ID), so within a transaction 'M' rows precede 'A' rows; adding a
		// column before position 48 changes the sort key.
		sqlStatement = sqlStatement + "order by 1,48 desc ";

		DAOPage outPg = new DAOPage();
		DAOItem outTO = null;
		try {
			con = this.getConnection();
			stmt = con.prepareCall(sqlStatement);
			// Parameters 1 and 3 take the day count and 2 and 4 the store id, matching the
			// placeholder order of the two branches; a non-numeric sold_days makes parseInt throw.
			stmt.setInt(1, Integer.parseInt(sold_days));
			stmt.setString(2, store_id);
			stmt.setInt(3, Integer.parseInt(sold_days));
			stmt.setString(4, store_id);
			rs = stmt.executeQuery();
			// Rows are appended in query order, so the page keeps the sort above; no rows gives an
			// empty page, not null.
			while (rs.next()) {
				outTO = createItemFrom(rs);
				outPg.add(outTO);
			}
			rs.close();
			stmt.close();
			return outPg;
		} catch (Exception ecc) {
			// Each close has its own try so one failure, such as a null reference when the error
			// came before that resource was opened, does not skip the others.
			try {
				rs.close();
			} catch (Exception e) {
			}
			try {
				stmt.close();
			} catch (Exception e) {
			}
			try {
				con.close();
			} catch (Exception e) {
			}
			throw new DAOSystemException(ecc.toString());
		}
	}

	/**
	 * Returns one row per transaction and VAT rate for the store and day window, totalling
	 * quantity, net, tax and gross of type 'M' detail lines that have a matching row in
	 * arm_fiscal_doc_ln_itm_dtl, with the fiscal document number and type attached.
	 */
	public DAOPage getFiscalDocument(DAOParameters daoPars) throws DAOSystemException, DAOApplicationException {
		Connection con = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		String store_id = (String) daoPars.getFilter().get("store_id");
		String sold_days = (String) daoPars.getFilter().get("sold_days");

		// VAT_RATE becomes a percentage, e.g. 0.22 gives 22; a line with NET_AMT 122 and TAX_AMT
		// 22 adds 100 to NETAMT, 122 to TOTVAL and 22 to TOTVAT.
		String sqlStatement = "select d.VAT_RATE*100 as VAT_RATE,sum(d.QUANTITY) as QTA,sum(d.NET_AMT-d.TAX_AMT) as NETAMT, ";
		sqlStatement = sqlStatement + "sum(d.NET_AMT) as TOTVAL,sum(d.TAX_AMT) as TOTVAT,";
		// Oracle treats substr position 0 as 1, so for an id starting "ABCD12" SOC is "ABCD" and
		// SHOP is "12".
		sqlStatement = sqlStatement + "substr(h.TRANSACTION_ID ,0,4) as SOC,substr(h.TRANSACTION_ID ,5,2) as SHOP,";
		sqlStatement = sqlStatement + "h.TRANSACTION_ID,h.REGISTER_ID,h.FISCAL_NO,to_char(h.fiscal_receipt_date,'dd/mm/yyyy') as fisc_date,";
		sqlStatement = sqlStatement + "to_char(h.tr_end_date,'hh24:mi') as fisc_time,f.DOC_NUM,f.DOC_TYPE,h.CUSTOMER_ID,d.TAX_EXEMPT_ID,h.ASIS_FISCAL_RECEIPT_NO,h.ASIS_FISCAL_DATE ,h.ASIS_REGISTER_ID ";
		sqlStatement = sqlStatement + "from arm_stg_txn_hdr h,arm_stg_txn_dtl d,arm_stg_fiscal_doc f, arm_fiscal_doc_ln_itm_dtl dt ";
		// Header and detail are outer-joined to the fiscal document f, while dt is an inner join
		// on transaction and line id.
		sqlStatement = sqlStatement + " where f.transaction_id = h.transaction_id (+) and f.transaction_id = d.transaction_id (+) and h.fiscal_receipt_date > SYSDATE - ? and h.store_id = ? and d.record_type='M' and d.transaction_id = dt.ai_trn and d.line_id = dt.ai_ln_itm ";
		// Every non-aggregated select column must stay in this list or Oracle rejects the query;
		// grouping on d.VAT_RATE also covers the scaled VAT_RATE*100.
		sqlStatement = sqlStatement + "group by d.VAT_RATE,h.TRANSACTION_ID,h.REGISTER_ID,h.FISCAL_NO,to_char(h.fiscal_receipt_date,'dd/mm/yyyy'),to_char(h.tr_end_date,'hh24:mi'),f.DOC_NUM,f.DOC_TYPE,h.CUSTOMER_ID,d.TAX_EXEMPT_ID,h.ASIS_FISCAL_RECEIPT_NO,h.ASIS_FISCAL_DATE,h.ASIS_REGISTER_ID ";
		sqlStatement = sqlStatement + "order by h.TRANSACTION_ID ";

		DAOPage outPg = new DAOPage();

		DAOItem outTO = null;
		try {
			con = this.getConnection();
			stmt = con.prepareCall(sqlStatement);
			// Only two placeholders here: days, then store id.
			stmt.setInt(1, Integer.parseInt(sold_days));
			stmt.setString(2, store_id);
			rs = stmt.executeQuery();
			while (rs.next()) {
				outTO = createItemFrom(rs);
				outPg.add(outTO);
			}
			rs.close();
			stmt.close();
			return outPg;
		} catch (Exception ecc) {
			try {
				rs.close();
			} catch (Exception e) {
			}
			try {
				stmt.close();
			} catch (Exception e) {
			}
			try {
				con.close();
			} catch (Exception e) {
			}
			throw new DAOSystemException(ecc.toString());
		}
	}

	/**
	 * Loads type 'P' detail rows of one transaction with all header columns and returns the item
	 * built from the last row read, or null when nothing matches.
	 */
	public DAOItem getFinancialTransaction(String id) throws DAOSystemException, DAOApplicationException {
		Connection con = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String sqlStatement = "select h.*,d.LINE_ID LINE_ID,d.RECORD_TYPE RECORD_TYPE,d.ID_ITM ID_ITM,d.MISC_ITEM_ID MISC_ITEM_ID,d.CASHIER_TXN_REASON CASHIER_TXN_REASON,d.QUANTITY QUANTITY,d.LINE_ITEM_TYPE LINE_ITEM_TYPE,d.LINE_ID LINE_ID,d.ADD_CONSULTANT_ID,d.ITM_RTL_PRICE ITM_RTL_PRICE,d.ITM_SEL_PRICE ITM_SEL_PRICE,d.NET_AMT NET_AMT_D,d.TND_AMOUNT TND_AMOUNT,d.DSC_REASON DSC_REASON,d.DSC_AMOUNT DSC_AMOUNT_D,d.REDUCTION_AMOUNT REDUCTION_AMOUNT_D,d.VAT_RATE VAT_RATE,d.ORIG_LINE_ITEM_TYPE ORIG_LINE_ITEM_TYPE,to_char(h.fiscal_receipt_date,'dd/mm/yyyy') as fisc_date,to_char(h.tr_end_date,'hh24:mi') as fisc_time from arm_stg_txn_hdr h,arm_stg_txn_dtl d where h.transaction_id = d.transaction_id (+) and d.record_type='P' and h.transaction_id=? order by h.transaction_id";
		DAOItem outTO = null;
		try {
			con = this.getConnection();
			stmt = con.prepareCall(sqlStatement);
			stmt.setString(1, id);
			rs = stmt.executeQuery();
			// Each row replaces outTO, so only one DAOItem reaches the caller.
			while (rs.next()) {
				outTO = createItemFrom(rs);
			}
			rs.close();
			stmt.close();
			return outTO;
		} catch (Exception ecc) {
			try {
				rs.close();
			} catch (Exception e) {
			}
			try {
				stmt.close();
			} catch (Exception e) {
			}
			try {
				con.close();
			} catch (Exception e) {
			}
			throw new DAOSystemException(ecc.toString());
		}
	}
}
