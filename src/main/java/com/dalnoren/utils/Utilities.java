package com.dalnoren.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Date pieces, waits and string splitting shared by the device and loader code.
 */
public class Utilities {

	public static long getDD(Date date) {
		return field(date, Calendar.DAY_OF_MONTH);
	}

	public static long getMM(Date date) {
		return field(date, Calendar.MONTH) + 1;
	}

	/** The year in two digits: 2009 gives 9. */
	public static long getYY(Date date) {
		return field(date, Calendar.YEAR) % 100;
	}

	/** The time as the number hhmmss: 14:30:15 gives 143015. */
	public static long getHHMMSS(Date date) {
		return (field(date, Calendar.HOUR_OF_DAY) * 100 + field(date, Calendar.MINUTE)) * 100
				+ field(date, Calendar.SECOND);
	}

	/** The current time as "yyyyMMddHHmmss". */
	public static String getNumericYYYYMMDDHHMMSS() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	/** Sleeps for the given number of seconds. */
	public static void wait(int seconds) {
		try {
			Thread.sleep(seconds * 1000L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Splits source at each separator. An empty piece becomes emptyValue; trim trims each piece,
	 * and skipEmpty leaves out the pieces that are empty after that.
	 */
	public static String[] split(String source, char separator, String emptyValue, boolean trim, boolean skipEmpty) {
		ArrayList pieces = new ArrayList();
		int from = 0;
		while (from <= source.length()) {
			int to = source.indexOf(separator, from);
			if (to < 0) to = source.length();
			String piece = source.substring(from, to);
			if (trim) piece = piece.trim();
			if (piece.length() > 0) pieces.add(piece);
			else if (!skipEmpty) pieces.add(emptyValue);
			from = to + 1;
		}
		return (String[]) pieces.toArray(new String[pieces.size()]);
	}

	private static long field(Date date, int field) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(field);
	}
}
