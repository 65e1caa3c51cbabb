/*
 * Runs UpdateCustomers.main against the BackOfficeDb databases. Each case resets them and seeds an
 * ORACLE receipt header with its customer detail, plus two AS400 receipts dated two days back. It
 * then checks either the AS400 rows, or, with the AS400 table made read only, what main wrote to
 * standard error.
 */
package com.dalnoren.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;

/** The customer codes of recent Oracle receipts written onto the AS400 receipts. */
public class UpdateCustomersTest {

	@Test
	public void writesTheCustomerCodeOntoItsReceipt() throws Exception {
		receiptOfTwoDaysAgo();

		UpdateCustomers.main(new String[0]);

		// Only fiscal number 123 matches the ORACLE header, so only that row takes CUST_ID
		// 10000005; row 124 keeps the 0 it was inserted with.
		assertEquals(Arrays.asList("123|10000005|", "124|0|"),
				BackOfficeDb.sql(BackOfficeDb.AS400, "select VUSCF, VUCLI from ARMLIB.VUVEN00F order by 1"));
	}

	@Test
	public void aReceiptTheAs400RefusesReachesTheProgramAsAnError() throws Exception {
		receiptOfTwoDaysAgo();
		BackOfficeDb.sql(BackOfficeDb.AS400, "set table ARMLIB.VUVEN00F read only");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// An autoflushing buffer catches what main prints, and finally puts standard error back
		// even if main throws.
		System.setErr(new PrintStream(err, true));
		try {
			UpdateCustomers.main(new String[0]);
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().contains("DAOSystemException"));
	}

	private static void receiptOfTwoDaysAgo() throws Exception {
		BackOfficeDb.fresh();
		BackOfficeDb.sql(BackOfficeDb.ORACLE,
				"insert into arm_stg_txn_hdr (TRANSACTION_ID,FISCAL_NO,FISCAL_RECEIPT_DATE,REGISTER_ID,STORE_ID) values ('ARM10100001','123',sysdate-2,'02','ARM101')",
				"insert into arm_stg_txn_dtl (TRANSACTION_ID,LINE_ID,RECORD_TYPE,CUST_ID) values ('ARM10100001',9,'UC','10000005')",
				"insert into rpos40_ex.ARM_ASIS_VS_ASM values ('ARM101','A01023')");
		// Two days back, the same day as the header's sysdate-2, split into the two-digit year,
		// month and day fields of the AS400 row.
		String[] day = new SimpleDateFormat("yy MM dd").format(new Date(System.currentTimeMillis() - 2 * 86400000L)).split(" ");
		String receipt = "insert into ARMLIB.VUVEN00F values ('A01','023','20','" + day[0] + "','" + day[1] + "','" + day[2] + "','2','";
		BackOfficeDb.sql(BackOfficeDb.AS400, receipt + "123',0)", receipt + "124',0)");
	}
}
