/*
 * Carries five string values through getters and setters with no other logic. Each starts as an
 * empty string, so a getter returns "" rather than null until its setter runs, and setters store
 * whatever they receive, null included.
 */
package com.dalnoren.table;

public class ArmCustomerUpdate {
	
	  private String code_asm="";
	  private String fiscprog="";
	  private String fiscdate="";
	  private String cash="";

	  private String new_customer="";
	  
	  
	public String getCash() {
		return cash;
	}
	public void setCash(String cash) {
		this.cash = cash;
	}
	public String getCode_asm() {
		return code_asm;
	}
	public void setCode_asm(String code_asm) {
		this.code_asm = code_asm;
	}
	public String getFiscdate() {
		return fiscdate;
	}
	public void setFiscdate(String fiscdate) {
		this.fiscdate = fiscdate;
	}
	public String getFiscprog() {
		return fiscprog;
	}
	public void setFiscprog(String fiscprog) {
		this.fiscprog = fiscprog;
	}
	public String getNew_customer() {
		return new_customer;
	}
	public void setNew_customer(String new_customer) {
		this.new_customer = new_customer;
	}
	  
	  

}
