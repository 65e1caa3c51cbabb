/*
 * Runs the credit note report through the inherited Reports machinery. Each DoCreditNote overload
 * ends in DoReports with an XML data file and a report file. The overloads differ only in how the
 * report file is chosen and which flags are set first. The preview and printer-dialog flags live
 * in inherited fields, so once set they stay in force for later calls on the same instance.
 * Failures are caught and rethrown as new exceptions of the reports family, built from the caught
 * exception's text.
 */
package com.dalnoren.reports.creditnote;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class CreditNoteReport extends Reports
{
    public CreditNoteReport() throws ReportsException, XPathQueryException, ReportsFileException, ReportsXmlParseException
    {
        super();
    }


    public CreditNoteReport(String xmlConfigFile) throws ReportsException, ReportsFileException, ReportsXmlParseException, XPathQueryException
    {
        super(xmlConfigFile);
    }

    /**
     * Both flags are stored on the instance before delegating, so they also govern any later call
     * made on this object without them.
     */
    public void DoCreditNote(String xmlFileName, boolean PreView, boolean PrinterDialog) throws ReportsException, ReportsFileException, ReportsXmlParseException
    {
        PREVIEW              = PreView;
        PRINTER_DIALOG       = PrinterDialog;

        DoCreditNote(xmlFileName);
    }

    
    /**
     * 
     * This methods fire the report print process
     * 
     * @param xmlFileName, this in the xml data file name (with complete path)
     * 
     */
    public void DoCreditNote(String xmlFileName) throws ReportsException, ReportsFileException, ReportsXmlParseException
    {
        try
        {
            // The report file is looked up by this class's fully qualified name, so a subclass
            // would resolve its own entry rather than this one's.
            String reportFileName = new String (getReportFileName(getClass().getName()));
            DoReports(xmlFileName, reportFileName);
        }
        catch (ReportsFileException e)
        {
            // Each catch keeps the exception's type and rebuilds it from e.toString(). The catches
            // are tried most specific first, and anything not matched above becomes a
            // ReportsException.
            throw new ReportsFileException(e.toString(), 72);
        }
        catch (ReportsXmlParseException e)
        {
            throw new ReportsXmlParseException(e.toString(), 75);
        }
        catch (ReportsException e)
        {
            throw new ReportsException(e.toString(), 78);
        }
        catch (Exception e)
        {
            // Any other checked or runtime exception is converted here, so callers only see the
            // three declared types.
            throw new ReportsException(e.toString(), 81);
        }
    }

    /**
     * 
     * This methods fire the report print process
     * 
     * @param xmlFileName, this in the xml data file name (with complete path)
     * 
     */
    public void DoCreditNote(String xmlFileName, String reportFileName) throws ReportsException, ReportsFileException, ReportsXmlParseException
    {
        try
        {
            // The given report file is used directly, skipping the class-name lookup.
            DoReports(xmlFileName, reportFileName);
        }
        catch (ReportsFileException e)
        {
            throw new ReportsFileException(e.toString(), 99);
        }
        catch (ReportsXmlParseException e)
        {
            throw new ReportsXmlParseException(e.toString(), 102);
        }
        catch (Exception e)
        {
            // With no separate ReportsException catch here, a plain ReportsException thrown by
            // DoReports lands in this block and is rebuilt as a new ReportsException.
            throw new ReportsException(e.toString(), 105);
        }
    }

    public static void main(String firstargs[]) throws Exception
    {
        // args[0] goes to the logger setup and args[1] is the XML data file, so at least two
        // arguments are needed or the array access throws.
        CsaException.setLogger(firstargs[0]);                  // Inizializza il LOG

        try{
                String args[] = firstargs; 
                // A third argument of any value switches the JVM default locale to France before
                // the report object is built.
                if (args.length > 2) 
                    Locale.setDefault(Locale.FRANCE);
                    
                CreditNoteReport tnote  = new CreditNoteReport();

            	// The inherited fields are set directly, forcing preview without the printer
            	// dialog and two copies, before the single-argument run.
            	tnote.PREVIEW              = true;    	
            	tnote.PRINTER_DIALOG       = false;
                tnote.NUMBER_OF_COPIES     = 2;
                tnote.DoCreditNote(args[1])     ;

            }catch (ReportsFileException ex){
                System.out.println(ex.toString());
            } catch (ReportsXmlParseException ex){
                System.out.println(ex.toString());
            } catch (ReportsException ex){
                System.out.println(ex.toString());
            }
            
    }
}
