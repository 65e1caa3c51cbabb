/*
 * Starts a payment of 0.90 with this object as the callback; when the result arrives, the callback
 * reads both result values and releases the payment manager.
 */
package com.dalnoren;

public class TrySetefi implements Setefi{

	public static void main(String[] args) {
		new TrySetefi();
	}
	
	public TrySetefi(){
		int i=0;
		double amount= 0.90;
		SetefiManagement sm= new SetefiManagement(this,new Double(amount));
		
		sm.createLink(sm.createJposEntry(),true);
		
	}

	@Override
	public void fireSetefiResult(Object result) {
		SetefiManagement set= (SetefiManagement)result;
		
			set.getSetefiResult();
			set.getSetefiresultObject();
			set.release();
			result=null;
	}

}
