package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.reports.receipt.decoding.EOD.DecodeEODbank;
import com.dalnoren.reports.receipt.decoding.EOD.DecodeEODbase;
import com.dalnoren.reports.receipt.decoding.EOD.DecodeEODpaidIn;
import com.dalnoren.reports.receipt.decoding.EOD.DecodeEODtender;
import com.dalnoren.reports.receipt.decoding.EOD.DecodeEODtva;
import com.dalnoren.reports.receipt.decoding.EOD.DecodeEODtxn;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;

/**
 *  Combines the receipts of the individual EOD report decoders.
 *
 */

public class DecodeEOD extends ArmDecoder {

	private ArmDecoder[] decodeEOD = null;

    private int EODType = 20;
    private String eodDescr = "EOD REPORT";

	/**
	 *  Constructor for the DecodeEOD object
	 *
	 */
	public DecodeEOD() {
		super();
	    int i=0;


        eodDescr = ArmConfig.translate("EODTITLE", "EOD REPORT");

	    // The sub-decoders run, and their receipts are appended, in this fixed order.
	    decodeEOD = new ArmDecoder[6];
	    decodeEOD[i++]=new DecodeEODbase();
	    decodeEOD[i++]=new DecodeEODpaidIn();
	    decodeEOD[i++]=new DecodeEODbank();
	    decodeEOD[i++]=new DecodeEODtva();
	    decodeEOD[i++]=new DecodeEODtender();
	    decodeEOD[i++]=new DecodeEODtxn();
    }

    /**
     * Empty because this decoder builds no rows of its own; the sub-decoders do.
     */
    protected void CreateReceiptHeader()
    {
    }

    protected void CreateReceiptRows()
    {
   }

    protected void CreateReceiptPays()
    {
    }


	public boolean createReceipt() {
        boolean retVal=false;
	    int i;
	    if (decodeEOD!=null) {
		    for (i=0; i<decodeEOD.length; i++) {
                try {
                	// A RuntimeException in one sub-decoder is logged and its receipts are
                	// skipped, while the remaining ones still run.
                	if (decodeEOD[i].createReceipt()) {
                    	getReceipts().addAll(decodeEOD[i].getReceipts());
                	} 
                } catch(RuntimeException e) {
                    getTracer().error("Non posso creare report EOD.");
                    decodeEOD[i].getTracer().error("Colpa mia");
                }
		    }
		}

        // Every sub-decoder was given the same container in setdocumentContainer.
        retVal = !getReceipt().getRecRows().isEmpty();

        return retVal;
    }


	/**
	 *  Sets the documentContainer attribute of the DecodeEOD object and of its decoders
	 *
	 *@param  document  The new documentContainer value
	 */
	public void setdocumentContainer(ReceiptContainer document) {
		int i;

		setReceipt(document);
		if (decodeEOD!=null) {
		    for (i=0; i<decodeEOD.length; i++) {
				decodeEOD[i].setReceipt(document);
			}
		}
	}

	/**
	 *  Sets the model attribute of the DecodeEOD object and of its decoders
	 *
	 *@param  type  The model type
	 *@param  mod   The model
	 */
	public void setModel(int type, Object mod) {
		int i;
		EODType = type;
		if (decodeEOD!=null) {
		    for (i=0; i<decodeEOD.length; i++) {
				// Each sub-decoder receives the same type and model.
				decodeEOD[i].setModel(type,mod);
			}
		}
    }

}
