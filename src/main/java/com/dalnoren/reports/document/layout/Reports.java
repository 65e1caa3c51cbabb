/*
 * Fills and prints Jasper reports from an XML data file, using an XML configuration read through
 * XPath for the record path, template directories and file names, and a language dictionary for
 * localized parameters. DoReports builds the data sources and fills the report, then either prints
 * numberOfCopies copies at once or opens a viewer. When a listener is set, fireResult later writes
 * a document number into the saved data source's DOM, fills and prints again, and sends a
 * FiscalDocumentResponse to that listener. DoReports must run before fireResult, because
 * fireResult reads jrxmldsSave, reportFileNameSave, langDictionarySave and viewStatus, and it also
 * needs setFiscalDocument and setReportListener to have been called.
 */
package com.dalnoren.reports.document.layout;

import com.dalnoren.reports.FiscalDocumentEvent;
import com.dalnoren.reports.Jasper.ARMJRXmlDataSource;
import com.dalnoren.reports.Jasper.ARMJasperViewer;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.StringFunctions;
import com.dalnoren.utils.XPathQuery;
import com.dalnoren.utils.exception.XPathQueryException;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.util.FiscalDocumentUtil;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements FiscalDocumentEvent so it can be given to the viewer as the callback, and
 * WindowListener so that closing the viewer reports a cancellation.
 */
public class Reports  implements  FiscalDocumentEvent, WindowListener{
	static private String PROP_FILE = "com.dalnoren.reports.report";
    /**
     * Loaded from Reports.XML_DETAIL_NODE_PATH in initCfgValues and evaluated against the config
     * file to get recordPath.
     */
    private	String detailXMLPath =  "";  // XPath composition for the XML Jasper Report Datasource
    /**
     * Must be set before fireResult runs with result true, and on its success path, because both
     * read it without a null check.
     */
    FiscalDocument fiscalDocument  = null;
    PaymentTransaction paymentransaction = null;
    /**
     * When false, DoReports prints directly and the viewer is never shown.
     */
    public boolean isShowPreview = false;  // print preview
    public boolean isShowPrinterDialog = false; // show the printer dialog
    private JRXmlDataSource jrxmlds;  //XML Jasper Report Datasource
    /**
     * A second data source over the same XML file, so the fill in fireResult starts from a fresh
     * source rather than the one the first fill already read; fireResult also edits its DOM.
     */
    ARMJRXmlDataSource jrxmldsSave = null;
    private String langDictFile  =  "";	//Dictionary file
    /**
     * Remembered by DoReports so that fireResult can build the same parameters again.
     */
    String langDictionarySave  = null;
    private String langDir  =  "";   //dictionary directory
    public boolean new_document = false;
    /**
     * Number of times the direct-print loop runs; zero or a negative value prints nothing.
     */
    public int numberOfCopies = 1;  // number of copies for each report

    /**
     * Parsed config document, created in the constructor and queried by DoReports, getReportDir
     * and getReportFileName.
     */
    private XPathQuery q = null;  //XPath composition for XML Jasper config file
    /**
     * Result of the detailXMLPath lookup, passed to both data sources as the record expression.
     */
    private String recordPath;
    String reportFileNameSave  = null;
    /**
     * When null, the viewer is built without a callback. fireResult dereferences it without a
     * check and sets it to null at the end.
     */
    FiscalDocumentEvent reportListener = null;
    private String reportSubDir  =  "";  //templates sub directory
    private String rootReportDir  =  ""; //default report directory
    private String templateFiletype  =  "";
    /**
     * Latest viewer created by DoReports; fireResult disables it while working and disposes it at
     * the end.
     */
    ARMJasperViewer viewStatus  = null;
    
    // The report programs run without the POS, so the global settings are loaded here (once per path).
    static { ArmConfig.loadGlobalFile("../files/prod/config/arm.cfg"); }

