/*
 * Abstract base for building a JAXB document tree, writing it to an XML file and handing that file
 * to a Reports object for rendering. A subclass fills the shared document field in createDocument,
 * often starting from the blank sections that createDefaultParams installs. printDocument then
 * runs createDocument, writeXML and jasperPrintDocument in that order and stops at the first
 * non-zero code. The output path in OutputXML is both the file writeXML creates and the input the
 * report step reads, and readXML can load such a file back into document. Codes are 0 for success,
 * -1 for JAXB errors, -2 for I/O errors and 1 to 4 for report exceptions.
 */
package com.dalnoren.reports.document;

import com.dalnoren.reports.document.layout.Reports;
import com.dalnoren.reports.document.serialize.Anagraphic;
import com.dalnoren.reports.document.serialize.Document;
import com.dalnoren.reports.document.serialize.Documentkey;
import com.dalnoren.reports.document.serialize.Expeditiontype;
import com.dalnoren.reports.document.serialize.ObjectFactory;
import com.dalnoren.reports.document.serialize.Totaltype;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.dalnoren.utils.exception.XPathQueryException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public abstract class ARMReportXmlManager {

  /**
   * Factory for the marshaller, the unmarshaller and every node of the tree; the initializer block
   * creates it so both constructors can use it at once.
   */
  protected ObjectFactory docFactory;
  protected Unmarshaller docReader;

  /**
   * Root of the tree: createDefaultParams and subclasses fill it, writeXML serializes it and
   * readXML replaces it.
   */
  protected Document document;
  protected Marshaller docWriter; 

  private String OutputXML;
  /**
   * Created lazily by getRep or jasperPrintDocument unless setRep supplies one first.
   */
  protected Reports rep = null;
  private String reportName;

  {
    // An instance initializer runs before either constructor body, so docFactory is never null
    // when the constructors call it.
    docFactory = new ObjectFactory();
    docReader=null;
    document=null;
    docWriter=null;
    OutputXML = new String();
    rep = null;
    reportName = new String();
  }

  /**
   * The is the constructor saving
   * the name of output XML file
   * @param XMLFile
   */
  public ARMReportXmlManager(String XMLFile) {
    super();
    try {
      docWriter = docFactory.createMarshaller();
      docReader = docFactory.createUnmarshaller();
    }
    catch (JAXBException e) {
      // A failure here is only logged, leaving docWriter or docReader null; writeXML and readXML
      // try to create them again on first use.
      getTracer().error("Errore CTOR");
    }

    setOutputXML(XMLFile);

    try {
      document = docFactory.createDocument();
    }
    catch (JAXBException e) {
      e.printStackTrace();
      // Unlike the marshaller failure, this one is fatal, so no instance exists without a document
      // to fill.
      throw new IllegalStateException(e);
    }


  }


  /**
   * The is the constructor saving
   * the name of output XML file and report name
   * @param XMLFile
   * @param ModelName
   */
  public ARMReportXmlManager(String XMLFile, String ModelName) {
	  // Same sequence as the one-argument constructor, plus the report name, which no shown method
	  // reads back except getReportName.
	  super();
	  try {
		  docWriter = docFactory.createMarshaller();
		  docReader = docFactory.createUnmarshaller();
	  }
	  catch (JAXBException e) {
		  getTracer().error("Errore CTOR");
	  }

	  setOutputXML(XMLFile);
	  setReportName(ModelName);
	  
	  try {
		  document = docFactory.createDocument();
	  }
	  catch (JAXBException e) {
		  e.printStackTrace();
		  throw new IllegalStateException(e);
	  }


  }
  
  
  
  /**
   * Create Default document
   * @return
   */
  public int createDefaultParams(){
    
    // Replaces every section of document with blank strings and zero totals, so a later marshal
    // emits each element even if a subclass sets only some fields. Of the customer-style fields
    // listed in ArmReportsMatrix, only ten are set here; Type, Descr, Title, State and StateCode
    // stay unset. It returns 0 even when a JAXBException is caught, so callers cannot detect a
    // partly built tree.
    Anagraphic newAnagraphic;
    
    try {
      // CUSTOMER
      newAnagraphic = docFactory.createAnagraphic();
      newAnagraphic.setCode("");
      newAnagraphic.setSurname("");
      newAnagraphic.setName("");
      newAnagraphic.setAddress("");
      newAnagraphic.setCity("");
      newAnagraphic.setCountry("");
      newAnagraphic.setCountryCode("");      
      newAnagraphic.setZip("");
      newAnagraphic.setIdType("");
      newAnagraphic.setIdNumber("");
      document.setCustomer(newAnagraphic);
      
      //OWNER
      Anagraphic newAnaOwn = docFactory.createAnagraphic();
      
      newAnaOwn.setCode("");
      newAnaOwn.setSurname("");
      newAnaOwn.setName("");
      newAnaOwn.setAddress("");
      newAnaOwn.setCity("");
      newAnaOwn.setCountry("");
      newAnaOwn.setCountryCode("");      
      newAnaOwn.setZip("");
      newAnaOwn.setIdType("");
      newAnaOwn.setIdNumber("");
      document.setOwner(newAnaOwn);
      
      // REFCUSTOMER
      Anagraphic newRefCust = docFactory.createAnagraphic();
      
      newRefCust.setCode("");
      newRefCust.setSurname("");
      newRefCust.setName("");
      newRefCust.setAddress("");
      newRefCust.setCity("");
      newRefCust.setCountry("");
      newRefCust.setCountryCode("");      
      newRefCust.setZip("");
      newRefCust.setIdType("");
      newRefCust.setIdNumber("");
      document.setRefCustomer(newRefCust);
      
      // DESTINATION
      Anagraphic newDest = docFactory.createAnagraphic();
      
      newDest.setCode("");
      newDest.setSurname("");
      newDest.setName("");
      newDest.setAddress("");
      newDest.setCity("");
      newDest.setCountry("");
      newDest.setCountryCode("");      
      newDest.setZip("");
      newDest.setIdType("");
      newDest.setIdNumber("");
      document.setDestination(newDest);
      
      // CARRIER
      Anagraphic newCarrier = docFactory.createAnagraphic();
      
      newCarrier.setCode("");
      newCarrier.setSurname("");
      newCarrier.setName("");
      newCarrier.setAddress("");
      newCarrier.setCity("");
      newCarrier.setCountry("");
      newCarrier.setCountryCode("");      
      newCarrier.setZip("");
      newCarrier.setIdType("");
      newCarrier.setIdNumber("");
      document.setCarrier(newCarrier);
      
      // KEY
      Documentkey newDocumentkey = docFactory.createDocumentkey();
      // The only non-empty string default in this method; the reference key below uses the same
      // value.
      newDocumentkey.setDocType("OTH");
      newDocumentkey.setDocNumber("");
      newDocumentkey.setDocDate("");
      newDocumentkey.setOwnerCode("");
      newDocumentkey.setDocName("");
      newDocumentkey.setDocNote("");
      document.setKey(newDocumentkey);
      
      // REF KEY
      Documentkey newRefDoc = docFactory.createDocumentkey();
      newRefDoc.setDocType("OTH");
      newRefDoc.setDocNumber("");
      newRefDoc.setDocDate("");
      newRefDoc.setOwnerCode("");
      newRefDoc.setDocName("");
      newRefDoc.setDocNote("");
      document.setRefDocument(newRefDoc);
      
      // EXPEDITION
      Expeditiontype newExpedition = docFactory.createExpeditiontype();
      newExpedition.setExpeditionDescr("");
      newExpedition.setExpeditionDate("");
      newExpedition.setExpeditionNo("");
      document.setExpedition(newExpedition);
      
      // TOTALS
      Totaltype newTotaltype = docFactory.createTotaltype();
      newTotaltype.setTotalQty("");
      newTotaltype.setCurrency("");
      // new BigDecimal("0") has scale 0, so these totals marshal as plain 0.
      newTotaltype.setTotalPrice(new BigDecimal("0"));
      newTotaltype.setTotalCost(new BigDecimal("0"));
      newTotaltype.setTotalDiscount(new BigDecimal("0"));
      newTotaltype.setTotalFinalPrice(new BigDecimal("0"));
      newTotaltype.setTotalNet(new BigDecimal("0"));
      newTotaltype.setTotalRefund(new BigDecimal("0"));
      newTotaltype.setTotalVat(new BigDecimal("0"));
      newTotaltype.setTotalWeight(new BigDecimal("0"));
      newTotaltype.setDocPackNo(new BigInteger("0"));
      
      document.setTotals(newTotaltype);
    }
    catch (JAXBException e) {
      e.printStackTrace();
    }

    return 0;
  }  


  /**
   * Must return 0 on success; any other value makes printDocument return it without writing XML or
   * printing.
   */
  protected abstract int  createDocument();

  /**
   * @return the outputXML
   */
  public String getOutputXML() {
    return OutputXML;
  }

  /**
   * @return the rep
   */
  public Reports getRep() {
    // Both exceptions are swallowed, so this can return null and a later call will try to
    // construct Reports again.
    if (rep == null)
      try {
        rep=new Reports();
      }
      catch (ReportsException e) {
      }
      catch (XPathQueryException e) {
      }
    return rep;
  }

  /**
   * @return the reportName
   */
  public String getReportName() {
    return reportName;
  }

  protected Tracer getTracer() {
    // The local is always null at the check, so every call builds a new AutoTracer bound to this
    // instance.
    Tracer tracer = null;

    if (tracer == null)
      tracer = new AutoTracer(this);

    return tracer;
  }
  
  private int jasperPrintDocument() {
    // 0 on success; ReportsException gives 1, ReportsFileException 2, ReportsXmlParseException 3
    // and XPathQueryException 4.
    int error = 0;
    boolean isPreview = true;
  
    try {
      // Preview defaults to true when the key is absent; Boolean.valueOf is true only for "true"
      // in any case, so a value such as "yes" or "1" turns preview off.
      if (ArmConfig.hasValue("JASPERPREVIEW")) {
        isPreview = Boolean.valueOf(ArmConfig.getValue("JASPERPREVIEW"))
            .booleanValue();
      }
      // Each getRep() call returns the same instance once one exists. If Reports cannot be built,
      // the exception is raised here and mapped to its error code below.
      if (rep == null)
        rep = new Reports();
      getRep().isShowPreview = isPreview;
      getRep().isShowPrinterDialog = false;
  
      // Estraggo il nome del report di stampa
      String decoderName = this.getClass().getName();
      String reportFile = getRep().getReportFileName(decoderName);
      
      getRep().setReportFileNameSave(reportFile);
  
      // Su FileXML di Output faccio il report ...
      getRep().DoReports(getOutputXML(), reportFile);
      
    }
    catch (ReportsException e) {
      error = 1;
      getTracer().error(new StringBuffer("Eccezione report ").append(error)
          .toString());
      getTracer().error(e.toString());
    }
    catch (ReportsFileException e) {
      error = 2;
      getTracer().error(
          new StringBuffer("Eccezione report").append(error).toString());
      getTracer().error(e.toString());
    }
    catch (ReportsXmlParseException e) {
      error = 3;
      getTracer().error(
          new StringBuffer("Eccezione report").append(error).toString());
      getTracer().error(e.toString());
    }
    catch (XPathQueryException e) {
      error = 4;
      getTracer().error(
          new StringBuffer("Eccezione report").append(error).toString());
      getTracer().error(e.toString());
    }
    return error;
  }

  
  /**
   * Print document
   * @return
   */
  public int printDocument() {
    // Example: if createDocument returns 0 and writeXML hits an IOException, error becomes -2, the
    // report step is skipped and -2 is returned.
    int error = 0;
  
    // Genero documento XML
    error = createDocument();
  
    if (error == 0)// Scrivo documento XML
      error = writeXML();
  
    if (error == 0)
      // Stampare il report
      error = jasperPrintDocument();
    
    return error;
  }

  protected int readXML() {
    return readXML( getOutputXML());
  }

  /**
   * On success the parsed tree replaces document; on a JAXBException document keeps its previous
   * tree and -1 is returned.
   */
  protected int readXML(String fileName) {
    int error = 0;
    try {
      if (docReader == null)
        docReader = docFactory.createUnmarshaller();
      document = (Document)docReader.unmarshal(new File(fileName));
    }
    catch (JAXBException e) {
      error = -1;
      getTracer().error("Errore JAXB");
    }
    return error;
  }

  /**
   * @param outputXML the outputXML to set
   */
  public void setOutputXML(String outputXML) {
    OutputXML = outputXML;
  }

  /**
   * @param reports the rep to set
   */
  public void setRep(Reports reports) {
    this.rep = reports;
  }

  /**
   * @param name the reportName to set
   */
  public void setReportName(String name) {
    this.reportName = name;
  }

  protected int writeXML() {
    int error = 0;
    // FileWriter creates or truncates the file using the platform default charset, and
    // try-with-resources closes it on every path, including a failed marshal.
    try (FileWriter writer = new FileWriter(getOutputXML())) {
      if (docWriter == null)
        docWriter = docFactory.createMarshaller();
      docWriter.marshal(document, writer);
    }
    catch (IOException e) {
      error = -2;
      getTracer().error("Errore IO");
    }
    catch (JAXBException e) {
      error = -1;
      getTracer().error("Errore JAXB");
    }
    return error;
  }
 
}
