/*
 * Abstract base that builds a JAXB document object, writes it to an XML file, and then hands that
 * file and a report name to Reports to render a preview. printDocument runs createDocument,
 * writeXML and the report step in order, stopping at the first nonzero code: negative codes come
 * from XML writing and 1 to 3 from the report step. Subclasses supply the many ret hooks.
 * InvokeMethodFor calls no-argument methods named in a string map by reflection, either once or
 * once per new payment or row element, and advances row_selected as it goes. The document, the
 * output path and the listener are state shared by all these steps. initLog or setTracer must
 * supply the tracer that the error paths log through.
 */
package com.dalnoren.reports;

import com.dalnoren.ArmConfig;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.reports.receipt.ReceiptContainer;
import com.dalnoren.reports.serialize.Anagraphic;
import com.dalnoren.reports.serialize.Document;
import com.dalnoren.reports.serialize.Documentkey;
import com.dalnoren.reports.serialize.Expeditiontype;
import com.dalnoren.reports.serialize.ObjectFactory;
import com.dalnoren.reports.serialize.Totaltype;
import com.dalnoren.utils.Messages;
import com.dalnoren.utils.Tracer;
import com.dalnoren.utils.exception.XPathQueryException;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.DocumentResponse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public abstract class ARMReportManager implements ArmReportsDoc {

	/**
	 * Name of the property source that initLog queries through Messages.getString for its
	 * per-class log settings.
	 */
	static 	final String			PROP_FILE = "files.prod.javapos.armani.ARMCONFIG";

	/**
	 * Stays null until initLog or setTracer runs; readXML, writeXML and the report step log their
	 * failures through it.
	 */
	private Tracer					tracer = null;
	
	protected ArmConfig				config = new ArmConfig();
	/**
	 * Replaced by setResponse; getResponse recreates it when it has been set to null, so
	 * getResponse never returns null.
	 */
	private DocumentResponse 		response	= new DocumentResponse();
	private ReceiptContainer 		receipt  	= null;

	
    /**
     * The single factory for the marshaller, the unmarshaller, the document and every element
     * object added to that document.
     */
    ObjectFactory 					docFactory = new ObjectFactory();
	/**
	 * Left null if the Reports constructor throws; its PREVIEW and PRINTER_DIALOG flags are set
	 * again before each print.
	 */
	Reports 						rep = null ;	
	/**
	 * Path of the XML file. writeXML writes the document here and both readXML() and the report
	 * step read the same path, so one value serves the whole pipeline.
	 */
	private String					OutputXML = new String();
	private String					reportName = new String();
	/**
	 * The object the whole pipeline works on: readXML replaces it wholesale, while
	 * createDefaultParams and InvokeMethodFor fill it in place.
	 */
	Document						document = null;
	Marshaller						docWriter = null;
	Unmarshaller 					docReader = null;
	/**
	 * Opaque inputs for subclasses; this class only stores and returns them.
	 */
	protected Object				transaction =  null;
	protected Object				extraObj =  null;
	POSLineItem[]					LinesGrp =  null;
	Payment[]						Payments =  null;
	/**
	 * Zero-based position of the element being filled. InvokeMethodFor advances it once per
	 * element, and nothing here resets it.
	 */
	int								row_selected = 0;
	
	
	/**
	 * Listener handed to Reports on every print; it is null unless setReportListener was called.
	 */
	private FiscalDocumentEvent fiscEvent = null;
	
	/**
	 * Each setup step has its own try block, so a failure leaves only that field null while the
	 * others are still set. Exceptions are printed and never rethrown. The printer dialog starts
	 * enabled, but jasperPrintDocument turns it off before rendering.
	 */
	public ARMReportManager(String XMLFile, String ModelName){
		try {
			docWriter = docFactory.createMarshaller();
			docReader = docFactory.createUnmarshaller();
		}catch (JAXBException e) {
			e.printStackTrace();
		}
		try {
			rep = new Reports();
			rep.PREVIEW = true;
			rep.PRINTER_DIALOG = true;
		} catch (ReportsException e1) {
			e1.printStackTrace();
		} catch (XPathQueryException e1) {
			e1.printStackTrace();
		}
		setOutputXML(XMLFile);
		setReportName(ModelName); 
		try {
			document = docFactory.createDocument();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Rereads the file at the same path that writeXML writes to.
	 */
	protected int readXML(){
		return readXML(getOutputXML()); 
	}
	/**
	 * Returns 0 on success or -1 when unmarshalling fails. On failure document keeps its previous
	 * value, because the assignment never happens.
	 */
	protected int readXML(String fileName){
		int error = 0;
		
		try {
			document =   (Document) ( docReader.unmarshal( new File(fileName) ) );
		}catch (JAXBException e) {
			error = -1;
			tracer.error("Errore JAXB");
		}
		return error;
	}
	/**
	 * Writes document to getOutputXML, overwriting any existing file. Returns 0, -2 for an I/O
	 * failure or -1 for a marshalling failure. The finally block closes the writer even when
	 * marshalling throws.
	 */
	protected int writeXML(){
		int error = 0;
		try {
			FileWriter out = new FileWriter( getOutputXML() );
			try {
				docWriter.marshal( document, out );
			} finally {
				out.close();
			}
		}catch (IOException e) {
			error = -2;
			tracer.error("Errore IO");
		}catch (JAXBException e) {
			error = -1;
			tracer.error("Errore JAXB");
		}
		return error;
	}
	/**
	 * Forces preview on and the printer dialog off, attaches the current listener, then renders
	 * getReportName from the XML at getOutputXML. Returns 1, 2 or 3 for the three report exception
	 * types and 0 otherwise; runtime exceptions propagate.
	 */
	private int jasperPrintDocument(){
		int error = 0;	
		try {
    		rep.PREVIEW = true;
    		rep.PRINTER_DIALOG = false;
			rep.setReportListener(getReportListener());                        	
			rep.DoReports( getOutputXML(), getReportName());
    	} catch (ReportsException e) {
			error = 1;
			tracer.error("Eccezione report "+error);		
		} catch (ReportsFileException e) {
			error = 2;
			tracer.error("Eccezione report"+error);		
		} catch (ReportsXmlParseException e) {
			error = 3;
			tracer.error("Eccezione report"+error);
        }
        	
		
		return error;
	}
	/**
	 * Each step runs only when the previous one returned 0, so the result identifies the stage
	 * that failed. For example, an IOException while writing yields -2, and no report is rendered.
	 */
	public int printDocument(){
		int error = 0;
		error = createDocument();
		if ( error == 0 )
			error = writeXML();
		if ( error == 0 )
			error = jasperPrintDocument();
		return error;
	}
	/**
	 * Returns 0, so printDocument always goes on to writeXML.
	 */
	private int createDocument(){
		return 0;
	}
	
	/**
	 * Settings are read from PROP_FILE under keys prefixed with the simple class name. For
	 * com.dalnoren.reports.Foo the keys are "Foo.loglevel", "Foo.logfile", "Foo.logrotate" and
	 * "Foo.logformat". Each missing key leaves its default in place. The tracer created here
	 * replaces any set earlier through setTracer.
	 */
	protected boolean initLog() {

		String			fileName	= "ARMlog.log";
		String			fileLayout	= "%d{ISO8601} [%t - %-25.35c - %-5.10p] &quot;%m&quot;%n";
		boolean			isRotate	= false;
		String			propval		= null;
		String thisName = this.getClass().getName();
		// Keeps only the text after the last dot. For a class with no package, lastIndexOf gives
		// -1 and the full name is kept.
		thisName = thisName.substring(thisName.lastIndexOf('.') + 1);
		tracer = new Tracer(thisName);
		// The level is applied as returned, without the null check used for the three settings
		// below.
		tracer.setLevel(Messages.getString(PROP_FILE, new StringBuffer(String.valueOf(thisName)).append(".loglevel").toString()));

		propval = Messages.getString(PROP_FILE, new StringBuffer(String.valueOf(thisName)).append(".logfile").toString());
		if (propval != null)
			fileName = propval;

		propval = Messages.getString(PROP_FILE, new StringBuffer(String.valueOf(thisName)).append(".logrotate").toString());
		// Boolean.valueOf yields true only for "true" in any letter case, so values such as "yes"
		// or "1" turn rotation off.
		if (propval != null)
			isRotate = Boolean.valueOf(propval).booleanValue();

		propval = Messages.getString(PROP_FILE, new StringBuffer(String.valueOf(thisName)).append(".logformat").toString());
		if (propval != null)
			fileLayout = propval;

		tracer.setTracer(isRotate, fileLayout, fileName);

		// tracer was assigned a new object above, so this test does not pass and the method
		// returns false once it gets here.
		if (tracer == null) {
			return true;
		}
		return false;
	}
	// Each map row is {field, type, method name}; rows of type "F" invoke the named no-arg method.
	public int InvokeMethodFor(String MapRec[][]){ 
		// One try block wraps the whole loop, so the first reflection failure skips every
		// remaining row; the method returns 0 regardless.
		try {
			for ( int map_record=0; map_record< MapRec.length; map_record++){
				
				// Each row needs at least three entries. A shorter row throws
				// ArrayIndexOutOfBoundsException, and a null type throws NullPointerException;
				// neither is caught here.
				String Field      = MapRec[map_record][0];
				String Type       = MapRec[map_record][1];
				String MapName    = MapRec[map_record][2];
		    	Class[] cl = new Class[] {};		
		    	Object[] ar = new Object[] {};
				// Only the equality with "F" decides, since the first two tests then always hold.
				// The name must match a public no-argument method found through getMethod, and its
				// return value is discarded.
				if (Type.compareTo("I")!=0 && Type.compareTo("S")!=0 && Type.compareTo("F")==0){
					getClass().getMethod(MapName,cl).invoke(this,ar);
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		}
		return 0;
	}
	// Adds a payment ("P") or row element per index, then applies the map for that row.
	public int InvokeMethodFor(String MapRec[][], int lenght,String type_row){ 
		// Each element is inserted at list position idx before the map runs, so methods called for
		// it can find it at index idx. Inserting into a list that holds fewer than idx entries
		// throws IndexOutOfBoundsException. Any type_row other than "P" adds a row element.
		for ( int idx=0 ; idx< lenght; idx++){
			try {
				if (type_row.compareTo("P")==0){
					List righe = document.getPayment();
					righe.add(idx, docFactory.createPaymenttype());
				}else{
					List righe = document.getRow();
					righe.add(idx, docFactory.createRowtype());
				}
			} catch (JAXBException e1) {
				e1.printStackTrace();
			}
			// Unlike the single-map overload, this try sits inside the element loop. A failing
			// method skips the rest of that element's map, but the next element is still added.
			try {
				for ( int map_record=0; map_record< MapRec.length; map_record++){
					
					String Field      = MapRec[map_record][0];
					String Type       = MapRec[map_record][1];
					String MapName    = MapRec[map_record][2];
			    	Class[] cl = new Class[] {};		
			    	Object[] ar = new Object[] {};
					if (Type.compareTo("I")!=0 && Type.compareTo("S")!=0 && Type.compareTo("F")==0){
						getClass().getMethod(MapName,cl).invoke(this,ar);
					}
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			}
			// Advanced after each element, so invoked methods see the counter of the element in
			// progress. Example: starting from 0 with lenght 3, the methods see 0, 1 and 2, the
			// counter ends at 3, and a later call continues from 3.
			row_selected++;
		}		
		return 0;
	}
	public void release() { 
		
	}
	public Tracer getTracer() {
		return tracer;
	}
	public void setResponse(DocumentResponse response) {
		this.response = response;
	}
	public void setTracer(Tracer tracer) {
		this.tracer = tracer;
	}
	public String getOutputXML() {
		return OutputXML;
	}
	public String getReportName() {
		return reportName;
	}
	public void setOutputXML(String outputXML) {
		OutputXML = outputXML;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public Object getExtraObj() {
		return extraObj;
	}
	public Object getTransaction() {
		return transaction;
	}
	public void setExtraObj(Object value) {
		this.extraObj = value;
	}
	public void setTransaction(Object value) {
		this.transaction = value;
	}
	public DocumentResponse getResponse(){
		if(response == null)
			response = new DocumentResponse();
		return response;
	}
	/**
	 * Fills every part of document with placeholders: five anagraphic blocks of empty strings, two
	 * document keys of type "OTH" dated now, an expedition dated now and totals of zero. Requires
	 * document to be non-null. If a factory call throws, the blocks already set stay, the later
	 * ones are skipped, and the method still returns 0.
	 */
	public int createDefaultParams(){
		try {
			Anagraphic newAnagraphic = docFactory.createAnagraphic();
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

			Documentkey newDocumentkey = docFactory.createDocumentkey();
			newDocumentkey.setDocType("OTH");
			newDocumentkey.setDocNumber("");
			// Each Calendar.getInstance call reads the clock separately, so the key, reference and
			// expedition dates can differ by a few milliseconds.
			newDocumentkey.setDocDate(Calendar.getInstance());
			newDocumentkey.setOwnerCode("");
			newDocumentkey.setDocName("");
			newDocumentkey.setDocNote("");
			document.setKey(newDocumentkey);

			Documentkey newRefDoc = docFactory.createDocumentkey();
			newRefDoc.setDocType("OTH");
			newRefDoc.setDocNumber("");
			newRefDoc.setDocDate(Calendar.getInstance());
			newRefDoc.setOwnerCode("");
			newRefDoc.setDocName("");
			newRefDoc.setDocNote("");
			document.setRefDocument(newRefDoc);

			Expeditiontype newExpedition = docFactory.createExpeditiontype();
			newExpedition.setExpeditionDescr("");
			newExpedition.setExpeditionDate(Calendar.getInstance());
			newExpedition.setExpeditionNo("");
			document.setExpedition(newExpedition);

			Totaltype newTotaltype = docFactory.createTotaltype();
			// Total quantity is a string, so its default is empty rather than zero.
			newTotaltype.setTotalQty("");
			newTotaltype.setCurrency("");
			newTotaltype.setTotalPrice(new BigDecimal("0") );
			newTotaltype.setTotalCost( new BigDecimal("0") );
			newTotaltype.setTotalDiscount(new BigDecimal("0"));
			newTotaltype.setTotalFinalPrice(new BigDecimal("0"));
			newTotaltype.setTotalNet(new BigDecimal("0"));
			newTotaltype.setTotalRefund(new BigDecimal("0"));
			newTotaltype.setTotalVat(new BigDecimal("0"));
			newTotaltype.setTotalWeight(new BigDecimal("0"));
			// The package count is a BigInteger, unlike the BigDecimal amounts above.
			newTotaltype.setDocPackNo(new BigInteger("0"));
			document.setTotals(newTotaltype);
		} catch (JAXBException e1) {
			e1.printStackTrace();
		}

		return 0;
		
	}
	/**
	 * Hooks that each concrete subclass must implement. Because they are public and take no
	 * parameters, any of them can be named in an "F" row of a map passed to InvokeMethodFor.
	 */
	public abstract int retTypeC();
	public abstract int retCodeC();
	public abstract int retDescrC();
	public abstract int retTitleC();
	public abstract int retSurnameC();
	public abstract int retNameC();
	public abstract int retAddressC();
	public abstract int retCityC();
	public abstract int retCountryC();
	public abstract int retCountryCodeC();
	public abstract int retZipC();
	public abstract int retStateC();
	public abstract int retStateCodeC();
	public abstract int retIdTypeC();
	public abstract int retIdNumberC();
	
	public abstract int retTypeO();
	public abstract int retCodeO();
	public abstract int retDescrO();
	public abstract int retTitleO();
	public abstract int retSurnameO();
	public abstract int retNameO();
	public abstract int retAddressO();
	public abstract int retCityO();
	public abstract int retCountryO();
	public abstract int retCountryCodeO();
	public abstract int retZipO();
	public abstract int retStateO();
	public abstract int retStateCodeO();
	public abstract int retIdTypeO();
	public abstract int retIdNumberO();
	
	public abstract int retTypeR();
	public abstract int retCodeR();
	public abstract int retDescrR();
	public abstract int retTitleR();
	public abstract int retSurnameR();
	public abstract int retNameR();
	public abstract int retAddressR();
	public abstract int retCityR();
	public abstract int retCountryR();
	public abstract int retCountryCodeR();
	public abstract int retZipR();
	public abstract int retStateR();
	public abstract int retStateCodeR();
	public abstract int retIdTypeR();
	public abstract int retIdNumberR();
	
	public abstract int retDocType();
	public abstract int retDocNumber();
	public abstract int retDocDate();
	public abstract int retDocName();
	public abstract int retOwnerCode();
	public abstract int retDocNote();
	
	public abstract int retTypeD();
	public abstract int retCodeD();
	public abstract int retDescrD();
	public abstract int retTitleD();
	public abstract int retSurnameD();
	public abstract int retNameD();
	public abstract int retAddressD();
	public abstract int retCityD();
	public abstract int retCountryD();
	public abstract int retCountryCodeD();
	public abstract int retZipD();
	public abstract int retStateD();
	public abstract int retStateCodeD();
	public abstract int retIdTypeD();
	public abstract int retIdNumberD();
	
	public abstract int retTypeCR();
	public abstract int retCodeCR();
	public abstract int retDescrCR();
	public abstract int retTitleCR();
	public abstract int retSurnameCR();
	public abstract int retNameCR();
	public abstract int retAddressCR();
	public abstract int retCityCR();
	public abstract int retCountryCR();
	public abstract int retCountryCodeCR();
	public abstract int retZipCR();
	public abstract int retStateCR();
	public abstract int retStateCodeCR();
	public abstract int retIdTypeCR();
	public abstract int retIdNumberCR();
	
	public abstract int retDocTypeK();
	public abstract int retDocNumberK();
	public abstract int retDocDateK();
	public abstract int retDocNameK();
	public abstract int retOwnerCodeK();
	public abstract int retDocNoteK();
	
	public abstract int retExpeditionCode();
	public abstract int retExpeditionDescr();
	public abstract int retExpeditionNo();
	public abstract int retExpeditionDate();
	
	public abstract int retTotalQty();
	public abstract int retCurrency();
	public abstract int retTotalPrice();
	public abstract int retTotalDiscount();
	public abstract int retTotalFinalPrice();
	public abstract int retTotalVat();
	public abstract int retTotalNet();
	public abstract int retTotalCost();
	/**
	 * The only hook returning double. InvokeMethodFor discards return values, so this type matters
	 * only to direct callers.
	 */
	public abstract double retTotalRefund();
	
	public abstract int retRefDocundType();
	public abstract int retDocPackType();
	public abstract int retDocPackDesc();
	public abstract int retDocPackNo();
	public abstract int retTotalWeight();

	public abstract int retDocDescr01();
	public abstract int retDocValue01();
	public abstract int retDocDescr02();
	public abstract int retDocValue02();
	public abstract int retDocDescr03();
	public abstract int retDocValue03();
	public abstract int retDocDescr04();
	public abstract int retDocValue04();
	public abstract int retDocDescr05();
	public abstract int retDocValue05();
		
	public abstract int retRowNoP();
	public abstract int retCodeP();
	public abstract int retCodeDescrP();
	public abstract int retCurrencyP();
	public abstract int retValueP();
	public abstract int retDateP();
	public abstract int retNoteP();
	
	public abstract int retRowNoRO();
	public abstract int retDescrRO();
	public abstract int retPackTypeRO();
	public abstract int retPackDescrRO();
	public abstract int retQtyRO();
	public abstract int retCurrencyRO();
	public abstract int retPriceRO();
	public abstract int retVatRO();
	public abstract int retVatPercRO();
	public abstract int retVatNetRO();
	public abstract int retDiscount01RO();
	public abstract int retDiscount02RO();
	public abstract int retDiscount03RO();
	public abstract int retDiscount01DescRO();
	public abstract int retDiscount02DescRO();
	public abstract int retDiscount03DescRO();
	public abstract int retFinalPriceRO();
	public abstract int retTotalPriceRO();
	public abstract int retCostRO();
	public abstract int retRefundRO();
	public abstract int retRefundTypeRO();
	public abstract int retPackNoRO();
	public abstract int retWeightRO();
	public abstract int retDesc01RO();
	public abstract int retDesc02RO();
	public abstract int retDesc03RO();
	public abstract int retDesc04RO();
	public abstract int retDesc05RO();
	public abstract int retValue01RO();
	public abstract int retValue02RO();
	public abstract int retValue03RO();
	public abstract int retValue04RO();
	public abstract int retValue05RO();

	/**
	 * jasperPrintDocument reads this on every print, so a listener set after construction still
	 * applies to the next printDocument.
	 */
	public FiscalDocumentEvent getReportListener() {
		return fiscEvent;
	}

	public void setReportListener(FiscalDocumentEvent listener) {
		this.fiscEvent = listener;
	}
	
}
