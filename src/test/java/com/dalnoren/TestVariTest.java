/*
 * Checks TestVari's price formatting and the exemption map it reads.
 */
package com.dalnoren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dalnoren.utils.ARMHashTable;

/** TestVari: prices formatted through PrintfFormat, exemptions read through ArmConfig. */
public class TestVariTest {

	@Test
	public void pricesAreFormattedWithItalianSeparators() {
		// Prices come out ten characters wide, with '.' grouping thousands and ',' before two
		// decimals; -100000,00 fills the width, so it gets no padding.
		assertEquals("  1.000,00", TestVari.fprice(1000));
		assertEquals("      0,05", TestVari.fprice(0.05));
		assertEquals("     -1,00", TestVari.fprice(-1));
		assertEquals("-100000,00", TestVari.fprice(-100000));
	}

	@Test
	public void exemptionsComeFromTheCommonConfig() {
		ARMHashTable map = TestVari.readExemptionMapFromCfg();
		assertEquals("Esente art. 8", map.get("E01"));
		assertEquals("Non imponibile art. 9", map.get("E02"));
	}
}
