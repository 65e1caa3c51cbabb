/*
 * Runs DownloadCustomers.main on rows in arm_stg_cust_out, then checks the staging tables and the
 * AS400 customer files. A customer id the AS400 does not know gets a new number, which is written
 * back over all its staging rows and reported in arm_stg_cust_in. Ids matching an AS400 code or
 * master code update that record. The rows of one customer, of record types B, A, D, CC or CA, are
 * combined into a single AS400 customer. A successful run stamps arm_table_upd; a refused write
 * leaves it unstamped.
 */
package com.dalnoren.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.BackOfficeDb;
import com.dalnoren.utils.ArmConfig;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.Test;

/** New and changed CRM customers from Oracle staging to the AS400 customer files. */
public class DownloadCustomersTest {

	@Test
	public void numbersLocalCustomersAndWritesEveryCustomerToTheAs400() throws Exception {
		BackOfficeDb.fresh();
		String in = "insert into arm_stg_cust_out (CUSTOMER_ID,DATA_POPULATION_DT,RECORD_TYPE,";
		BackOfficeDb.sql(BackOfficeDb.ORACLE,
				in + "TITLE,FIRST_NM,LAST_NM,EMAIL1) values ('C00001',sysdate,'B','SIG','Mario','Rossi','m@x.it')",
				in + "ADDRESS_TYPE,USE_AS_PRIMARY_ADDR,ADDRESS_LINE_1,COUNTRY,POST_CODE,CITY,PHONE_TYPE_1,PHONE_NUMBER_1) values "
						+ "('C00001',sysdate,'A','01','1','Via Roma 1','I','20100','Milano','1','021234')",
				in + "FISCAL_CD,REAL_BIRTHDAY) values ('C00001',sysdate,'D','RSSMRA80A01F205X','1980-01-01')",
				in + "STORE_ID,COMPANY_CD) values ('C00001',sysdate,'CC','ARM101','ARM1')",
				in + "FIRST_NM,LAST_NM) values ('10000005',sysdate-1,'B','Anna','Bianchi')");
		BackOfficeDb.sql(BackOfficeDb.AS400, "insert into ARMLIB.LXANA00F (LXCOD,LXRA1) values (10000005,'Verdi')",
				"insert into ARMLIB.LXANA10F (LXCD1) values (10000005)");

		DownloadCustomers.main(new String[0]);

		// C00001 was renumbered 10000001 on all four of its rows, with the old id kept in
		// COMMENTS; both customers end with STATUS 1.
		assertEquals(Arrays.asList("10000001|1|C00001|4|", "10000005|1||1|"), BackOfficeDb.sql(BackOfficeDb.ORACLE,
				"select CUSTOMER_ID, STATUS, COMMENTS, count(*) from arm_stg_cust_out group by CUSTOMER_ID, STATUS, COMMENTS order by 1"));
		// One M record links the new number to the old id, and it has been given a processed date.
		assertEquals(Arrays.asList("M|10000001|C00001|1|"), BackOfficeDb.sql(BackOfficeDb.ORACLE,
				"select RECORD_TYPE, CUSTOMER_ID, OLD_CUSTOMER_ID, count(PROCESSED_DT) from arm_stg_cust_in group by RECORD_TYPE, CUSTOMER_ID, OLD_CUSTOMER_ID"));
		assertEquals(Arrays.asList("1|"), BackOfficeDb.sql(BackOfficeDb.ORACLE, "select count(*) from arm_table_upd where timestamp is not null"));
		// The four staging rows of the new customer fill one record across both joined files, with
		// the birthday as eight digits without separators. The existing customer's surname from
		// staging replaces the one on the AS400.
		assertEquals(Arrays.asList("10000001|Rossi|Mario|SIG|Via Roma 1|20100|Milano|I|021234|RSSMRA80A01F205X|ARM1|ARM101|m@x.it|19800101|1|",
				"10000005|Bianchi|Anna|||||||||||0||"), BackOfficeDb.sql(BackOfficeDb.AS400,
				"select LXCOD, LXRA1, LXRA2, LXTIT, LXIN1, LXCAP, LXLOC, LXNAZ, LXTEL, LXCOF, LXSOC, LXNEG, LXMA1, LXEV1, LXEI3 "
						+ "from ARMLIB.LXANA01L join ARMLIB.LXAN101L on LXCOD = LXCD1 order by 1"));
	}

