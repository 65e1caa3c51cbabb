/*
 * Seeds AS400 code tables and one customer changed today, then clears the CRM drop folder and the
 * loader's log. It starts a CUSTOMERLOADER server and waits until ARM_LOAD_LOG has a CUSTOMER
 * entry. It then checks the staged customer, the CRM lookup rows in Oracle, the tracer log and
 * that the drop folder was emptied.
 */
package com.dalnoren.sync;

import static com.dalnoren.BackOfficeDb.AS400;
import static com.dalnoren.BackOfficeDb.ORACLE;
import static com.dalnoren.BackOfficeDb.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;

/**
 * The CUSTOMERLOADER server loads the CRM tables from the AS400 into Oracle, then the
 * customer file that the AS400 sends, unzipped and put into staging by sqlldr.
 */
public class CustomerLoaderTest {

	@Test
	public void crmTablesAndTheAs400CustomerFileReachOracle() throws Exception {
		File db = BackOfficeDb.fresh();
		String[] today = new SimpleDateFormat("yy MM dd").format(new Date()).split(" ");
		sql(AS400, "insert into GRUPPO.TABEL00F values ('CTI       001', 'Cliente retail', 'CTI', '')",
				"insert into ARMANI.TDSLI00F values ('CTI       001', 'Retail customer', '3', 'CTI', '')",
				"insert into ARMANI.ARTAB00F values ('01SXF', '        Femmina')",
				"insert into ARMLIB.LXANA00F (LXCOD, LXRA1, LXRA2, LXCTI, LXIN1, LXLOC, LXCAP, LXNAZ, LXSUM, LXAUM, LXMUM, LXGUM)"
						+ " values (10000001, 'Rossi', 'Maria', '001', 'Via Roma 1', 'Milano', '20121', 'ITA', 20, " + today[0] + ", "
						+ today[1] + ", " + today[2] + ")");
		sql(ORACLE, "select count(*) from ARM_LOAD_LOG");
		new File("work/ARC").mkdirs();
		// listFiles gives null when work/CRM does not exist yet, so the guard turns that into an
		// empty loop.
		for (File f : new File("work/CRM").listFiles() == null ? new File[0] : new File("work/CRM").listFiles())
			f.delete();
		new File("CustomerLoader.log").delete();

		try (SyncServer server = new SyncServer(db, "CUSTOMERLOADER")) {
			// The count stays "0|" until the customer file is loaded. Exceptions while polling
			// count as not yet, for up to 60 seconds.
			assertTrue("customer file loaded", SyncServer.waitFor(() -> sql(ORACLE,
					"select count(*) from ARM_LOAD_LOG where TABLE_NAME = 'CUSTOMER'").equals(Arrays.asList("0|")) == false, 60));
		}
		assertEquals(Arrays.asList("10000001|Rossi|Maria|001|Via Roma 1|Milano|20121|ITA|"),
				sql(ORACLE, "select distinct * from ARM_STG_CUSTOMER"));
		// Code 001 comes from the 'CTI       001' keys: Italian from GRUPPO.TABEL00F, English from
		// ARMANI.TDSLI00F. The gender row '01SXF' gives code F with its padding trimmed, in four
		// languages.
		assertEquals(Arrays.asList("CUSTOMER_TYPE|001|Retail customer|EN|", "CUSTOMER_TYPE|001|Cliente retail|IT|", "GENDER|F|Femmina|DE|",
				"GENDER|F|Femmina|EN|", "GENDER|F|Femmina|FR|", "GENDER|F|Femmina|IT|"), sql(ORACLE, "select TABLE_NAME, CODE, DESCRIPTION,"
						+ " LANG_CD from ARM_CFG_TABLE where TABLE_NAME in ('CUSTOMER_TYPE', 'GENDER') order by TABLE_NAME, LANG_CD"));
		// These tables are not seeded here. The counts are sorted by value, so the test does not
		// check which table holds which count.
		assertEquals(Arrays.asList("12|", "12|", "24|", "44|"), sql(ORACLE, "select count(*) from ARM_CFG_TABLE where TABLE_NAME in"
				+ " ('ADDRESS_TYPE', 'PHONE_TYPE', 'SPECIAL_EVT_TYPE', 'PRIVACY_CD') group by TABLE_NAME order by 1"));
		assertTrue("the server's tracer file", new String(java.nio.file.Files.readAllBytes(new File("CustomerLoader.log").toPath()))
				.contains("Upload customers table completed"));
		String[] left = new File("work/CRM").list();
		assertEquals("files left where the AS400 sends them", 0, left.length);
	}
}
