package com.dalnoren.utils;

/**
 * String helpers.
 */
public class StringFunctions {

	/** Replaces every occurrence of find in source with replacement. */
	public static String replace(String source, String find, String replacement) {
		if (source == null || find == null || find.length() == 0) return source;
		StringBuffer out = new StringBuffer();
		int from = 0;
		int at;
		while ((at = source.indexOf(find, from)) >= 0) {
			out.append(source, from, at).append(replacement);
			from = at + find.length();
		}
		return out.append(source.substring(from)).toString();
	}
}
