/*
 * Prints an invoice by handing XML input and a layout name to the inherited DoReports. The
 * three-argument call sets the preview and printer-dialog fields, which stay set on this instance
 * for later calls, and then uses the one-argument path. That path names the layout after the
 * runtime class, while the two-argument path takes a template given by the caller. Failures come
 * back as a report exception of the matching kind, holding the original's text and a code unique
 * to the catch block.
 */
package com.dalnoren.reports.document.layout.invoice;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.document.layout.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class InvoiceReport extends Reports
{
	public InvoiceReport() throws ReportsException,XPathQueryException,ReportsFileException,ReportsXmlParseException
	{
	    super();
	}	

	public InvoiceReport(String args) throws ReportsException,ReportsFileException,ReportsXmlParseException,XPathQueryException
	{
	    super(args);
	}
   
    public void DoInvoice(String sXmlInput, boolean PreView, boolean PrinterDialog) throws ReportsException,ReportsFileException,ReportsXmlParseException
    {
        isShowPreview       = PreView;
        isShowPrinterDialog = PrinterDialog;
        DoInvoice(sXmlInput);
    }
	    
	public void DoInvoice(String sXmlInput) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    String localInvoiceReportFileName;
	    try
	    {
			// The name passed to getReportFileName is the concrete class name, for example
			// com.dalnoren.reports.document.layout.invoice.InvoiceReport, and the returned value
			// is copied into a new String.
			localInvoiceReportFileName=new String(getReportFileName(this.getClass().getName()));
	        DoReports(sXmlInput,localInvoiceReportFileName);
	    }
	    catch (ReportsFileException e)
		{
			String message = e.toString();
			throw new ReportsFileException(message,0x48);
		}
		catch (ReportsXmlParseException e)
		{
			String message = e.toString();
			throw new ReportsXmlParseException(message,0x4B);
		}
		catch (ReportsException e)
		{
			String message = e.toString();
			// A ReportsException not caught as one of the two kinds above ends here. Any other
			// exception falls to the next block and gets a different code.
			throw new ReportsException(message,0x4E);
		}
	    catch (Exception e)
	    {
		    String message = e.toString();
            throw new ReportsException(message,0x51);
	    }
	}
	    
	public void DoInvoice(String sXmlInput,String sTemplate) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    try
	    {
		    DoReports(sXmlInput,sTemplate);
	    }
	    catch (ReportsFileException e)
		{
			String message = e.toString();
			throw new ReportsFileException(message,0x63);
		}
		catch (ReportsXmlParseException e)
		{
			String message = e.toString();
			throw new ReportsXmlParseException(message,0x66);
		}
	    catch (Exception e)
	    {
		    String message = e.toString();
		    throw new ReportsException(message,0x69);
	    }
	}
	
	/**
	 * Prints two fixed lines and always returns null, so a caller gets no value back.
	 */
	public Object manageNotifiedEvent(Object event)
	{
		System.out.println("Notified end of Invoice report");
		System.out.println("do somethings");
		return null;
	}
	   
	public static void main(String[] args) throws Exception
	{
		CsaException.setLogger(args[0]);
	    try
		{
		   // A third argument of any value switches the default locale to France before the report
		   // object is built.
		   if (args.length>2)
				Locale.setDefault(Locale.FRANCE);
	       		InvoiceReport  theReport = new InvoiceReport();
				theReport.isShowPreview=true;
				theReport.isShowPrinterDialog=false;
				// Two copies with preview on and no dialog; an XPathQueryException from the
				// constructor is not caught and leaves main.
				theReport.numberOfCopies=2;
				theReport.DoInvoice(args[1]);
	    }
		catch (ReportsFileException e)
		{
			System.out.println(e.toString());
		}
		catch (ReportsXmlParseException e)
		{
			System.out.println(e.toString());
		}
		catch (ReportsException e)
		{
			System.out.println(e.toString());
		}
	}
}
