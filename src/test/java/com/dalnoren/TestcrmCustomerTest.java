/*
 * Seeds CRM tables in a new database, runs TestcrmCustomer with standard output captured, and
 * checks both the printed codes and the rows it writes. A second test checks testConnection
 * against a closed port.
 */
package com.dalnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;
import org.junit.Test;

import com.dalnoren.utils.testConnection;

/** Default and first available CRM codes from the AS400 procedures named in iSeriesConfig.xml. */
public class TestcrmCustomerTest {

	@Test
	public void printsDefaultCodesAndReservesTheFirstAvailableCode() throws Exception {
		BackOfficeDb.fresh();
		// Three default-code rows with differing sex, age and nationality columns, and one
		// existing customer code, 10000001.
		BackOfficeDb.sql(BackOfficeDb.AS400, "insert into KLDADB.CRMDEF00F (DFSEX,DFNAZ,DFCOD) values ('M','I','59000001')",
				"insert into KLDADB.CRMDEF00F (DFSEX,DFETA,DFNAZ,DFCOD) values ('F','03','I','59000012')",
				"insert into KLDADB.CRMDEF00F (DFCOD) values ('59999999')", "insert into ARMLIB.LXANA00F (LXCOD) values (10000001)");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			TestcrmCustomer.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString();
		// a one-digit age goes up by one: "2" asks for "03"
		assertTrue(printed, printed.contains("F+2+I=59000012\n"));
		assertTrue(printed, printed.contains("F+04+I=59999999\n"));
		assertTrue(printed, printed.contains("M+08+I=59000001\n"));
		// The reserved code is one past the existing 10000001, and it is written to both the
		// counter table and the code table.
		assertTrue(printed, printed.contains("Codice CRM:10000002\n"));
		assertEquals(Arrays.asList("10000002|"), BackOfficeDb.sql(BackOfficeDb.AS400, "select NMLST from KLDADB.CRMNUM00F"));
		assertEquals(Arrays.asList("10000001|", "10000002|"), BackOfficeDb.sql(BackOfficeDb.AS400, "select LXCOD from ARMLIB.LXANA00F order by 1"));
	}

	/** A host that refuses the connection is not taken as available. */
	@Test
	public void aRefusedHostIsNotAvailable() throws Exception {
		int port;
		// Binding port 0 gets a free port, which is closed again at once, so nothing listens there
		// and a connection is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		testConnection tc = new testConnection();
		tc.setTimeOut(2);
		assertFalse(tc.testHostConnection("127.0.0.1", port));
	}
}
