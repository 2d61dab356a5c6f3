package com.cyvenix.customMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Small helpers for TwitterApi: blank checks on credentials and reading a response body.
 */
public class Utils {

	/**
	 * A string of spaces is not empty here; only null or zero length counts.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Reads the whole stream as UTF-8 text, keeping its line breaks.
	 */
	public static String stringifyStream(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			// Every line, the last included, gains a '\n', so a body without a final newline comes
			// back with one.
			sb.append(line).append('\n');
		}
		return sb.toString();
	}
}
