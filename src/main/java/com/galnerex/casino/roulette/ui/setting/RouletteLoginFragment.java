/*
 * Login and registration screen for the roulette app. It reuses LoginFragment, pointed at the
 * roulette server path with version code 25. Before the parent builds the layout, it finds the
 * activity's title and spinners. On resume it titles the screen register / login and hides those
 * spinners.
 */
package com.galnerex.casino.roulette.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.ui.LoginFragment;

public class RouletteLoginFragment extends LoginFragment {
    /**
     * These refer to views in the host activity, found through requireActivity rather than in the
     * fragment's own layout.
     */
    protected TextView textViewActivityTitle;
    protected Spinner spinnerStartTime;
    protected Spinner spinnerTable;
    protected Spinner spinnerLocation;

    public RouletteLoginFragment() {
        super();
        // urlPath and versionCode are set in the constructor so they are in place before the
        // parent's lifecycle code runs.
        urlPath = GlobalConstants.SERVER_URL_ROULETTE;
        versionCode = 25;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looked up before super.onCreateView so the fields are ready by onResume, which uses them
        // unconditionally.
        textViewActivityTitle = requireActivity().findViewById(R.id.textViewActivitTitle);
        spinnerStartTime = requireActivity().findViewById(R.id.spinner_start_time);
        spinnerTable = requireActivity().findViewById(R.id.spinner_table);
        spinnerLocation = requireActivity().findViewById(R.id.spinner_location);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        String menuLabel = getString(R.string.title_register) + " / " + getString(R.string.title_login);
        textViewActivityTitle.setText(menuLabel);
        textViewActivityTitle.setVisibility(View.VISIBLE);
        spinnerLocation.setVisibility(View.GONE);
        spinnerTable.setVisibility(View.GONE);
        spinnerStartTime.setVisibility(View.GONE);
    }
}