    public static String pathXMLfile;
    public static String getPathXMLfile() {
    	return pathXMLfile;
    }
    
    /**
     * Stores a new copy of the argument; a null argument throws NullPointerException.
     */
    public static void setPathXMLfile(String default_config_file){
    	pathXMLfile = new String(default_config_file);
    }

    /**
     * Takes the config file path from the global setting Reports.CONFIG_FILE.
     */
    public Reports() throws ReportsException, XPathQueryException	{
        this(ArmConfig.getGlobalValue("Reports.CONFIG_FILE"));
    }

    public Reports(String xmlConfigFile) throws ReportsException, XPathQueryException {
        try	{
            // Parses the config; an XPath failure is rethrown with code 112 and any other failure
            // as ReportsException 115. Because of this, initCfgValues runs only after the file has
            // loaded.
            q = new XPathQuery(xmlConfigFile);
        }
        catch(XPathQueryException e)	{
        	throw new XPathQueryException(e.toString(),112);
        }
        catch(Exception e)	{
        	throw new ReportsException(e.toString(),115);
        }
        initCfgValues();
    }

    /**
     * controls the XML Jasper DataSource and relay to the viewer
     * @param reportFileName  Templates filename for detail information
     */
    public void DoReports(String xmlFileName, String reportFileName)
	throws ReportsException, ReportsFileException, ReportsXmlParseException
	{
        String langDictionary = "";
        Locale currentLocale = Locale.getDefault();
        try	{
            // Joins the parts without separators. For example, langDir "lang/", locale en_US and
            // langDictFile "_dict.xml" give "lang/en_US_dict.xml".
            langDictionary = new StringBuffer(String.valueOf(langDir)).append(currentLocale).append(langDictFile).toString();
        }
        catch(Exception e) {
            e.printStackTrace();
        	throw new ReportsXmlParseException(e.toString(),141);
        }
        DoReports(xmlFileName, reportFileName, langDictionary);
    }

    /**
     * controls the XML Jasper DataSource and relay to the viewer
     * @param reportFileName  Templates filename for detail information
     * @param langDictionary  Dictionary path for localized text that correspond to templates
     */
    public void DoReports(String xmlFileName, String reportFileName, String langDictionary)
	throws ReportsException, ReportsFileException, ReportsXmlParseException	{
        try	{
            // The record path is looked up again on every call, so a config change shows up on the
            // next report.
            recordPath = q.findValue(q.getNodeList(),detailXMLPath);
            jrxmlds = new ARMJRXmlDataSource(xmlFileName, recordPath);
            jrxmldsSave = new ARMJRXmlDataSource(xmlFileName, recordPath);
        }
        catch(JRException e)	{
            // Sorts the failure by the cause's text. A class name such as
            // org.xml.sax.SAXParseException appears after its package prefix, so its index is
            // above zero.
            if (e.getCause().toString().indexOf("SAXParseException") > 0) {
                throw new ReportsXmlParseException(e.toString());
            }
            else if (e.getCause().toString().indexOf("FileNotFoundException") > 0)	{
                throw new ReportsFileException(e.toString());
            }
            else	{
                throw new ReportsException(e.toString(),156);
            }
        }

        catch(Exception e)	{
            throw new ReportsException(e.toString(),159);
        }

        HashMap hm = new HashMap();
        try{
            // Each template tag code is mapped to its localized text for the fill.
            hm = setReportParameter(reportFileName, langDictionary);
            JasperPrint print = JasperFillManager.fillReport(reportFileName, hm, jrxmlds);
            // This object is handed to the viewer when a listener waits for the outcome; without
            // one the viewer prints by itself. The viewer is kept in viewStatus so fireResult
            // can disable and dispose it later.
            ARMJasperViewer view = reportListener == null ? new ARMJasperViewer(print, false) : new ARMJasperViewer(print, false, this);
            view.setTitle(print.getName());
            viewStatus = view;
            // Lets windowClosed send a cancellation when the user closes the viewer.
            view.addWindowListener(this);
            
            // Saved before printing or showing, so fireResult can refill the same template with
            // the same dictionary.
            setReportFileNameSave(reportFileName);
            setLangDictionarySave(langDictionary);
            if (isShowPreview == false)	{
            	for(int i = 0; i < numberOfCopies; i++ ) {
            		// Prints once per copy, and shows the printer dialog for each copy when
            		// isShowPrinterDialog is true.
            		JasperPrintManager.printReport(print, isShowPrinterDialog);
            	}
            }
            else {
                // In preview, nothing is printed here; with a listener set, printing happens later
                // in fireResult.
                view.show();
            }
        } catch (JRException e)	{
            // String.valueOf turns a null cause into "null", so that case falls through to
            // ReportsException 180.
            if (String.valueOf(e.getCause()).indexOf("SAXParseException") > 0) {
                throw new ReportsXmlParseException(e.toString());
            }
            else if (String.valueOf(e.getCause()).indexOf("FileNotFoundException") > 0)	{
                throw new ReportsFileException(e.toString());
            }
            else {
                throw new ReportsException(e.toString(),180);
            }
        }
        catch(Exception e)	{
            throw new ReportsException(e.toString(),183);
        }
    }

