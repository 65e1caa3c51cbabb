/*
 * Runs the TestTxnPrinting program and the TestLineDisplay window, then reads what the printer and
 * display wrote in the log of TMPrinterJobsTest. Before each step the log's length is marked, so
 * only lines written after the mark are checked. The window is driven by walking its Swing
 * components: text fields are picked by their order and buttons by their label.
 */
package com.zentelio.cr.peripherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnoren.jpos.TMPrinterJobsTest;
import com.dalnoren.utils.ArmConfig;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The JPOSPrinter and LineDisplay singletons through TestTxnPrinting and TestLineDisplay. */
public class PeripheralsTest {

	@BeforeClass
	public static void registry() {
		new ArmConfig(); // as the host's boot step: arm.cfg and armaniJPOS.xml
	}

	@Test
	public void testTxnPrintingPrintsTheReceiptTheRepeatCountTimes() throws Exception {
		// read from the working directory, run/
		Files.copy(new File("../files/prod/config/testJPOS.properties").toPath(), new File("testJPOS.properties").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// The log's length before the run marks where this run's lines begin.
		long mark = TMPrinterJobsTest.LOG.length();
		TestTxnPrinting.main(new String[0]);
		String out = TMPrinterJobsTest.logSince(mark);
		// Splitting on the line gives one more piece than there are matches. For example, three
		// greetings with text around them give four pieces, so 3 is expected. This relies on more
		// output following the last greeting, since split drops trailing empty pieces.
		assertEquals(out, 3, out.split("printer\\| Hello Pat\n").length - 1);
		// In order: greeting, city line, logo number, then exactly 13 empty printer lines before
		// the partial cut.
		assertTrue(out, out.matches("(?s).*printer\\| Hello Pat\n.*printer\\| How's Raleigh\n.*printer\\| Logo print: \\d+\n"
				+ "(printer\\| \n){13}printer: ---- partial cut, feed 0 ----\n.*"));
		// a second run opens again the printer that the first one closed, and sets its logo again
		mark = TMPrinterJobsTest.LOG.length();
		TestTxnPrinting.main(new String[0]);
		out = TMPrinterJobsTest.logSince(mark);
		assertEquals(out, 3, out.split("printer\\| Hello Pat\n").length - 1);
	}

	@Test
	public void testLineDisplayShowsBothRowsAndSetsEveryListedCharacterSet() throws Exception {
		long mark = TMPrinterJobsTest.LOG.length();
		// invokeAndWait builds and works the window on the Swing event thread, and returns only
		// after dispose.
		SwingUtilities.invokeAndWait(() -> {
			TestLineDisplay window = new TestLineDisplay();
			// Index 0 is the first text field met in the depth-first walk, and index 1 is the
			// second.
			fill(window, 0, "Buongiorno");
			click(window, "Text 1");
			fill(window, 1, "Totale 12,50");
			click(window, "Text 2");
			click(window, "999");
			click(window, "850");
			window.dispose();
		});
		LineDisplay.getLineDisplay().closeLineDisplay();
		String out = TMPrinterJobsTest.logSince(mark);
		// The display first shows "Hello World!" with an empty second row, then Buongiorno alone,
		// then both rows. Both character-set changes follow.
		assertTrue(out, out.matches("(?s).*display\\| Hello World! +\\| +\n.*display\\| Buongiorno +\\| +\n"
				+ ".*display\\| Buongiorno +\\| Totale 12,50 +\n.*display: character table 16 .*display: character table 2 .*"));
	}

	private static void fill(Container window, int index, String text) {
		// A one-element array gives the lambda a counter it can change.
		int[] seen = { 0 };
		each(window, c -> {
			// The && skips the increment for anything that is not a text field, so seen counts
			// text fields only. Every later field is counted too, but not changed.
			if (c instanceof JTextField && seen[0]++ == index) {
				((JTextField) c).setText(text);
			}
		});
	}

	private static void click(Frame window, String label) {
		each(window, c -> {
			// Every button with exactly this label is clicked, not only the first one found.
			if (c instanceof JButton && label.equals(((JButton) c).getText())) {
				((JButton) c).doClick();
			}
		});
	}

	/**
	 * A pre-order walk: each component is handled before its children. Swing components are
	 * Containers themselves, so the walk also enters buttons and text fields.
	 */
	private static void each(Container in, java.util.function.Consumer<Component> action) {
		for (Component c : in.getComponents()) {
			action.accept(c);
			if (c instanceof Container) {
				each((Container) c, action);
			}
		}
	}
}
