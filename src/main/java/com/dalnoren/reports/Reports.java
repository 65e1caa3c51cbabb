package com.dalnoren.reports;

import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.Messages;
import com.dalnoren.utils.StringFunctions;
import com.dalnoren.utils.XPathQuery;
import com.dalnoren.utils.exception.XPathQueryException;
import com.dalnoren.reports.Jasper.ARMJasperViewer;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

/**
 * 
 * This is the Armani Reports manager driver.<br>
 * <p>
 * The Reports Manager is inteded to furnish all reporting services to be called
 * by a <code>caller</code> class.<br>
 * 
 * This driver class is intended to
 * implement the calls to iReport files (<code>.jrxml</code> & <code>.jasper</code>) files, correctly
 * initializing each runtime situation.<br>
 * 
 * In all over runtime time situation it is the caller responsability to furnish the xml format data
 * information and the iReport xml file name. 
 * 
 * <p>
 * A typical <code>iReport</code> file process is divided in several classes:<br>
 * <ul>
 *  <li><strong>Caller class:</strong>is any class willing to get some information
 *  	on the fly and display it in graphical format to the user in order to improve user interface</li>
 *  <li><strong>ReportInterface:</strong>an Interface class defined for every iReport involved</li>
 *  <li><strong>ReportsClass:</strong>a Class concrete implementation of the interface</li>
 *  <li><strong>Template iReport:</strong>the iReport itself (<code>.jrxml</code>,<code>.jasper</code>)</li>
 *  <li><i>RESOURCES</i><strong>XML file:</strong>a global <code>xml</code> file definning all reports
 *  	pain in the system</li>
 *  <li><i>RESOURCES</i><strong>Template files:</strong><code>*.jasper</code> files</li>
 *  <li><i>RESOURCES</i><strong>XML Report file:</strong>the <code>xml</code> file name containing all
 *  	the global information related to the method being processed</li>
 *  <li><i>RESOURCES</i><strong>Global translation file:</strong>an <code>xml</code> file containing
 *  	key-words definitions in all locate languages</li>
 *  <li><i>RESOURCES</i><strong>Template parameters file:</strong>an <code>xml</code> file containing
 *  	all parameters information for every report template.
 *  </ul>
 * <i>RESOURCES</i> must be placed in the in <code>PATH</code> as long as this driver
 * is called and in the <code>ROOT_REPORTS_DIR</code> in case is
 * called from any other module.
 * <p><code>ROOT_REPORTS_DIR/siteCode/countryCode/ReportFileName</code></p>
 * 
 * To get the driver to principal initialization a new instance of the class is requested:
 * <code>Reports r = new Reports();</code><br>
 * 
 * One instantiation might play various report calls with different XML formatted information
 * and different iReport documents.
 *  
 * <p>
 * All Listener class must implement <code>FiscalDocumentEvent</code> interface.
 * 
 * @see com.dalnoren.reports.Jasper.ARMJasperViewer
 * @see com.dalnoren.reports.FiscalDocumentEvent
 * 
 */

public class Reports implements FiscalDocumentEvent, WindowListener{

    /**
     * When false, DoReports prints the filled report NUMBER_OF_COPIES times and never shows the
     * viewer. When true, it only shows the viewer and prints nothing itself.
     */
    public boolean PREVIEW = false;
	/**
	 * Passed to every printReport call, so with direct printing the dialog
	 * appears once per copy.
	 */
	public boolean PRINTER_DIALOG = false;
	/**
	 * Drives the print loop: each copy is a separate print job, and zero or a negative value
	 * prints nothing.
	 */
	public int NUMBER_OF_COPIES = 1;
    /**
     * Overwritten by every DoReports call, so one instance should not run two reports at once.
     */
    private JRXmlDataSource jrxmlds;
	private String recordPath;
	private XPathQuery q = null;
	/**
	 * Cleared in fireResult so that windowClosed, which fires when the viewer is disposed, does
	 * not send a second, negative result.
	 */
	FiscalDocumentEvent reportListener = null;
	/**
	 * Viewer of the latest DoReports call; fireResult disposes it.
	 */
	ARMJasperViewer viewStatus = null;

	/**
	 * Bundle name for Messages.getString. Some methods below spell the same name as a literal, so
	 * a rename must change both.
	 */
	private static final String PROP_FILE = "com.dalnoren.reports.report"; 