    /**
     * this method handles the user selection of print or cancellation
     */
    public void fireResult(boolean result, FiscalDocumentResponse r) {
        // Becomes true only from printReport's return value, so any path that skips printing is
        // reported as a cancellation.
        boolean status = false;
        // "-1" is the marker for no document number obtained.
        String docNum = "-1";
        FiscalDocumentResponse f = new FiscalDocumentResponse();
        viewStatus.setEnabled(false);
        if (result==true) {
            // Reads the second DocType element (index 1) of the saved DOM; at least two DocType
            // elements are needed.
            Document xmldoc = jrxmldsSave.getDocument();
            NodeList list = xmldoc.getElementsByTagName("DocType");
            Element keyElement = (Element)list.item(1);
            NodeList keyTextNodes = keyElement.getChildNodes();
            keyTextNodes.item(0).getNodeValue();

            // The second DocNumber element is where a newly chosen number gets written.
            list = xmldoc.getElementsByTagName("DocNumber");
            keyElement = (Element)list.item(1);
            keyTextNodes = keyElement.getChildNodes();
            // An assigned number is used as it is and is not written into the DOM.
            if (getFiscalDocument().isDocNumAssigned())
            	docNum = getFiscalDocument().getDocumentNumber();
            else {
            	// pick the next number for the document type
            	FiscalDocument doc = getFiscalDocument();
            	String sCN = doc.getCodeForCreditNoteDocumentType();
            	String sVI= doc.getCodeForVatInvoiceDocumentType();
            	String sTF = doc.getCodeForTaxFreeDocumentType();
            	String sDD = doc.getCodeForDDTDocumentType();
            	String sCF = "SCF";
            	String docType = getFiscalDocument().getDocumentType();
            	FiscalDocumentUtil util = new FiscalDocumentUtil();
            	// VAT-invoice and tax-free types both take the next VAT number, DDT takes the next
            	// DDT number, credit notes take the next credit-note number and "SCF" gets "1".
            	// Any other type leaves docNum at "-1".
            	if (docType.compareTo(sVI) == 0) {
            		docNum = util.getNextVATNumber();
            	}
            	else {
                	if (docType.compareTo(sTF) == 0) {
                		docNum = util.getNextVATNumber();
                	}
                	else {
                    	if (docType.compareTo(sDD) == 0) {
                    		docNum = util.getNextDDTNumber();
                    	}
                    	else {
                        	if (docType.compareTo(sCN) == 0) {
                        		docNum = util.getNextCreditNoteNumber();
                        	}
                        	else {
                        		if (docType.compareTo(sCF) == 0) {
                        			docNum = "1";
                        		}
                        	}
                    	}
                	}
            	}
            	// Writes only a real number. An empty <DocNumber/> first gets an empty text node,
            	// so item(0) exists before its value is set to a number such as "00045".
            	if (docNum != null && docNum.length() > 0 && docNum.compareTo("-1") != 0) {
            		if (keyTextNodes.getLength() == 0) keyElement.appendChild(xmldoc.createTextNode(""));
            		keyTextNodes.item(0).setNodeValue(docNum);
            		keyTextNodes.item(0).getNodeValue();
            	}
            }
            // check if docNum is valid
            if (docNum.compareTo("-1") != 0) {
                HashMap hm = new HashMap();
                JasperPrint print = null;


                // The default locale is saved so the finally block can restore it after printing,
                // whether or not printing fails.
                Locale saveLocale = Locale.getDefault();
                try {
                    // switch to the configured locale (format ll_CC) while printing
                    if(ArmConfig.hasValue("LOCALE")){
                      	String locStr = ArmConfig.getValue("LOCALE");
                      	// Expects the form ll_CC. For "it_IT", language is "it" and substring(3)
                      	// gives country "IT", skipping the separator at index 2; any other length
                      	// leaves the locale unchanged.
                      	if(locStr.length() == 5){
                      	  String language = locStr.substring(0,2);
                      	  String country = locStr.substring(3);
                      	  Locale.setDefault(new Locale(language, country));
                      	}
                    }
                    // Refills from the edited DOM so the printed copy carries the new number;
                    // printReport opens the printer dialog and its boolean result becomes status.
                    hm = setReportParameter(reportFileNameSave, langDictionarySave);
                    print = JasperFillManager.fillReport(reportFileNameSave, hm, jrxmldsSave);
                    status = JasperPrintManager.printReport(print, true);
                }
                catch(JRException err) {
                    err.printStackTrace();
                    // Code 2 marks a failure to fill or print; the same code is set in each of the
                    // three catch blocks.
                    f.setResponseStatusCode(2);
                }
                catch(ReportsException ex) {
                    ex.printStackTrace();
                    f.setResponseStatusCode(2);
                }
                catch(XPathQueryException er) {
                    er.printStackTrace();
                    f.setResponseStatusCode(2);
                }
                finally {
                    Locale.setDefault(saveLocale);
                }
            }
            else
            {
            	f.setResponseStatusCode(5);
            	status = false;
            }
        }
        // status can be true only when result was true. The response then gets the number, code 1,
        // the current date as both fiscal and process date, the refund amount and tax-free code
        // "003".
        if (status==true)	{
        	f.setDocumentNumber(docNum);
            f.setResponseStatusCode(1);
            f.setFiscalDate(new Date());
            f.setRefundAmount(getFiscalDocument().getRefundAmount());
            f.setProcessDate(new Date());
            f.setTaxFreeCode("003");
            reportListener.fireResult(result, f);
        } else {
            f.setDocumentNumber("");
            // Reached both when the user declined (result false) and when numbering or printing
            // failed.
            f.setError_message("Operation cancelled..");
            // Code 3 is set only when no code was set yet, so the 5 from a missing number and the 2
            // from a failed fill or print are kept.
            if(f.getResponseStatusCode() == 0){
              f.setResponseStatusCode(3);
            }
            reportListener.fireResult(false, f);
        }
        // Cleared before dispose, so the windowClosed call caused by dispose finds no listener and
        // does not send a second response.
        reportListener = null;
        viewStatus.dispose();
    }

