/*
 * Carries seven string values through plain getters and setters with no validation or conversion.
 * None of the fields is initialised, so every getter returns null until the matching setter has
 * been called, and callers must handle that.
 */
package com.dalnoren.table;

public class ArmRequest {

	  private String request;

	  private String shop;

	  private String filename;

	  private String port;
	  
	  private String backoffice;

	  
	  public String getFilename() {
		return filename;
	}

	public String getRequest() {
		return request;
	}

	public String getShop() {
		return shop;
	}

	  /**
	   * An ordinary instance field like the others despite its position after some accessors; it
	   * also starts as null.
	   */
	  private String status;

	  private String timestamp;

	  
	public String getStatus() {
		return status;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setFilename(String value) {
		this.filename = value;
	}

	public void setRequest(String value) {
		this.request = value;
	}

	public void setShop(String value) {
		this.shop = value;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	public void setTimestamp(String value) {
		this.timestamp = value;
	}

	public String getBackoffice() {
		return backoffice;
	}

	public String getPort() {
		return port;
	}

	public void setBackoffice(String value) {
		this.backoffice = value;
	}

	public void setPort(String value) {
		this.port = value;
	}
	
	  
	

}
