package com.dalnoren.sync;

import static com.dalnoren.BackOfficeDb.AS400;
import static com.dalnoren.BackOfficeDb.ORACLE;
import static com.dalnoren.BackOfficeDb.sql;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;

/** The CUSTOMERDOWNLOAD server runs DownloadCustomers as its thread, on its main connection. */
public class CustomerDownloadServiceTest {

	@Test
	public void theServersThreadSendsAChangedCustomerToTheAs400() throws Exception {
		File db = BackOfficeDb.fresh();
		// Customer 10000005 is already on the AS400 as Verdi, so a pass means that single row now
		// holds Bianchi and Anna.
		sql(ORACLE, "insert into arm_stg_cust_out (CUSTOMER_ID,DATA_POPULATION_DT,RECORD_TYPE,FIRST_NM,LAST_NM)"
				+ " values ('10000005',sysdate,'B','Anna','Bianchi')");
		sql(AS400, "insert into ARMLIB.LXANA00F (LXCOD,LXRA1) values (10000005,'Verdi')", "insert into ARMLIB.LXANA10F (LXCD1) values (10000005)");

		// Deleted first so the final check can only match what this run wrote.
		new File("CustomerDownload.log").delete();
		try (SyncServer server = new SyncServer(db, "CUSTOMERDOWNLOAD")) {
			// Polls for up to 30 seconds. Each row comes back as its columns joined with a
			// trailing '|'.
			assertTrue("customer on the AS400", SyncServer.waitFor(() -> sql(AS400, "select LXRA1, LXRA2 from ARMLIB.LXANA00F")
					.equals(Arrays.asList("Bianchi|Anna|")), 30));
		}
		assertTrue("the server's tracer file", new String(java.nio.file.Files.readAllBytes(new File("CustomerDownload.log").toPath()))
				.contains("Customers_from_AS400.size() =1"));
	}
}