	@Test
	public void aCustomerTheAs400RefusesReachesTheProgramAsAnError() throws Exception {
		BackOfficeDb.fresh();
		BackOfficeDb.sql(BackOfficeDb.ORACLE, "insert into arm_stg_cust_out (CUSTOMER_ID,DATA_POPULATION_DT,RECORD_TYPE,LAST_NM) "
				+ "values ('10000005',sysdate,'B','Bianchi')");
		// With the table read only, writing the existing customer fails.
		BackOfficeDb.sql(BackOfficeDb.AS400, "insert into ARMLIB.LXANA00F (LXCOD,LXRA1) values (10000005,'Verdi')",
				"insert into ARMLIB.LXANA10F (LXCD1) values (10000005)", "set table ARMLIB.LXANA00F read only");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// stderr is swapped to capture what the program reports, and restored in finally so later
		// output goes to the console again.
		System.setErr(new PrintStream(err, true));
		try {
			DownloadCustomers.main(new String[0]);
		} finally {
			System.setErr(stderr);
		}
		// main returns normally; the DAO failure shows only on stderr, and arm_table_upd stays
		// unstamped.
		assertTrue(err.toString(), err.toString().contains("DAOSystemException"));
		assertEquals(Arrays.asList("0|"), BackOfficeDb.sql(BackOfficeDb.ORACLE, "select count(*) from arm_table_upd where timestamp is not null"));
	}

	@Test
	public void aSixCharacterCodeIsTheCustomersMasterCodeOnTheAs400() throws Exception {
		BackOfficeDb.fresh();
		BackOfficeDb.sql(BackOfficeDb.ORACLE, "insert into arm_stg_cust_out (CUSTOMER_ID,DATA_POPULATION_DT,RECORD_TYPE,LAST_NM) "
				+ "values ('M12345',sysdate,'B','Neri')");
		// The six-character staging code is stored as LXMAS1 of customer 10000007.
		BackOfficeDb.sql(BackOfficeDb.AS400, "insert into ARMLIB.LXANA00F (LXCOD) values (10000007)",
				"insert into ARMLIB.LXANA10F (LXCD1,LXMAS1) values (10000007,'M12345')");

		DownloadCustomers.main(new String[0]);

		// That existing record gets the staging surname, instead of a new customer being numbered.
		assertEquals(Arrays.asList("10000007|Neri|"), BackOfficeDb.sql(BackOfficeDb.AS400, "select LXCOD, LXRA1 from ARMLIB.LXANA00F"));
	}

	@Test
	public void anAssociateIdTooShortForItsMappingLeavesTheProfileEmptyAndTheBatchGoesOn() throws Exception {
		BackOfficeDb.fresh();
		// The global value stays set for the rest of the run; it is the mapping the associate row
		// below is checked against.
		ArmConfig.setGlobalValue("EMP101", "ARM101");
		String in = "insert into arm_stg_cust_out (CUSTOMER_ID,DATA_POPULATION_DT,RECORD_TYPE,";
		BackOfficeDb.sql(BackOfficeDb.ORACLE, in + "LAST_NM) values ('10000004',sysdate,'B','Neri')",
				in + "LAST_NM) values ('10000005',sysdate,'B','Bianchi')",
				in + "ASSOCIATE_ID) values ('10000005',sysdate,'CA','EMP10107')");
		BackOfficeDb.sql(BackOfficeDb.AS400, "insert into ARMLIB.LXANA00F (LXCOD) values (10000004)",
				"insert into ARMLIB.LXANA10F (LXCD1) values (10000004)", "insert into ARMLIB.LXANA00F (LXCOD) values (10000005)",
				"insert into ARMLIB.LXANA10F (LXCD1) values (10000005)");

		DownloadCustomers.main(new String[0]);

		// Both customers are written and LXPRF stays empty, so the CA row of 10000005 neither
		// fills the profile nor stops the batch.
		assertEquals(Arrays.asList("10000004|Neri||", "10000005|Bianchi||"),
				BackOfficeDb.sql(BackOfficeDb.AS400, "select LXCOD, LXRA1, LXPRF from ARMLIB.LXANA00F order by 1"));
	}
}