    public FiscalDocument getFiscalDocument() {
        return fiscalDocument;
    }

    public JRXmlDataSource getJrxmldsSave() {
        return jrxmldsSave;
    }

    public String getLangDictionarySave() {
        return langDictionarySave;
    }

    /**
     * returns the Report Directory configured for the given class
     */
    public String getReportDir(String methodName) throws ReportsException,	XPathQueryException {
        String ReportDir	=	new String();
        try	{
            // Example: methodName "Invoice" queries "/conf/class[@name='Invoice']/@Code".
            ReportDir =  q.findValue(q.getNodeList(),new StringBuffer("/conf/class[@name='").append(methodName).append("']/@Code").toString());
            return ReportDir;
        }
        catch(XPathQueryException e) {
        	throw new XPathQueryException(e.toString(),163);
        }
        catch(Exception e) {
        	throw new ReportsException(e.toString(),71);
        }
    }

    /**
     * returns the localized Report-Filename
     */
    public String getReportFileName(String methodName) throws ReportsException, XPathQueryException {
        String ReportFileName =	"";
        String ReportDir = "";
        String countryReportDir = "";
        String languageReportDir = "";
        String generalReportDir = "";
        try	{
        	ReportFileName =  q.findValue(q.getNodeList(),new StringBuffer("/conf/class[@name='").append(methodName).append("']/@reportFileName").toString());
            ReportDir =  getReportDir(methodName);
            // For locale it_IT, country becomes the ISO3 code "ITA", so the first candidate is
            // root + code + subdir + "ITA/it_IT/".
            String currentLocale = Locale.getDefault().toString();
            String country = Locale.getDefault().getISO3Country();
            languageReportDir = new StringBuffer(String.valueOf(rootReportDir)).append(ReportDir).append(reportSubDir).append(country).append("/").append(currentLocale).append("/").toString();
            countryReportDir = new String(new StringBuffer(String.valueOf(rootReportDir)).append(ReportDir).append(reportSubDir).append(country).append("/").toString());
            generalReportDir = new String(new StringBuffer(String.valueOf(rootReportDir)).append(ReportDir).append(reportSubDir).toString());
            
            //Only to print on screen
            System.out.println(new StringBuffer("Looking for ").append(ReportFileName).toString());
            System.out.println(new StringBuffer("Path1: ").append(languageReportDir).toString());
            System.out.println(new StringBuffer("Path2: ").append(countryReportDir).toString());
            System.out.println(new StringBuffer("Path3: ").append(generalReportDir).toString());
            
            // Tries the language directory first, then the country directory, then the general
            // directory, and returns the first path whose file exists.
            if(new File(new StringBuffer(languageReportDir).append(ReportFileName).toString()).exists())
            {
               ReportFileName = new StringBuffer(languageReportDir).append(ReportFileName).toString();
               System.out.println(new StringBuffer("Found report ").append(ReportFileName).toString());
               return ReportFileName;
            }
            else if(new File(new StringBuffer(countryReportDir).append(ReportFileName).toString()).exists())
            {
               ReportFileName = new StringBuffer(countryReportDir).append(ReportFileName).toString();
               System.out.println(new StringBuffer("Found report ").append(ReportFileName).toString());
               return ReportFileName;
            }
            else if(new File(new StringBuffer(generalReportDir).append(ReportFileName).toString()).exists())
            {
               ReportFileName = new StringBuffer(generalReportDir).append(ReportFileName).toString();
               System.out.println(new StringBuffer("Found report ").append(ReportFileName).toString());
               return ReportFileName;
            }
            // When no candidate exists, the bare configured file name is returned, which resolves
            // against the working directory.
            return ReportFileName;
        }
        catch(XPathQueryException e) {
        	throw new XPathQueryException(e.toString(),223);
        }
        catch(Exception e) {
        	throw new ReportsException(e.toString(),227);
        }
    }

