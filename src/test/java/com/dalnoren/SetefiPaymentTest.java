/*
 * Tests card payments end to end. The POS side creates a SetefiManagement with a Listener and an
 * amount, opens the link, blocks in getSetefiResult (1 approved, -1 failed) and reads the
 * CreditCard. The terminal's behaviour is chosen by the standin.setefi property, and its traffic
 * is read back from CAT.txt. Sample mains run in child JVMs through runMain, and paymentWindow and
 * find locate the Swing window. Properties and config changed by a test are restored in finally.
 */
package com.dalnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.payment.CreditCard;

import jpos.config.JposEntry;
import jpos.loader.JposServiceLoader;

/**
 * Card payments through SetefiManagement, the CAT control, SetefiCATService and the stand-in
 * terminal on port CAT, which approves, refuses or never sees a card as standin.setefi says.
 */
public class SetefiPaymentTest {

	private static final File TERMINAL_LOG = new File("../log/standin/CAT.txt");

	/**
	 * The log is deleted before each test, so each test reads only its own traffic, and a missing
	 * log means the port was never opened.
	 */
	@Before
	public void clearTerminalLog() {
		TERMINAL_LOG.delete();
	}

	@Test
	public void posSetefiTestPrintsTheApprovedCard() throws Exception {
		String out = runMain("com.dalnoren.POSSetefiTest", "approve");
		// The amount, the payment type twice, the card number and status 01 must appear as
		// consecutive lines.
		assertTrue(out, out.contains("0.01\nCREDIT_CARD\nCREDIT_CARD\n0004111111111111111\n01\n"));
		assertTrue(terminalLog().contains("received amount 00000,01"));
	}

	@Test
	public void setefiTestPrintsOnlyTheCodeOfARefusal() throws Exception {
		String out = runMain("com.dalnoren.SetefiTest", "refuse");
		// A refusal prints only its status 05, last, and never the card number.
		assertTrue(out, out.endsWith("\n05\n"));
		assertFalse(out, out.contains("4111111111111111"));
		assertTrue(terminalLog().contains("received amount 00000,50"));
	}

