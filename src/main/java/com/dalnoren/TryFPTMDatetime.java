/*
 * Prints the system date and the fiscal date, calls setSystemAndFiscalDate and prints its result,
 * then prints both dates again so the values before and after can be compared.
 */
package com.dalnoren;

import com.dalnoren.reports.ArmReceiptDocManager;

import java.util.Date;

public class TryFPTMDatetime {

	public static void main(String[] args) {
		new TryFPTMDatetime();
	}
	
	public TryFPTMDatetime(){
		ArmReceiptDocManager doc= new ArmReceiptDocManager();
		
		System.out.println("data corrente : " +  new Date());
		System.out.println("data fiscale : " + doc.getFiscDate());

		System.out.println("cambio data : " + doc.setSystemAndFiscalDate());

		System.out.println("data corrente : " +  new Date());
		System.out.println("data fiscale : " + doc.getFiscDate());
	}

}
