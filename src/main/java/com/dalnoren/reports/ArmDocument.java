/*
 * Holds a transaction model chosen by a numeric type code; the receipt-building methods have empty
 * bodies.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.receipt.ReceiptContainer;
import com.zentelio.cs.collection.CMSCollectionTransactionAppModel;
import com.zentelio.cs.paidout.CMSPaidOutTransactionAppModel;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel;

public class ArmDocument implements ArmReportsDoc {

	Object model = null;
	CMSCompositePOSTransaction trans = null;
	
	public ArmDocument()
	{
	
	}
	
	public void Armreceipt()
	{
	
	}
	
	public void setModel( int type, Object mod)
	{
		
		
		// Types 1, 2 and 3 take a composite POS, paid-out or collection model; a mismatched object
		// throws ClassCastException, and any other type leaves model unchanged.
		switch (type)
		{
			case  1:
				model = ( CMSCompositePOSTransactionAppModel )mod;
				
				break;
			case  2:
				model = ( CMSPaidOutTransactionAppModel )mod;
								
				break;
			case  3:
				model = ( CMSCollectionTransactionAppModel )mod;
				break;
		}
		
		
	}
	
	public void setdocumentContainer(ReceiptContainer container) {

		
	}
	
	public void CreateReceiptHeader()
	{
		

	}

	public void CreateReceiptRows()
	{
		

	}

	public void CreateReceiptPays()
	{
		
	}
}