	/**
	 * Shared by all instances. The blank constructor fills it from the properties only while it is
	 * still null.
	 */
	public static String DEFAULT_CONFIG_FILE = null;
	

	/**
	 * 
	 * Reports blank constructor. </br>
	 * If this constructor is called then it assumes the DEFAULT_CONFIG_FILE is stated in
	 * <code>report.properties</code> file in the PATH.
	 * 
	 * @throws ReportsException
	 * @throws XPathQueryException
	 */
	public Reports() throws ReportsException, XPathQueryException {
		
		try {
			
			// A value set through setDEFAULT_CONFIG_FILE before construction takes precedence over
			// the properties entry.
			if( Reports.DEFAULT_CONFIG_FILE == null ) {
				Reports.DEFAULT_CONFIG_FILE = new String(Messages.getString(PROP_FILE, "Reports.CONFIG_FILE"));
			}
			
			q = new XPathQuery(Reports.DEFAULT_CONFIG_FILE);
			
		} catch(XPathQueryException e) {
			// Rethrown as the same type so callers can still tell config-query failures apart;
			// anything else becomes a ReportsException.
			throw new XPathQueryException(e.toString(),71);
		} catch (Exception e) {
			throw new ReportsException(e.toString(),71);
		}
	}
	
	/**
	 * Reports class constructor
	 * @param xmlConfigFile
	 * @throws ReportsException
	 * @throws XPathQueryException
	 */
	public Reports(String xmlConfigFile)  throws ReportsException, XPathQueryException 
	{
		try {
			
			// Uses the given file for this instance only; DEFAULT_CONFIG_FILE is left untouched.
			q = new XPathQuery(xmlConfigFile);
			
		} catch(XPathQueryException e){
			throw new XPathQueryException(e.toString(),112);			
		} catch (Exception e) {
			throw new ReportsException(e.toString(),115);			
		}
		
	}
	
