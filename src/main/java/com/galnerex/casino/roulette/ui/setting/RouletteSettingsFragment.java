/*
 * Preference screen for the roulette app. It reuses SettingsFragment, pointed at the roulette
 * server path with version code 25, and its entries come from the root_preferences XML. When its
 * view is created, it finds the activity's title and spinners and gives the toolbar a back-arrow
 * icon. On resume it titles the screen as settings and hides the spinners.
 */
package com.galnerex.casino.roulette.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.ui.SettingsFragment;

public class RouletteSettingsFragment extends SettingsFragment {
    protected TextView textViewActivityTitle;
    protected Spinner spinnerStartTime;
    protected Spinner spinnerTable;
    protected Spinner spinnerLocation;

    public RouletteSettingsFragment() {
        super();
        urlPath = GlobalConstants.SERVER_URL_ROULETTE;
        versionCode = 25;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // These are the host activity's shared header views, not part of the preference layout, so
        // they are found through requireActivity.
        textViewActivityTitle = requireActivity().findViewById(R.id.textViewActivitTitle);
        spinnerStartTime = requireActivity().findViewById(R.id.spinner_start_time);
        spinnerTable = requireActivity().findViewById(R.id.spinner_table);
        spinnerLocation = requireActivity().findViewById(R.id.spinner_location);

        ((Toolbar)requireActivity().findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_arrow_back_white);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Loads the preference tree from root_preferences, starting at rootKey when one is given.
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume so the shared header shows settings again when returning from
        // another screen.
        textViewActivityTitle.setText(R.string.action_settings);
        textViewActivityTitle.setVisibility(View.VISIBLE);
        spinnerLocation.setVisibility(View.GONE);
        spinnerTable.setVisibility(View.GONE);
        spinnerStartTime.setVisibility(View.GONE);
    }

}
