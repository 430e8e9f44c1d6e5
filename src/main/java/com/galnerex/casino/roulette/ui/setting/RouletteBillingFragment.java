/*
 * Adapts the shared BillingFragment to the roulette app by setting its server path and version
 * code. It also takes over the host activity's header while the fragment is shown. The header
 * views are looked up on the activity in onCreateView before the work passes to the superclass.
 * Each time the fragment resumes, it sets the billing title and hides the start time, table and
 * location spinners.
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
import com.galnerex.casino.ui.BillingFragment;

public class RouletteBillingFragment extends BillingFragment {
    // GUI
    protected TextView textViewActivityTitle;
    protected Spinner spinnerStartTime;
    protected Spinner spinnerTable;
    protected Spinner spinnerLocation;

    public RouletteBillingFragment() {
        super();
        // These are set in the constructor so the values are in place before any lifecycle method
        // of the base class runs.
        this.urlPath = GlobalConstants.SERVER_URL_ROULETTE;
        this.versionCode = 25;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The lookups go through requireActivity, which throws if the fragment is not attached,
        // and they find views in the activity's layout, not in the fragment's own layout.
        textViewActivityTitle = (TextView) requireActivity().findViewById(R.id.textViewActivitTitle);
        spinnerStartTime = (Spinner) requireActivity().findViewById(R.id.spinner_start_time);
        spinnerTable = (Spinner) requireActivity().findViewById(R.id.spinner_table);
        spinnerLocation = (Spinner) requireActivity().findViewById(R.id.spinner_location);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This relies on onCreateView having already filled these fields. GONE removes the
        // spinners from the layout instead of leaving empty space.
        textViewActivityTitle.setText(R.string.billing_activity);
        textViewActivityTitle.setVisibility(TextView.VISIBLE);
        spinnerLocation.setVisibility(Spinner.GONE);
        spinnerTable.setVisibility(Spinner.GONE);
        spinnerStartTime.setVisibility(Spinner.GONE);
    }
}
