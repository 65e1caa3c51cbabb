package com.dalnoren.sync;

import static com.dalnoren.BackOfficeDb.AS400;
import static com.dalnoren.BackOfficeDb.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import com.ga.cs.interfaces.GACustomerHelper;
import com.zentelio.cs.customer.CMSCustomer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;

/** J10: an AAM customer waiting on the AS400 goes into the POS customers and is marked passed. */
public class AAMloaderTest {

	@Test
	public void aWaitingAamCustomerIsSubmittedAndMarkedPassed() throws Exception {
		BackOfficeDb.fresh();
		sql(AS400, "insert into GRUPPO.TABEL00F values ('IT', '                                 086', 'ISO', '')",
				"insert into AAMLIB.TXPAS00F (TXMAN, TXNRT, TXNRR, TXMAS, TXCMP, TXISO, TXINR, TXLOC, TXPSG, TXZIP, TXCES, TXFLI,"
						+ " TXCOF, TXNPF, TXRAG, TXCPF, TXPIV, TXXMF, TXPRY) values ('P', 7, 1, '123400', '', 'IT', 'Via Roma 1',"
						+ " 'Milano', 'MI', '20121', '', '', 'RSSMRA70A01F205X', 'Mario', 'Rossi Mario', 'Rossi', '', 'M', '3')");

		Thread loader = new Thread(() -> AAMloader.main(new String[0]));
		loader.start();
		try {
			assertTrue("row passed", SyncServer.waitFor(() -> sql(AS400, "select TXMAN from AAMLIB.TXPAS00F").equals(Arrays.asList("E|")), 30));
		} finally {
			loader.interrupt();
			loader.join(10000);
		}
		assertEquals(Arrays.asList("E|" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "|"),
				sql(AS400, "select TXMAN, TXDTE from AAMLIB.TXPAS00F"));
		CMSCustomer customer = (CMSCustomer) new GACustomerHelper().getCustomer("123400");
		assertEquals("Rossi Mario 001", customer.getLastName() + " " + customer.getFirstName() + " " + customer.getCustomerType());
		assertEquals("Via Roma 1 Milano 20121 086", customer.getPrimaryAddress().getAddressLine1() + " " + customer.getPrimaryAddress().getCity()
				+ " " + customer.getPrimaryAddress().getZipCode() + " " + customer.getPrimaryAddress().getCountry());
	}
}