	/**
	 * 
	 * This method generates the desired Report based on the parameter <code>xmlFileName</code>
	 * passed to it.<br>
	 * 
	 * It assumes the <code>xmlFileName</code> <code>Document</code> Object contains
	 * the information needed to generate and report in <code>TemplateFormat</code>. </br>
	 * 
	 * @param xmlFileName: the <code>.xml</code> file name
	 * @param reportFileName: the <code>.jrxml</code> file name
	 * @throws ReportsException
	 */
	public void DoReports(String xmlFileName, String reportFileName) 
		throws ReportsException,ReportsFileException, ReportsXmlParseException
	{
		
		 String langDictionary = new String();

		 //this information is to be passed to reporter
		 Locale currentLocale = Locale.getDefault();
		 
		 try {
			// Path is LANG_DIR + default locale + file name, e.g. with locale it_IT the middle
			// part is "it_IT", so LANG_DIR must end with a separator.
			langDictionary = new String(   Messages.getString(PROP_FILE, "Reports.LANG_DIR")+					
							  			currentLocale+
							  			Messages.getString(PROP_FILE, "Reports.LANG_DICTIONARY_FILE_NAME")												  
				  		               );
		} catch (Exception e) {
			// Any failure reading the properties is reported as an XML parse error.
			e.printStackTrace();
			
			throw new ReportsXmlParseException(e.toString(),141);
		}
		
		DoReports( xmlFileName, reportFileName, langDictionary );
		
	}

	
	/**
	 * 
	 * This method generates the desired Report based on the parameter <code>xmlFileName</code>
	 * passed to it.<br>
	 * It assumes document argument contains the information needed to generate a reporte
	 * in <code>TemplateFormat</code>. </br>
	 * It also initializes iReport report parameters if any were defined in iReport report file.
	 * 
	 * It will get the <code>Document</code> Object pointing to the detail of the report (<code>recordPath</code>)
	 * and so it'll will provide a well formatted <code>xml</code> structure to the iReport engine.
 	 * 
 	 * <p>
 	 * It opens the <code>languageDictionary</code> and populates its entries into
 	 * the report in form of parameters.<br>
 	 * <code>languageDictionary</code> points to a pre formatted <code>xml</code> file with all
 	 * user defined key-words.
 	 * </p>
	 * 
	 * @param xmlFileName: the <code>.xml</code> file name
	 * @param reportFileName: the <code>.jrxml</code> file name
	 * @param langDictionary: the languages <code>.xml</code> file name
	 * @throws ReportsException
	 */
	public void DoReports(String xmlFileName, String reportFileName,String langDictionary) 
		throws ReportsException, ReportsFileException, ReportsXmlParseException
	{
		
		try {
			
			//find report detail node
			recordPath = q.findValue(q.getNodeList(),Messages.getString(PROP_FILE, "Reports.XML_DETAIL_NODE_PATH"));
						
			jrxmlds = new JRXmlDataSource(xmlFileName,recordPath);
			jrxmlds.setLocale(Locale.ENGLISH); // XML numbers have a decimal point
			
			
		} catch(JRException e){
			
			// Throwable.toString starts with the fully qualified class name, so the simple name is
			// found past index 0. Parse errors, missing files and other failures map to three
			// distinct exception types.
			if ( e.getCause().toString().indexOf("SAXParseException") > 0 ) {
				
				throw new ReportsXmlParseException(e.toString());
				
			} else if ( e.getCause().toString().indexOf("FileNotFoundException") > 0) {
				
				throw new ReportsFileException(e.toString());
				
			} else 
				throw new ReportsException(e.toString(),156);
		} catch(Exception e){
			
			throw new ReportsException(e.toString(),159);
			
		}

		HashMap hm = new HashMap();

		
		try {

			hm = setReportParameter( reportFileName, langDictionary);
        	
			// fillReport with a file name loads a compiled report, so reportFileName must name a
			// .jasper file.
			JasperPrint print = JasperFillManager.fillReport(reportFileName, hm, jrxmlds);
			
			// The viewer is built even when printing directly; with a listener this instance is
			// passed so results come back through fireResult, without one the viewer prints.
			ARMJasperViewer view = reportListener == null ? new ARMJasperViewer( print, false) : new ARMJasperViewer( print, false, this);
			
			view.setTitle(print.getName());
			
			// Kept so fireResult can dispose this viewer later.
			viewStatus = view;
			
			// Lets windowClosed send a negative result if the viewer closes before any result was
			// fired.
			view.addWindowListener(this);
			
			if (!this.PREVIEW) {
				
				for (int i=0; i< this.NUMBER_OF_COPIES; i++ ) {
					  
					JasperPrintManager.printReport(print, this.PRINTER_DIALOG);			
								    
				}			
				
				
			} else {	
				
				// The outcome reaches the listener later through fireResult or windowClosed, not
				// through this method.
				view.show();
				
			}
			
		} catch(JRException e){
			
			if (String.valueOf(e.getCause()).indexOf("SAXParseException") > 0) {
			
				throw new ReportsXmlParseException(e.toString());			
				
			} else if ( String.valueOf(e.getCause()).indexOf("FileNotFoundException") > 0 ) {
				
				throw new ReportsFileException(e.toString());
			
			} else 
			
				throw new ReportsException(e.toString(),180);
			
		} catch(Exception e){
			
			throw new ReportsException(e.toString(),183);
		}
				
	}
	
	
	/**
	 * Returns a string with the full file name of the report configured for
	 * <code>methodName</code>. The following locations are tried in order:<br>
	 * <ul>
	 * <li><code>ROOT_REPORT_DIR+Code+TEMPLATES_SUB_DIR+country/locale/</code></li>	
	 * <li><code>ROOT_REPORT_DIR+Code+TEMPLATES_SUB_DIR+country/</code></li>
	 * <li><code>ROOT_REPORT_DIR+Code+TEMPLATES_SUB_DIR</code></li>
	 * </ul>
	 * If the file is found in none of them, the plain <code>reportFileName</code>
	 * from the configuration file is returned.
	 * 
	 * @param methodName a <code>String</code> the entry point method using the report function
	 * @return ReportFileName a <code>String</code> the fully qualifided iReport file name
	 * @throws ReportsException a <code>Reports</code> custom JRE class
	 * @throws XPathQueryException
	 */
	public String getReportFileName(String methodName) 
		throws ReportsException, XPathQueryException
	{

		// If no candidate directory holds the file, the bare configured name is returned
		// unchanged.
		String ReportFileName = new String();
		String ReportDir = new String(); // Code attribute
		
		try {
			
			//find report file name attribute
			ReportFileName = q.findValue(q.getNodeList(),
										 "/conf/class[@name='"+methodName+"']/@reportFileName");

			ReportDir = getReportDir(methodName);

			//see wich report should be thrown
			String currentLocale = Locale.getDefault().toString();
			// Three-letter country code, e.g. "ITA" for locale it_IT. A locale without one makes
			// this throw, which surfaces as ReportsException.
			String country = Locale.getDefault().getISO3Country();
			//build file name structure -> in resources
			String languageReportDir  = null;
			// Parts are joined with no separators in between, so the configured values must carry
			// their own. Example: ROOT + Code + TEMPLATES + "ITA/it_IT/".
			languageReportDir = new StringBuffer( 
					                             Messages.getString("com.dalnoren.reports.report", "Reports.ROOT_REPORT_DIR") +				
												 ReportDir +
												 Messages.getString("com.dalnoren.reports.report", "Reports.TEMPLATES_SUB_DIR") +
												 country + "/" + currentLocale + "/"
											   ).toString();
		
			String countryReportDir  = null;
			countryReportDir = new StringBuffer( 
		                                         Messages.getString("com.dalnoren.reports.report", "Reports.ROOT_REPORT_DIR") +				
												 ReportDir +
												 Messages.getString("com.dalnoren.reports.report", "Reports.TEMPLATES_SUB_DIR") +
												 country + "/"
											   ).toString();	
			
			String generalReportDir  = null;
			generalReportDir = new StringBuffer( 
		                                         Messages.getString("com.dalnoren.reports.report", "Reports.ROOT_REPORT_DIR") +				
												 ReportDir +
												 Messages.getString("com.dalnoren.reports.report", "Reports.TEMPLATES_SUB_DIR")
											   ).toString();
			
	        //try first to hang in language directory
	        if( (new File(languageReportDir +ReportFileName)).exists()  ){   
	       			ReportFileName = languageReportDir +ReportFileName;
	        } //try nesxt to hang in country directory
	        else if( (new File(countryReportDir +ReportFileName)).exists()  ){   
							ReportFileName = countryReportDir +ReportFileName;
        		//else try to hang in general directory without language or country
	        } else if( (new File(generalReportDir +ReportFileName)).exists()  ){   
					ReportFileName = generalReportDir +ReportFileName;
	        
	        }
        	

		} catch(XPathQueryException e){
			throw new XPathQueryException(e.toString(),223);			
		} catch (Exception e) {
			throw new ReportsException(e.toString(),227);			
		}
		
		return ReportFileName;
	}


	
	/**
	 * Builds the fill parameters: each Code listed in the template's parameters file maps to the
	 * dictionary Message with the same Key.
	 */
	public HashMap setReportParameter( String reportFileName, String langDictionary) 
		throws ReportsException, XPathQueryException 
	{
	   	String dictionaryKey = new String(); 
	   	
	   	HashMap hm = new HashMap();

       	StringFunctions sf = new StringFunctions();
		
		XPathQuery reportParameterQuery;
		XPathQuery dictionaryQuery;
		
		try {

			// Parameters file sits next to the template, e.g. with TEMPLATE_EXTENSION ".jasper",
			// "Invoice.jasper" becomes "InvoiceParameters.xml".
			String reportParameterFile = new String(StringFunctions.replace( 
						                            reportFileName, 
						                            Messages.getString("com.dalnoren.reports.report", "Reports.TEMPLATE_EXTENSION"), 
						                            "Parameters.xml")                       
						                           );

			reportParameterQuery = new XPathQuery(reportParameterFile);
			dictionaryQuery = new XPathQuery(langDictionary);
			
		    String[] parameterList = reportParameterQuery.findValueList( reportParameterQuery.getNodeList(),
																		   "/Parameters/Tag/@Code" );

		  
		    for ( int i = 0; i < parameterList.length ; i++ ){
		    	
		    	// Null codes are skipped. A code listed twice yields the same lookup, so the later
		    	// put changes nothing.
		    	if ( parameterList[i] != null ){
		    		
		    		// The code is quoted inside the expression and must not contain a single
		    		// quote.
		    		dictionaryKey = dictionaryQuery.findValue(dictionaryQuery.getNodeList(),
		    					 			           		  "/Language/Message[@Key='"+parameterList[i].toString()+"']/@Value");
		    		
		    		hm.put(parameterList[i].toString(),dictionaryKey);
		    		
		    	}
		    }
				
		} catch(XPathQueryException e){
			throw new XPathQueryException(e.toString(),279);			
		} catch (Exception e) {
			throw new ReportsException(e.toString(),282);			
		}
	    
	    
		return hm;
		
	}
	
