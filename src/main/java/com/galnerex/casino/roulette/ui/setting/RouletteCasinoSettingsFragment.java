/*
 * Fragment that lists a casino's betting patterns and lets the user build a new one in a dialog.
 * In the dialog, tapping a choice adds an icon to that bet category's row and a token to the
 * matching list. A back button removes the last step of its category. On OK, the non-empty lists
 * are gathered into a map, stored on the casino, saved through RouletteDBAdapter and shown by
 * refreshing the list adapter. The five token lists and the five dialog rows are fields shared
 * between onClickAddBettingPattern and the click listener, so the dialog must be opened before any
 * tap is handled.
 */
package com.galnerex.casino.roulette.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.galnerex.casino.roulette.ui.RouletteCommonFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RouletteCasinoSettingsFragment extends RouletteCommonFragment {

    /**
     * Casino read from the fragment arguments under the key "casino"; the adapter is built from
     * it, and the OK handler writes the new pattern into it before saving it.
     */
    private Casino casino;

    /**
     * Adapter created once per view; after each save it is given the casino again and told the
     * whole data set changed.
     */
    private BettingPatternHLRecyclerViewAdapter bettingPatternHLRecyclerViewAdapter;
    private RecyclerView recyclerViewBettingPatternHL;
    private LinearLayoutManager linearLayoutManagerBettingPatternHL;

    /**
     * Rows in the add-pattern dialog that hold one icon per chosen step; they are looked up again
     * each time the dialog opens, so they refer to the latest dialog.
     */
    private LinearLayout linearLayoutHL;
    private LinearLayout linearLayoutOE;
    private LinearLayout linearLayoutColor;
    private LinearLayout linearLayoutDozen;
    private LinearLayout linearLayoutColumn;


    /**
     * Steps of the pattern being built, one list per bet category, holding tokens such as "H",
     * "O", "R", "1st" or "C1", with "Z" for zero in every category. They stay null until
     * onClickAddBettingPattern runs, and each list is kept in step with the icons in its row.
     */
    List<String> patternOneHL = null;
    List<String> patternOneOE = null;
    List<String> patternOneRB = null;
    List<String> patternOneDozen = null;
    List<String> patternOneColumn = null;


    public RouletteCasinoSettingsFragment() {
    }

    /**
     * Builds the screen from casino_settings and wires up the pattern list. getArguments() must
     * carry a Casino under "casino", since the adapter is built from it. The result of
     * super.onCreateView is not used; the view returned is the one inflated here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.casino_settings, container,false);
        casino = getArguments().getParcelable("casino");
        OnClickFragments.registerTagFragment(view,this);

        // Vertical list of the casino's betting patterns, with the default animator for item
        // changes.
        this.bettingPatternHLRecyclerViewAdapter = new BettingPatternHLRecyclerViewAdapter(casino);
        recyclerViewBettingPatternHL = view.findViewById(R.id.recyclerViewBettingPatternHL);
        linearLayoutManagerBettingPatternHL = new LinearLayoutManager(this.getContext());
        linearLayoutManagerBettingPatternHL.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewBettingPatternHL.setLayoutManager(linearLayoutManagerBettingPatternHL);
        recyclerViewBettingPatternHL.setItemAnimator(new DefaultItemAnimator());

        recyclerViewBettingPatternHL.setAdapter(this.bettingPatternHLRecyclerViewAdapter);

        return  view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens a dialog for building one new pattern. The method takes a View, the shape of a click
     * handler, and nothing in this file calls it. Fresh lists are made first so each dialog starts
     * empty and taps from an earlier dialog do not carry over.
     */
    public void onClickAddBettingPattern(View view) {

        patternOneHL = new ArrayList<>();
        patternOneOE = new ArrayList<>();
        patternOneRB = new ArrayList<>();
        patternOneDozen = new ArrayList<>();
        patternOneColumn = new ArrayList<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View viewDialog = LayoutInflater.from(this.getContext()).inflate(R.layout.betting_pattern_add, null );

        // Every choice and back button across the five categories shares one listener, which tells
        // them apart by view id.
        ImageView imageViewHigh = viewDialog.findViewById(R.id.imageViewHigh);
        imageViewHigh.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewLow = viewDialog.findViewById(R.id.imageViewLow);
        imageViewLow.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewZeroHL = viewDialog.findViewById(R.id.imageViewZeroHL);
        imageViewZeroHL.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewBackHL = viewDialog.findViewById(R.id.imageViewBackHL);
        imageViewBackHL.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewOdd = viewDialog.findViewById(R.id.imageViewOdd);
        imageViewOdd.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewEven = viewDialog.findViewById(R.id.imageViewEven);
        imageViewEven.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewZeroOE = viewDialog.findViewById(R.id.imageViewZeroOE);
        imageViewZeroOE.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewBackOE = viewDialog.findViewById(R.id.imageViewBackOE);
        imageViewBackOE.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewRed = viewDialog.findViewById(R.id.imageViewRed);
        imageViewRed.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewBlack = viewDialog.findViewById(R.id.imageViewBlack);
        imageViewBlack.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewZeroColor = viewDialog.findViewById(R.id.imageViewZeroColor);
        imageViewZeroColor.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewBackColor = viewDialog.findViewById(R.id.imageViewBackColor);
        imageViewBackColor.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewFirst = viewDialog.findViewById(R.id.imageViewFirst);
        imageViewFirst.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewSecond = viewDialog.findViewById(R.id.imageViewSecond);
        imageViewSecond.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewThird = viewDialog.findViewById(R.id.imageViewThird);
        imageViewThird.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewZeroDozen = viewDialog.findViewById(R.id.imageViewZeroDozen);
        imageViewZeroDozen.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewBackDozen = viewDialog.findViewById(R.id.imageViewBackDozen);
        imageViewBackDozen.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewColumn1 = viewDialog.findViewById(R.id.imageViewColumn1);
        imageViewColumn1.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewColumn2 = viewDialog.findViewById(R.id.imageViewColumn2);
        imageViewColumn2.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewColumn3 = viewDialog.findViewById(R.id.imageViewColumn3);
        imageViewColumn3.setOnClickListener(onClickListenerPatternHL);

        ImageView imageViewZeroColumn = viewDialog.findViewById(R.id.imageViewZeroColumn);
        imageViewZeroColumn.setOnClickListener(onClickListenerPatternHL);
        ImageView imageViewBackColumn = viewDialog.findViewById(R.id.imageViewBackColumn);
        imageViewBackColumn.setOnClickListener(onClickListenerPatternHL);

        // The listener adds icons to these rows, so they must be set before any tap reaches it.
        linearLayoutHL = viewDialog.findViewById(R.id.linearLayoutHL);
        linearLayoutOE = viewDialog.findViewById(R.id.linearLayoutOE);
        linearLayoutColor = viewDialog.findViewById(R.id.linearLayoutColor);
        linearLayoutDozen = viewDialog.findViewById(R.id.linearLayoutDozen);
        linearLayoutColumn = viewDialog.findViewById(R.id.linearLayoutColumn);

        builder.setView(viewDialog);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Only categories with at least one step go into the map, so confirming an
                // untouched dialog yields an empty map. TreeMap orders keys alphabetically:
                // choosing High, Low and then Red gives {color=[R], hl=[H, L]}.
                Map<String,List<String>> pattern = new TreeMap<>();
                if (patternOneHL !=null && patternOneHL.size()>0) {
                    pattern.put("hl", patternOneHL);
                }

                if (patternOneOE !=null && patternOneOE.size()>0) {
                    pattern.put("oe",patternOneOE);
                }
                if (patternOneRB !=null && patternOneRB.size()>0) {
                    pattern.put("color",patternOneRB);
                }
                if (patternOneDozen !=null && patternOneDozen.size()>0) {
                    pattern.put("dozen",patternOneDozen);
                }
                if (patternOneColumn !=null && patternOneColumn.size()>0) {
                    pattern.put("column",patternOneColumn);
                }
                // The map is set on the casino and written to the database. Only then is the
                // adapter handed the casino and told to redraw every row, so the list shows what
                // was saved.
                casino.setSettingBettingPattern(pattern);
                RouletteDBAdapter.getInstance().updateCasinoSetting(casino);

                bettingPatternHLRecyclerViewAdapter.setCasino(casino);
                bettingPatternHLRecyclerViewAdapter.notifyDataSetChanged();

            }
        }).setNegativeButton(android.R.string.no, null);
        // The negative button has no listener, so cancelling only closes the dialog. The
        // half-built lists stay until the next dialog replaces them.
        builder.create().show();

    }

    /**
     * Handles every button in the add-pattern dialog. A choice button appends its icon to the
     * category's row and its token to the category's list. A back button removes the last icon and
     * the last token of that category. Because both change together, each row mirrors its list.
     */
    View.OnClickListener onClickListenerPatternHL = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // A label view is created on every tap, including back taps, where it is left unused.
            ImageView imageViewLabel = new ImageView(getContext());

            // 30 dp converted to pixels for the current screen. At a density of 2.0 this is 60 px,
            // and the cast to int drops any fraction.
            float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getContext().getResources().getDisplayMetrics());
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getContext().getResources().getDisplayMetrics());

            imageViewLabel.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));
            if (view.getId() == R.id.imageViewHigh) {
                imageViewLabel.setImageResource(R.drawable.high);
                linearLayoutHL.addView(imageViewLabel);
                patternOneHL.add("H");
            } else if (view.getId() == R.id.imageViewLow) {
                imageViewLabel.setImageResource(R.drawable.low);
                linearLayoutHL.addView(imageViewLabel);
                patternOneHL.add("L");
            } else if (view.getId() == R.id.imageViewZeroHL) {
                // Zero uses the same icon and the same "Z" token in every category.
                imageViewLabel.setImageResource(R.drawable.zero);
                linearLayoutHL.addView(imageViewLabel);
                patternOneHL.add("Z");
            } else if (view.getId() == R.id.imageViewBackHL) {
                // The two removals are guarded separately, so tapping back on an empty row changes
                // nothing instead of throwing.
                if (linearLayoutHL.getChildCount() > 0) {
                    linearLayoutHL.removeViewAt(linearLayoutHL.getChildCount() - 1);
                }
                if (patternOneHL.size() > 0) {
                    patternOneHL.remove(patternOneHL.size() - 1);
                }

            } else if (view.getId() == R.id.imageViewOdd) {
                imageViewLabel.setImageResource(R.drawable.odd);
                linearLayoutOE.addView(imageViewLabel);
                patternOneOE.add("O");
            } else if (view.getId() == R.id.imageViewEven) {
                imageViewLabel.setImageResource(R.drawable.even);
                linearLayoutOE.addView(imageViewLabel);
                patternOneOE.add("E");
            } else if (view.getId() == R.id.imageViewZeroOE) {
                imageViewLabel.setImageResource(R.drawable.zero);
                linearLayoutOE.addView(imageViewLabel);
                patternOneOE.add("Z");
            } else if (view.getId() == R.id.imageViewBackOE) {

                if (linearLayoutOE.getChildCount() > 0) {
                    linearLayoutOE.removeViewAt(linearLayoutOE.getChildCount() - 1);
                }
                if (patternOneOE.size() > 0) {
                    patternOneOE.remove(patternOneOE.size() - 1);
                }

            } else if (view.getId() == R.id.imageViewRed) {
                imageViewLabel.setImageResource(R.drawable.red);
                linearLayoutColor.addView(imageViewLabel);
                patternOneRB.add("R");
            } else if (view.getId() == R.id.imageViewBlack) {
                imageViewLabel.setImageResource(R.drawable.black);
                linearLayoutColor.addView(imageViewLabel);
                patternOneRB.add("B");
            } else if (view.getId() == R.id.imageViewZeroColor) {
                imageViewLabel.setImageResource(R.drawable.zero);
                linearLayoutColor.addView(imageViewLabel);
                patternOneRB.add("Z");
            } else if (view.getId() == R.id.imageViewBackColor) {

                if (linearLayoutColor.getChildCount() > 0) {
                    linearLayoutColor.removeViewAt(linearLayoutColor.getChildCount() - 1);
                }
                if (patternOneRB.size()>0) {
                    patternOneRB.remove(patternOneRB.size()-1);
                }

            } else if (view.getId() == R.id.imageViewFirst) {
                imageViewLabel.setImageResource(R.drawable.first);
                linearLayoutDozen.addView(imageViewLabel);
                // Dozen steps are stored as ordinal strings rather than single letters.
                patternOneDozen.add("1st");

            } else if (view.getId() == R.id.imageViewSecond) {
                imageViewLabel.setImageResource(R.drawable.second);
                linearLayoutDozen.addView(imageViewLabel);
                patternOneDozen.add("2nd");

            } else if (view.getId() == R.id.imageViewThird) {
                imageViewLabel.setImageResource(R.drawable.third);
                linearLayoutDozen.addView(imageViewLabel);
                patternOneDozen.add("3rd");

            } else if (view.getId() == R.id.imageViewZeroDozen) {
                imageViewLabel.setImageResource(R.drawable.zero);
                linearLayoutDozen.addView(imageViewLabel);
                patternOneDozen.add("Z");

            } else if (view.getId() == R.id.imageViewBackDozen) {
                if (linearLayoutDozen.getChildCount() > 0) {
                    linearLayoutDozen.removeViewAt(linearLayoutDozen.getChildCount() - 1);
                }
                if (patternOneDozen.size()>0) {
                    patternOneDozen.remove(patternOneDozen.size()-1);
                }

            } else if (view.getId() == R.id.imageViewColumn1) {
                imageViewLabel.setImageResource(R.drawable.column1);
                linearLayoutColumn.addView(imageViewLabel);
                patternOneColumn.add("C1");
            } else if (view.getId() == R.id.imageViewColumn2) {
                imageViewLabel.setImageResource(R.drawable.column2);
                linearLayoutColumn.addView(imageViewLabel);
                patternOneColumn.add("C2");
            } else if (view.getId() == R.id.imageViewColumn3) {
                imageViewLabel.setImageResource(R.drawable.column3);
                linearLayoutColumn.addView(imageViewLabel);
                patternOneColumn.add("C3");
            } else if (view.getId() == R.id.imageViewZeroColumn) {
                imageViewLabel.setImageResource(R.drawable.zero);
                linearLayoutColumn.addView(imageViewLabel);
                patternOneColumn.add("Z");
            } else if (view.getId() == R.id.imageViewBackColumn) {
                if (linearLayoutColumn.getChildCount() > 0) {
                    linearLayoutColumn.removeViewAt(linearLayoutColumn.getChildCount() - 1);
                }
                if (patternOneColumn.size()>0) {
                    patternOneColumn.remove(patternOneColumn.size()-1);
                }

            }
        }
    };



    /**
     * Each time the fragment comes to the front, it titles the activity header as casino settings
     * and hides the location, table and table-game spinners. These views are not declared here and
     * belong to the activity, not to this fragment's layout.
     */
    @Override
    public void onResume() {
        super.onResume();

        String menu = getString(R.string.menu_casino) + " " + getString(R.string.menu_settings);
        textViewActivityTitle.setText(menu);
        textViewActivityTitle.setVisibility(View.VISIBLE);
        spinnerLocation.setVisibility(View.GONE);
        spinnerTable.setVisibility(View.GONE);
        spinnerTableGame.setVisibility(View.GONE);
    }
}
