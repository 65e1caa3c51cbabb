/*
 * Turns one customer row of a result set into a CMSCustomer with its primary Address. decode keeps
 * the row in a field and looks the customer up by id through GACustomerHelper. When no customer is
 * found, it creates one with placeholder values. It then passes the customer and the address to a
 * MatrixMapper along with the mapping tables below and this decoder. The ret methods read columns
 * of that stored row, trimming, defaulting and cutting each value, and three private checks work
 * out the customer type.
 */
package com.dalnoren.sync;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.MatrixMapper;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.address.Address;
import com.zentelio.cs.customer.CMSCustomer;
import com.ga.cs.interfaces.GACustomerHelper;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Decodifica un record cliente in un oggetto CMSCustomer
 * con il relativo indirizzo primario.
 */


public class AAMdecoder {


  /**
   * Code and label pairs; isEmployee compares only against the first code, "10".
   */
  final String AAM_KNOWN_TYPES[][] = {
     {"10" , "EMPLOYEE"}
   , {"11" , "VIP"}
   , {"21" , "Cliente retail particolare"}
   , {"57" , "Altro (livello 1)"}
   , {"60" , "Altro (livello 2)"}
  };

  /**
   * Each row gives a target field, a kind and a source: for F rows the source names one of this
   * class's public ret methods, and for S and b rows the third column holds the value itself,
   * matching the defaults decode sets on the placeholder address.
   */
  final String AAM_MAPPING_ADDRESS[][]     = {
     // Campo Talisman      Prv Campo da caricare
     { "AddressLine1"       , "F", "retAddrAddressLine1" }
   , { "City"               , "F", "retAddrCity" }
   , { "State"              , "F", "retAddrProv" }
   , { "ZipCode"            , "F", "retAddrZipCode" }
   , { "Country"            , "F", "retAddrCountry" }
   , { "AddressType"        , "S", "01" }
   , { "AddressFormat"      , "S", "EUR" }
   , { "UseAsPrimary"       , "b", "true" }
  };
  final String AAM_MAPPING_CUSTOMER[][]    = {
     // Campo Talisman        Prv Campo da caricare
     {"LastName"            , "F", "retCustLastName" }
   , {"FirstName"           , "F", "retCustFirstName" }
   , {"InterCompanyCode"    , "F", "retCustInterCompanyCode" }
   , {"CustomerType"        , "F", "retCustCustomerType"  }
   , {"DocNumber"           , "F", "retCustDocNumber"  }
   , {"VatNumber"           , "F", "retCustVatNumber"  }
   , {"Gender"              , "F", "retGender"  }
   , {"PrivacyCode"         , "F", "retPrivacyCode"  }
  };
  
  
  /**
   * State of the last decode call; each call overwrites ma, pa and rs, so the ret methods read
   * only the row passed to the latest decode.
   */
  private CMSCustomer ma;
  private MatrixMapper matrix = null;
  /**
   * Country returned for every address; null until setOldNaz is called.
   */
  private String oldNaz = null;
  private Address pa;
  private ResultSet rs;


  public AAMdecoder() {
	  
  }


