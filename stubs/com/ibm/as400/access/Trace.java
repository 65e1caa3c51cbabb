// Stand-in for the trace switch of IBM's AS400 toolbox (com.ibm.as400.access.Trace): it turns the
// stand-in driver's tracing on or off, which here only records the setting.
package com.ibm.as400.access;

public class Trace {
	private static boolean all = false;

	public static void setTraceAllOn(boolean traceAll) {
		all = traceAll;
	}

	public static boolean isTraceAllOn() {
		return all;
	}
}
