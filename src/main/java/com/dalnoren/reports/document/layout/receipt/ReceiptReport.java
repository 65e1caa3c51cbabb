/*
 * Prints a receipt from XML input through the inherited DoReports, choosing the layout either from
 * the runtime class name or from a template the caller supplies. The three-argument call first
 * writes the preview and printer-dialog fields that the class inherits, then takes the class-name
 * path. Every exception from the lookup or the rendering is replaced by a report exception
 * carrying its text and a code that identifies the catch block. main prints one receipt from
 * command-line arguments.
 */
package com.dalnoren.reports.document.layout.receipt;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.document.layout.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class ReceiptReport extends Reports
{
	public ReceiptReport() throws ReportsException,XPathQueryException,ReportsFileException,ReportsXmlParseException
	{
	    super();
	}	

	public ReceiptReport(String args) throws ReportsException,ReportsFileException,ReportsXmlParseException,XPathQueryException
	{
	    super(args);
	}
   
    public void DoReceipt(String sXmlInput, boolean PreView, boolean PrinterDialog) throws ReportsException,ReportsFileException,ReportsXmlParseException
    {
        // These fields are set before delegating and are not reset afterwards, so they also apply
        // to later one-argument calls on the same object.
        isShowPreview       = PreView;
        isShowPrinterDialog = PrinterDialog;
        DoReceipt(sXmlInput);
    }
	    
	public void DoReceipt(String sXmlInput) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    String localReceiptReportFileName;
      	try
	    {
	        // For this class the key is
	        // com.dalnoren.reports.document.layout.receipt.ReceiptReport; a subclass would supply
	        // its own name instead.
	        localReceiptReportFileName=new String(getReportFileName(this.getClass().getName()));
            DoReports(sXmlInput,localReceiptReportFileName);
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
			throw new ReportsException(message,0x51);
	    }
	}
	    
	public void DoReceipt(String sXmlInput,String sTemplate) throws ReportsException,ReportsFileException,ReportsXmlParseException
	{
	    try
	    {
		    // With no ReportsException catch in this overload, the Exception catch rewraps
		    // anything the first two catches miss.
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
		// args[0] configures logging outside the try, args[1] carries the XML input, and any third
		// argument sets the French locale.
		CsaException.setLogger(args[0]);
	    try
		{
		   if (args.length>2)
				Locale.setDefault(Locale.FRANCE);
	       ReceiptReport  theReport = new ReceiptReport();
	       theReport.isShowPreview=true;
	       theReport.isShowPrinterDialog=false;
	       theReport.numberOfCopies=2;
	       theReport.DoReceipt(args[1]);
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
