/*
 * Keeps a locale and its derived language string per thread, so code on one thread reads only what
 * setLocale stored on that same thread; before any setLocale call, each getter falls back to the
 * US locale.
 */
package com.valtario.util;

import java.util.Locale;

public class ThreadContext {
	private static ThreadLocal<Locale> threadLocalLocale = new ThreadLocal<Locale>();
	private static ThreadLocal<String> threadLocalLanguage = new ThreadLocal<String>();

	public static void setLocale(Locale locale) {
		if (locale == null) {
			locale = Locale.US;
		}
		threadLocalLocale.set(locale);
		String tmpLocaleStr = threadLocalLocale.get().toString();
		// A locale string with an underscore, such as en_US, keeps its first two characters, en;
		// one without an underscore is stored whole.
		if (tmpLocaleStr.indexOf("_")<0) {
			threadLocalLanguage.set(tmpLocaleStr);
		} else {
			threadLocalLanguage.set(tmpLocaleStr.substring(0,2));
		}
	}

	public static String getLanguage() {
		String lang =  threadLocalLanguage.get();
		if (lang == null) {
			return Locale.US.toString();
		}
		return lang;
	}

	public static String getLanguageCountry() {
		Locale tmpLocale = threadLocalLocale.get();
		if (tmpLocale == null) {
			return Locale.US.toString();
		}
		return tmpLocale.toString();
	}

	public static Locale getLocale() {
		Locale tmpLocale = threadLocalLocale.get();
		if (tmpLocale == null) {
			return Locale.US;
		}
		return tmpLocale;
	}
}
