/*
 * Adds a CMSEODReport to the EOD transaction wrapper and takes the wrapper's trial balance from
 * that same report.
 */
package com.dalnoren.reports.receipt.decoding;

import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.eod.CMSTransactionEOD;

public class WrapperForEODZ2 extends WrapperForEODZ {

		/**
		 * rep must be non-null, because its trial balance is read before the report is stored.
		 */
		public WrapperForEODZ2(CMSTransactionEOD tr, CMSEODReport rep) {
			super(tr, rep.getTrialBalance());
			this.setReport(rep);
		}

		private CMSEODReport report = null;

		public CMSEODReport getReport() {
			return report;
		}

		public void setReport(CMSEODReport report) {
			this.report = report;
		}
	

}
