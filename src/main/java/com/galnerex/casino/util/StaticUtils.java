/*
 * Shared helpers. Subscription and login checks read global state, a yes/no dialog runs optional
 * callbacks, and compact yyyyMMddHHmmss timestamps are reformatted for the device locale.
 */
package com.galnerex.casino.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galnerex.casino.GlobalConstants;
import com.valtario.android.SettingDBPreference;
import com.valtario.util.DateUtils;

import java.text.DateFormat;
import java.util.Date;

public class StaticUtils {

	public static boolean checkPurchase() {
		// True only while VALID_DATE, parsed as yyyyMMddHHmmss in the default time zone, is after
		// now. An unparseable value throws IllegalArgumentException from DateUtils.
		return DateUtils.convertDateToLong(GlobalConstants.VALID_DATE, "yyyyMMddHHmmss") > System.currentTimeMillis();
	}

	public static boolean checkLogin() {
		// Only the presence of a stored email is checked, not its content.
		return SettingDBPreference.getString(GlobalConstants.KEY_EMAIL, null) != null;
	}

	public static void showConfirm(String message, final Runnable yesRunnable, final Runnable noRunnable, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Either runnable may be null; that button then only closes the dialog.
				if (yesRunnable != null) {
					yesRunnable.run();
				}
			}
		});
		builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (noRunnable != null) {
					noRunnable.run();
				}
			}
		});
		builder.create().show();
	}

	public static String convertLocalizedTime(String time) {
		long millis = DateUtils.convertDateToLong(time, "yyyyMMddHHmmss");
		// For example, 20240102030405 parses to 2 Jan 2024 03:04:05 local time and prints in
		// medium date and short time style, so the seconds are dropped.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
	}
}
