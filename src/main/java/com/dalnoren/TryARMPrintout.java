/*
 * Runs four receipt-manager operations in sequence from main: prints a document with a null
 * transaction object, asks for the fiscal and non-fiscal document numbers, opens the drawer, and
 * closes the day. Each step builds its own manager instance.
 */
package com.dalnoren;

import com.dalnoren.reports.ArmReceiptDocManager;

public class TryARMPrintout {

	public static void main(String[] args)
	
	{
		//Oggetto di test e prove	
		PrintReceipt();
		
		DocumentNumbers();
		
		OpendDawer();
		
		closeCash();
	}

	private static void closeCash() 
	{
		ArmReceiptDocManager DocManager=new ArmReceiptDocManager();
		
		DocManager.closeDay();
		
	}

	private static void OpendDawer() 
	{
		ArmReceiptDocManager DocManager=new ArmReceiptDocManager();
		
		DocManager.openDrawer();
		
	}

	private static void DocumentNumbers() {
		ArmReceiptDocManager DocManager=new ArmReceiptDocManager();

		DocManager.getFiscNum();
		DocManager.getNotFiscNum();
		
	}
	
	public static void PrintReceipt()
	{
		ArmReceiptDocManager DocManager=new ArmReceiptDocManager();
		DocManager.setObjectTransaction(null);
		
		DocManager.doDocumentPrintout();
	}
	

}