    public String getReportFileNameSave() {
        return reportFileNameSave;
    }

    public FiscalDocumentEvent getReportListener() {
        return reportListener;
    }

    /**
     * Load defaults from config file
     */
    private void initCfgValues() {
        // These values are joined without added separators in DoReports and getReportFileName, so
        // the directory values must end with one.
        langDir = ArmConfig.getGlobalValue("Reports.LANG_DIR");
        langDictFile = ArmConfig.getGlobalValue("Reports.LANG_DICTIONARY_FILE_NAME");
        rootReportDir = ArmConfig.getGlobalValue("Reports.ROOT_REPORT_DIR");
        reportSubDir = ArmConfig.getGlobalValue("Reports.TEMPLATES_SUB_DIR");
        // Used by setReportParameter to derive the parameter file name from the template file
        // name.
        templateFiletype = ArmConfig.getGlobalValue("Reports.TEMPLATE_EXTENSION");
        detailXMLPath = ArmConfig.getGlobalValue("Reports.XML_DETAIL_NODE_PATH");
    }

    /**
     * returns Whether the current document is a new document...
     */
    public boolean isNew_document() {
        return new_document;
    }

    /**
     * This overload only stores the payment transaction; fiscalDocument stays unchanged.
     */
    public void setFiscalDocument(PaymentTransaction document) {
        this.paymentransaction = document;
    }

