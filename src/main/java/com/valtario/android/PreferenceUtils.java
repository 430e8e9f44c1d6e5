/*
 * Static access to the app's default SharedPreferences, looked up through
 * BaseApplication.ApplicationObject on every call.
 */
package com.valtario.android;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class PreferenceUtils {

	/**
	 * Needs BaseApplication.onCreate to have run; before that the context field is null.
	 */
	private static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(BaseApplication.ApplicationObject);
	}

	public static String getString(String key, String defaultValue) {
		return getPreferences().getString(key, defaultValue);
	}

	public static void putString(String key, String value) {
		// apply writes to disk in the background, but the next read already sees the new value.
		getPreferences().edit().putString(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return getPreferences().getBoolean(key, defaultValue);
	}
}
