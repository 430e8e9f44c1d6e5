/*
 * Base for roulette screens. It binds the title text and three spinners from the hosting
 * activity's layout, not the fragment's view, then lets the base class build the view.
 */
package com.galnerex.casino.roulette.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnerex.casino.roulette.R;
import com.galnerex.casino.ui.CasinoBaseFragment;

public class RouletteCommonFragment extends CasinoBaseFragment {
    protected TextView textViewActivityTitle;
    protected Spinner spinnerLocation;
    protected Spinner spinnerTable;
    protected Spinner spinnerTableGame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These lookups run before super.onCreateView against the activity's content view, so that
        // view must already exist; an absent id yields null.
        textViewActivityTitle = requireActivity().findViewById(R.id.textViewActivitTitle);
        spinnerLocation = requireActivity().findViewById(R.id.spinner_location);
        spinnerTable = requireActivity().findViewById(R.id.spinner_table);
        // spinnerTableGame is bound to the spinner_start_time id.
        spinnerTableGame = requireActivity().findViewById(R.id.spinner_start_time);

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