  /**
   * Crea un Customer con primo Address valorizzato
   * @param rsAs400 Cliente da leggere
   * @return Customer Valorizzato
   */
  public CMSCustomer decode(ResultSet rsAs400) {
    String idRecord          = "";
    String idMaster          = "";
    String idAddress         = "00";
    boolean parseCustomer =  true;
    rs = rsAs400;
    
    // Indirizzo di default, usato se il record non ne fornisce uno valido
    pa          = new Address();
    pa.setAddressId("00");
    pa.setAddressLine1(".");
    pa.setCity(".");
    pa.setZipCode(".");
    pa.setCountry(".");
    pa.setAddressType("01");
    pa.setAddressFormat("EUR");
    pa.setUseAsPrimary(true);

   try {
      // When isAAMPater rejects the id, the customer named by txcmp is returned straight from the
      // lookup, possibly null, with no mapping applied.
      idRecord  = rs.getString("txmas");
      if (ARMCustomerBR.isAAMPater(idRecord) == false)  {
        idMaster = rs.getString("txcmp");
        idAddress = idRecord.substring(4);
        GACustomerHelper helper = new GACustomerHelper();

        ma       = (CMSCustomer)helper.getCustomer(idMaster);
        return ma;
      }

	} catch (SQLException e) {
	      new AutoTracer(this).error("sql error");
		// A read failure on txmas or txcmp yields null rather than an exception.
		return null;
	}


    
    idMaster  = idRecord;
    // substring(4) needs an id of at least four characters; a shorter one raises
    // StringIndexOutOfBoundsException, which is not caught here.
    idAddress = idRecord.substring(4);
	GACustomerHelper helper = new GACustomerHelper();

    ma = (CMSCustomer)helper.getCustomer(idMaster);
    if (ma != null) {
       // A found customer's own primary address replaces the default and is what the address
       // mapping below receives.
       pa      = ma.getPrimaryAddress();
    }
    else {  // Cliente non trovato: ne crea uno nuovo
      ma = new CMSCustomer(idMaster);
      // If any call here throws BusinessRuleException, the rest of the block is skipped, the error
      // is logged and decoding continues.
      try {
        ma.setFirstName(".");
        ma.setLastName(".");
        ma.setGender("");
        ma.setPrivacyCode("1");
        ma.setDocNumber(".");
        ma.setVatNumber(".");
        ma.setCustomerType("001");
        ma.addAddress(pa);
        parseCustomer =  true ;
      } catch (BusinessRuleException e) {
           new AutoTracer(this).error("Marlow error");
      }
    }
    // parseCustomer is true on every path, so the customer mapping always runs.
    if (parseCustomer   ) {
      getMatrix().doMatrix(ma, AAM_MAPPING_CUSTOMER, this);
    }

    getMatrix().doMatrix(pa, AAM_MAPPING_ADDRESS, this);
    // Marks the address as changed after mapping, for found and new customers alike.
    pa.setIsModified(true);

    return ma;
  }


  public MatrixMapper getMatrix() {
    // Created on first use and reused by later calls.
    if (this.matrix == null) {this.matrix = new MatrixMapper();}
    return this.matrix;
  }


  private boolean isEmployee(ResultSet cli) throws SQLException {
    boolean retValue        = false ;
    boolean foundType       = false ;
    // Scans txp01 to txp20; an i below 10 gets a leading zero, so i = 7 reads txp07 and its amount
    // from txa07.
    for (int i = 1; i <= 20; i++)  {
        String fieldName    = "txp"  ;
        String fieldNum     = ""     ;
        if (i < 10) fieldNum += "0";
        fieldNum += i;
        String newField      = cli.getString(fieldName + fieldNum);
        if (   newField       != null 
            && newField.trim().length() > 0) {
                foundType    = true;
                // The untrimmed value must equal "10", and the result follows the last matching
                // column: txp03 = "10" with txa03 = "0" gives true, while txa03 = "5" gives false.
                if (newField.compareTo(this.AAM_KNOWN_TYPES[0][0]) == 0) {
                   retValue  = true ;
                   String fldName = "txa" + fieldNum;
                   String amount = cli.getString(fldName);
                   if (amount != null && amount.trim().length() > 0) {
                      try {
                         // parseInt sees the trimmed text. A value that fails to parse clears the
                         // flag, just as a positive number does.
                         if (Integer.parseInt(amount.trim()) > 0) {
                           retValue = false;
                         }
                      } catch (NumberFormatException e) { 
                         retValue = false;
                      }
                   }
                }
            }
     }
     // A row with all twenty type columns blank counts as an employee.
     if (foundType == false) retValue = true;
                   
    return retValue ;
  }

  private boolean isInterCompany(ResultSet cli) throws SQLException {
    boolean retValue        = false ;
    String newField         = cli.getString("txfli");
    if (newField != null && newField.trim().length() > 0) {
      // Compared untrimmed, so only the exact text "Y" counts.
      if (newField.compareTo("Y") == 0) {
          retValue    = true ;
      } 
    }
    return retValue ;
  }

  private boolean isCes(ResultSet cli) throws SQLException {
    boolean retValue        = false ;
    String newField         = cli.getString("txces");
    if (newField != null && newField.trim().length() > 0) {
      // Any non-blank txces marks the row, whatever its value.
      retValue    = true ;
    }
    return retValue ;
  }




  public Object retAddrAddressLine1()throws SQLException  {
    String retValue = " ";

    // Address getters fall back to a single space when the column is null or blank, otherwise
    // trim, then cut to 60 characters here, 30 for city and province, 15 for zip code.
    String newField = rs.getString("txinr");
    if (newField != null && newField.trim().length() > 0) {
      retValue = newField.trim();
    }
    if (retValue.length() > 60)
       retValue = retValue.substring(0,60);

    return retValue;
  }

