package com.dalnoren.sync;

import static com.dalnoren.BackOfficeDb.ORACLE;
import static com.dalnoren.BackOfficeDb.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;

/**
 * RmiClient asks the TABLELOADER server to load a shop archive; the server's thread loads
 * it. The sample's LABEL.txt ends on a line without the trailing '|'.
 */
public class TableLoaderTest {

	@Test
	public void aShopArchiveRequestedByTheClientIsLoaded() throws Exception {
		File db = BackOfficeDb.fresh();
		sql(ORACLE, "select count(*) from ARM_REQUEST");
		new File("work/ARC").mkdirs();
		// Removing an earlier archived copy lets the check at the end prove that this run archived
		// the file.
		new File("work/ARC/001.tar.gz").delete();
		// Packs the contents of the sample folder into work/001.tar.gz, the file named in the
		// request below.
		assertEquals(0, new ProcessBuilder("tar", "czf", "work/001.tar.gz", "-C", "../files/prod/sync/sample", ".").start().waitFor());

		try (SyncServer server = new SyncServer(db, "TABLELOADER")) {
			// The arguments are host, port, shop, file name and back office. They reappear as
			// SHOP, FILENAME and BACKOFFICE in ARM_REQUEST.
			RmiClient.main(new String[] { "localhost", server.port, "001", "001.tar.gz", "BO" });
			// STATUS 'S' marks the end of the server thread's work on the request.
			assertTrue("request loaded", SyncServer.waitFor(() -> sql(ORACLE, "select STATUS from ARM_REQUEST")
					.equals(Arrays.asList("S|")), 60));
		}
		assertEquals(Arrays.asList("001|001.tar.gz|BO|S|"), sql(ORACLE, "select SHOP, FILENAME, BACKOFFICE, STATUS from ARM_REQUEST"));
		assertEquals(Arrays.asList("LABEL|01|Etichetta standard|IT|", "LABEL|02|Etichetta saldi|IT|", "PAYEMENT|01|Contanti|CASH|",
				"PAYEMENT|02|Carta di credito|CARD|"), sql(ORACLE, "select TABLE_NAME, F1, F2, F3 from ARM_LOAD_TABLE order by 1, 2"));
		assertEquals(Arrays.asList("DISCOUNT_CD|10|IT|", "DISCOUNT_CD|20|IT|"),
				sql(ORACLE, "select TABLE_NAME, CODE, LANG_CD from ARM_CFG_TABLE order by 2"));
		assertEquals(Arrays.asList("012301590009|850.00|", "012301590016|240.00|"),
				sql(ORACLE, "select BARCODE, RETAIL_PRICE from ARM_STG_ITEM order by 1"));
		assertEquals(Arrays.asList("CHF|0.940000|", "USD|1.085000|"),
				sql(ORACLE, "select TO_CURRENCY, EXCHANGE_RT from ARM_STG_CURRENCY_RT order by 1"));
		assertEquals(Arrays.asList("001|Milano|"), sql(ORACLE, "select STORE_ID, CITY from ARM_STG_STORE"));
		assertEquals(Arrays.asList("000123|Rossi|", "000124|Bianchi|"),
				sql(ORACLE, "select EMPLOYEE_ID, LAST_NM from ARM_STG_EMPLOYEE order by 1"));
		// Only CURRENCY_RT and ITEM get load-log rows. ITEM is logged under the archive's shop
		// file name 001.txt.
		assertEquals(Arrays.asList("CURRENCY_RT|CURRENCY_RT.txt|", "ITEM|001.txt|"),
				sql(ORACLE, "select TABLE_NAME, FILE_NAME from ARM_LOAD_LOG order by 1"));
		// The log written for the ITEM table ends with sqlldr's counts: both rows loaded and none
		// rejected.
		assertTrue(new String(java.nio.file.Files.readAllBytes(new File("../files/prod/sync/cif/cifroot/stg_ITEM.log").toPath()))
				.endsWith("2 Rows successfully loaded.\n0 Rows not loaded due to data errors.\n"));
		// SyncServer sends the server's output here. STORE and EMPLOYEE are imported from the
		// unpacked work/001 folder, each with its own argument order.
		String out = new String(java.nio.file.Files.readAllBytes(new File("../target/TABLELOADER.out").toPath()));
		assertTrue(out.matches("(?s).*ArmStgStoreUpdate.importData [^\\n]* STORE work/001/STORE.txt\\n.*"));
		assertTrue(out.matches("(?s).*ArmStgEmployeeUpdate.importData [^\\n]* work/001/EMPLOYEE.txt EMPLOYEE\\n.*"));
		assertTrue(new File("work/ARC/001.tar.gz").exists());
		// After the load, the upload and the unpacked ITEM file are both gone, and the archive
		// sits in work/ARC.
		assertTrue(!new File("work/001.tar.gz").exists() && !new File("work/001/ITEM.txt").exists());
	}

	/** A row that sqlldr rejects keeps the table's staging procedure from running on the partial load. */
	@Test
	public void aTableSqlldrCannotFullyLoadIsNotStaged() throws Exception {
		File db = BackOfficeDb.fresh();
		File shop = new File("../target/shop001");
		shop.mkdirs();
		// The second row's price "n.d." is not a number, so sqlldr cannot load that row.
		java.nio.file.Files.write(new File(shop, "ITEM.txt").toPath(),
				"012301590009|ITM0001|Giacca in lana|GA|850.00|EUR\n012301590016|ITM0002|Camicia|GA|n.d.|EUR\n".getBytes());
		new File("work/ARC").mkdirs();
		assertEquals(0, new ProcessBuilder("tar", "czf", "work/001.tar.gz", "-C", shop.getPath(), ".").start().waitFor());

		try (SyncServer server = new SyncServer(db, "TABLELOADER")) {
			RmiClient.main(new String[] { "localhost", server.port, "001", "001.tar.gz", "BO" });
			// The request still ends with 'S', even though one row failed.
			assertTrue("request ended", SyncServer.waitFor(() -> sql(ORACLE, "select STATUS from ARM_REQUEST")
					.equals(Arrays.asList("S|")), 60));
		}
		assertEquals(Arrays.asList("012301590009|"), sql(ORACLE, "select BARCODE from ARM_STG_ITEM"));
		// Unlike the full sample, a partial load of ITEM leaves no load-log row.
		assertEquals(Arrays.asList(), sql(ORACLE, "select TABLE_NAME from ARM_LOAD_LOG"));
	}

	@Test
	public void aRequestTheServerCannotRecordEndsTheClientWithAnError() throws Exception {
		File db = BackOfficeDb.fresh();
		// "001_", then ten copies of the ten digits, then ".tar.gz": 4 + 100 + 7 = 111 characters.
		String file = "001_" + String.join("", java.util.Collections.nCopies(10, "0123456789")) + ".tar.gz";
		try (SyncServer server = new SyncServer(db, "TABLELOADER")) {
			// The client runs as its own process, with the same classpath that SyncServer builds,
			// so that its exit status can be read.
			String cp = "../target/classes:" + new String(java.nio.file.Files.readAllBytes(new File("../target/classpath.txt").toPath())).trim();
			Process client = new ProcessBuilder("java", "-cp", cp, "com.dalnoren.sync.RmiClient", "localhost", server.port, "001", file, "BO")
					.redirectErrorStream(true).redirectOutput(new File("../target/RmiClient.out")).start();
			assertEquals(1, client.waitFor());
		}
		assertEquals(Arrays.asList(), sql(ORACLE, "select SHOP from ARM_REQUEST"));
	}
}
