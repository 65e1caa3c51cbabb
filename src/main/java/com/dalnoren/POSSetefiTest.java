/*
 * Manual card payment run: the constructor makes a SetefiManagement with amount 0.01 and itself as
 * listener, loads the JavaPOS entry and opens the link, and the payment thread later calls
 * fireSetefiResult.
 */
package com.dalnoren;

import com.zentelio.cr.payment.CreditCard;

import jpos.config.JposEntry;

public class POSSetefiTest  implements Setefi {
    
    public POSSetefiTest() {
        
        boolean portOpen = true;
        double p = 0.01;
        SetefiManagement sm = new SetefiManagement(this, new Double(p));
        JposEntry jposEntry = sm.createJposEntry();
        sm.createLink(jposEntry , portOpen);
    }
    
    public static void main(String[] args) {
        POSSetefiTest log = new POSSetefiTest();
    }

    public void fireSetefiResult(Object result) {
        SetefiManagement set=(SetefiManagement)result;
		 // run sets the status before it fires this callback, so this returns without waiting.
		 int i=set.getSetefiResult();
		 CreditCard sr=set.getSetefiresultObject();
		set.release();
			if (sr.getRespStatusCode().compareTo("01")==0){
			    System.out.print(sr.getAmount().doubleValue()+"\n");
			    System.out.print(sr.getTransactionPaymentName()+"\n");
			    System.out.print(sr.getTenderType()+"\n");
			    System.out.print(sr.getAccountNumber()+"\n");
			    System.out.print(sr.getRespStatusCode()+"\n");
			}
			else
		        System.out.print(sr.getRespStatusCode()+"\n");
			result=null;
			// Ends the JVM with status -1 whatever the outcome, so the program stops after one
			// payment.
			System.exit(-1);

    }
}