	/**
	 * This function returns the <code>Code</code> attribute of the
	 * corresponding <code>methodName</code> passed to it.<br>
	 * Given the fact that all reports shall be stored in the same logic place
	 * matching all the specifications given to <code>XML configuration file</code> is
	 * possible to build a like this tree structure:<br>
	 * <code>
	 * SITE_CODE/COUNTRY_CODE/Code/reportFile.jrxml
	 * </code>
	 * <p>
	 * This method searches for valid value into <code>XML configuration file</code>
	 * The path should be like this:<br>
	 * <code>
	 * "/conf/class[@name='"+<methodName>+"']/@Code"
	 * </code>
	 * </p>
	 * @param methodName
	 * @return the <code>Code</code> attribute value as declared in
	 * <code>XML configuration file</code>
	 * @throws ReportsException
	 * @throws XPathQueryException
	 */
	public String getReportDir(String methodName)
		throws ReportsException, XPathQueryException
	{
		
		String ReportDir = new String();
		
		try {
			
			//find report Code attribute
			ReportDir = q.findValue(q.getNodeList(),"/conf/class[@name='"+methodName+"']/@Code");
			
			
		} catch(XPathQueryException e){
			throw new XPathQueryException(e.toString(),163);			
		} catch (Exception e) {
			throw new ReportsException(e.toString(),71);			
		}

		return ReportDir;
	}


