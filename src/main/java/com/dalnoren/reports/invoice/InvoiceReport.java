/*
 * Runs the invoice report by handing an XML data file and a report file to the inherited
 * DoReports. The report file is either looked up from this class's name or passed in by the
 * caller. Preview and printer-dialog choices are written into inherited fields that persist on the
 * instance across calls. Exceptions are rethrown as fresh reports exceptions carrying the caught
 * exception's text. manageNotifiedEvent answers end-of-report notifications with a console message
 * only.
 */
package com.dalnoren.reports.invoice;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class InvoiceReport extends Reports
{
    public InvoiceReport() throws ReportsException, XPathQueryException, ReportsFileException, ReportsXmlParseException
    {
        super();
    }


    public InvoiceReport(String xmlConfigFile) throws ReportsException, ReportsFileException, ReportsXmlParseException, XPathQueryException
    {
        super(xmlConfigFile);
    }

    /**
     * The flags are written to the instance before delegating, so a later DoInvoice(xmlFileName)
     * on the same object reuses them.
     */
    public void DoInvoice(String xmlFileName, boolean PreView, boolean PrinterDialog) throws ReportsException, ReportsFileException, ReportsXmlParseException
    {
        PREVIEW              = PreView;
        PRINTER_DIALOG       = PrinterDialog;

        DoInvoice(xmlFileName);
    }

    public void DoInvoice(String xmlFileName) throws ReportsException, ReportsFileException, ReportsXmlParseException
    {
        try
        {
            // Passing getClass().getName() ties the chosen report file to the runtime class, so a
            // subclass resolves its own entry.
            String reportFileName = new String (getReportFileName(getClass().getName()));
            DoReports(xmlFileName, reportFileName);
        }
        catch (ReportsFileException e)
        {
            // The handlers run in order from most specific to most general, each rebuilding the
            // exception from e.toString() with the same type where one matches.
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
            // This block turns any remaining checked or runtime exception into a ReportsException,
            // keeping the declared throws list accurate.
            throw new ReportsException(e.toString(), 81);
        }
    }


    public void DoInvoice(String xmlFileName, String reportFileName) throws ReportsException, ReportsFileException, ReportsXmlParseException
    {
        try
        {
            // The caller supplies the report file, so no lookup by class name takes place.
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
            // A plain ReportsException, not matched by the two handlers above, also ends up here
            // and is rebuilt as a ReportsException.
            throw new ReportsException(e.toString(), 105);
        }
    }



    /**
     * Metodo per essere notificato dell avvenuto cambiamento di qualche stato, si riceve un Object
     * che puo' essere manipolato dietro casting
     */
    public Object manageNotifiedEvent(Object obj)
    {
        // The obj argument is not read. Two fixed lines are printed to standard output and null is
        // always returned.
        System.out.println("Notified end of Invoice report");
        System.out.println("do somethings");

        return null;
    }

    public static void main(String firstargs[]) throws Exception
    {
        // args[0] configures the logger and args[1] names the XML data file, so fewer than two
        // arguments makes the array access throw.
        CsaException.setLogger(firstargs[0]);                  // Inizializza il LOG

        try{
                String args[] = firstargs; 
                // Any third argument, whatever its content, sets the default locale to France for
                // the whole JVM.
                if (args.length > 2) 
                    Locale.setDefault(Locale.FRANCE);
                    
                    InvoiceReport tnote  = new InvoiceReport();

            	// Preview on, printer dialog off and two copies are forced by writing the
            	// inherited fields before the run.
            	tnote.PREVIEW              = true;    	
            	tnote.PRINTER_DIALOG       = false;
                tnote.NUMBER_OF_COPIES     = 2;
                tnote.DoInvoice(args[1])     ;

            }catch (ReportsFileException ex){
                System.out.println(ex.toString());
            } catch (ReportsXmlParseException ex){
                System.out.println(ex.toString());
            } catch (ReportsException ex){
                System.out.println(ex.toString());
            }
            
    }
}
