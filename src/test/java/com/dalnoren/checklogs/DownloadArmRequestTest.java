/*
 * Runs DownloadArmRequest for one shop and checks that the shop's rows in RETEK_ARM_REQUEST are
 * replaced by its ARM_REQUEST rows from the staging database. Rows of other shops are neither
 * copied nor removed.
 */
package com.dalnoren.checklogs;

import static org.junit.Assert.assertEquals;

import com.dalnoren.BackOfficeDb;
import java.util.Arrays;
import org.junit.Test;

/** A shop's ARM_REQUEST rows on Oracle staging replace that shop's rows in Informix. */
public class DownloadArmRequestTest {

	@Test
	public void mirrorsTheShopsRequestsIntoInformix() throws Exception {
		BackOfficeDb.fresh();
		BackOfficeDb.sql(BackOfficeDb.ORACLE,
				"insert into arm_request values (request.nextval,'0101','a.tar.gz','1099','bo1','N',to_date('16-12-2026 10.00.00','dd-mm-yyyy hh24.mi.ss'))",
				"insert into arm_request values (request.nextval,'0202','b.tar.gz','1099','bo1','N',sysdate)",
				"insert into arm_request values (request.nextval,'0101','c.tar.gz','1099','bo1','S',sysdate)");
		BackOfficeDb.sql(BackOfficeDb.INFORMIX, "insert into RETEK_ARM_REQUEST values ('9','0101','old.tar.gz','1099','bo1','S','x')",
				"insert into RETEK_ARM_REQUEST values ('8','0303','other.tar.gz','1099','bo1','S','x')");

		DownloadArmRequest.main(new String[] { "0101" });

		// Ids 1 and 3 come from the sequence in the fresh database. The old row 9 is gone, shop
		// 0202 is absent and 0303 is kept. Only request 1 shows its timestamp, reformatted as
		// yyyy-MM-dd HH:mm:ss; the others were stamped with the current time, so the case
		// expression blanks them.
		assertEquals(Arrays.asList("1|0101|a.tar.gz|N|2026-12-16 10:00:00|", "3|0101|c.tar.gz|S||", "8|0303|other.tar.gz|S||"),
				BackOfficeDb.sql(BackOfficeDb.INFORMIX, "select REQUEST, SHOP, FILENAME, STATUS, "
						+ "case when REQUEST = '1' then TIMESTAMP else '' end from RETEK_ARM_REQUEST order by SHOP, REQUEST"));
	}
}
