/*
 * Keeps no state; PrintButtonPressed only assigns zero to a local variable, with no other effect.
 */
package com.dalnoren.reports;

public class ReportsListener {

	public ReportsListener() {
	}

	public void PrintButtonPressed() {
		
		int i;
		
		i = 0;
	}

}
