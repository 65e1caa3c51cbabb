/*
 * Captures standard output while TestPoolDisplay is constructed and looks for its pole display
 * line; System.out is put back in finally even if construction throws.
 */
package com.dalnoren;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** TestPoolDisplay: its message on the POS's pole display. */
public class TestPoolDisplayTest {

	@Test
	public void messageGoesToThePoleDisplay() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			new TestPoolDisplay();
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString(), out.toString().contains("[pole display] ciao / pluto"));
	}
}
