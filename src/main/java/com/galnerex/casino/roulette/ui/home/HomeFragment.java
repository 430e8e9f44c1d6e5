/*
 * Shows the casinos saved for one location and lets the user pick the location, add a casino, and
 * leave the app. The location key and name arrays from resources are paired by index into a map,
 * the spinner shows the names, and the chosen index is stored under the preference
 * "selected_location_position" so onResume, the selection listener and the add dialog all read the
 * same location. Casino lists come from the shared RouletteDBAdapter and are handed to
 * HomeRecyclerViewAdapter together with the location key, then the adapter is told to redraw. A
 * location with no casinos shows the intro view in place of the list.
 */
package com.galnerex.casino.roulette.ui.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.galnerex.casino.roulette.ui.RouletteCommonFragment;
import com.valtario.android.PreferenceUtils;
import com.valtario.util.DateUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends RouletteCommonFragment
{
    private HomeRecyclerViewAdapter homeRecyclerViewAdapter;
    private RecyclerView recyclerViewCasino;
    private LinearLayoutManager linearLayoutManagerCasino;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; because it starts at
     * zero, the first press always shows the toast.
     */
    private long time = 0L;
    /**
     * Location keys from resources; index i here matches index i of the location names and of the
     * spinner entries.
     */
    private String[] locationKeys;

    protected View linearLayoutIntro;
    private ArrayAdapter<String> spinnerArrayValue = null;

    /**
     * Maps each location key to its display name; filled in onViewCreated and shared with the list
     * adapter so rows can show their location name.
     */
    private Map<Long, String> mapLocation;
    private RouletteDBAdapter rouletteDBAdapter = RouletteDBAdapter.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);

        // Passing this fragment as owner ties the back handler to its lifecycle, so it only
        // intercepts back while the fragment is started; the callback field is already set because
        // field initializers run at construction.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        OnClickFragments.registerTagFragment(view, this);

        locationKeys = getResources().getStringArray(R.array.location_key);

        linearLayoutIntro = view.findViewById(R.id.linearLayoutIntro);

        ((ImageView) view.findViewById(R.id.imageViewHomepage)).setOnClickListener(new View.OnClickListener()
        {
            // Opens the homepage link in whatever app handles a view intent for it.
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("https://www.homepage.example"));

                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        String[] locationValues = getResources().getStringArray(R.array.location_value);

        mapLocation = new TreeMap<>();

        // The loop runs over the names, so the key array must have at least as many entries as
        // there are names, and each key must parse as a long or parseLong throws; a duplicate key
        // keeps only the later name. With keys "1","2" and names "A","B" the map becomes {1=A,
        // 2=B}.
        for(int i = 0; i < locationValues.length; i++)
        {
            String key = locationKeys[i];
            String value = locationValues[i];

            mapLocation.put(Long.parseLong(key), value);
        }

        spinnerLocation.setOnItemSelectedListener(onItemSelectedListener);

        spinnerArrayValue = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, locationValues);

        spinnerArrayValue.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        spinnerLocation.setAdapter(spinnerArrayValue);

        // recycler view adapter
        homeRecyclerViewAdapter = new HomeRecyclerViewAdapter(null, mapLocation);

        recyclerViewCasino = view.findViewById(R.id.recyclerViewCasino);

        linearLayoutManagerCasino = new LinearLayoutManager(this.getContext());
        linearLayoutManagerCasino.setOrientation(RecyclerView.VERTICAL);

        recyclerViewCasino.setLayoutManager(linearLayoutManagerCasino);
        recyclerViewCasino.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCasino.setAdapter(homeRecyclerViewAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        textViewActivityTitle.setVisibility(View.GONE);

        spinnerLocation.setVisibility(View.VISIBLE);
        spinnerTable.setVisibility(View.GONE);
        spinnerTableGame.setVisibility(View.GONE);

        // The index is stored as a string, and the default "0" selects the first location; a
        // stored index outside locationKeys would throw below.
        int selectedLocationPosition = Integer.parseInt(PreferenceUtils.getString("selected_location_position", "0"));

        spinnerLocation.setSelection(selectedLocationPosition);

        ((MainActivity) requireActivity()).refreshProfile();

        // Loads the list for the saved location on every resume, whether or not setSelection fires
        // the listener; unlike the listener, this path does not switch between the intro view and
        // the list.
        homeRecyclerViewAdapter.setCasinoList(rouletteDBAdapter.searchCasinoByLocation(new Long(locationKeys[selectedLocationPosition])), Long.parseLong(locationKeys[selectedLocationPosition]));

        homeRecyclerViewAdapter.notifyDataSetChanged();

        ((DrawerLayout) requireActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // Returning true marks the add item as handled; other items go to the superclass.
        if (item.getItemId() == R.id.menu_add)
        {
            showAddCasino();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true)
    {
        @Override
        public void handleOnBackPressed()
        {
            long timeNow = System.currentTimeMillis();

            // Two back presses within 2000 ms exit. A press more than 2000 ms after the last toast
            // records its time and shows the toast again. For example, presses at 10000 and 11500
            // finish the activity, while presses at 10000 and 12500 show the toast twice.
            if (timeNow - time > 2000)
            {
                time = timeNow;

                Toast.makeText(getContext(), getString(R.string.exit_title), Toast.LENGTH_SHORT).show();
            }
            else
            {
                requireActivity().finish();
            }
        }
    };

    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Storing the position lets onResume and the add dialog use the same location later.
            PreferenceUtils.putString("selected_location_position", Integer.toString(position));

            List<Casino> casinoList = rouletteDBAdapter.searchCasinoByLocation(Long.parseLong(locationKeys[position]));

            // On an empty or null result only the visibility changes; the adapter keeps whatever
            // list it held, hidden behind the intro view.
            if(casinoList == null || casinoList.size() == 0)
            {
                linearLayoutIntro.setVisibility(View.VISIBLE);
                recyclerViewCasino.setVisibility(View.GONE);
            }
            else
            {
                linearLayoutIntro.setVisibility(View.GONE);
                recyclerViewCasino.setVisibility(View.VISIBLE);

                // Hands the list and its key to the adapter, which needs the key to reload the
                // list after a delete.
                homeRecyclerViewAdapter.setCasinoList(rouletteDBAdapter.searchCasinoByLocation(Long.parseLong(locationKeys[position])), Long.parseLong(locationKeys[position]));

                homeRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        public void onNothingSelected(AdapterView<?> adapterView)
        {
        }
    };

    public void showAddCasino()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.casino_add_title);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        View dialogView = layoutInflater.inflate(R.layout.dialog_add, null);

        TextView textViewLocation = dialogView.findViewById(R.id.textViewLocation);

        // The location is fixed when the dialog opens, and the OK handler captures this index, so
        // the casino is added to the location shown in the dialog.
        int selectedLocationPosition = Integer.parseInt(PreferenceUtils.getString("selected_location_position", "0"));

        textViewLocation.setText(mapLocation.get(new Long(locationKeys[selectedLocationPosition])));

        builder.setView(dialogView);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                EditText editTextCasinoName = dialogView.findViewById(R.id.editTextCasinoName);

                String name = editTextCasinoName.getText().toString();

                // A blank or whitespace-only name only shows a message and nothing is inserted;
                // the dialog still closes, because a builder button dismisses it.
                if(name == null || name.trim().length() == 0)
                {
                    Toast.makeText(getContext(), R.string.message_name_empty, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Casino casino = new Casino();

                    casino.setInputDate(DateUtils.getCurrentTime());
                    casino.setName(name);

                    casino.setLocationSeq(new Long(locationKeys[selectedLocationPosition]));

                    // A positive return from insertCasino is taken as success. Only then is the
                    // list reloaded and switched from the intro view to the list, which matters
                    // when this is the location's first casino.
                    if(rouletteDBAdapter.insertCasino(casino) > 0)
                    {
                        editTextCasinoName.setText("");

                        homeRecyclerViewAdapter.setCasinoList(rouletteDBAdapter.searchCasinoByLocation(new Long(locationKeys[selectedLocationPosition])), Long.parseLong(locationKeys[selectedLocationPosition]));

                        homeRecyclerViewAdapter.notifyDataSetChanged();

                        linearLayoutIntro.setVisibility(View.GONE);
                        recyclerViewCasino.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        builder.setNegativeButton(android.R.string.no, null);

        builder.create().show();
    }
}
