/*
 * Formats a C printf-style pattern: sprintf scans it left to right, copies plain characters, and
 * splits each % directive into flags, a width-and-precision part and a conversion letter. It hands
 * these to convert, which rebuilds a java.util.Formatter spec under Locale.US and formats the next
 * argument. The String and double overloads wrap one value in an array. Missing arguments become
 * null.
 */
package com.dalnoren.utils;

import java.util.Locale;

/**
 * C printf style formatting: conversions %d %i %s %f %e %x %X %o %c and %%, with the flags
 * '-', '0', '+', ' ', '#', a width and a precision. The arguments are taken in order.
 */
public class PrintfFormat {
	private final String fmt;

	public PrintfFormat(String fmt) {
		this.fmt = fmt;
	}

	public String sprintf(Object[] params) {
		StringBuffer out = new StringBuffer();
		// Index of the next argument; it advances only for directives that format a value, so %%
		// takes none.
		int arg = 0;
		int i = 0;
		while (i < fmt.length()) {
			char c = fmt.charAt(i++);
			if (c != '%') {
				out.append(c);
				continue;
			}
			int start = i;
			while (i < fmt.length() && "-0+ #".indexOf(fmt.charAt(i)) >= 0) i++;
			String flags = fmt.substring(start, i);
			int sizeStart = i;
			while (i < fmt.length() && (Character.isDigit(fmt.charAt(i)) || fmt.charAt(i) == '.')) i++;
			// A pattern that ends inside a directive, as "%5", is copied out as written and
			// scanning stops.
			if (i >= fmt.length()) {
				out.append('%').append(fmt.substring(start));
				break;
			}
			char conv = fmt.charAt(i++);
			if (conv == '%') {
				out.append('%');
				continue;
			}
			String size = fmt.substring(sizeStart, i - 1);
			Object value = (params != null && arg < params.length) ? params[arg++] : null;
			out.append(convert(flags, size, conv, value));
		}
		return out.toString();
	}

	public String sprintf(String value) {
		return sprintf(new Object[] { value });
	}

	public String sprintf(double value) {
		return sprintf(new Object[] { new Double(value) });
	}

	private static String convert(String flags, String size, char conv, Object value) {
		String spec = "%" + flags + size;
		switch (conv) {
		case 'd':
		case 'i':
			// Java rejects a precision on integer conversions, so "%8.3d" is cut to "%8d" before
			// formatting.
			return String.format(Locale.US, noPrecision(spec) + "d", new Long(toNumber(value).longValue()));
		case 'x':
		case 'X':
		case 'o':
			return String.format(Locale.US, noPrecision(spec) + conv, new Long(toNumber(value).longValue()));
		case 'f':
		case 'e':
		case 'E':
		case 'g':
		case 'G':
			return String.format(Locale.US, spec + conv, new Double(toNumber(value).doubleValue()));
		case 'c':
			return String.format(Locale.US, "%" + (flags.indexOf('-') >= 0 ? "-" : "") + noPrecision(size) + "s", value instanceof Number
					? String.valueOf((char) ((Number) value).intValue()) : String.valueOf(value).substring(0, 1));
		default:
			return String.format(Locale.US, "%" + (flags.indexOf('-') >= 0 ? "-" : "") + size + "s",
					value == null ? "" : value.toString());
		}
	}

	private static String noPrecision(String spec) {
		int dot = spec.indexOf('.');
		return dot < 0 ? spec : spec.substring(0, dot);
	}

	/**
	 * Strings are tried as Long, then as Double: "42" gives 42, and "4.5" gives 4.5, which %d then
	 * truncates to 4. Null counts as 0.
	 */
	private static Number toNumber(Object value) {
		if (value instanceof Number) return (Number) value;
		if (value == null) return new Integer(0);
		String s = value.toString().trim();
		try {
			return new Long(s);
		} catch (NumberFormatException e) {
			return new Double(s);
		}
	}
}
