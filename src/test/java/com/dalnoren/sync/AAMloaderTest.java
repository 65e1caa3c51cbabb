/*
 * Runs AAMloader on its own thread against the BackOfficeDb AS400 data and waits through
 * SyncServer.waitFor for the TXPAS00F rows to turn from P to E. The first case submits two rows
 * for the same customer code, then checks the passed date, the log lines and the customer read
 * back through GACustomerHelper. The second case starts with AS400HOST unusable and restores it
 * while the loader runs. Cases run in name order.
 */
package com.dalnoren.sync;

import static com.dalnoren.BackOfficeDb.AS400;
import static com.dalnoren.BackOfficeDb.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import com.dalnoren.utils.ArmConfig;
import com.ga.cs.interfaces.GACustomerHelper;
import com.zentelio.cs.customer.CMSCustomer;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * An AAM customer waiting on the AS400 goes into the POS customers and is marked passed; sent
 * again, it is updated.
 * The loader's log file is set up once per JVM, by the first case.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AAMloaderTest {

	@Test
	public void aWaitingAamCustomerIsSubmittedAndMarkedPassed() throws Exception {
		BackOfficeDb.fresh();
		ArmConfig.setGlobalValue("AAMloader.loglevel", "info");
		ArmConfig.setGlobalValue("AAMloader.logfile", "../target/AAMloader.log");
		new File("../target/AAMloader.log").delete();
		// Both rows carry customer code 123400; %d fills TXNRT and the street number, so row 7 has
		// Via Roma 1 and row 8 has Via Roma 2.
		String row = "insert into AAMLIB.TXPAS00F (TXMAN, TXNRT, TXNRR, TXMAS, TXCMP, TXISO, TXINR, TXLOC, TXPSG, TXZIP, TXCES, TXFLI,"
				+ " TXCOF, TXNPF, TXRAG, TXCPF, TXPIV, TXXMF, TXPRY) values ('P', %d, 1, '123400', '', 'IT', 'Via Roma %d',"
				+ " 'Milano', 'MI', '20121', '', '', 'RSSMRA70A01F205X', 'Mario', 'Rossi Mario', 'Rossi', '', 'M', '3')";
		sql(AS400, "insert into GRUPPO.TABEL00F values ('IT', '                                 086', 'ISO', '')",
				String.format(row, 7, 1), String.format(row, 8, 2));

		// main runs on its own thread; after the wait the test interrupts it and joins for at most
		// ten seconds.
		Thread loader = new Thread(() -> AAMloader.main(new String[0]));
		loader.start();
		try {
			assertTrue("row passed", SyncServer.waitFor(() -> sql(AS400, "select TXMAN from AAMLIB.TXPAS00F").equals(Arrays.asList("E|", "E|")), 30));
		} finally {
			loader.interrupt();
			loader.join(10000);
		}
		// Passed rows hold today's date in TXDTE as yyyyMMdd, next to the E mark.
		String passed = "E|" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "|";
		assertEquals(Arrays.asList(passed, passed), sql(AS400, "select TXMAN, TXDTE from AAMLIB.TXPAS00F"));
		assertTrue(new String(Files.readAllBytes(new File("../target/AAMloader.log").toPath()))
				.matches("(?s).*\"Ins:001-Rossi Mario\".*\"Upd:001-Rossi Mario\".*"));
		CMSCustomer customer = (CMSCustomer) new GACustomerHelper().getCustomer("123400");
		assertEquals("Rossi Mario 001", customer.getLastName() + " " + customer.getFirstName() + " " + customer.getCustomerType());
		// The second row's address is the one kept after the update; the country reads 086, the
		// value of the TABEL00F row for IT.
		assertEquals("Via Roma 2 Milano 20121 086", customer.getPrimaryAddress().getAddressLine1() + " " + customer.getPrimaryAddress().getCity()
				+ " " + customer.getPrimaryAddress().getZipCode() + " " + customer.getPrimaryAddress().getCountry());
	}

	@Test
	public void aWaitingRowIsPassedOnceTheAs400ComesBackUp() throws Exception {
		BackOfficeDb.fresh();
		sql(AS400, "insert into GRUPPO.TABEL00F values ('IT', '                                 086', 'ISO', '')",
				"insert into AAMLIB.TXPAS00F (TXMAN, TXNRT, TXNRR, TXMAS, TXCMP, TXISO, TXINR, TXLOC, TXPSG, TXZIP, TXCES, TXFLI, TXCOF,"
						+ " TXNPF, TXRAG, TXCPF, TXPIV, TXXMF, TXPRY) values ('P', 9, 1, '567800', '', 'IT', 'Via Po 1', 'Torino', 'TO',"
						+ " '10121', '', '', 'BNCLRA80A41L219X', 'Laura', 'Bianchi Laura', 'Bianchi', '', 'F', '3')");
		// serverconfig.cfg is loaded so that AS400HOST has its configured value to save and
		// restore.
		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
		String host = ArmConfig.getGlobalValue("AS400HOST");
		// With the host set to jdbc:down:, the loader starts without a usable AS400; three seconds
		// later the saved host is restored, and the waiting row must still be passed.
		ArmConfig.setGlobalValue("AS400HOST", "jdbc:down:");
		// Here AAMloader runs as a Runnable rather than through main.
		Thread loader = new Thread(new AAMloader());
		loader.start();
		try {
			Thread.sleep(3000);
			ArmConfig.setGlobalValue("AS400HOST", host);
			assertTrue("row passed", SyncServer.waitFor(() -> sql(AS400, "select TXMAN from AAMLIB.TXPAS00F").equals(Arrays.asList("E|")), 30));
		} finally {
			// Restored again in finally, so a failed wait still leaves the configured host for
			// later tests.
			ArmConfig.setGlobalValue("AS400HOST", host);
			loader.interrupt();
			loader.join(10000);
		}
	}
}
