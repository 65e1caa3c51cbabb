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
import org.junit.Test;

/**
 * J10: an AAM customer waiting on the AS400 goes into the POS customers and is marked passed; sent
 * again, it is updated.
 */
public class AAMloaderTest {

	@Test
	public void aWaitingAamCustomerIsSubmittedAndMarkedPassed() throws Exception {
		BackOfficeDb.fresh();
		ArmConfig.setGlobalValue("AAMloader.loglevel", "info");
		ArmConfig.setGlobalValue("AAMloader.logfile", "../target/AAMloader.log");
		new File("../target/AAMloader.log").delete();
		String row = "insert into AAMLIB.TXPAS00F (TXMAN, TXNRT, TXNRR, TXMAS, TXCMP, TXISO, TXINR, TXLOC, TXPSG, TXZIP, TXCES, TXFLI,"
				+ " TXCOF, TXNPF, TXRAG, TXCPF, TXPIV, TXXMF, TXPRY) values ('P', %d, 1, '123400', '', 'IT', 'Via Roma %d',"
				+ " 'Milano', 'MI', '20121', '', '', 'RSSMRA70A01F205X', 'Mario', 'Rossi Mario', 'Rossi', '', 'M', '3')";
		sql(AS400, "insert into GRUPPO.TABEL00F values ('IT', '                                 086', 'ISO', '')",
				String.format(row, 7, 1), String.format(row, 8, 2));

		Thread loader = new Thread(() -> AAMloader.main(new String[0]));
		loader.start();
		try {
			assertTrue("row passed", SyncServer.waitFor(() -> sql(AS400, "select TXMAN from AAMLIB.TXPAS00F").equals(Arrays.asList("E|", "E|")), 30));
		} finally {
			loader.interrupt();
			loader.join(10000);
		}
		String passed = "E|" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "|";
		assertEquals(Arrays.asList(passed, passed), sql(AS400, "select TXMAN, TXDTE from AAMLIB.TXPAS00F"));
		assertTrue(new String(Files.readAllBytes(new File("../target/AAMloader.log").toPath()))
				.matches("(?s).*\"Ins:001-Rossi Mario\".*\"Upd:001-Rossi Mario\".*"));
		CMSCustomer customer = (CMSCustomer) new GACustomerHelper().getCustomer("123400");
		assertEquals("Rossi Mario 001", customer.getLastName() + " " + customer.getFirstName() + " " + customer.getCustomerType());
		assertEquals("Via Roma 2 Milano 20121 086", customer.getPrimaryAddress().getAddressLine1() + " " + customer.getPrimaryAddress().getCity()
				+ " " + customer.getPrimaryAddress().getZipCode() + " " + customer.getPrimaryAddress().getCountry());
	}
}