  public Object retAddrCity()throws SQLException  {
    String retValue = " ";
    String newField = rs.getString("txloc");
    if (newField != null && newField.trim().length() > 0) {
      retValue = newField.trim();
    }
    if (retValue.length() > 30)
       retValue = retValue.substring(0,30);

    return retValue;
  }

  public Object retAddrCountry()throws SQLException  {
    String retValue = " ";
    // The initial space is discarded; the value is whatever setOldNaz stored, null if it was never
    // called.
    retValue = oldNaz;
    return retValue;
  }


  public Object retAddrProv()throws SQLException  {
    String retValue = " ";
    String newField = rs.getString("txpsg");
    if (newField != null && newField.trim().length() > 0) {
      retValue = newField.trim();
    }
    if (retValue.length() > 30)
       retValue = retValue.substring(0,30);

    return retValue;
  }

  public Object retAddrZipCode()throws SQLException  {
    String retValue = " ";
    String newField = rs.getString("txzip");
    if (newField != null && newField.trim().length() > 0) {
      retValue = newField.trim();
    }
    if (retValue.length() > 15)
       retValue = retValue.substring(0,15);

    return retValue;
  }

  public Object retCustCustomerType()throws SQLException  {
    String retValue   = null;
    // Checks run in priority order: a non-blank txces gives "006" even for intercompany rows,
    // txfli "Y" gives "910", an employee row "001", and anything else null.
    if (isCes(rs))       retValue = "006";
    else if (isInterCompany(rs))    retValue = "910" ;
    else if (isEmployee(rs))        retValue = "001";
    return retValue;
  }

  public Object retCustDocNumber()throws SQLException  {
    String retValue = "";
    // getObject is cast to String and trimmed, so a null column raises NullPointerException and a
    // non-string value ClassCastException; the same holds for txrag and txpiv.
    retValue = ((String)rs.getObject("txcof")).trim();
    if (retValue.length() > 30)
       retValue = retValue.substring(0,30);
    return retValue;
  }

  public Object retCustFirstName()throws SQLException  {
    String retValue = null;
    // First name, gender and privacy code give null when blank, otherwise the trimmed text with no
    // length limit.
    String newField = rs.getString("txnpf");
    if (newField != null && newField.trim().length() > 0) {
      retValue = newField.trim();
    }

    return retValue;
  }

  public Object retCustInterCompanyCode()throws SQLException  {
    String retValue = null;
    String newField = rs.getString("txfli");
    // Returns the trimmed txcmp only when txfli is exactly "Y" and txcmp is non-blank, otherwise
    // null.
    if (newField != null && newField.trim().length() > 0) {
      if (newField.compareTo("Y") == 0) {
         String idMasterP = rs.getString("txcmp");
         if (idMasterP != null && idMasterP.trim().length() > 0) {
           retValue = idMasterP.trim();
         }
      }
    }
    return retValue;
  }

  public Object retCustLastName()throws SQLException  {
    String retValue = " ";
    retValue = ((String)rs.getObject("txrag")).trim();
    if (retValue.length() > 30)
       retValue = retValue.substring(0,30);

    // A non-blank txcpf replaces the txrag value and is not cut to 30; if reading txcpf fails, the
    // error is logged and the txrag value is kept.
    try {
      String newField = rs.getString("txcpf");
      if (newField != null && newField.trim().length() > 0) {
        retValue = newField.trim();
      }
    } catch (SQLException e1) {
         new AutoTracer(this).error("Campo txcpf (cognome) non presente");
    }
    return retValue;
  }


  public Object retCustVatNumber()throws SQLException  {
    String retValue = "";
    retValue = ((String)rs.getObject("txpiv")).trim();
    if (retValue.length() > 30)
       retValue = retValue.substring(0,30);
    return retValue;
  }


  public Object retGender()throws SQLException  {
      String retValue = null;
      String newField = rs.getString("txxmf");
      if (newField != null && newField.trim().length() > 0) {
        retValue = newField.trim();
      }
    return retValue;
  }

  public Object retPrivacyCode()throws SQLException  {
      String retValue = null;
      String newField = rs.getString("txpry");
      if (newField != null && newField.trim().length() > 0) {
        retValue = newField.trim();
      }
    return retValue;
  }
  
  /**
   * Sets the value retAddrCountry returns for every later address.
   */
  public void setOldNaz(String code) {
	  oldNaz = code;
  }
}
