/*
 * Prints a tax-free form by passing XML input and a layout name to the inherited DoReports. The
 * one-argument call takes the layout name from the runtime class, the two-argument call from its
 * template parameter, and the three-argument call sets the preview and dialog fields before using
 * the one-argument path. Each caught exception is replaced by a report exception made from its
 * toString text and a code specific to that catch block, so the code shows which path failed.
 */
package com.dalnoren.reports.document.layout.taxfree;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.document.layout.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class TaxFreeReport extends Reports
{
    public TaxFreeReport() throws ReportsException,XPathQueryException,ReportsFileException,ReportsXmlParseException
	{
	    super();
	}	

	public TaxFreeReport(String args) throws ReportsException,ReportsFileException,ReportsXmlParseException,XPathQueryException
	{
	    super(args);
	}
   
    public void DoTaxFree(String sXmlInput, boolean PreView, boolean PrinterDialog) throws ReportsException,ReportsFileException,ReportsXmlParseException
    {
        isShowPreview       = PreView;
        isShowPrinterDialog = PrinterDialog;
        DoTaxFree(sXmlInput);
    }
	    
	public void DoTaxFree(String sXmlInput) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    String localTaxFreeReportFileName;
	    try
	    {
			// The key is the runtime class name,
			// com.dalnoren.reports.document.layout.taxfree.TaxFreeReport here.
			localTaxFreeReportFileName=new String(getReportFileName(this.getClass().getName()));
	        DoReports(sXmlInput,localTaxFreeReportFileName);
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
			throw new ReportsException(message,0x4E);
		}
	    catch (Exception e)
	    {
		    String message = e.toString();
		    // Any exception that is not one of the three report types, such as a runtime error
		    // from the lookup, is wrapped here.
		    throw new ReportsException(message,0x51);
		}   
	}
	
	public void DoTaxFree(String sXmlInput,String sTemplate) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    try
	    {
		    // Here a ReportsException has no catch of its own and is rewrapped by the Exception
		    // catch.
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
	   
	public static void main(String[] args) throws Exception
	{
		// This runs before the try, so a missing args[0] throws out of main, as does a missing
		// args[1] below.
		CsaException.setLogger(args[0]);
	    try
		{
		   if (args.length>2)
				Locale.setDefault(Locale.FRANCE);
	       TaxFreeReport  theReport = new TaxFreeReport();
	       theReport.isShowPreview=true;
	       theReport.isShowPrinterDialog=false;
	       // Preview on, dialog off and two copies, all set before the render call.
	       theReport.numberOfCopies=2;
	       theReport.DoTaxFree(args[1]);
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
