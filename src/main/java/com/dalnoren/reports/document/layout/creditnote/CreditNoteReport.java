/*
 * Prints a credit note by passing XML input and a report layout name to the inherited DoReports.
 * The three-argument call stores preview and printer-dialog flags on the instance, then takes the
 * one-argument path, which looks up the layout from the runtime class name. The two-argument path
 * takes an explicit template instead. Each failure is rethrown as a report exception built from
 * the caught one's text plus a code fixed per catch block.
 */
package com.dalnoren.reports.document.layout.creditnote;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.document.layout.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class CreditNoteReport extends Reports
{
	public CreditNoteReport() throws ReportsException,XPathQueryException,ReportsFileException,ReportsXmlParseException
	{
	    super();
	}	

	public CreditNoteReport(String args) throws ReportsException,ReportsFileException,ReportsXmlParseException,XPathQueryException
	{
	    super(args);
	}
   
    public void DoCreditNote(String sXmlInput, boolean PreView, boolean PrinterDialog) throws ReportsException,ReportsFileException,ReportsXmlParseException
    {
        isShowPreview       = PreView;
        isShowPrinterDialog = PrinterDialog;
        DoCreditNote(sXmlInput);
    }
	    
	public void DoCreditNote(String sXmlInput) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    String localCreditNoteReportFileName;
	    try
	    {
			// The lookup key is the fully qualified runtime class name, here
			// com.dalnoren.reports.document.layout.creditnote.CreditNoteReport, so a subclass
			// would look up its own name.
			localCreditNoteReportFileName=new String(getReportFileName(this.getClass().getName()));
	        DoReports(sXmlInput,localCreditNoteReportFileName);
	    }
		catch (ReportsFileException e)
		{
			// Only the toString text of the caught exception, its class name and message, goes
			// into the new one, together with this block's code.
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
            throw new ReportsException(message,0x51);
	    }
	}
	    
	public void DoCreditNote(String sXmlInput,String sTemplate) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    try
	    {
		    // There is no ReportsException catch here, so whatever the two catches below miss, a
		    // plain ReportsException included, is rewrapped by the Exception catch.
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
		// args[0] configures logging before the try and args[1] is the XML input. With fewer than
		// two arguments the array access throws outside the report catches and leaves main.
		CsaException.setLogger(args[0]);
	    try
		{
		   if (args.length>2)
				Locale.setDefault(Locale.FRANCE);
	       CreditNoteReport  theReport = new CreditNoteReport();
	       theReport.isShowPreview=true;
	       theReport.isShowPrinterDialog=false;
	       theReport.numberOfCopies=2;
	       theReport.DoCreditNote(args[1]);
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
