/*
 * Runs DownloadTrxforBO.main with the arguments ARM1, 01, a number of days and true. It checks the
 * pipe-separated SALEHEAD, SALEROW and invtrail files written under cassa/, whose names end in the
 * first two arguments joined. Only transactions within the given days are written. A missing
 * output folder ends the run with an UncheckedIOException, while a failed query is reported and
 * leaves nothing in the files.
 */
package com.dalnoren.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnoren.BackOfficeDb;
import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

/** A shop's last days of sales from Oracle staging into the SALEHEAD / SALEROW / invtrail files. */
public class DownloadTrxforBOTest {

	@Test
	public void writesTheShopsRecentSalesToPipeFiles() throws Exception {
		BackOfficeDb.fresh();
		// ARM10100002 is dated 30 days back, outside the 7 days, so neither it nor its detail row
		// may appear.
		BackOfficeDb.sql(BackOfficeDb.ORACLE,
				"insert into arm_stg_txn_hdr (TRANSACTION_ID,TRANSACTION_TYPE,PAY_TXN_TYPE,FISCAL_NO,FISCAL_RECEIPT_DATE,TR_END_DATE,CASHIER,"
						+ "REGISTER_ID,STORE_ID,CUSTOMER_ID,NET_AMOUNT,ASIS_FISCAL_RECEIPT_NO,ASIS_FISCAL_DATE,ASIS_REGISTER_ID) values "
						+ "('ARM10100001','TRNPOS','SALE','123',sysdate-1,sysdate-1,'C1','2','ARM101','10000001',122,'55','20261216','2')",
				"insert into arm_stg_txn_hdr (TRANSACTION_ID,TRANSACTION_TYPE,FISCAL_RECEIPT_DATE,STORE_ID) values ('ARM10100002','TRNPOS',sysdate-30,'ARM101')",
				"insert into arm_stg_txn_dtl (TRANSACTION_ID,LINE_ID,RECORD_TYPE,ID_ITM,QUANTITY,LINE_ITEM_TYPE,ITM_RTL_PRICE,ITM_SEL_PRICE,"
						+ "NET_AMT,TAX_AMT,VAT_RATE,NOT_IN_FILE_SKU_DTL) values ('ARM10100001',1,'M','012301590009',1,'1',122,122,122,22,0.22,'JACKET')",
				"insert into arm_stg_txn_dtl (TRANSACTION_ID,LINE_ID,RECORD_TYPE,TND_AMOUNT,TND_CODE,TND_TYPE) values ('ARM10100001',2,'A',122,'01','CASH')",
				"insert into arm_stg_txn_dtl (TRANSACTION_ID,LINE_ID,RECORD_TYPE,ID_ITM,QUANTITY,LINE_ITEM_TYPE) values ('ARM10100002',1,'M','X',1,'1')",
				"insert into arm_stg_fiscal_doc values ('ARM10100001','77','FAT')",
				"insert into arm_fiscal_doc_ln_itm_dtl values ('ARM10100001',1)");
		// The files go to a folder relative to the working directory that must already exist.
		new File("cassa").mkdirs();

		DownloadTrxforBO.main(new String[] { "ARM1", "01", "7", "true" });

		List<String> head = Files.readAllLines(new File("cassa/SALEHEAD.ARM101").toPath());
		assertEquals(1, head.size());
		// ARM1 and 01 appear as separate fields after the transaction id and four empty fields.
		assertTrue(head.get(0), head.get(0).startsWith("0|ARM10100001||||ARM1|01|2|123|"));
		assertTrue(head.get(0), head.get(0).contains("|55|20261216|2|"));
		List<String> row = Files.readAllLines(new File("cassa/SALEROW.ARM101").toPath());
		assertEquals(1, row.size());
		// One row for two detail lines: the item line M is written, and the tender line A is not.
		assertTrue(row.get(0), row.get(0).contains("|ARM10100001|012301590009|60|1||JACKET|"));
		List<String> trail = Files.readAllLines(new File("cassa/invtrail.ARM101").toPath());
		assertEquals(1, trail.size());
		// Amounts carry a decimal comma and one decimal. 100,0 is the 122 line amount less its 22
		// of tax, and 77 is the document number from arm_stg_fiscal_doc.
		assertTrue(trail.get(0), trail.get(0).contains("|77|10000001||55|20261216|2|SCF||22,0|1,0|100,0|122,0|22,0|"));

		// without its output folder, the export ends with the error
		for (File f : new File("cassa").listFiles())
			f.delete();
		// Only the folder is removed; the run must not create it again.
		new File("cassa").delete();
		try {
			DownloadTrxforBO.main(new String[] { "ARM1", "01", "7", "true" });
			fail("export without its folder ended normally");
		} catch (UncheckedIOException e) {
			// The exception message names the file that could not be written.
			assertTrue(e.getMessage(), e.getMessage().contains("cassa/SALEHEAD.ARM101"));
		}
		assertTrue(!new File("cassa").exists());
	}

	@Test
	public void anItemCodeShorterThanTwelveCharactersStillGivesItsRow() throws Exception {
		BackOfficeDb.fresh();
		BackOfficeDb.sql(BackOfficeDb.ORACLE,
				"insert into arm_stg_txn_hdr (TRANSACTION_ID,TRANSACTION_TYPE,PAY_TXN_TYPE,FISCAL_NO,FISCAL_RECEIPT_DATE,STORE_ID) values "
						+ "('ARM10100001','TRNPOS','SALE','123',sysdate-1,'ARM101')",
				"insert into arm_stg_txn_dtl (TRANSACTION_ID,LINE_ID,RECORD_TYPE,ID_ITM,QUANTITY,LINE_ITEM_TYPE,ITM_RTL_PRICE,ITM_SEL_PRICE,"
						+ "NET_AMT,TAX_AMT,VAT_RATE,NOT_IN_FILE_SKU_DTL) values ('ARM10100001',1,'M','0123015900',1,'1',100,100,100,18,0.22,'SHIRT')");
		new File("cassa").mkdirs();

		DownloadTrxforBO.main(new String[] { "ARM1", "01", "7", "true" });

		List<String> row = Files.readAllLines(new File("cassa/SALEROW.ARM101").toPath());
		assertEquals(1, row.size());
		// A ten-character item code still produces a row carrying its description.
		assertTrue(row.get(0), row.get(0).contains("|SHIRT|"));
	}

	@Test
	public void aFailedQueryIsReportedAndLeavesEmptyFiles() throws Exception {
		BackOfficeDb.fresh();
		new File("cassa").mkdirs();

		// "seven" is not a number of days; the run reports the failure itself and returns
		// normally.
		DownloadTrxforBO.main(new String[] { "ARM1", "02", "seven", "true" });

		// File.length also gives 0 for a file that does not exist, so these checks show only that
		// nothing was written.
		assertEquals(0, new File("cassa/SALEHEAD.ARM102").length());
		assertEquals(0, new File("cassa/invtrail.ARM102").length());
	}
}