    public void setFiscalDocument(FiscalDocument document) {
        this.fiscalDocument = document;
    }

    /**
     * Replaces the source that fireResult edits and refills.
     */
    public void setJrxmldsSave(ARMJRXmlDataSource source) {
        jrxmldsSave = source;
    }

    public void setLangDictionarySave(String string) {
        langDictionarySave = string;
    }

    public void setNew_document(boolean b) {
        new_document = b;
    }

    public void setReportFileNameSave(String string) {
        reportFileNameSave = string;
    }

    public void setReportListener(FiscalDocumentEvent listener) {
        reportListener = listener;
    }

    /**
     * localize the tags (field values)
     */
    public HashMap setReportParameter(String reportFileName, String langDictionary)
	throws ReportsException, XPathQueryException {
        String dictionaryKey = new String();
        HashMap hm = new HashMap();
        StringFunctions sf = new StringFunctions();
        try	{
            // The parameter file name comes from the template name, with templateFiletype replaced
            // by "Parameters.xml".
            String reportParameterFile = new String(sf.replace(reportFileName, templateFiletype, "Parameters.xml"));
            XPathQuery q1 = new XPathQuery(reportParameterFile);
            XPathQuery q2 = new XPathQuery(langDictionary);
            // Each Tag code becomes a key, and its value is the Value of the dictionary Message
            // with the matching Key. Null codes are skipped, and a repeated code stores the same
            // lookup again.
            String[] parameterList = q1.findValueList(q1.getNodeList(),("/Parameters/Tag/@Code"));
            for(int i = 0; i < parameterList.length; i++) {
                if (parameterList[i] !=null) {
                    dictionaryKey = q2.findValue(q2.getNodeList(),new StringBuffer("/Language/Message[@Key='").append(parameterList[i].toString()).append("']/@Value").toString());
                    hm.put(parameterList[i].toString(), dictionaryKey);
                }
            }
            return hm;
        }
        catch(XPathQueryException e) {
        	throw new XPathQueryException(e.toString(),279);
        }
        catch(Exception e) {
        	throw new ReportsException(e.toString(),282);
        }
    }

    /**
     * Empty, like every WindowListener method here except windowClosed.
     */
    public void windowActivated(WindowEvent e) {
    }
    /**
     * invoked when the viewer window gets closed; reports a cancellation to the listener
     */
    public void windowClosed(WindowEvent e) {
        // The listener is still set only when the viewer closed without fireResult finishing, so
        // the user's close is reported as a cancellation with code 3.
        if (reportListener!=null) {
            FiscalDocumentResponse f = new FiscalDocumentResponse();
            f.setDocumentNumber("");
            f.setError_message("Operation cancelled..");
            if(f.getResponseStatusCode() == 0){
              f.setResponseStatusCode(3);
            }
            reportListener.fireResult(false, f);
        }
    }

    public void windowClosing(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }
}
