package com.ghc.utils;

/**
 * Stand-in for the host tool's string helpers.
 */
public class StringUtils {

	/**
	 * The number that the text holds, or the fallback where it holds none.
	 */
	public static int convertStringToInt(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}
}
