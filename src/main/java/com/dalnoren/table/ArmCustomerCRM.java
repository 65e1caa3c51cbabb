/*
 * Holds one customer record as string fields and reshapes values on the way in and out. Setters
 * turn Y/N and 1/0 flags into each other and convert yyyy-MM-dd dates to yyyyMMdd. Getters cut
 * text to fixed maximum lengths and report empty numeric or date fields as "0". Every field except
 * LXCOD starts as an empty string, so the getters that call length() work until a setter stores
 * null. A few getters (LXDE1, LXNC1, LXSC1, LXEI3) write their adjusted value back into the field,
 * so later calls see the changed value rather than what was set.
 */
package com.dalnoren.table;

import com.dalnoren.dao.DAOItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArmCustomerCRM
{

  /**
   * The only field that starts as null; getLXCOD returns it unchanged, so callers see null until
   * setLXCOD is called.
   */
  private String LXCOD = null;
  private String LXPRF = "";
  private String LXSUM = "";
  private String LXAUM = "";
  private String LXMUM = "";
  private String LXGUM = "";
  private String LXHMS = "";
  private String LXSUM_DT = "";
  private String LXAUM_DT = "";
  private String LXMUM_DT = "";
  private String LXGUM_DT = "";
  private String LXTIT = "";
  private String LXRA1 = "";
  private String LXRA2 = "";
  private String LXMP1 = "";
  private String LXCTI = "";
  private String LXSC1 = "";
  private String LXCH1 = "";
  private String LXNM1 = "";
  private String LXNT1 = "";
  private String LXMA1 = "";
  private String LXMA2 = "";
  private String LXIVA = "";
  private String LXCOF = "";
  private String LXDOI = "";
  private String LXDON = "";
  private String LXRIL = "";
  private String LXDAL = "";
  private String LXPAC = "";
  private String LXST1 = "";
  private String LXETA = "";
  private String LXEV1 = "";
  private String LXDE1 = "";
  private String LXATI = "";
  private String LXTIS = "";
  private String LXNO1 = "";
  private String LXNO2 = "";
  private String LXS11 = "";
  private String LXNS1 = "";
  private String LXDS1 = "";
  private String LXFN3 = "";
  private String LXNC1 = "";
  private String LXNAZ = "";
  private String LXCAP = "";

  private String LXLOC = "";
  private String LXIN1 = "";
  private String LXIN2 = "";
  private String LXCD2 = "";
  private String LXCD3 = "";
  private String LXEI3 = "";
  private String LXTEL = "";
  private String LXFAX = "";
  private String LXCE1 = "";
  private String LXNEG = "";
  private String LXSOC = "";
  private String COMMENTS = "";
  private String LXPAF = "";
  private String LXBAN = "";
  private String LXNRC = "";
  private String LXTIC = "";
  private String LXPRO = "";
  private String LXI11 = "";
  private String LXI31 = "";
  private String LXI32 = "";
  private String LXNA3 = "";
  private String LXCA3 = "";
  private String LXCO3 = "";
  private String LXLO3 = "";
  private String LXTE3 = "";
  private String LXCE3 = "";
  private String LXI22 = "";
  private String LXNA1 = "";
  private String LXCA1 = "";
  private String LXCA2 = "";
  private String LXCO1 = "";
  private String LXLO1 = "";
  private String LXTE2 = "";
  private String LXCE2 = "";
  /**
   * Also read by getLXEI3, which tests its trimmed length, besides its own truncating getter.
   */
  private String LXMAS = "";
  
  private String LXSU1 = "";
  private String LXA1 = "";
  private String LXMU1 = "";
  private String LXGU1 = "";


  public void setCustomerObj(DAOItem customersobj) {


  }



  public void loadtoAS400(){
    
  }

  
  public String getCOMMENTS() {
    return COMMENTS;
  }

  public String getLXATI() {
    return LXATI;
  }

  public String getLXAUM() {
    return LXAUM;
  }

  public String getLXAUM_DT() {
    return LXAUM_DT;
  }

  /**
   * Returns at most the first 30 characters while the stored value keeps its full length; e.g. a
   * 35-character value comes back as its characters 0 to 29. length() is called on the field, so
   * it must not be null; the same holds for every truncating getter below.
   */
  public String getLXBAN() {
	 String buf="";
	  buf=LXBAN;
	  if (buf.length()>30) {
		buf=buf.substring(0, 30);  
	  }
    return buf;
  }

  /**
   * Cut to five characters, e.g. "1234567" reads as "12345".
   */
  public String getLXCAP() {
	  
	 String buf="";
	  buf=LXCAP;
	  if (buf.length()>5) {
		buf=buf.substring(0, 5);  
	  }
    return buf;
	  
  }

  /**
   * An empty field is reported as "0" without changing the field; any other value, including
   * blanks such as " ", is returned as stored.
   */
  public String getLXCD2() {
	  
	  if (LXCD2.compareTo("")==0) {
		  return "0";
	  }

    return LXCD2;
  }

  public String getLXCD3() {
	  
	  if (LXCD3.compareTo("")==0) {
		  return "0";
	  }

    return LXCD3;
  }

  /**
   * Limited to 15 characters, the same width used by getLXFAX, getLXTEL, getLXCE2, getLXCE3,
   * getLXTE2 and getLXTE3.
   */
  public String getLXCE1() {
	  
	  String buf="";
	  buf= LXCE1;
	  if (buf.length()>15) {
		buf=buf.substring(0, 15);  
	  }
    return buf;
  }

  public String getLXCH1() {
    return LXCH1;
  }

  public String getLXCOD() {
    return LXCOD;
  }

  public String getLXCOF() {
	  
	  String buf="";
	  
	  buf=LXCOF;
	  if (buf.length()>20) {
	    buf=buf.substring(0, 20);  
	  }
	  
    return buf;
  }

  public String getLXCTI() {
    return LXCTI;
  }

  /**
   * setLXDAL leaves this field empty when its date cannot be parsed, so such input reaches callers
   * as "0".
   */
  public String getLXDAL() {
	  if (LXDAL.compareTo("")==0) {
		  return "0";
	  }
    return LXDAL;
  }

  /**
   * Unlike getLXCD2, an empty field is overwritten with "0", so the field itself holds "0" after
   * the first call until setLXDE1 changes it.
   */
  public String getLXDE1() {
	  
	  if (LXDE1.compareTo("")==0) {
		  LXDE1="0";
	  }
	  
    return LXDE1;
  }

  public String getLXDOI() {
	  
	  String buf="";
	  
	  buf=LXDOI;
	  if (buf.length()>20) {
	    buf=buf.substring(0, 20);  
	  }
	  
    return buf;

  }

  public String getLXDON() {
	  
	  String buf="";
	  
	  buf=LXDON;
	  if (buf.length()>16) {
	    buf=buf.substring(0, 16);  
	  }
	  
    return buf;

  }

  /**
   * Empty after a failed parse in setLXDS1, then reported here as "0".
   */
  public String getLXDS1() {
	  if (LXDS1.compareTo("")==0) {
		  return "0";
	  }

    return LXDS1;
  }

  /**
   * setLXETA stores an empty string on any parse exception, which this getter turns into "0".
   */
  public String getLXETA() {
	  if (LXETA.compareTo("")==0) {
		  return "0";
	  }
    return LXETA;
  }

  /**
   * Reports a failed setLXEV1 conversion as "0", like getLXETA.
   */
  public String getLXEV1() {
	  if (LXEV1.compareTo("")==0) {
		  return "0";
	  }

    return LXEV1;
  }

  public String getLXFAX() {

	  String buf="";
	  buf= LXFAX;
	  if (buf.length()>15) {
		buf=buf.substring(0, 15);  
	  }
    return buf;

  }

  public String getLXFN3() {
	  
	  String buf="";
	  
	  buf=LXFN3;
	  if (buf.length()>40) {
	    buf=buf.substring(0, 40);  
	  }
	  
    return buf;
  }

  public String getLXGUM() {
    return LXGUM;
  }

  public String getLXGUM_DT() {
    return LXGUM_DT;
  }

  /**
   * Allows up to 60 characters, while getLXIN2 returns the stored value without any limit.
   */
  public String getLXIN1() {
	  
	String buf="";
		  
	  buf=LXIN1;
	  
	  if (buf.length()>60) {
	    buf=buf.substring(0, 60);  
	  }
	  
    return buf;
  }

  public String getLXIN2() {
    return LXIN2;
  }

  public String getLXIVA() {
	  
	  String buf="";
	  
	  buf=LXIVA;
	  if (buf.length()>12) {
	    buf=buf.substring(0, 12);  
	  }
	  
    return buf;

  }

  public String getLXLOC() {
	  
	  String buf="";
	  
	  buf=LXLOC;
	  if (buf.length()>30) {
	    buf=buf.substring(0, 30);  
	  }
	  
    return buf;
  }

  public String getLXMA1() {
	 String buf="";
	  
	  buf=LXMA1;
	  if (buf.length()>50) {
	    buf=buf.substring(0, 50);  
	  }
    return buf;
  }

  public String getLXMA2() {
	  
	String buf="";
	  
	  buf=LXMA2;
	  if (buf.length()>50) {
	    buf=buf.substring(0, 50);  
	  }
	  
    return buf;
  }

  public String getLXMP1() {
    return LXMP1;
  }

  public String getLXMUM() {
    return LXMUM;
  }

  public String getLXMUM_DT() {
    return LXMUM_DT;
  }

  /**
   * Limited to three characters, the same width as getLXPAC.
   */
  public String getLXNAZ() {
	  
	String buf="";
	  
	  buf=LXNAZ;
	  if (buf.length()>3) {
	    buf=buf.substring(0, 3);  
	  }
	  
    return buf;
  }

  /**
   * Stores "0" back into the field when it is empty, as getLXDE1 does, so the change outlives this
   * call.
   */
  public String getLXNC1() {

	  if (LXNC1.compareTo("")==0) {
		  LXNC1="0";
	  }

    return LXNC1;
  }

  public String getLXNEG() {
    return LXNEG;
  }

  public String getLXNM1() {
    return LXNM1;
  }

  public String getLXNO1() {
	  
	  String buf="";
	  
	  buf=LXNO1;
	  if (buf.length()>40) {
	    buf=buf.substring(0, 40);  
	  }
	  
    return buf;
  }

  public String getLXNO2() {
	  
	  String buf="";
	  
	  buf=LXNO2;
	  if (buf.length()>40) {
	    buf=buf.substring(0, 40);  
	  }
	  
    return buf;
  }

    /**
     * Cut to 16 characters, the same width as getLXDON.
     */
    public String getLXNRC() {
	  
	String buf="";
	  
	  buf=LXNRC;
	  if (buf.length()>16) {
	    buf=buf.substring(0, 16);  
	  }
	  
    return buf;
    }

    public String getLXNS1() {
	  
	String buf="";
	  
	  buf=LXNS1;
	  if (buf.length()>30) {
	    buf=buf.substring(0, 30);  
	  }
	  
    return buf;
    }

    public String getLXNT1() {
    return LXNT1;
  }

    public String getLXPAC() {
	  
	String buf="";
	  
	  buf=LXPAC;
	  if (buf.length()>3) {
	    buf=buf.substring(0, 3);  
	  }
	  
    return buf;
    }

    public String getLXPAF() {
    return LXPAF;
  }

    public String getLXRA1() {
        
      String buf="";      
      
      buf=LXRA1;
      if (buf.length()>30) {
        buf=buf.substring(0, 30);  
      }
      
        
      return buf;
    }

    public String getLXRA2() {
    	
      String buf="";
      
      buf=LXRA2;
      if (buf.length()>30) {
        buf=buf.substring(0, 30);  
      }
      
      return buf;

    }

    public String getLXRIL() {
    	
        String buf="";
        buf=LXRIL;
        if (buf.length()>20) {
          buf=buf.substring(0, 20);  
        }
    	
        return buf;

  }

    public String getLXS11() {
    	
        String buf="";
        buf=LXS11;
        if (buf.length()>30) {
          buf=buf.substring(0, 30);  
        }
    	
        return buf;

    }

    public String getLXSC1() {
    	
    	// keeps the second and third character only
    	if (LXSC1.trim().length()>2) {
    		// The test uses the trimmed length but cuts the untrimmed value and stores the result.
    		// "ABCD" becomes "BC", and later calls leave the two-character value alone; " AB"
    		// trims to length 2 and is kept as is. The untrimmed length is never less than the
    		// trimmed one, so substring(1, 3) cannot run past the end.
    		LXSC1=LXSC1.substring(1, 3);
    	}
        return LXSC1;
    }

    public String getLXSOC() {
    return LXSOC;
  }

    public String getLXST1() {
    return LXST1;
  }

    // fixed value, the stored LXSUM is not used
    public String getLXSUM() {
    return "20";
  }

    public String getLXSUM_DT() {
    return LXSUM_DT;
  }

    public String getLXTEL() {
    	
        String buf="";
        buf= LXTEL;
        if (buf.length()>15) {
        	buf=buf.substring(0, 15);  
        }
        return buf;

  }

    public String getLXTIC() {
    return LXTIC;
  }

    public String getLXTIS() {
    return LXTIS;
  }

    public String getLXTIT() {
    	
        String buf="";
        buf=LXTIT;
        if (buf.length()>20) {
          buf=buf.substring(0, 20);  
        }
        
    	return buf;
    	
    }

    
    
  public void setCOMMENTS(String value) {
    this.COMMENTS = value;
  }

  public void setLXATI(String value) {
	  
	  try {
	  
		  this.LXATI = value;
	  
	  }
	  catch (Exception e)
	  {
		  this.LXATI="";
	  }
  }

  public void setLXAUM(String value) {
    this.LXAUM = value;
  }

  public void setLXAUM_DT(String value) {
    this.LXAUM_DT = value;
  }

  public void setLXBAN(String value) {
    this.LXBAN = value;
  }

  public void setLXCAP(String value) {
    this.LXCAP = value;
  }

  public void setLXCD2(String value) {
    this.LXCD2 = value;
  }

  public void setLXCD3(String value) {
    this.LXCD3 = value;
  }

  /**
   * A null value is ignored and the previous value kept, so the field stays non-null for the
   * length() call in getLXCE1.
   */
  public void setLXCE1(String value) {

	  if (value!=null) {
		  this.LXCE1 = value;
	  }

  }

  /**
   * Maps "Y" to "1" and "N" to "0" and stores any other value unchanged. The comparisons are
   * case-sensitive and call compareTo on value, so value must not be null.
   */
  public void setLXCH1(String value) {


	  if (value.compareTo("Y")==0) {
		  value="1";
	  }
	  
	  if (value.compareTo("N")==0) {
		  value="0";
	  }
	  

	  this.LXCH1 = value;
  }

  public void setLXCOD(String value) {
    this.LXCOD = value;
  }

  public void setLXCOF(String value) {
    this.LXCOF = value;
  }

  public void setLXCTI(String value) {
    this.LXCTI = value;
  }

  // converts yyyy-MM-dd to yyyyMMdd, empty if it cannot be parsed
  public void setLXDAL(String value) {
	  
	  // newdate stays empty unless format succeeds, and the assignment after the try stores it in
	  // every case. The field therefore ends as the yyyyMMdd text or as an empty string.
	  String newdate="";
	  
		try {

			  // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
			  // into a valid date instead of throwing.
			  SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
			  SimpleDateFormat output = new SimpleDateFormat("yyyyMMdd");
			  
			  Date parsed = input.parse(value);
			  
			   newdate = output.format(parsed);
			  
			  	this.LXDAL=newdate;
			  
		}
		catch (Exception e)
		{
			   this.LXDAL="";
		}
  
	  	this.LXDAL=newdate;
	  
  }

  public void setLXDE1(String value) {
    this.LXDE1 = value;
  }

  public void setLXDOI(String value) {
    this.LXDOI = value;
  }

  public void setLXDON(String value) {
    this.LXDON = value;
  }

  /**
   * Same conversion as setLXDAL: yyyy-MM-dd becomes yyyyMMdd, and any exception leaves the field
   * empty, which getLXDS1 reports as "0".
   */
  public void setLXDS1(String value) {

    
	  String newdate="";
	  
	  
	  try {

		  SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
		  SimpleDateFormat output = new SimpleDateFormat("yyyyMMdd");
		  
		  Date parsed = input.parse(value);
		  
		   newdate = output.format(parsed);
		  
		  this.LXDS1 =newdate;
		  
	  }
	  catch (Exception e)
	  {
		  this.LXDS1 ="";
	  }
	  
	  this.LXDS1=newdate;
	  
  }

  /**
   * Same yyyy-MM-dd to yyyyMMdd conversion. On any exception the field becomes empty rather than
   * keeping its previous value.
   */
  public void setLXETA(String value) {

	  try {

			SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

			SimpleDateFormat output = new SimpleDateFormat("yyyyMMdd");

			Date parsed = input.parse(value);

			String birthday = output.format(parsed);

			this.LXETA = birthday;

		}
	  catch (Exception e)
	  {
		  this.LXETA ="";
	  }

  }

  /**
   * Converts like setLXETA; a failed parse clears the field, which getLXEV1 then reports as "0".
   */
  public void setLXEV1(String value) {
    
	  try {

		  SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

		  SimpleDateFormat output = new SimpleDateFormat("yyyyMMdd");

		  Date parsed = input.parse(value);

		  String birthday = output.format(parsed);

		  this.LXEV1 = birthday;

	  }
	  catch (Exception e)
	  {
		  LXEV1 ="";
	  }
	  
  }

  /**
   * Null is ignored so getLXFAX never sees a null field.
   */
  public void setLXFAX(String value) {

	  if (value!=null) {
		  this.LXFAX = value;
	  }
  }

  public void setLXFN3(String value) {
    this.LXFN3 = value;
  }

  public void setLXGUM(String value) {
    this.LXGUM = value;
  }

  public void setLXGUM_DT(String value) {
    this.LXGUM_DT = value;
  }

  public void setLXIN1(String value) {
    this.LXIN1 = value;
  }

  public void setLXIN2(String value) {
    this.LXIN2 = value;
  }

  public void setLXIVA(String value) {
    this.LXIVA = value;
  }

  public void setLXLOC(String value) {
    this.LXLOC = value;
  }

  public void setLXMA1(String value) {
    this.LXMA1 = value;
  }

  public void setLXMA2(String value) {
    this.LXMA2 = value;
  }

  public void setLXMP1(String value) {
    this.LXMP1 = value;
  }

  public void setLXMUM(String value) {
    this.LXMUM = value;
  }

  public void setLXMUM_DT(String value) {
    this.LXMUM_DT = value;
  }

  public void setLXNAZ(String value) {
    this.LXNAZ = value;
  }

  public void setLXNC1(String value) {
    this.LXNC1 = value;
  }

  public void setLXNEG(String value) {
    this.LXNEG = value;
  }

  /**
   * Only a value equal to "1" after trimming stores "Y"; every other value, such as "0" or "Y",
   * stores "N". The value must not be null because trim() is called on it.
   */
  public void setLXNM1(String value) {
	  
	  if (value.trim().compareTo("1")==0) {
	      this.LXNM1 = "Y";  
	  }
	  else
	  {
		  this.LXNM1 = "N";
	  } 
	  
  }

  public void setLXNO1(String value) {
    this.LXNO1 = value;
  }

  public void setLXNO2(String value) {
    this.LXNO2 = value;
  }

  public void setLXNRC(String value) {
    this.LXNRC = value;
  }

  public void setLXNS1(String value) {
    this.LXNS1 = value;
  }

  /**
   * Converts in the opposite direction to setLXCH1: "0" becomes "N" and "1" becomes "Y", and other
   * values pass through. The value must not be null.
   */
  public void setLXNT1(String value) {
	  
	
	  if (value.compareTo("0")==0) {
		  value="N";  
	  }
	  
	  if (value.compareTo("1")==0) {
		  value="Y";  
	  }
	  
	  
    this.LXNT1 = value;
  }

  public void setLXPAC(String value) {
    this.LXPAC = value;
  }

  public void setLXPAF(String value) {
    this.LXPAF = value;
  }

  public void setLXRA1(String value) {
    this.LXRA1 = value;
  }

  public void setLXRA2(String value) {
    this.LXRA2 = value;
  }

  public void setLXRIL(String value) {
    this.LXRIL = value;
  }

  public void setLXS11(String value) {
    this.LXS11 = value;
  }

  /**
   * Stored as given; getLXSC1 shortens it on read and keeps the shortened form.
   */
  public void setLXSC1(String value) {

	  
	  
    this.LXSC1 = value;
  }

  public void setLXSOC(String value) {
    this.LXSOC = value;
  }

  public void setLXST1(String value) {
    this.LXST1 = value;
  }

  public void setLXSUM(String value) {
    this.LXSUM = value;
  }

  public void setLXSUM_DT(String value) {
    this.LXSUM_DT = value;
  }

  /**
   * Null is ignored, keeping the previous value for getLXTEL.
   */
  public void setLXTEL(String value) {
	  if (value!=null) {
		  this.LXTEL = value;
	  }
  }

  public void setLXTIC(String value) {
    this.LXTIC = value;
  }

  public void setLXTIS(String value) {

	  try {

		    this.LXTIS = value;

	  }
	  catch (Exception e)
	  {
		  LXTIS ="";
	  }
	  
  }

  public void setLXTIT(String value) {
    this.LXTIT = value;
  }


  public String getLXHMS() {
    return LXHMS;
  }

  public void setLXHMS(String value) {
    this.LXHMS = value;
  }
  /**
   * Limited to ten characters on read; setLXPRF stores the full value.
   */
  public String getLXPRF() {

	  String buf="";
	  
	  buf=LXPRF;
	  if (buf.length()>10) {
	    buf=buf.substring(0, 10);  
	  }
	  
    return buf;
    
  }

  public void setLXPRF(String value) {
    this.LXPRF = value;
  }

  public String getLXEI3() {
	  
	// a six-character LXMAS marks the flag as set
	if (LXMAS.trim().length()==6) {
      // The assignment persists in the field, so "1" stays after LXMAS changes until setLXEI3 is
      // called again; otherwise the last value set is returned.
      LXEI3="1";
	}
	  return LXEI3;
  }

  public void setLXEI3(String value) {
    this.LXEI3 = value;
  }


  public String getLXI11() {
	  
	  String buf="";
		  
	  buf=LXI11;
	  
	  if (buf.length()>60) {
	    buf=buf.substring(0, 60);  
	  }

	  
    return buf;
  }

  public void setLXI11(String value) {
    this.LXI11 = value;
  }

/**
 * Cut to ten characters, as in getLXCA2 and getLXCA3.
 */
public String getLXCA1() {
	
	String buf="";
	  
	  buf=LXCA1;
	  if (buf.length()>10) {
	    buf=buf.substring(0, 10);  
	  }
	  
    return buf;
    
}

public String getLXCA2() {
   
	String buf="";
	  
	  buf=LXCA2;
	  if (buf.length()>10) {
	    buf=buf.substring(0, 10);  
	  }
	  
    return buf;
    
}

public String getLXCA3() {
	
	String buf="";
	  
	  buf=LXCA3;
	  if (buf.length()>10) {
	    buf=buf.substring(0, 10);  
	  }
	  
    return buf;
    
}

public String getLXCE2() {
	
	String buf="";
	  
	  buf=LXCE2;
	  if (buf.length()>15) {
	    buf=buf.substring(0, 15);  
	  }
	  
    return buf;
}

public String getLXCE3() {
	
	String buf="";
	  
	  buf=LXCE3;
	  if (buf.length()>15) {
	    buf=buf.substring(0, 15);  
	  }
	  
    return buf;
    
}

/**
 * Keeps only the first two characters, e.g. "ABC" reads as "AB"; getLXCO3 does the same.
 */
public String getLXCO1() {
	
	String buf="";
	  
	  buf=LXCO1;
	  if (buf.length()>2) {
	    buf=buf.substring(0, 2);  
	  }
	  
    return buf;
}

public String getLXCO3() {
	
	String buf="";
	  
	  buf=LXCO3;
	  if (buf.length()>2) {
	    buf=buf.substring(0, 2);  
	  }
	  
    return buf;
}

public String getLXI22() {
	
	String buf="";
	  
	  buf=LXI22;
	  if (buf.length()>60) {
	    buf=buf.substring(0, 60);  
	  }
	  
    return buf;
}

public String getLXI31() {
	
	String buf="";
	  
	  buf=LXI31;
	  if (buf.length()>60) {
	    buf=buf.substring(0, 60);  
	  }
	  
    return buf;
}

public String getLXI32() {
	
	String buf="";
	  
	  buf=LXI32;
	  if (buf.length()>60) {
	    buf=buf.substring(0, 60);  
	  }
	  
    return buf;
    
}

/**
 * Limited to 30 characters, matching getLXLO3.
 */
public String getLXLO1() {
	
	String buf="";
	  
	  buf=LXLO1;
	  if (buf.length()>30) {
	    buf=buf.substring(0, 30);  
	  }
	  
    return buf;
}

public String getLXLO3() {
	
	String buf="";
	  
	  buf=LXLO3;
	  if (buf.length()>30) {
	    buf=buf.substring(0, 30);  
	  }
	  
    return buf;
}

/**
 * Returned without truncation, unlike getLXCA1 and getLXLO1.
 */
public String getLXNA1() {
    return LXNA1;
}

public String getLXNA3() {
	return LXNA3;
}

public String getLXPRO() {
	return LXPRO;
}

public String getLXTE2() {
	String buf="";
	  
	  buf=LXTE2;
	  if (buf.length()>15) {
	    buf=buf.substring(0, 15);  
	  }
	  
    return buf;
    
}

public String getLXTE3() {
	String buf="";
	  
	  buf=LXTE3;
	  if (buf.length()>15) {
	    buf=buf.substring(0, 15);  
	  }
	  
    return buf;
}

/**
 * Cut to eight characters on read, while getLXEI3 tests the untruncated field.
 */
public String getLXMAS() {

	String buf="";
	  
	  buf=LXMAS;
	  if (buf.length()>8) {
	    buf=buf.substring(0, 8);  
	  }
	  
    return buf;
}


public void setLXCA1(String value) {
    this.LXCA1 = value;
}

public void setLXCA2(String value) {
    this.LXCA2 = value;
}

public void setLXCA3(String value) {
    this.LXCA3 = value;
}

/**
 * Null is ignored so the 15-character cut in getLXCE2 can call length() safely.
 */
public void setLXCE2(String value) {
    if (value!=null) {
	  this.LXCE2 = value;
    }
}

public void setLXCE3(String value) {
	if (value!=null) {
      this.LXCE3 = value;
	}
}

public void setLXCO1(String value) {
    this.LXCO1 = value;
}

public void setLXCO3(String value) {
    this.LXCO3 = value;
}

public void setLXI22(String value) {
    this.LXI22 = value;
}

public void setLXI31(String value) {
    this.LXI31 = value;
}

public void setLXI32(String value) {
    this.LXI32 = value;
}

public void setLXLO1(String value) {
    this.LXLO1 = value;
}

public void setLXLO3(String value) {
    this.LXLO3 = value;
}

public void setLXNA1(String value) {
    this.LXNA1 = value;
}

public void setLXNA3(String value) {
	this.LXNA3 = value;
}

public void setLXPRO(String value) {
	this.LXPRO = value;
}

public void setLXTE2(String value) {
	if (value!=null) {
      this.LXTE2 = value;
	}
}

public void setLXTE3(String value) {
	if (value!=null) {
      this.LXTE3 = value;
	}
}

/**
 * Null is ignored so the field stays non-null for both getLXMAS and getLXEI3.
 */
public void setLXMAS(String value) {
	if (value!=null) {
      this.LXMAS = value;
	}
}


public String getLXA1() {
	return LXA1;
}

public String getLXGU1() {
	return LXGU1;
}

public String getLXMU1() {
	return LXMU1;
}

/**
 * Plain accessor with no truncation or conversion, unlike getLXSUM, which returns a fixed value.
 */
public String getLXSU1() {
	return LXSU1;
}

public void setLXA1(String value) {
	this.LXA1 = value;
}

public void setLXGU1(String value) {
	this.LXGU1 = value;
}

public void setLXMU1(String value) {
	this.LXMU1 = value;
}

public void setLXSU1(String value) {
	this.LXSU1 = value;
}



}
