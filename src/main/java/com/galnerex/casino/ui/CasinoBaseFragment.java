package com.galnerex.casino.ui;

import android.os.Bundle;

import com.valtario.android.BaseFragment;

public class CasinoBaseFragment extends BaseFragment {
	
	/**
	 * Base server URL. BillingFragment picks the XML root element from its substrings.
	 */
	protected String urlPath;
	protected int versionCode = 0;

	/**
	 * To be called by a subclass to pass a different view by ID.
	 * @param fragmentViewId R.layout.* or other View id.
	 */
	public CasinoBaseFragment(int fragmentViewId) {
		// Passes the layout id to BaseFragment.
		super(fragmentViewId);
	}

	/**
	 * Empty constructor needed for instantiating fragment subclasses.
	 */
	public CasinoBaseFragment() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