	@Test
	public void trySetefiStopsWhenCancelIsPressed() throws Exception {
		System.setProperty("standin.setefi", "nocard");
		try {
			new TrySetefi();
			final JWindow window = paymentWindow();
			// Cancel is clicked on the event thread; invokeAndWait returns once the click has run.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					find(window, JButton.class).doClick();
				}
			});
			// Polls up to 200 times at 100 ms, 20 s in all, for the window to close.
			for (int i = 0; i < 200 && window.isDisplayable(); i++)
				Thread.sleep(100);
			assertFalse("window still open", window.isDisplayable());
		} finally {
			System.clearProperty("standin.setefi");
		}
		String log = terminalLog();
		assertTrue(log, log.contains("received open port"));
		// The port was opened, but no amount was sent.
		assertFalse(log, log.contains("received amount"));
	}

	/** The POS's own thread waits with getSetefiResult and takes the card. */
	@Test
	public void posCallGetsTheCardNamedByItsBinRange() throws Exception {
		CreditCard card = pay(Double.valueOf(12.5), 1);
		assertEquals("01", card.getRespStatusCode());
		assertEquals("VISA", card.getGUIPaymentName());
		assertEquals("VIS", card.getPaymentCode());
		assertEquals(12.5, card.getAmount().doubleValue(), 0.001);
		assertEquals("0004111111111111111", card.getAccountNumber());
		assertTrue(terminalLog().contains("received amount 00012,50"));
		// a BIN of no range: named DCRD, and coded so, not by the last range tried
		System.setProperty("standin.setefi.card", "6011000000000004");
		try {
			card = pay(Double.valueOf(12.5), 1);
		} finally {
			System.clearProperty("standin.setefi.card");
		}
		assertEquals("DCRD", card.getGUIPaymentName());
		assertEquals("DCRD", card.getPaymentCode());
	}

	/** A refusal shows its error in the window; an amount the terminal cannot take fails with 05 too. */
	@Test
	public void failedPaymentsLeaveCode05() throws Exception {
		System.setProperty("standin.setefi", "refuse");
		SetefiManagement sm = new SetefiManagement(new Listener(), Double.valueOf(12.5));
		try {
			sm.createLink(sm.createJposEntry(), true);
			// -1 is the failed result, and the window's text field shows the terminal's error.
			assertEquals(-1, sm.getSetefiResult());
			assertEquals("Errore Num:02", find(paymentWindow(), JTextField.class).getText());
			assertEquals("05", sm.getSetefiresultObject().getRespStatusCode());
		} finally {
			sm.release();
			System.clearProperty("standin.setefi");
		}
		// This amount is expected to fail with -1 and 05 as well.
		assertEquals("05", pay(Double.valueOf(100000.00), -1).getRespStatusCode());
	}

	/** The POS waits in getSetefiResult while no card comes, across a full minute, until Cancel. */
	@Test
	public void posCallWaitsUntilCancel() throws Exception {
		System.setProperty("standin.setefi", "nocard");
		SetefiManagement sm = new SetefiManagement(new Listener(), Double.valueOf(1));
		sm.createLink(sm.createJposEntry(), true);
		final JButton cancel = find(paymentWindow(), JButton.class);
		// The start of the current minute plus 61 s: from 30.5 s into a minute, the click comes 1
		// s into the next. The wait therefore always crosses a minute boundary and lasts between 1
		// and 61 s.
		final long at = System.currentTimeMillis() / 60000 * 60000 + 61000;
		Thread clicker = new Thread() {
			public void run() {
				try {
					Thread.sleep(at - System.currentTimeMillis());
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							cancel.doClick();
						}
					});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		clicker.start();
		try {
			// Blocks this thread until the clicker presses Cancel.
			assertEquals(-1, sm.getSetefiResult());
			assertEquals("05", sm.getSetefiresultObject().getRespStatusCode());
		} finally {
			// The clicker is joined before release, so the click has finished before the link is
			// released.
			clicker.join();
			sm.release();
			System.clearProperty("standin.setefi");
		}
	}

	/** With card authorization off, or a terminal port that cannot be opened, the payment fails at once. */
	@Test
	public void paymentFailsAtOnceWithoutATerminal() throws Exception {
		ArmConfig.setGlobalValue("CREDIT_AUTH_LINK", "false");
		try {
			Listener listener = new Listener();
			SetefiManagement sm = new SetefiManagement(listener, Double.valueOf(1));
			sm.createLink(sm.createJposEntry(), true);
			assertEquals(-1, sm.getSetefiResult());
			assertEquals("05", sm.getSetefiresultObject().getRespStatusCode());
			// With authorization off, the listener has already fired when getSetefiResult returns.
			assertTrue(listener.fired);
			sm.release();
		} finally {
			ArmConfig.setGlobalValue("CREDIT_AUTH_LINK", "true");
		}
		Listener listener = new Listener();
		SetefiManagement sm = new SetefiManagement(listener, Double.valueOf(1));
		JposEntry entry = sm.createJposEntry();
		// The registry entry's port is changed after createJposEntry and before createLink, so the
		// link is made to a port that cannot be opened.
		JposServiceLoader.getManager().getEntryRegistry().getJposEntry("ArmaniJPOSSetefi").modifyPropertyValue("portname", "NOPORT");
		long start = System.currentTimeMillis();
		sm.createLink(entry, true);
		assertEquals(-1, sm.getSetefiResult());
		// The failure must come within 30 s.
		assertTrue(System.currentTimeMillis() - start < 30000);
		assertEquals("05", sm.getSetefiresultObject().getRespStatusCode());
		// Here the listener may fire later, so it is polled for up to 5 s.
		for (int i = 0; i < 50 && !listener.fired; i++)
			Thread.sleep(100);
		assertTrue(listener.fired);
		sm.release();
		assertFalse(TERMINAL_LOG.exists());
	}

	/** One payment as the POS makes it: the result it waited for, and the card. */
	private static CreditCard pay(Double amount, int result) {
		SetefiManagement sm = new SetefiManagement(new Listener(), amount);
		sm.createLink(sm.createJposEntry(), true);
		assertEquals(result, sm.getSetefiResult());
		CreditCard card = sm.getSetefiresultObject();
		// The card is read before the link is released.
		sm.release();
		return card;
	}

	static class Listener implements Setefi {
		/**
		 * Volatile so that a write from another thread is seen by the test's polling loop.
		 */
		volatile boolean fired = false;

		public void fireSetefiResult(Object result) {
			fired = true;
		}
	}

	/** Runs the main in its own JVM, since it ends with System.exit(-1); returns its output. */
	private static String runMain(String mainClass, String terminal) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Dstandin.setefi=" + terminal, "-cp", System.getProperty("java.class.path"), mainClass);
		// Standard error is discarded, so only the program's standard output is compared.
		pb.redirectError(ProcessBuilder.Redirect.DISCARD);
		Process p = pb.start();
		// All output is read before waitFor, so a child that writes more than the pipe holds
		// cannot block.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 255, p.waitFor());
		return out;
	}

	private static String terminalLog() throws Exception {
		return new String(Files.readAllBytes(TERMINAL_LOG.toPath()));
	}

	/**
	 * The first visible JWindow is taken as the payment window.
	 */
	private static JWindow paymentWindow() {
		for (Window w : Window.getWindows())
			if (w instanceof JWindow && w.isVisible())
				return (JWindow) w;
		throw new AssertionError("no payment window");
	}

	/**
	 * Depth first; returns the first component of the type, or null when there is none.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			T inner = child instanceof Container ? find((Container) child, type) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}
}
