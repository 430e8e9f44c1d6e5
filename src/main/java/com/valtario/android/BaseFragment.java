/*
 * Fragment base that keeps both Fragment constructors and adds a one-button alert dialog.
 */
package com.valtario.android;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

	public BaseFragment() {
	}

	public BaseFragment(int layoutId) {
		super(layoutId);
	}

	/**
	 * Builds from getContext, so call it only while the fragment is attached.
	 */
	public void showAlert(String message) {
		new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
