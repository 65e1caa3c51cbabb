/*
 * Seeds store, address and item rows in a new database, runs TryStockOnLine with a console stream
 * captured, and compares what it prints. Each test starts on a new database from fresh(), so a
 * dropped table affects only its own test.
 */
package com.dalnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** The stock of one barcode in one store, looked up on the RK tables a page at a time. */
public class TryStockOnLineTest {

	@Test
	public void printsTheStoresStockOfTheBarcode() throws Exception {
		BackOfficeDb.fresh();
		// Barcode 012301590009 is stocked in two stores and a second barcode in one, yet the
		// program must report a single record.
		BackOfficeDb.sql(BackOfficeDb.ORACLE, "insert into pa_prty values ('000004037')", "insert into pa_prty values ('000004038')",
				"insert into pa_str_rtl values ('000004037','Milano')", "insert into pa_str_rtl values ('000004038','Roma')",
				"insert into lo_ads_prty values ('000004037','A1')", "insert into lo_ads_prty values ('000004038','A2')",
				"insert into lo_ads_nstd values ('A1','Via Montenapoleone 1','Milano')", "insert into lo_ads_nstd values ('A2','Via Condotti 2','Roma')",
				"insert into RK_ITEM_VW (ID_STR_RT,BARCODE,DE_PRODUCT,QU_STORE_AVAILABLE,CURRENCY_CODE) values ('000004037','012301590009','JACKET',2,'EUR')",
				"insert into RK_ITEM_VW (ID_STR_RT,BARCODE,DE_PRODUCT,QU_STORE_AVAILABLE,CURRENCY_CODE) values ('000004038','012301590009','JACKET',5,'EUR')",
				"insert into RK_ITEM_VW (ID_STR_RT,BARCODE,DE_PRODUCT,QU_STORE_AVAILABLE,CURRENCY_CODE) values ('000004037','012301590010','SHIRT',1,'EUR')");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			TryStockOnLine.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// The whole output is compared, so any extra line fails the test.
		assertEquals("Record estratti =1\nQuery ultimata =false\nBarcode =012301590009\nCurrency_code =EUR\nde_product =JACKET\n",
				out.toString());
	}

	@Test
	public void aFailedLookUpIsReportedNotShownAsNoStock() throws Exception {
		BackOfficeDb.fresh();
		// Dropping the store table makes the lookup fail, and the error output must name
		// PA_STR_RTL.
		BackOfficeDb.sql(BackOfficeDb.ORACLE, "drop table pa_str_rtl");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			TryStockOnLine.main(new String[0]);
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().contains("PA_STR_RTL"));
	}
}
