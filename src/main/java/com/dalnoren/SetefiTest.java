/*
 * Sends one payment request and prints the card result. The constructor registers itself as the
 * Setefi callback with SetefiManagement for an amount of 0.50 and creates the link.
 * fireSetefiResult then casts its argument back to SetefiManagement, reads the CreditCard result,
 * releases the manager and prints the result.
 */
package com.dalnoren;

import com.zentelio.cr.payment.CreditCard;

public class SetefiTest implements Setefi{

    public SetefiTest() {
      boolean Pagamento=true;
      Double Forum=new Double(.50);
      SetefiManagement sm = new SetefiManagement(this,Forum);
      sm.createLink(sm.createJposEntry(),Pagamento);
      }
   public static void main(String[] args) {
     SetefiTest Test=new SetefiTest();
   }

    public void fireSetefiResult(Object result){	   	
    SetefiManagement set     = (SetefiManagement)result;
    set.getSetefiResult();
    CreditCard            sr = set.getSetefiresultObject();   
    set.release();
	  
    if (sr.getRespStatusCode().compareTo("01") == 0) {
    		System.out.print(sr.getAmount().doubleValue()+"\n");
            System.out.print(sr.getTransactionPaymentName()+"\n");
            System.out.print(sr.getTenderType()+"\n");
            System.out.print(sr.getAccountNumber()+"\n");
            System.out.print(sr.getRespStatusCode()+"\n");
      }
      else {
    	 System.out.print(sr.getRespStatusCode()+"\n");   
      }
    result=null;// uscita forzata da programma
	// Exits with code -1 whether or not the status was "01".
	System.exit(-1);
    }
  }
