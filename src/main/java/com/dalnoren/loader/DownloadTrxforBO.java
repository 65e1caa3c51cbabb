/*
 * Exports one store's transactions from Oracle into flat files. main loads the global
 * configuration, opens the Oracle pool and connection through helpers inherited from DataBaseUtil,
 * then runs CreateTxtforAsis and CreateFiscalDocument in turn before closing Oracle. Each method
 * filters by store_id and sold_days, passes every row of the returned page to its own
 * ArmTransactionParser, and writes the records that parser collected to files named after the
 * store.
 */
package com.dalnoren.loader;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOFactory;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOParameters;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAOFactory;
import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.dao.table.ArmTransactionDAO;
import com.dalnoren.table.ArmTransaction;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.DataBaseUtil;
import com.dalnoren.utils.Tracer;

public class DownloadTrxforBO extends DataBaseUtil {

	/**
	 * Expects four arguments: soc, shop, sold_days and linux; with fewer, args[0] fails after the
	 * connection is opened and closeOracle is not reached.
	 */
	public static void main(String args[]) {

		DownloadTrxforBO txt = new DownloadTrxforBO();

		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");

		// 1 is the same Oracle type code that both methods pass to DAOFactory.getDAOFactory.
		OpenDB(1);

		setOracle(OraclePoolControl.getOracleConnector().getConnection());
		txt.CreateTxtforAsis(args[0], args[1], args[2], args[3]);
		// Each method builds its own parser, so the records collected in one pass are held by a
		// different object from those of the other.
		txt.CreateFiscalDocument(args[0], args[1], args[2], args[3]);
		closeOracle();

	}

	private void CreateFiscalDocument(String soc, String shop, String sold_days,
			String linux) {

		OracleDAOFactory daoFactoryOracle = (OracleDAOFactory) DAOFactory
				.getDAOFactory(1);
		ArmTransactionDAO Transaction = daoFactoryOracle
				.getArmTransaction();

		DAOParameters daoPars = new DAOParameters();
		// soc and shop are concatenated, so soc 01 and shop 023 filter on store_id 01023.
		daoPars.getFilter().add("store_id", soc+ shop);
		daoPars.getFilter().add("sold_days", sold_days);

		ArmTransaction tx = new ArmTransactionParser(); 

		try {
			DAOPage armTransactionPage = Transaction
					.getFiscalDocument(daoPars);

			getTracer().info("armTransactionPage.size() = "
					+ armTransactionPage.size());
			System.out.println("armTransactionPage.size() = "
					+ armTransactionPage.size());
			
			DAOItem firstItemArmRequest = new DAOItem();
			
			System.out.println("Start Parsing Fiscal Document ..");

			for (int i=0 ; i < armTransactionPage.size(); i++ ) {
				firstItemArmRequest = (DAOItem)armTransactionPage.get(i);
				tx.setDAOItem(firstItemArmRequest);
				String doc_type=firstItemArmRequest.get("DOC_TYPE").toString();
				tx.parseFiscDoc(soc,shop,doc_type);
				System.out.println("Record number = "+ i);
			}
					
			System.out.println("armTransactionPage.size() = "
					+ armTransactionPage.size());
				
			// Any casing of "true" selects the ASISCASSADIR prefix, joined without a separator, so
			// the configured value must end with one; this name is lowercase invtrail while the
			// other branch uses INVTRAIL.
			if (linux.equalsIgnoreCase("true")) {
				tx.createFile(ArmConfig.getGlobalValue("ASISCASSADIR")+ "invtrail." + soc
						+ shop, tx.getRecInvTrails(), "I");
			} else {
				// Otherwise a fixed Windows path is used, for example c:\temp\01023\INVTRAIL.01023
				// for soc 01 and shop 023.
				tx.createFile("c:\\temp\\" + soc + shop + "\\INVTRAIL." + soc
					+ shop, tx.getRecInvTrails(), "I");
			}

			getTracer().info("Export Completed..");
			System.out.println("Export Completed..");

		} catch (DAOSystemException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		} catch (DAOApplicationException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}

	}

	private void CreateTxtforAsis(String soc, String shop, String sold_days,
			String linux) {

		OracleDAOFactory daoFactoryOracle = (OracleDAOFactory) DAOFactory
				.getDAOFactory(1);
		ArmTransactionDAO Transaction = daoFactoryOracle
				.getArmTransaction();

		DAOParameters daoPars = new DAOParameters();
		daoPars.getFilter().add("store_id", soc+ shop);
		daoPars.getFilter().add("sold_days", sold_days);

		ArmTransaction tx = new ArmTransactionParser(); 

		try {
			DAOPage armTransactionPage = Transaction
					.getTransaction(daoPars);

			getTracer().info("armTransactionPage.size() = "	+ armTransactionPage.size());
			System.out.println("armTransactionPage.size() = "	+ armTransactionPage.size());
			DAOItem firstItemArmRequest = new DAOItem();
			System.out.println("Start Parsing Transactions ..");

			for (int i = 0; i < armTransactionPage.size(); i++) {
				firstItemArmRequest = (DAOItem) armTransactionPage.get(i);
				tx.setDAOItem(firstItemArmRequest);
				tx.parseTrn(soc, shop);
				
				System.out.println("Record number = " + i);
			}

			System.out.println("Finish Parsing Transactions ..");
			if (linux.equalsIgnoreCase("true")) {
				// Head records from getRecHDs go to SALEHEAD and row records from getRecDTs go to
				// SALEROW, each with its own type letter.
				tx.createFile(ArmConfig.getGlobalValue("ASISCASSADIR") + "SALEHEAD." + soc+ shop, tx.getRecHDs(), "H");
				tx.createFile(ArmConfig.getGlobalValue("ASISCASSADIR") + "SALEROW." + soc+ shop, tx.getRecDTs(), "D");
			} else {
				tx.createFile("c:\\temp\\" + soc + shop + "\\SALEHEAD." + soc
						+ shop, tx.getRecHDs(), "H");
				tx.createFile("c:\\temp\\" + soc + shop + "\\SALEROW." + soc
						+ shop, tx.getRecDTs(), "D");
			}

			getTracer().info("Export Completed..");
			System.out.println("Export Completed..");

		} catch (DAOSystemException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		} catch (DAOApplicationException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}

	}

	/**
	 * The local variable is always null at the check, so every call builds a new AutoTracer for
	 * this instance and nothing is cached.
	 */
	public Tracer getTracer() {
		Tracer tracer = null;
		if (tracer == null) {
			tracer = new AutoTracer(this);
		}
		return tracer;
	}

}
