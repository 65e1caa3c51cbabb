/*
 * Runs a series of receipt-manager calls: opens the drawer and writes two display lines. It prints
 * the non-fiscal and fiscal numbers and the X report result. It then prints the system and fiscal
 * dates before and after setSystemAndFiscalDate.
 */
package com.dalnoren;

import com.dalnoren.reports.ArmReceiptDocManager;

import java.util.Date;

public class TryRPOSFunction {

	public static void main(String[] args) {
		new TryRPOSFunction();
	}
	
	public TryRPOSFunction(){
		ArmReceiptDocManager doc= new ArmReceiptDocManager();
		
		doc.openDrawer();
		
		doc.showDisplay("   Test", "   Vari");
		
		System.out.println("Numero non fiscale : " +  doc.getNotFiscNum());
		System.out.println("Numero     fiscale : " + doc.getFiscNum());
		
		System.out.println("Esito rapporto X : " + doc.printXReport());
		
		System.out.println("Data corrente : " +  new Date());
		System.out.println("Data corrente : " +  doc.getFiscDate());
		
		System.out.println("Data cambiata : " + doc.setSystemAndFiscalDate());

		System.out.println("Data corrente : " +  new Date());
		System.out.println("Data corrente : " +  doc.getFiscDate());
	}

}
