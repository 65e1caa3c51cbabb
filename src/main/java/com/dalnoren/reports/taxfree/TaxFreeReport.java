/*
 * Produces the tax-free report through the inherited Reports machinery. DoTaxFree gets a report
 * file name, either looked up from this class's name or given by the caller, and passes it with
 * the XML data file to DoReports. Each overload catches failures and throws a new exception of the
 * matching type, carrying the message text and a fixed code. The main method runs it from the
 * command line with logging, an optional locale and a two-copy preview.
 */
package com.dalnoren.reports.taxfree;

import com.dalnoren.exception.CsaException;
import com.dalnoren.reports.Reports;
import com.dalnoren.reports.exception.ReportsException;
import com.dalnoren.reports.exception.ReportsFileException;
import com.dalnoren.reports.exception.ReportsXmlParseException;
import com.dalnoren.utils.exception.XPathQueryException;

import java.util.Locale;

public class TaxFreeReport extends Reports
{
	public TaxFreeReport()
		throws ReportsException, XPathQueryException, ReportsFileException, ReportsXmlParseException
	{
		super();
	}

	public TaxFreeReport(String xmlConfigFile)
		throws ReportsException, ReportsFileException, ReportsXmlParseException, XPathQueryException
	{
		super(xmlConfigFile);
	}

	/**
	 * The inherited PREVIEW and PRINTER_DIALOG flags stay set on this instance after the call, so
	 * later calls reuse them.
	 */
	public void DoTaxFree(String xmlFileName, boolean PreView, boolean PrinterDialog)
		throws ReportsException, ReportsFileException, ReportsXmlParseException
	{
		PREVIEW = PreView;
		PRINTER_DIALOG = PrinterDialog;
		DoTaxFree(xmlFileName);
	}

	public void DoTaxFree(String xmlFileName)
		throws ReportsException, ReportsFileException, ReportsXmlParseException
	{
		try
		{
			// The lookup key is the fully qualified class name, so a subclass resolves its own
			// entry.
			String reportFileName = new String(getReportFileName(this.getClass().getName()));

			DoReports(xmlFileName, reportFileName);
		}
		catch (ReportsFileException e)
		{
			throw new ReportsFileException(e.toString(),72);
		}
		catch (ReportsXmlParseException e)
		{
			throw new ReportsXmlParseException(e.toString(),75);
		}
		catch (ReportsException e)
		{
			throw new ReportsException(e.toString(),78);
		}
		catch (Exception e)
		{
			throw new ReportsException(e.toString(),81);
		}
	}

	public void DoTaxFree(String xmlFileName, String reportFileName)
		throws ReportsException, ReportsFileException, ReportsXmlParseException
	{
		try
		{

			DoReports(xmlFileName, reportFileName);

		}
		catch (ReportsFileException e)
		{
			throw new ReportsFileException(e.toString(),99);
		}
		catch (ReportsXmlParseException e)
		{
			throw new ReportsXmlParseException(e.toString(),102);
		}
		catch (Exception e)
		{
			// Any failure not caught above ends up here with code 105.
			throw new ReportsException(e.toString(),105);
		}
	}

	public static void main(String[] args) throws Exception
	{
 		// Set tracer per il logging
       CsaException.setLogger(args[0]);

		try
		{
			// Any third argument switches the default locale to France; its value is ignored.
			if(args.length > 2) 
				Locale.setDefault(Locale.FRANCE);
			
			TaxFreeReport r = new TaxFreeReport();
			r.PREVIEW = true;
			r.PRINTER_DIALOG = false;
			r.NUMBER_OF_COPIES = 2;
			
			// args[1] is the XML data file; the report configuration comes from the no-argument
			// constructor.
			r.DoTaxFree(args[1]);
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
