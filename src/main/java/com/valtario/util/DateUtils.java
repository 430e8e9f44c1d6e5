/*
 * String date helpers on SimpleDateFormat. Each call makes a new formatter in the default locale
 * and time zone, and parse turns ParseException into IllegalArgumentException.
 */
package com.valtario.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static String getCurrentTime() {
		return getCurrentTime("yyyyMMddHHmmss");
	}

	public static String getCurrentTime(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * The input must be yyyyMMddHHmmss; only the output format is chosen by the caller.
	 */
	public static String convertFormat(String date, String format) {
		return new SimpleDateFormat(format).format(parse(date, "yyyyMMddHHmmss"));
	}

	public static long convertDateToLong(String date, String format) {
		return parse(date, format).getTime();
	}

	public static String getStringFormat(long millis, String format) {
		return new SimpleDateFormat(format).format(new Date(millis));
	}

	/**
	 * Works at month precision: for example, 202411 plus 3 gives 202502, crossing the year.
	 */
	public static String addMonth(String date, int month) {
		return add(date, "yyyyMM", Calendar.MONTH, month);
	}

	/**
	 * For example, 20240228 plus 2 gives 20240301, since 2024 has a 29 February.
	 */
	public static String addDays(String date, int days) {
		return add(date, "yyyyMMdd", Calendar.DATE, days);
	}

	private static String add(String date, String format, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parse(date, format));
		calendar.add(field, amount);
		return new SimpleDateFormat(format).format(calendar.getTime());
	}

	private static Date parse(String date, String format) {
		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
			// failing.
			return new SimpleDateFormat(format).parse(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