	/**
	 * Returns the <code>DEFAULT_CONFIG_FILE</code> member, this
	 * string represent default file name from wich all logic paths and 
	 * definitions will be drawn.
	 * 
	 * @return <code>DEFAULT_CONFIG_FILE</code> member as <code>String</code>
	 */
	public static String getDEFAULT_CONFIG_FILE() {
		return DEFAULT_CONFIG_FILE;
	}
	
	/**
	 * Sets the <code>DEFAULT_CONFIG_FILE<code> member, this
	 * string represent default file name from wich all logic paths and 
	 * definitions will be drawn.
	 * @param default_config_file
	 */
	public static void setDEFAULT_CONFIG_FILE(String default_config_file) {
		// A null argument throws NullPointerException here, so this cannot reset the value to
		// null.
		DEFAULT_CONFIG_FILE = new String(default_config_file);
	}

	
	/**
	 * Return <code>FiscalDocumentEvent</code> property stored
	 * during class initialization (if any).
	 * @return <code>FiscalDocumentEvent</code> object instance 
	 */
	public FiscalDocumentEvent getReportListener() {
		return reportListener;
	}

	/**
	 * @param listener <code>FiscalDocumentEvent</code> object instance
	 */
	public void setReportListener(FiscalDocumentEvent listener) {
		this.reportListener = listener;
	}

	
	/**
	 * Implements <code>FiscalDocumentEvent</code> interface. This function is
	 * used to report the method state back to the caller.
	 * <p>
	 * The result is forwarded to the registered listener, the listener is
	 * cleared and the viewer is disposed.
	 * </p>
	 * @param result
	 * @param documentResponse
	 */
	public void fireResult(boolean result, FiscalDocumentResponse documentResponse) {

		// The listener always receives null as the document response, whatever was passed in.
		reportListener.fireResult(result, null);
		// Must be cleared before dispose: dispose triggers windowClosed, which would otherwise
		// report false after this result.
		reportListener = null;
		viewStatus.dispose();
		
	}

	
	// window listener implementation
	public void windowOpened(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		
	}

	/**
	 * Reached after fireResult too; by then the listener is null, so nothing more is sent.
	 */
	public void windowClosed(WindowEvent e) {
		// report a negative result if the viewer is closed before a result was fired
		if(this.reportListener != null){
			this.reportListener.fireResult(false, null);
		}
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}	
	
}
