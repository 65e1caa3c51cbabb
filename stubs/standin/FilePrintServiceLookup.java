/*
 * Stand-in for the machine's printers: makes FilePrintService the one (and default) print
 * service (registered in META-INF/services/javax.print.PrintServiceLookup).
 */
package standin;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class FilePrintServiceLookup extends PrintServiceLookup {

	private static final PrintService PRINTER = new FilePrintService();

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		return flavor == null || PRINTER.isDocFlavorSupported(flavor) ? new PrintService[] { PRINTER } : new PrintService[0];
	}

	public PrintService[] getPrintServices() {
		return new PrintService[] { PRINTER };
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		// No multi-document services are offered, so lookups for them always find none.
		return new MultiDocPrintService[0];
	}

	public PrintService getDefaultPrintService() {
		return PRINTER;
	}
}
