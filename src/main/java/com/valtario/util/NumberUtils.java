/*
 * Formats whole numbers with locale grouping separators, e.g. 1234567 as 1,234,567 in English;
 * doubles are rounded to no decimals.
 */
package com.valtario.util;

public class NumberUtils {

	public static String convertComma(String value) {
		return String.format("%,d", Long.parseLong(value));
	}

	public static String convertComma(double value) {
		return String.format("%,.0f", value);
	}
}
