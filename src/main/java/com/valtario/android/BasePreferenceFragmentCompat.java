/*
 * Abstract preference-screen base offering the same single-OK alert helper as BaseFragment.
 */
package com.valtario.android;

import android.app.AlertDialog;

import androidx.preference.PreferenceFragmentCompat;

public abstract class BasePreferenceFragmentCompat extends PreferenceFragmentCompat {

	public void showAlert(String message) {
		new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
