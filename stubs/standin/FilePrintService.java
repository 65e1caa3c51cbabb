/*
 * Stand-in for a printer: this machine has none, so Java printing (JasperPrintManager) goes to
 * this javax.print service, which draws each page into a PNG file under the directory named by
 * the system property "printer.dir" (default "printed", under the working directory).
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.File;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

public class FilePrintService implements PrintService {

	private static final DocFlavor[] FLAVORS = { DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE };
	private static int jobs = 0;

	public String getName() {
		return "File printer";
	}

	public DocPrintJob createPrintJob() {
		return new DocPrintJob() {
			public PrintService getPrintService() { return FilePrintService.this; }
			public PrintJobAttributeSet getAttributes() { return new HashPrintJobAttributeSet(); }
			// Listeners are dropped, so no job events ever reach them, unlike platform print
			// services, which report job progress.
			public void addPrintJobListener(PrintJobListener l) { }
			public void removePrintJobListener(PrintJobListener l) { }
			public void addPrintJobAttributeListener(PrintJobAttributeListener l, PrintJobAttributeSet s) { }
			public void removePrintJobAttributeListener(PrintJobAttributeListener l) { }
			public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
				printPages(doc);
			}
		};
	}

	/** Draws page after page until the document says there is no such page. */
	private void printPages(Doc doc) throws PrintException {
		try {
			Object data = doc.getPrintData();
			File dir = new File(System.getProperty("printer.dir", "printed"));
			dir.mkdirs();
			int job = ++jobs;
			for (int page = 0; ; page++) {
				Pageable pageable = data instanceof Pageable ? (Pageable) data : null;
				if (pageable != null && pageable.getNumberOfPages() != Pageable.UNKNOWN_NUMBER_OF_PAGES
						&& page >= pageable.getNumberOfPages())
					break;
				Printable printable = pageable != null ? pageable.getPrintable(page) : (Printable) data;
				PageFormat format = pageable != null ? pageable.getPageFormat(page) : new PageFormat();
				// Each page is drawn at one pixel per point (72 per inch), far below a printer's
				// resolution.
				BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = image.createGraphics();
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, image.getWidth(), image.getHeight());
				g.setColor(Color.BLACK);
				int result = printable.print(g, format, page);
				g.dispose();
				if (result == Printable.NO_SUCH_PAGE)
					break;
				// Pages go to PNG files, never to paper.
				ImageIO.write(image, "png", new File(dir, "job" + System.currentTimeMillis() + "-" + job + "-page" + (page + 1) + ".png"));
			}
		}
		catch (Exception e) {
			throw new PrintException(e);
		}
	}

	public void addPrintServiceAttributeListener(PrintServiceAttributeListener l) { }

	public void removePrintServiceAttributeListener(PrintServiceAttributeListener l) { }

	public PrintServiceAttributeSet getAttributes() {
		PrintServiceAttributeSet set = new HashPrintServiceAttributeSet();
		set.add(new PrinterName(getName(), null));
		set.add(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
		return set;
	}

	public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
		return category.cast(getAttributes().get(category));
	}

	public DocFlavor[] getSupportedDocFlavors() {
		return FLAVORS.clone();
	}

	public boolean isDocFlavorSupported(DocFlavor flavor) {
		return flavor.equals(FLAVORS[0]) || flavor.equals(FLAVORS[1]);
	}

	public Class<?>[] getSupportedAttributeCategories() {
		return new Class<?>[] { Media.class };
	}

	public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
		return category == Media.class;
	}

	public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
		return category == Media.class ? MediaSizeName.ISO_A4 : null;
	}

	public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
		return category == Media.class ? new Media[] { MediaSizeName.ISO_A4 } : null;
	}

	/**
	 * Every attribute value is reported as supported, and none as unsupported, whatever it is.
	 */
	public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
		return true;
	}

	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
		return new HashAttributeSet();
	}

	public ServiceUIFactory getServiceUIFactory() {
		return null;
	}
}
