/*
 * Shows statistics for one game of a roulette table that the user picks from a spinner: counters,
 * a per-spin money list, three tables of betting-pattern rows, three raw-data grids and two
 * charts. onCreate reads the table id, onCreateView binds every view and starts loading the chart
 * page into two WebViews, and onViewCreated fills the spinner with the start times of that table's
 * games. On every resume and every spinner change, initialize resets all displays through
 * clearField; if a real game is selected, it loads that game into the shared RouletteController
 * and redraws everything from the controller's results. onClickBettingInfo shows or hides a group
 * of three rows, chosen by the clicked view's String tag.
 */
package com.galnerex.casino.roulette.ui.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.pojo.RouletteTableGame;
import com.galnerex.casino.pojo.RouletteTableNumber;
import com.galnerex.casino.roulette.BettingValueView;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteController;
import com.galnerex.casino.roulette.ui.RouletteCommonFragment;
import com.galnerex.casino.util.StaticUtils;
import com.valtario.util.DateUtils;
import com.valtario.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps a direct field for every view it redraws, so a redraw is a fixed run of setText,
 * removeAllViews and addView calls with no lookups at redraw time. All view fields without an
 * initializer stay null until onCreateView assigns them, so clearField and initialize must not run
 * before that. spinnerTableGame, spinnerLocation, spinnerTable and textViewActivityTitle are not
 * declared here and are used without null checks, so the parent class must have them ready by the
 * time onCreateView and onResume use them.
 */
public class AnalysisFragment extends RouletteCommonFragment {

    /**
     * Id of the table whose games are listed. onCreate reads it from the arguments, and
     * onViewCreated passes it once to searchTableGameByTable. It stays 0 if the arguments never
     * supply a value, and that 0 is then the search key.
     */
    private long selectedTableId = 0;
    /**
     * Index into tableGameList of the chosen game, or a negative value when nothing real is
     * chosen. The spinner's first item is a prompt, so the listener stores position minus one:
     * position 0 gives -1 and initialize stops after clearing, position 3 gives 2 and picks the
     * third game. Starting at -1 makes the first onResume only reset the screen, before the user
     * has picked anything.
     */
    private int selectedPositionStartTime = -1;

    /**
     * Games of the selected table, in the order searchTableGameByTable returned them. Spinner item
     * i + 1 shows the start time of element i, and that alignment is what lets position - 1 work
     * as an index. The list is null until onViewCreated, which is why initialize indexes it only
     * when the selection is non-negative.
     */
    List<RouletteTableGame> tableGameList = null;
    /**
     * textViewTotal receives the formatted money total, or "0" after a reset. textViewStartTime
     * receives the game's formatted start time, or the "- Start Time" placeholder.
     */
    private TextView textViewTotal, textViewStartTime;

    /**
     * Eight counters for the chosen game. Total is computed in initialize as high plus low plus
     * zero rather than read from the controller; the other seven show the controller's counts as
     * they are. clearField and the null-count branch of initialize both set all eight to "0".
     */
    private TextView textViewCountTotal, textViewCountHigh, textViewCountLow, textViewCountOdd, textViewCountEven, textViewCountRed, textViewCountBlack, textViewCountZero;

    /**
     * The single controller behind every number on screen. initialize(selectedTableGame) loads one
     * game into it. The later calls — calculateTotalCount, getNumberList, generateDatas,
     * obtainChartDatas and obtainNumberChartDatas — take no game argument, so they depend on that
     * earlier call on this same instance. Because it is created with the fragment, it lives across
     * view recreation and across spinner changes.
     */
    private RouletteController rouletteController = new RouletteController();
    /**
     * One horizontal scroller per pattern row: 24 in the OneSame section, 3 OneArray, 24 OneDiff
     * and 27 Second, each a BS, OE or RB variant of a group. Each wraps the matching linearLayout
     * container. After the container's content is replaced, a scroll to the right end is posted so
     * the last entries are in view. onClickBettingInfo toggles these scrollers three at a time,
     * never one alone.
     */
    private HorizontalScrollView horizontalScrollViewOneSameBS1111, horizontalScrollViewOneSameOE1111, horizontalScrollViewOneSameRB1111,
            horizontalScrollViewOneSameBS1248, horizontalScrollViewOneSameOE1248, horizontalScrollViewOneSameRB1248,
            horizontalScrollViewOneSameBS124816, horizontalScrollViewOneSameOE124816, horizontalScrollViewOneSameRB124816,
            horizontalScrollViewOneSameBS13715, horizontalScrollViewOneSameOE13715, horizontalScrollViewOneSameRB13715,
            horizontalScrollViewOneSameBS1371531, horizontalScrollViewOneSameOE1371531, horizontalScrollViewOneSameRB1371531,
            horizontalScrollViewOneSameBS13711, horizontalScrollViewOneSameOE13711, horizontalScrollViewOneSameRB13711,
            horizontalScrollViewOneSameBS1371122, horizontalScrollViewOneSameOE1371122, horizontalScrollViewOneSameRB1371122,
            horizontalScrollViewOneSameBSFibo, horizontalScrollViewOneSameOEFibo, horizontalScrollViewOneSameRBFibo, horizontalScrollViewOneArrayBS, horizontalScrollViewOneArrayOE, horizontalScrollViewOneArrayRB,
            horizontalScrollViewOneDiffBS1111, horizontalScrollViewOneDiffOE1111, horizontalScrollViewOneDiffRB1111,
            horizontalScrollViewOneDiffBS1248, horizontalScrollViewOneDiffOE1248, horizontalScrollViewOneDiffRB1248,
            horizontalScrollViewOneDiffBS124816, horizontalScrollViewOneDiffOE124816, horizontalScrollViewOneDiffRB124816,
            horizontalScrollViewOneDiffBS13715, horizontalScrollViewOneDiffOE13715, horizontalScrollViewOneDiffRB13715,
            horizontalScrollViewOneDiffBS1371531, horizontalScrollViewOneDiffOE1371531, horizontalScrollViewOneDiffRB1371531,
            horizontalScrollViewOneDiffBS13711, horizontalScrollViewOneDiffOE13711, horizontalScrollViewOneDiffRB13711,
            horizontalScrollViewOneDiffBS1371122, horizontalScrollViewOneDiffOE1371122, horizontalScrollViewOneDiffRB1371122,
            horizontalScrollViewOneDiffBSFibo, horizontalScrollViewOneDiffOEFibo, horizontalScrollViewOneDiffRBFibo,
            horizontalScrollViewSecondBS1111, horizontalScrollViewSecondOE1111, horizontalScrollViewSecondRB1111,
            horizontalScrollViewSecondBS1248, horizontalScrollViewSecondOE1248, horizontalScrollViewSecondRB1248,
            horizontalScrollViewSecondBS124816, horizontalScrollViewSecondOE124816, horizontalScrollViewSecondRB124816,
            horizontalScrollViewSecondBS13715, horizontalScrollViewSecondOE13715, horizontalScrollViewSecondRB13715,
            horizontalScrollViewSecondBS1371531, horizontalScrollViewSecondOE1371531, horizontalScrollViewSecondRB1371531,
            horizontalScrollViewSecondBS13711, horizontalScrollViewSecondOE13711, horizontalScrollViewSecondRB13711,
            horizontalScrollViewSecondBS1371122, horizontalScrollViewSecondOE1371122, horizontalScrollViewSecondRB1371122,
            horizontalScrollViewSecondBSFibo, horizontalScrollViewSecondOEFibo, horizontalScrollViewSecondRBFibo,
            horizontalScrollViewSecondBSHKCruise, horizontalScrollViewSecondOEHKCruise, horizontalScrollViewSecondRBHKCruise;
    /**
     * Containers inside the OneSame scrollers, eight groups of three. Every time initialize gets
     * past its early returns, each container is emptied and then given exactly one child: the View
     * stored under key 1 in the map returned by generateOneSame or generateOneSameFibo.
     */
    private LinearLayout linearLayoutOneSameBS1111, linearLayoutOneSameOE1111, linearLayoutOneSameRB1111,
            linearLayoutOneSameBS1248, linearLayoutOneSameOE1248, linearLayoutOneSameRB1248,
            linearLayoutOneSameBS124816, linearLayoutOneSameOE124816, linearLayoutOneSameRB124816,
            linearLayoutOneSameBS13715, linearLayoutOneSameOE13715, linearLayoutOneSameRB13715,
            linearLayoutOneSameBS1371531, linearLayoutOneSameOE1371531, linearLayoutOneSameRB1371531,
            linearLayoutOneSameBS13711, linearLayoutOneSameOE13711, linearLayoutOneSameRB13711,
            linearLayoutOneSameBS1371122, linearLayoutOneSameOE1371122, linearLayoutOneSameRB1371122,
            linearLayoutOneSameBSFibo, linearLayoutOneSameOEFibo, linearLayoutOneSameRBFibo;
    /**
     * Containers for the three raw-data grids. Each receives the column layout built by
     * generateDataView. Unlike the betting-row containers, clearField also empties these, so they
     * are blank whenever no game is selected or the counts come back null.
     */
    private LinearLayout linearLayoutOneArrayBS, linearLayoutOneArrayOE, linearLayoutOneArrayRB;
    /**
     * Containers inside the OneDiff scrollers, in the same eight groups and BS/OE/RB order as the
     * OneSame ones. They are filled from the key 1 View of generateOneDiff or generateOneDiffFibo
     * in the same remove-then-add way.
     */
    private LinearLayout linearLayoutOneDiffBS1111, linearLayoutOneDiffOE1111, linearLayoutOneDiffRB1111,
            linearLayoutOneDiffBS1248, linearLayoutOneDiffOE1248, linearLayoutOneDiffRB1248,
            linearLayoutOneDiffBS124816, linearLayoutOneDiffOE124816, linearLayoutOneDiffRB124816,
            linearLayoutOneDiffBS13715, linearLayoutOneDiffOE13715, linearLayoutOneDiffRB13715,
            linearLayoutOneDiffBS1371531, linearLayoutOneDiffOE1371531, linearLayoutOneDiffRB1371531,
            linearLayoutOneDiffBS13711, linearLayoutOneDiffOE13711, linearLayoutOneDiffRB13711,
            linearLayoutOneDiffBS1371122, linearLayoutOneDiffOE1371122, linearLayoutOneDiffRB1371122,
            linearLayoutOneDiffBSFibo, linearLayoutOneDiffOEFibo, linearLayoutOneDiffRBFibo;
    /**
     * Containers inside the Second scrollers, nine groups of three. The ninth group, HKCruise, has
     * no counterpart in the OneSame or OneDiff tables and is filled from generateSecondHKCruise.
     */
    private LinearLayout linearLayoutSecondBS1111, linearLayoutSecondOE1111, linearLayoutSecondRB1111,
            linearLayoutSecondBS1248, linearLayoutSecondOE1248, linearLayoutSecondRB1248,
            linearLayoutSecondBS124816, linearLayoutSecondOE124816, linearLayoutSecondRB124816,
            linearLayoutSecondBS13715, linearLayoutSecondOE13715, linearLayoutSecondRB13715,
            linearLayoutSecondBS1371531, linearLayoutSecondOE1371531, linearLayoutSecondRB1371531,
            linearLayoutSecondBS13711, linearLayoutSecondOE13711, linearLayoutSecondRB13711,
            linearLayoutSecondBS1371122, linearLayoutSecondOE1371122, linearLayoutSecondRB1371122,
            linearLayoutSecondBSFibo, linearLayoutSecondOEFibo, linearLayoutSecondRBFibo,
            linearLayoutSecondBSHKCruise, linearLayoutSecondOEHKCruise, linearLayoutSecondRBHKCruise;
    /**
     * Label cells of the OneSame table. The digits after Row form a grid: the tens digit is the
     * group, 1 to 8, in the same order as the betting constants used in initialize. The units
     * digit is the column: 1 is the title cell, and 3, 5 and 7 hold the BS, OE and RB results.
     * Row11 is the only title field here; onViewCreated sets its text and clearField never resets
     * it.
     */
    private TextView textViewAnalysisSameRow11, textViewAnalysisSameRow13, textViewAnalysisSameRow15, textViewAnalysisSameRow17,
            textViewAnalysisSameRow23, textViewAnalysisSameRow25, textViewAnalysisSameRow27,
            textViewAnalysisSameRow33, textViewAnalysisSameRow35, textViewAnalysisSameRow37,
            textViewAnalysisSameRow43, textViewAnalysisSameRow45, textViewAnalysisSameRow47,
            textViewAnalysisSameRow53, textViewAnalysisSameRow55, textViewAnalysisSameRow57,
            textViewAnalysisSameRow63, textViewAnalysisSameRow65, textViewAnalysisSameRow67,
            textViewAnalysisSameRow73, textViewAnalysisSameRow75, textViewAnalysisSameRow77,
            textViewAnalysisSameRow83, textViewAnalysisSameRow85, textViewAnalysisSameRow87;
    /**
     * Label cells of the OneDiff table, on the same tens-digit group and units-digit column grid
     * as the OneSame labels. They are filled from key 0 of generateOneDiff and
     * generateOneDiffFibo, and Row11 holds the table's title.
     */
    private TextView textViewAnalysisDiffRow11, textViewAnalysisDiffRow13, textViewAnalysisDiffRow15, textViewAnalysisDiffRow17,
            textViewAnalysisDiffRow23, textViewAnalysisDiffRow25, textViewAnalysisDiffRow27,
            textViewAnalysisDiffRow33, textViewAnalysisDiffRow35, textViewAnalysisDiffRow37,
            textViewAnalysisDiffRow43, textViewAnalysisDiffRow45, textViewAnalysisDiffRow47,
            textViewAnalysisDiffRow53, textViewAnalysisDiffRow55, textViewAnalysisDiffRow57,
            textViewAnalysisDiffRow63, textViewAnalysisDiffRow65, textViewAnalysisDiffRow67,
            textViewAnalysisDiffRow73, textViewAnalysisDiffRow75, textViewAnalysisDiffRow77,
            textViewAnalysisDiffRow83, textViewAnalysisDiffRow85, textViewAnalysisDiffRow87;
    /**
     * Label cells of the Second table, on the same grid but with nine groups. Row93, Row95 and
     * Row97 belong to the HKCruise group, which only this table has.
     */
    private TextView textViewAnalysisSecondRow11, textViewAnalysisSecondRow13, textViewAnalysisSecondRow15, textViewAnalysisSecondRow17,
            textViewAnalysisSecondRow23, textViewAnalysisSecondRow25, textViewAnalysisSecondRow27,
            textViewAnalysisSecondRow33, textViewAnalysisSecondRow35, textViewAnalysisSecondRow37,
            textViewAnalysisSecondRow43, textViewAnalysisSecondRow45, textViewAnalysisSecondRow47,
            textViewAnalysisSecondRow53, textViewAnalysisSecondRow55, textViewAnalysisSecondRow57,
            textViewAnalysisSecondRow63, textViewAnalysisSecondRow65, textViewAnalysisSecondRow67,
            textViewAnalysisSecondRow73, textViewAnalysisSecondRow75, textViewAnalysisSecondRow77,
            textViewAnalysisSecondRow83, textViewAnalysisSecondRow85, textViewAnalysisSecondRow87,
            textViewAnalysisSecondRow93, textViewAnalysisSecondRow95, textViewAnalysisSecondRow97;
    /**
     * Adapter for the per-spin money list. It is created once in onCreateView and then only handed
     * new lists through setRouletteTableNumbers: an empty list in clearField and the controller's
     * list in initialize. Each handover is followed by notifyDataSetChanged, because the adapter
     * is not told which rows changed.
     */
    private RouletteMoneyRecyclerViewAdapter rouletteMoneyRecyclerViewAdapter;
    private RecyclerView recyclerViewRouletteMoney;
    private LinearLayoutManager linearLayoutManagerRouletteMoney;
    /**
     * Two WebViews loading the same chart page. webViewChart is driven through the page's
     * showChart and webViewChartNumber through showChartNumber. Both receive data only as
     * javascript: URLs via loadUrl, so the page must define functions with exactly those names and
     * argument counts.
     */
    private WebView webViewChart, webViewChartNumber;

    /**
     * Reads the table id before any view exists. getArguments() must return a Bundle here, so the
     * fragment has to be created with arguments attached. If the "selectedTableId" key is absent,
     * Bundle.getLong returns 0, and that becomes the table searched in onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedTableId = this.getArguments().getLong("selectedTableId");
    }

    /**
     * Inflates fragment_analysis and binds every field that initialize, clearField and
     * onClickBettingInfo use later; no game data is loaded here. At the end it starts loading the
     * chart page in both WebViews, routes spinner selections to the listener, and wires the
     * RecyclerView to an adapter built on whatever number list the controller holds before any
     * game is loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView runs for its own setup only. Its returned view is ignored, and
        // rootView is what this fragment returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Attaching here as well would give the view a parent before the framework tries
        // to add it.
        View rootView = inflater.inflate(R.layout.fragment_analysis, container, false);

        // 태그에 등록
        OnClickFragments.registerTagFragment(rootView, this);

        // Each findViewById below needs its id to exist in fragment_analysis. A missing id leaves
        // the field null, and the first setText, removeAllViews or setVisibility call on it in
        // initialize, clearField or onClickBettingInfo throws NullPointerException.
        textViewTotal = rootView.findViewById(R.id.textViewTotal);
        textViewStartTime = rootView.findViewById(R.id.textViewStartTime);

        // Counter cells for the chosen game; initialize and clearField are the only places that
        // write them.
        textViewCountTotal = rootView.findViewById(R.id.textViewCountTotal);
        textViewCountHigh = rootView.findViewById(R.id.textViewCountHigh);
        textViewCountLow = rootView.findViewById(R.id.textViewCountLow);
        textViewCountOdd = rootView.findViewById(R.id.textViewCountOdd);
        textViewCountEven = rootView.findViewById(R.id.textViewCountEven);
        textViewCountRed = rootView.findViewById(R.id.textViewCountRed);
        textViewCountBlack = rootView.findViewById(R.id.textViewCountBlack);
        textViewCountZero = rootView.findViewById(R.id.textViewCountZero);

        // Scrollers and containers are bound in pairs, one pair per BS, OE and RB row of group
        // 1111. A scroller field and its container field must point at the same row in the layout,
        // because initialize fills the container and then scrolls that scroller.
        horizontalScrollViewOneSameBS1111 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS1111);
        linearLayoutOneSameBS1111 = rootView.findViewById(R.id.linearLayoutOneSameBS1111);
        horizontalScrollViewOneSameOE1111 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE1111);
        linearLayoutOneSameOE1111 = rootView.findViewById(R.id.linearLayoutOneSameOE1111);
        horizontalScrollViewOneSameRB1111 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB1111);
        linearLayoutOneSameRB1111 = rootView.findViewById(R.id.linearLayoutOneSameRB1111);

        // Same pairing for the 1248 group. The groups are bound in the same order as the tens
        // digit of the label grid, which makes it easy to check each group against its Row2x to
        // Row8x labels.
        horizontalScrollViewOneSameBS1248 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS1248);
        linearLayoutOneSameBS1248 = rootView.findViewById(R.id.linearLayoutOneSameBS1248);
        horizontalScrollViewOneSameOE1248 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE1248);
        linearLayoutOneSameOE1248 = rootView.findViewById(R.id.linearLayoutOneSameOE1248);
        horizontalScrollViewOneSameRB1248 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB1248);
        linearLayoutOneSameRB1248 = rootView.findViewById(R.id.linearLayoutOneSameRB1248);

        horizontalScrollViewOneSameBS124816 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS124816);
        linearLayoutOneSameBS124816 = rootView.findViewById(R.id.linearLayoutOneSameBS124816);
        horizontalScrollViewOneSameOE124816 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE124816);
        linearLayoutOneSameOE124816 = rootView.findViewById(R.id.linearLayoutOneSameOE124816);
        horizontalScrollViewOneSameRB124816 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB124816);
        linearLayoutOneSameRB124816 = rootView.findViewById(R.id.linearLayoutOneSameRB124816);

        horizontalScrollViewOneSameBS13715 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS13715);
        linearLayoutOneSameBS13715 = rootView.findViewById(R.id.linearLayoutOneSameBS13715);
        horizontalScrollViewOneSameOE13715 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE13715);
        linearLayoutOneSameOE13715 = rootView.findViewById(R.id.linearLayoutOneSameOE13715);
        horizontalScrollViewOneSameRB13715 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB13715);
        linearLayoutOneSameRB13715 = rootView.findViewById(R.id.linearLayoutOneSameRB13715);

        horizontalScrollViewOneSameBS1371531 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS1371531);
        linearLayoutOneSameBS1371531 = rootView.findViewById(R.id.linearLayoutOneSameBS1371531);
        horizontalScrollViewOneSameOE1371531 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE1371531);
        linearLayoutOneSameOE1371531 = rootView.findViewById(R.id.linearLayoutOneSameOE1371531);
        horizontalScrollViewOneSameRB1371531 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB1371531);
        linearLayoutOneSameRB1371531 = rootView.findViewById(R.id.linearLayoutOneSameRB1371531);

        horizontalScrollViewOneSameBS13711 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS13711);
        linearLayoutOneSameBS13711 = rootView.findViewById(R.id.linearLayoutOneSameBS13711);
        horizontalScrollViewOneSameOE13711 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE13711);
        linearLayoutOneSameOE13711 = rootView.findViewById(R.id.linearLayoutOneSameOE13711);
        horizontalScrollViewOneSameRB13711 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB13711);
        linearLayoutOneSameRB13711 = rootView.findViewById(R.id.linearLayoutOneSameRB13711);

        horizontalScrollViewOneSameBS1371122 = rootView.findViewById(R.id.horizontalScrollViewOneSameBS1371122);
        linearLayoutOneSameBS1371122 = rootView.findViewById(R.id.linearLayoutOneSameBS1371122);
        horizontalScrollViewOneSameOE1371122 = rootView.findViewById(R.id.horizontalScrollViewOneSameOE1371122);
        linearLayoutOneSameOE1371122 = rootView.findViewById(R.id.linearLayoutOneSameOE1371122);
        horizontalScrollViewOneSameRB1371122 = rootView.findViewById(R.id.horizontalScrollViewOneSameRB1371122);
        linearLayoutOneSameRB1371122 = rootView.findViewById(R.id.linearLayoutOneSameRB1371122);

        // The Fibo group closes the OneSame section. Its rows are later filled by
        // generateOneSameFibo instead of generateOneSame, but the binding is identical.
        horizontalScrollViewOneSameBSFibo = rootView.findViewById(R.id.horizontalScrollViewOneSameBSFibo);
        linearLayoutOneSameBSFibo = rootView.findViewById(R.id.linearLayoutOneSameBSFibo);
        horizontalScrollViewOneSameOEFibo = rootView.findViewById(R.id.horizontalScrollViewOneSameOEFibo);
        linearLayoutOneSameOEFibo = rootView.findViewById(R.id.linearLayoutOneSameOEFibo);
        horizontalScrollViewOneSameRBFibo = rootView.findViewById(R.id.horizontalScrollViewOneSameRBFibo);
        linearLayoutOneSameRBFibo = rootView.findViewById(R.id.linearLayoutOneSameRBFibo);

        // Label cells of the OneSame table. Row11 is the title; the 3, 5 and 7 cells of each group
        // receive the key 0 text of that group's BS, OE and RB result.
        textViewAnalysisSameRow11 = rootView.findViewById(R.id.textViewAnalysisSameRow11);
        textViewAnalysisSameRow13 = rootView.findViewById(R.id.textViewAnalysisSameRow13);
        textViewAnalysisSameRow15 = rootView.findViewById(R.id.textViewAnalysisSameRow15);
        textViewAnalysisSameRow17 = rootView.findViewById(R.id.textViewAnalysisSameRow17);

        textViewAnalysisSameRow23 = rootView.findViewById(R.id.textViewAnalysisSameRow23);
        textViewAnalysisSameRow25 = rootView.findViewById(R.id.textViewAnalysisSameRow25);
        textViewAnalysisSameRow27 = rootView.findViewById(R.id.textViewAnalysisSameRow27);

        textViewAnalysisSameRow33 = rootView.findViewById(R.id.textViewAnalysisSameRow33);
        textViewAnalysisSameRow35 = rootView.findViewById(R.id.textViewAnalysisSameRow35);
        textViewAnalysisSameRow37 = rootView.findViewById(R.id.textViewAnalysisSameRow37);

        textViewAnalysisSameRow43 = rootView.findViewById(R.id.textViewAnalysisSameRow43);
        textViewAnalysisSameRow45 = rootView.findViewById(R.id.textViewAnalysisSameRow45);
        textViewAnalysisSameRow47 = rootView.findViewById(R.id.textViewAnalysisSameRow47);

        textViewAnalysisSameRow53 = rootView.findViewById(R.id.textViewAnalysisSameRow53);
        textViewAnalysisSameRow55 = rootView.findViewById(R.id.textViewAnalysisSameRow55);
        textViewAnalysisSameRow57 = rootView.findViewById(R.id.textViewAnalysisSameRow57);

        textViewAnalysisSameRow63 = rootView.findViewById(R.id.textViewAnalysisSameRow63);
        textViewAnalysisSameRow65 = rootView.findViewById(R.id.textViewAnalysisSameRow65);
        textViewAnalysisSameRow67 = rootView.findViewById(R.id.textViewAnalysisSameRow67);

        textViewAnalysisSameRow73 = rootView.findViewById(R.id.textViewAnalysisSameRow73);
        textViewAnalysisSameRow75 = rootView.findViewById(R.id.textViewAnalysisSameRow75);
        textViewAnalysisSameRow77 = rootView.findViewById(R.id.textViewAnalysisSameRow77);

        textViewAnalysisSameRow83 = rootView.findViewById(R.id.textViewAnalysisSameRow83);
        textViewAnalysisSameRow85 = rootView.findViewById(R.id.textViewAnalysisSameRow85);
        textViewAnalysisSameRow87 = rootView.findViewById(R.id.textViewAnalysisSameRow87);

        // OneDiff scroller and container pairs, in the same group order and BS/OE/RB order as the
        // OneSame section above.
        horizontalScrollViewOneDiffBS1111 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS1111);
        linearLayoutOneDiffBS1111 = rootView.findViewById(R.id.linearLayoutOneDiffBS1111);
        horizontalScrollViewOneDiffOE1111 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE1111);
        linearLayoutOneDiffOE1111 = rootView.findViewById(R.id.linearLayoutOneDiffOE1111);
        horizontalScrollViewOneDiffRB1111 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB1111);
        linearLayoutOneDiffRB1111 = rootView.findViewById(R.id.linearLayoutOneDiffRB1111);

        horizontalScrollViewOneDiffBS1248 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS1248);
        linearLayoutOneDiffBS1248 = rootView.findViewById(R.id.linearLayoutOneDiffBS1248);
        horizontalScrollViewOneDiffOE1248 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE1248);
        linearLayoutOneDiffOE1248 = rootView.findViewById(R.id.linearLayoutOneDiffOE1248);
        horizontalScrollViewOneDiffRB1248 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB1248);
        linearLayoutOneDiffRB1248 = rootView.findViewById(R.id.linearLayoutOneDiffRB1248);

        horizontalScrollViewOneDiffBS124816 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS124816);
        linearLayoutOneDiffBS124816 = rootView.findViewById(R.id.linearLayoutOneDiffBS124816);
        horizontalScrollViewOneDiffOE124816 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE124816);
        linearLayoutOneDiffOE124816 = rootView.findViewById(R.id.linearLayoutOneDiffOE124816);
        horizontalScrollViewOneDiffRB124816 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB124816);
        linearLayoutOneDiffRB124816 = rootView.findViewById(R.id.linearLayoutOneDiffRB124816);

        horizontalScrollViewOneDiffBS13715 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS13715);
        linearLayoutOneDiffBS13715 = rootView.findViewById(R.id.linearLayoutOneDiffBS13715);
        horizontalScrollViewOneDiffOE13715 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE13715);
        linearLayoutOneDiffOE13715 = rootView.findViewById(R.id.linearLayoutOneDiffOE13715);
        horizontalScrollViewOneDiffRB13715 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB13715);
        linearLayoutOneDiffRB13715 = rootView.findViewById(R.id.linearLayoutOneDiffRB13715);

        horizontalScrollViewOneDiffBS1371531 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS1371531);
        linearLayoutOneDiffBS1371531 = rootView.findViewById(R.id.linearLayoutOneDiffBS1371531);
        horizontalScrollViewOneDiffOE1371531 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE1371531);
        linearLayoutOneDiffOE1371531 = rootView.findViewById(R.id.linearLayoutOneDiffOE1371531);
        horizontalScrollViewOneDiffRB1371531 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB1371531);
        linearLayoutOneDiffRB1371531 = rootView.findViewById(R.id.linearLayoutOneDiffRB1371531);

        horizontalScrollViewOneDiffBS13711 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS13711);
        linearLayoutOneDiffBS13711 = rootView.findViewById(R.id.linearLayoutOneDiffBS13711);
        horizontalScrollViewOneDiffOE13711 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE13711);
        linearLayoutOneDiffOE13711 = rootView.findViewById(R.id.linearLayoutOneDiffOE13711);
        horizontalScrollViewOneDiffRB13711 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB13711);
        linearLayoutOneDiffRB13711 = rootView.findViewById(R.id.linearLayoutOneDiffRB13711);

        horizontalScrollViewOneDiffBS1371122 = rootView.findViewById(R.id.horizontalScrollViewOneDiffBS1371122);
        linearLayoutOneDiffBS1371122 = rootView.findViewById(R.id.linearLayoutOneDiffBS1371122);
        horizontalScrollViewOneDiffOE1371122 = rootView.findViewById(R.id.horizontalScrollViewOneDiffOE1371122);
        linearLayoutOneDiffOE1371122 = rootView.findViewById(R.id.linearLayoutOneDiffOE1371122);
        horizontalScrollViewOneDiffRB1371122 = rootView.findViewById(R.id.horizontalScrollViewOneDiffRB1371122);
        linearLayoutOneDiffRB1371122 = rootView.findViewById(R.id.linearLayoutOneDiffRB1371122);

        horizontalScrollViewOneDiffBSFibo = rootView.findViewById(R.id.horizontalScrollViewOneDiffBSFibo);
        linearLayoutOneDiffBSFibo = rootView.findViewById(R.id.linearLayoutOneDiffBSFibo);
        horizontalScrollViewOneDiffOEFibo = rootView.findViewById(R.id.horizontalScrollViewOneDiffOEFibo);
        linearLayoutOneDiffOEFibo = rootView.findViewById(R.id.linearLayoutOneDiffOEFibo);
        horizontalScrollViewOneDiffRBFibo = rootView.findViewById(R.id.horizontalScrollViewOneDiffRBFibo);
        linearLayoutOneDiffRBFibo = rootView.findViewById(R.id.linearLayoutOneDiffRBFibo);

        // Label cells of the OneDiff table, bound on the same grid as the OneSame labels.
        textViewAnalysisDiffRow11 = rootView.findViewById(R.id.textViewAnalysisDiffRow11);
        textViewAnalysisDiffRow13 = rootView.findViewById(R.id.textViewAnalysisDiffRow13);
        textViewAnalysisDiffRow15 = rootView.findViewById(R.id.textViewAnalysisDiffRow15);
        textViewAnalysisDiffRow17 = rootView.findViewById(R.id.textViewAnalysisDiffRow17);

        textViewAnalysisDiffRow23 = rootView.findViewById(R.id.textViewAnalysisDiffRow23);
        textViewAnalysisDiffRow25 = rootView.findViewById(R.id.textViewAnalysisDiffRow25);
        textViewAnalysisDiffRow27 = rootView.findViewById(R.id.textViewAnalysisDiffRow27);

        textViewAnalysisDiffRow33 = rootView.findViewById(R.id.textViewAnalysisDiffRow33);
        textViewAnalysisDiffRow35 = rootView.findViewById(R.id.textViewAnalysisDiffRow35);
        textViewAnalysisDiffRow37 = rootView.findViewById(R.id.textViewAnalysisDiffRow37);

        textViewAnalysisDiffRow43 = rootView.findViewById(R.id.textViewAnalysisDiffRow43);
        textViewAnalysisDiffRow45 = rootView.findViewById(R.id.textViewAnalysisDiffRow45);
        textViewAnalysisDiffRow47 = rootView.findViewById(R.id.textViewAnalysisDiffRow47);

        textViewAnalysisDiffRow53 = rootView.findViewById(R.id.textViewAnalysisDiffRow53);
        textViewAnalysisDiffRow55 = rootView.findViewById(R.id.textViewAnalysisDiffRow55);
        textViewAnalysisDiffRow57 = rootView.findViewById(R.id.textViewAnalysisDiffRow57);

        textViewAnalysisDiffRow63 = rootView.findViewById(R.id.textViewAnalysisDiffRow63);
        textViewAnalysisDiffRow65 = rootView.findViewById(R.id.textViewAnalysisDiffRow65);
        textViewAnalysisDiffRow67 = rootView.findViewById(R.id.textViewAnalysisDiffRow67);

        textViewAnalysisDiffRow73 = rootView.findViewById(R.id.textViewAnalysisDiffRow73);
        textViewAnalysisDiffRow75 = rootView.findViewById(R.id.textViewAnalysisDiffRow75);
        textViewAnalysisDiffRow77 = rootView.findViewById(R.id.textViewAnalysisDiffRow77);

        textViewAnalysisDiffRow83 = rootView.findViewById(R.id.textViewAnalysisDiffRow83);
        textViewAnalysisDiffRow85 = rootView.findViewById(R.id.textViewAnalysisDiffRow85);
        textViewAnalysisDiffRow87 = rootView.findViewById(R.id.textViewAnalysisDiffRow87);

        // Second scroller and container pairs. This section has nine groups, ending with HKCruise
        // below.
        horizontalScrollViewSecondBS1111 = rootView.findViewById(R.id.horizontalScrollViewSecondBS1111);
        linearLayoutSecondBS1111 = rootView.findViewById(R.id.linearLayoutSecondBS1111);
        horizontalScrollViewSecondOE1111 = rootView.findViewById(R.id.horizontalScrollViewSecondOE1111);
        linearLayoutSecondOE1111 = rootView.findViewById(R.id.linearLayoutSecondOE1111);
        horizontalScrollViewSecondRB1111 = rootView.findViewById(R.id.horizontalScrollViewSecondRB1111);
        linearLayoutSecondRB1111 = rootView.findViewById(R.id.linearLayoutSecondRB1111);

        horizontalScrollViewSecondBS1248 = rootView.findViewById(R.id.horizontalScrollViewSecondBS1248);
        linearLayoutSecondBS1248 = rootView.findViewById(R.id.linearLayoutSecondBS1248);
        horizontalScrollViewSecondOE1248 = rootView.findViewById(R.id.horizontalScrollViewSecondOE1248);
        linearLayoutSecondOE1248 = rootView.findViewById(R.id.linearLayoutSecondOE1248);
        horizontalScrollViewSecondRB1248 = rootView.findViewById(R.id.horizontalScrollViewSecondRB1248);
        linearLayoutSecondRB1248 = rootView.findViewById(R.id.linearLayoutSecondRB1248);

        horizontalScrollViewSecondBS124816 = rootView.findViewById(R.id.horizontalScrollViewSecondBS124816);
        linearLayoutSecondBS124816 = rootView.findViewById(R.id.linearLayoutSecondBS124816);
        horizontalScrollViewSecondOE124816 = rootView.findViewById(R.id.horizontalScrollViewSecondOE124816);
        linearLayoutSecondOE124816 = rootView.findViewById(R.id.linearLayoutSecondOE124816);
        horizontalScrollViewSecondRB124816 = rootView.findViewById(R.id.horizontalScrollViewSecondRB124816);
        linearLayoutSecondRB124816 = rootView.findViewById(R.id.linearLayoutSecondRB124816);

        horizontalScrollViewSecondBS13715 = rootView.findViewById(R.id.horizontalScrollViewSecondBS13715);
        linearLayoutSecondBS13715 = rootView.findViewById(R.id.linearLayoutSecondBS13715);
        horizontalScrollViewSecondOE13715 = rootView.findViewById(R.id.horizontalScrollViewSecondOE13715);
        linearLayoutSecondOE13715 = rootView.findViewById(R.id.linearLayoutSecondOE13715);
        horizontalScrollViewSecondRB13715 = rootView.findViewById(R.id.horizontalScrollViewSecondRB13715);
        linearLayoutSecondRB13715 = rootView.findViewById(R.id.linearLayoutSecondRB13715);

        horizontalScrollViewSecondBS1371531 = rootView.findViewById(R.id.horizontalScrollViewSecondBS1371531);
        linearLayoutSecondBS1371531 = rootView.findViewById(R.id.linearLayoutSecondBS1371531);
        horizontalScrollViewSecondOE1371531 = rootView.findViewById(R.id.horizontalScrollViewSecondOE1371531);
        linearLayoutSecondOE1371531 = rootView.findViewById(R.id.linearLayoutSecondOE1371531);
        horizontalScrollViewSecondRB1371531 = rootView.findViewById(R.id.horizontalScrollViewSecondRB1371531);
        linearLayoutSecondRB1371531 = rootView.findViewById(R.id.linearLayoutSecondRB1371531);

        horizontalScrollViewSecondBS13711 = rootView.findViewById(R.id.horizontalScrollViewSecondBS13711);
        linearLayoutSecondBS13711 = rootView.findViewById(R.id.linearLayoutSecondBS13711);
        horizontalScrollViewSecondOE13711 = rootView.findViewById(R.id.horizontalScrollViewSecondOE13711);
        linearLayoutSecondOE13711 = rootView.findViewById(R.id.linearLayoutSecondOE13711);
        horizontalScrollViewSecondRB13711 = rootView.findViewById(R.id.horizontalScrollViewSecondRB13711);
        linearLayoutSecondRB13711 = rootView.findViewById(R.id.linearLayoutSecondRB13711);

        horizontalScrollViewSecondBS1371122 = rootView.findViewById(R.id.horizontalScrollViewSecondBS1371122);
        linearLayoutSecondBS1371122 = rootView.findViewById(R.id.linearLayoutSecondBS1371122);
        horizontalScrollViewSecondOE1371122 = rootView.findViewById(R.id.horizontalScrollViewSecondOE1371122);
        linearLayoutSecondOE1371122 = rootView.findViewById(R.id.linearLayoutSecondOE1371122);
        horizontalScrollViewSecondRB1371122 = rootView.findViewById(R.id.horizontalScrollViewSecondRB1371122);
        linearLayoutSecondRB1371122 = rootView.findViewById(R.id.linearLayoutSecondRB1371122);

        horizontalScrollViewSecondBSFibo = rootView.findViewById(R.id.horizontalScrollViewSecondBSFibo);
        linearLayoutSecondBSFibo = rootView.findViewById(R.id.linearLayoutSecondBSFibo);
        horizontalScrollViewSecondOEFibo = rootView.findViewById(R.id.horizontalScrollViewSecondOEFibo);
        linearLayoutSecondOEFibo = rootView.findViewById(R.id.linearLayoutSecondOEFibo);
        horizontalScrollViewSecondRBFibo = rootView.findViewById(R.id.horizontalScrollViewSecondRBFibo);
        linearLayoutSecondRBFibo = rootView.findViewById(R.id.linearLayoutSecondRBFibo);

        // The HKCruise rows exist only in the Second section. Their tag in onClickBettingInfo is
        // second_hkcruise.png, and they are filled by generateSecondHKCruise.
        horizontalScrollViewSecondBSHKCruise = rootView.findViewById(R.id.horizontalScrollViewSecondBSHKCruise);
        linearLayoutSecondBSHKCruise = rootView.findViewById(R.id.linearLayoutSecondBSHKCruise);
        horizontalScrollViewSecondOEHKCruise = rootView.findViewById(R.id.horizontalScrollViewSecondOEHKCruise);
        linearLayoutSecondOEHKCruise = rootView.findViewById(R.id.linearLayoutSecondOEHKCruise);
        horizontalScrollViewSecondRBHKCruise = rootView.findViewById(R.id.horizontalScrollViewSecondRBHKCruise);
        linearLayoutSecondRBHKCruise = rootView.findViewById(R.id.linearLayoutSecondRBHKCruise);

        // Label cells of the Second table, including the Row9x cells of the HKCruise group that
        // the other two tables lack.
        textViewAnalysisSecondRow11 = rootView.findViewById(R.id.textViewAnalysisSecondRow11);
        textViewAnalysisSecondRow13 = rootView.findViewById(R.id.textViewAnalysisSecondRow13);
        textViewAnalysisSecondRow15 = rootView.findViewById(R.id.textViewAnalysisSecondRow15);
        textViewAnalysisSecondRow17 = rootView.findViewById(R.id.textViewAnalysisSecondRow17);

        textViewAnalysisSecondRow23 = rootView.findViewById(R.id.textViewAnalysisSecondRow23);
        textViewAnalysisSecondRow25 = rootView.findViewById(R.id.textViewAnalysisSecondRow25);
        textViewAnalysisSecondRow27 = rootView.findViewById(R.id.textViewAnalysisSecondRow27);

        textViewAnalysisSecondRow33 = rootView.findViewById(R.id.textViewAnalysisSecondRow33);
        textViewAnalysisSecondRow35 = rootView.findViewById(R.id.textViewAnalysisSecondRow35);
        textViewAnalysisSecondRow37 = rootView.findViewById(R.id.textViewAnalysisSecondRow37);

        textViewAnalysisSecondRow43 = rootView.findViewById(R.id.textViewAnalysisSecondRow43);
        textViewAnalysisSecondRow45 = rootView.findViewById(R.id.textViewAnalysisSecondRow45);
        textViewAnalysisSecondRow47 = rootView.findViewById(R.id.textViewAnalysisSecondRow47);

        textViewAnalysisSecondRow53 = rootView.findViewById(R.id.textViewAnalysisSecondRow53);
        textViewAnalysisSecondRow55 = rootView.findViewById(R.id.textViewAnalysisSecondRow55);
        textViewAnalysisSecondRow57 = rootView.findViewById(R.id.textViewAnalysisSecondRow57);

        textViewAnalysisSecondRow63 = rootView.findViewById(R.id.textViewAnalysisSecondRow63);
        textViewAnalysisSecondRow65 = rootView.findViewById(R.id.textViewAnalysisSecondRow65);
        textViewAnalysisSecondRow67 = rootView.findViewById(R.id.textViewAnalysisSecondRow67);

        textViewAnalysisSecondRow73 = rootView.findViewById(R.id.textViewAnalysisSecondRow73);
        textViewAnalysisSecondRow75 = rootView.findViewById(R.id.textViewAnalysisSecondRow75);
        textViewAnalysisSecondRow77 = rootView.findViewById(R.id.textViewAnalysisSecondRow77);

        textViewAnalysisSecondRow83 = rootView.findViewById(R.id.textViewAnalysisSecondRow83);
        textViewAnalysisSecondRow85 = rootView.findViewById(R.id.textViewAnalysisSecondRow85);
        textViewAnalysisSecondRow87 = rootView.findViewById(R.id.textViewAnalysisSecondRow87);

        textViewAnalysisSecondRow93 = rootView.findViewById(R.id.textViewAnalysisSecondRow93);
        textViewAnalysisSecondRow95 = rootView.findViewById(R.id.textViewAnalysisSecondRow95);
        textViewAnalysisSecondRow97 = rootView.findViewById(R.id.textViewAnalysisSecondRow97);

        // Raw-data grid rows, bound last although their fields are declared before the OneDiff
        // ones. Their content comes from generateDataView, not from BettingValueView.
        horizontalScrollViewOneArrayBS = rootView.findViewById(R.id.horizontalScrollViewOneArrayBS);
        linearLayoutOneArrayBS = rootView.findViewById(R.id.linearLayoutOneArrayBS);
        horizontalScrollViewOneArrayOE = rootView.findViewById(R.id.horizontalScrollViewOneArrayOE);
        linearLayoutOneArrayOE = rootView.findViewById(R.id.linearLayoutOneArrayOE);
        horizontalScrollViewOneArrayRB = rootView.findViewById(R.id.horizontalScrollViewOneArrayRB);
        linearLayoutOneArrayRB = rootView.findViewById(R.id.linearLayoutOneArrayRB);

        webViewChart = rootView.findViewById(R.id.webViewChartPredictBS);
        // JavaScript must be enabled before loading the page. Otherwise neither the page's scripts
        // nor the later javascript: URLs sent from initialize and clearField would run.
        webViewChart.getSettings().setJavaScriptEnabled(true);
        webViewChart.loadUrl("file:///android_asset/www/chartjs.html");

        // The second WebView loads the same page, so it also defines both functions, but this
        // fragment only ever sends it showChartNumber.
        webViewChartNumber = rootView.findViewById(R.id.webViewChartNo);
        webViewChartNumber.getSettings().setJavaScriptEnabled(true);
        webViewChartNumber.loadUrl("file:///android_asset/www/chartjs.html");

        // Routes spinner selections to onItemSelectedListener, which turns the spinner position
        // into a list index and redraws the screen.
        spinnerTableGame.setOnItemSelectedListener(onItemSelectedListener);

        // The adapter starts on the controller's list as it is before any game has been loaded.
        // The first real data reaches it only through setRouletteTableNumbers in clearField and
        // initialize.
        rouletteMoneyRecyclerViewAdapter = new RouletteMoneyRecyclerViewAdapter(rouletteController.getNumberList());

        // Get a handle to the RecyclerView.
        recyclerViewRouletteMoney = rootView.findViewById(R.id.recyclerViewMoney);

        // Give the RecyclerView a default layout manager.
        linearLayoutManagerRouletteMoney = new LinearLayoutManager(this.getContext());
        // Vertical orientation stacks one RouletteTableNumber per row from top to bottom, in the
        // order of the list handed to the adapter.
        linearLayoutManagerRouletteMoney.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewRouletteMoney.setLayoutManager(linearLayoutManagerRouletteMoney);
        // The animator is set explicitly. Updates arrive only through notifyDataSetChanged, which
        // carries no per-item change details.
        recyclerViewRouletteMoney.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRouletteMoney.setAdapter(rouletteMoneyRecyclerViewAdapter);

        // rootView is returned with every field bound but no game drawn; drawing waits for
        // onResume and the spinner.
        return rootView;
    }

    /**
     * Runs after onCreateView has bound the views, so it can fill them. It queries the table's
     * games, builds the spinner items with a prompt in slot 0, installs the adapter and sets the
     * three title cells. Choosing a game is left to the spinner listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Queries the games once per view creation, using the id from onCreate. The result must be
        // non-null because size() is called on it next. An empty list gives a spinner with only
        // the prompt, so no non-negative index can ever reach initialize's lookup.
        tableGameList = rouletteController.searchTableGameByTable(selectedTableId);

        // The array is one longer than the list because slot 0 holds the prompt. With 4 games the
        // spinner gets 5 items, and positions 1 to 4 map back to list indexes 0 to 3 through
        // position - 1.
        String[] spinnerItems = new String[tableGameList.size() + 1];
        spinnerItems[0] = getString(R.string.message_spinner_choose);
        int index = 1;
        for (RouletteTableGame selectedTableGame : tableGameList) {
            // Each label is the game's start time passed through StaticUtils.convertLocalizedTime.
            // Labels follow tableGameList order, which keeps spinner positions and list indexes
            // aligned.
            spinnerItems[index++] = StaticUtils.convertLocalizedTime(selectedTableGame.getStartTime());
        }

        // A raw ArrayAdapter over the label array, using the app's own item and dropdown layouts.
        // The labels are built from tableGameList only here, so a refreshed game list would need a
        // new array and adapter to show up in the spinner.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.getContext(), R.layout.simple_spinner_item, spinnerItems);
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        // Installing the adapter makes the labels visible. The listener below then turns the
        // user's choice into an index for initialize.
        spinnerTableGame.setAdapter(arrayAdapter);
        spinnerTableGame.setOnItemSelectedListener(onItemSelectedListener);

        // Only the title cell of each table gets fixed text, from string resources. clearField
        // never touches the Row11 cells, so these titles survive every reset.
        textViewAnalysisSameRow11.setText(getString(R.string.message_analysis_same_value));
        textViewAnalysisDiffRow11.setText(getString(R.string.message_analysis_different_value));
        textViewAnalysisSecondRow11.setText(getString(R.string.message_analysis_second_value));
    }

    /**
     * Hides the parent's title, location and table pickers, shows the game picker, then redraws
     * with the current index. Coming back to this fragment therefore recomputes everything for the
     * previously chosen game; on the first resume the index is -1 and only the reset runs.
     */
    @Override
    public void onResume() {
        super.onResume();

        // GONE rather than INVISIBLE, so the hidden header views take no space while this screen
        // is shown.
        textViewActivityTitle.setVisibility(View.GONE);
        spinnerLocation.setVisibility(View.GONE);
        spinnerTable.setVisibility(View.GONE);
        spinnerTableGame.setVisibility(View.VISIBLE);

        // Redraws on every resume, so the screen reflects whatever the controller computes at that
        // moment for the selected game.
        initialize();
    }

    /**
     * Only forwards to the parent. Nothing is saved or cleared, so selectedPositionStartTime and
     * the controller keep their state for the next onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Created with the fragment object, so it already exists when onCreateView and onViewCreated
     * hand it to the spinner.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        // Converts the spinner position to a list index and redraws at once. Picking the prompt
        // again yields -1, which clears everything and stops. Picking position 2 gives index 1,
        // the second game returned by searchTableGameByTable.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Choose 일 때는 selectedPosition 이 0 이 돼서 다음번에 클릭할 때는 무조건 -1을 빼주도록 함.
            selectedPositionStartTime = position - 1;
            // Runs the full redraw on the UI thread inside the selection callback, so the counts,
            // rows and charts update before the spinner's next event.
            initialize();
        }

        // No reaction: the last drawn state and selectedPositionStartTime stay as they were.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Rebuilds the whole screen for the current index. Steps: reset everything, return if nothing
     * is chosen, load the game into the controller, show the start time and counters, refresh the
     * money list and total, fill every betting row from a BettingValueView result, draw the three
     * grids and send data to both charts. It touches every bound view, so it must run after
     * onCreateView. With a non-negative index it also needs onViewCreated to have filled
     * tableGameList.
     */
    public void initialize() {
        // Clearing first means each early return below leaves a consistent blank screen instead of
        // a mix of the old and new game.
        clearField();

        // A negative index means the prompt is selected or nothing has been chosen yet. Only the
        // cleared state is shown.
        if (selectedPositionStartTime < 0) {
            return;
        }

        // The index is below tableGameList.size() because only spinner positions 1 to size produce
        // non-negative values. For example, 3 games give indexes 0 to 2.
        RouletteTableGame selectedTableGame = tableGameList.get(selectedPositionStartTime);

        // Must come before every other controller call below. Those calls take no game argument
        // and read whatever this call loaded.
        rouletteController.initialize(selectedTableGame);

        // 시작시간 변환
        String startTime = DateUtils.convertFormat(selectedTableGame.getStartTime(), "- HH:mm:ss");
        // The format string begins with "- ", the same prefix as the "- Start Time" placeholder
        // written by clearField.
        textViewStartTime.setText(startTime);

        // A null result sets all counters to 0 and returns before the money list, total, rows and
        // charts are touched, so those keep the blank state clearField just set.
        RouletteTableNumber rouletteTableNumber = rouletteController.calculateTotalCount();
        if (rouletteTableNumber == null) {
            textViewCountTotal.setText("0");
            textViewCountHigh.setText("0");
            textViewCountLow.setText("0");
            textViewCountOdd.setText("0");
            textViewCountEven.setText("0");
            textViewCountRed.setText("0");
            textViewCountBlack.setText("0");
            textViewCountZero.setText("0");

            return;
        }

        // Total is high + low + zero; odd, even, red and black are not added in. With 10 high, 12
        // low and 1 zero it shows 23, whatever the other four counts are.
        int total = rouletteTableNumber.getHighCount() + rouletteTableNumber.getLowCount() + rouletteTableNumber.getZeroCount();
        textViewCountTotal.setText(Integer.toString(total));
        textViewCountHigh.setText(Integer.toString(rouletteTableNumber.getHighCount()));
        textViewCountLow.setText(Integer.toString(rouletteTableNumber.getLowCount()));
        textViewCountOdd.setText(Integer.toString(rouletteTableNumber.getOddCount()));
        textViewCountEven.setText(Integer.toString(rouletteTableNumber.getEvenCount()));
        textViewCountRed.setText(Integer.toString(rouletteTableNumber.getRedCount()));
        textViewCountBlack.setText(Integer.toString(rouletteTableNumber.getBlackCount()));
        textViewCountZero.setText(Integer.toString(rouletteTableNumber.getZeroCount()));

        // The adapter now shows the controller's list for this game. notifyDataSetChanged is
        // needed because replacing the list alone does not tell the RecyclerView to rebind.
        rouletteMoneyRecyclerViewAdapter.setRouletteTableNumbers(rouletteController.getNumberList());
        rouletteMoneyRecyclerViewAdapter.notifyDataSetChanged();

        // The money total is read from the last entry's getTotal() rather than summed here. An
        // empty list keeps totalMoney at 0, which also guards the size - 1 index against -1.
        int rouletteTableNumberSize = rouletteController.getNumberList().size();
        long totalMoney = 0;
        if (rouletteTableNumberSize > 0) {
            RouletteTableNumber rouletteTableNumberLast = rouletteController.getNumberList().get(rouletteTableNumberSize - 1);
            totalMoney = rouletteTableNumberLast.getTotal();
        }

        // The total goes to NumberUtils.convertComma as a digit string, and the result fills the
        // placeholder of message_analysis_total_money. The reset state in clearField writes a bare
        // "0" instead of this message.
        String totalMoneyValue = getString(R.string.message_analysis_total_money, NumberUtils.convertComma(Long.toString(totalMoney)));
        textViewTotal.setText(totalMoneyValue);

        // generateDatas returns the raw data per key. Key 1 feeds the BS rows with type "H", key 2
        // the OE rows with "O", and key 3 the RB rows with "R"; the same keys feed the three grids
        // at the end. A missing key makes Map.get return null, and that null is passed on
        // unchanged.
        Map<Integer, List<List<String>>> resultDatas = rouletteController.generateDatas();
        List<List<String>> addressBS = resultDatas.get(1);
        List<List<String>> addressOE = resultDatas.get(2);
        List<List<String>> addressRB = resultDatas.get(3);

        // Reused for every row. Each BettingValueView call returns a map whose key 0 holds the
        // label text and key 1 the View for the row's container. Both are read without null
        // checks, so each generator must fill both keys.
        Map<Integer, Object> result = null;

        // one same
        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1111, addressBS, "H");
        // First OneSame row: group 1 (BETTING_1111), BS column, type "H". The label gets key 0 as
        // text, and the container gets the key 1 View. The same four steps repeat for every row
        // below; only the generator, constant, data list, type code and target views change.
        textViewAnalysisSameRow13.setText(result.get(0).toString());
        // Emptying the container before addView keeps exactly one child in it. Without this, each
        // redraw would place the new View beside the previous game's View.
        linearLayoutOneSameBS1111.removeAllViews();
        linearLayoutOneSameBS1111.addView((View) result.get(1));
        // The scroll is posted with a 100 ms delay instead of run at once, so it happens after the
        // newly added child has been measured and laid out. An immediate fullScroll would compute
        // the right edge from the old content's width.
        horizontalScrollViewOneSameBS1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // OE column of group 1: data key 2 with type "O", written to Row15 and the OE1111
        // container.
        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1111, addressOE, "O");
        textViewAnalysisSameRow15.setText(result.get(0).toString());
        linearLayoutOneSameOE1111.removeAllViews();
        linearLayoutOneSameOE1111.addView((View) result.get(1));
        horizontalScrollViewOneSameOE1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // RB column of group 1: data key 3 with type "R", written to Row17 and the RB1111
        // container.
        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1111, addressRB, "R");
        textViewAnalysisSameRow17.setText(result.get(0).toString());
        linearLayoutOneSameRB1111.removeAllViews();
        linearLayoutOneSameRB1111.addView((View) result.get(1));
        horizontalScrollViewOneSameRB1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 2 uses BETTING_1248 and fills the Row2x labels. From here to the Fibonacci rows,
        // the OneSame section walks groups 2 to 7 in the label-grid order, each as a BS, OE, RB
        // triple.
        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1248, addressBS, "H");
        textViewAnalysisSameRow23.setText(result.get(0).toString());
        linearLayoutOneSameBS1248.removeAllViews();
        linearLayoutOneSameBS1248.addView((View) result.get(1));
        horizontalScrollViewOneSameBS1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1248, addressOE, "O");
        textViewAnalysisSameRow25.setText(result.get(0).toString());
        linearLayoutOneSameOE1248.removeAllViews();
        linearLayoutOneSameOE1248.addView((View) result.get(1));
        horizontalScrollViewOneSameOE1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1248, addressRB, "R");
        textViewAnalysisSameRow27.setText(result.get(0).toString());
        linearLayoutOneSameRB1248.removeAllViews();
        linearLayoutOneSameRB1248.addView((View) result.get(1));
        horizontalScrollViewOneSameRB1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_124816, addressBS, "H");
        textViewAnalysisSameRow33.setText(result.get(0).toString());
        linearLayoutOneSameBS124816.removeAllViews();
        linearLayoutOneSameBS124816.addView((View) result.get(1));
        horizontalScrollViewOneSameBS124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_124816, addressOE, "O");
        textViewAnalysisSameRow35.setText(result.get(0).toString());
        linearLayoutOneSameOE124816.removeAllViews();
        linearLayoutOneSameOE124816.addView((View) result.get(1));
        horizontalScrollViewOneSameOE124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_124816, addressRB, "R");
        textViewAnalysisSameRow37.setText(result.get(0).toString());
        linearLayoutOneSameRB124816.removeAllViews();
        linearLayoutOneSameRB124816.addView((View) result.get(1));
        horizontalScrollViewOneSameRB124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 4, BETTING_13715, fills Row43, Row45 and Row47. The BS, OE and RB data lists are
        // the same three objects used by every other group.
        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_13715, addressBS, "H");
        textViewAnalysisSameRow43.setText(result.get(0).toString());
        linearLayoutOneSameBS13715.removeAllViews();
        linearLayoutOneSameBS13715.addView((View) result.get(1));
        horizontalScrollViewOneSameBS13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_13715, addressOE, "O");
        textViewAnalysisSameRow45.setText(result.get(0).toString());
        linearLayoutOneSameOE13715.removeAllViews();
        linearLayoutOneSameOE13715.addView((View) result.get(1));
        horizontalScrollViewOneSameOE13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_13715, addressRB, "R");
        textViewAnalysisSameRow47.setText(result.get(0).toString());
        linearLayoutOneSameRB13715.removeAllViews();
        linearLayoutOneSameRB13715.addView((View) result.get(1));
        horizontalScrollViewOneSameRB13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1371531, addressBS, "H");
        textViewAnalysisSameRow53.setText(result.get(0).toString());
        linearLayoutOneSameBS1371531.removeAllViews();
        linearLayoutOneSameBS1371531.addView((View) result.get(1));
        horizontalScrollViewOneSameBS1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1371531, addressOE, "O");
        textViewAnalysisSameRow55.setText(result.get(0).toString());
        linearLayoutOneSameOE1371531.removeAllViews();
        linearLayoutOneSameOE1371531.addView((View) result.get(1));
        horizontalScrollViewOneSameOE1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1371531, addressRB, "R");
        textViewAnalysisSameRow57.setText(result.get(0).toString());
        linearLayoutOneSameRB1371531.removeAllViews();
        linearLayoutOneSameRB1371531.addView((View) result.get(1));
        horizontalScrollViewOneSameRB1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_13711, addressBS, "H");
        textViewAnalysisSameRow63.setText(result.get(0).toString());
        linearLayoutOneSameBS13711.removeAllViews();
        linearLayoutOneSameBS13711.addView((View) result.get(1));
        horizontalScrollViewOneSameBS13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_13711, addressOE, "O");
        textViewAnalysisSameRow65.setText(result.get(0).toString());
        linearLayoutOneSameOE13711.removeAllViews();
        linearLayoutOneSameOE13711.addView((View) result.get(1));
        horizontalScrollViewOneSameOE13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_13711, addressRB, "R");
        textViewAnalysisSameRow67.setText(result.get(0).toString());
        linearLayoutOneSameRB13711.removeAllViews();
        linearLayoutOneSameRB13711.addView((View) result.get(1));
        horizontalScrollViewOneSameRB13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 7, BETTING_1371122, is the last OneSame group that goes through generateOneSame.
        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1371122, addressBS, "H");
        textViewAnalysisSameRow73.setText(result.get(0).toString());
        linearLayoutOneSameBS1371122.removeAllViews();
        linearLayoutOneSameBS1371122.addView((View) result.get(1));
        horizontalScrollViewOneSameBS1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBS1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1371122, addressOE, "O");
        textViewAnalysisSameRow75.setText(result.get(0).toString());
        linearLayoutOneSameOE1371122.removeAllViews();
        linearLayoutOneSameOE1371122.addView((View) result.get(1));
        horizontalScrollViewOneSameOE1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOE1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSame(this.getContext(), GlobalConstants.BETTING_1371122, addressRB, "R");
        textViewAnalysisSameRow77.setText(result.get(0).toString());
        linearLayoutOneSameRB1371122.removeAllViews();
        linearLayoutOneSameRB1371122.addView((View) result.get(1));
        horizontalScrollViewOneSameRB1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRB1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 8 switches to generateOneSameFibo with BETTING_FIBONACCI. The returned map is read
        // the same way: key 0 as label text, key 1 as the row's View.
        result = BettingValueView.generateOneSameFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressBS, "H");
        textViewAnalysisSameRow83.setText(result.get(0).toString());
        linearLayoutOneSameBSFibo.removeAllViews();
        linearLayoutOneSameBSFibo.addView((View) result.get(1));
        horizontalScrollViewOneSameBSFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameBSFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSameFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressOE, "O");
        textViewAnalysisSameRow85.setText(result.get(0).toString());
        linearLayoutOneSameOEFibo.removeAllViews();
        linearLayoutOneSameOEFibo.addView((View) result.get(1));
        horizontalScrollViewOneSameOEFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameOEFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneSameFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressRB, "R");
        textViewAnalysisSameRow87.setText(result.get(0).toString());
        linearLayoutOneSameRBFibo.removeAllViews();
        linearLayoutOneSameRBFibo.addView((View) result.get(1));
        horizontalScrollViewOneSameRBFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneSameRBFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // one diff
        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1111, addressBS, "H");
        // OneDiff section: the same groups, constants, data lists and type codes as OneSame, but
        // built by generateOneDiff and written to the DiffRow labels and OneDiff containers.
        textViewAnalysisDiffRow13.setText(result.get(0).toString());
        linearLayoutOneDiffBS1111.removeAllViews();
        linearLayoutOneDiffBS1111.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1111, addressOE, "O");
        textViewAnalysisDiffRow15.setText(result.get(0).toString());
        linearLayoutOneDiffOE1111.removeAllViews();
        linearLayoutOneDiffOE1111.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1111, addressRB, "R");
        textViewAnalysisDiffRow17.setText(result.get(0).toString());
        linearLayoutOneDiffRB1111.removeAllViews();
        linearLayoutOneDiffRB1111.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1248, addressBS, "H");
        textViewAnalysisDiffRow23.setText(result.get(0).toString());
        linearLayoutOneDiffBS1248.removeAllViews();
        linearLayoutOneDiffBS1248.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1248, addressOE, "O");
        textViewAnalysisDiffRow25.setText(result.get(0).toString());
        linearLayoutOneDiffOE1248.removeAllViews();
        linearLayoutOneDiffOE1248.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1248, addressRB, "R");
        textViewAnalysisDiffRow27.setText(result.get(0).toString());
        linearLayoutOneDiffRB1248.removeAllViews();
        linearLayoutOneDiffRB1248.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_124816, addressBS, "H");
        textViewAnalysisDiffRow33.setText(result.get(0).toString());
        linearLayoutOneDiffBS124816.removeAllViews();
        linearLayoutOneDiffBS124816.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_124816, addressOE, "O");
        textViewAnalysisDiffRow35.setText(result.get(0).toString());
        linearLayoutOneDiffOE124816.removeAllViews();
        linearLayoutOneDiffOE124816.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_124816, addressRB, "R");
        textViewAnalysisDiffRow37.setText(result.get(0).toString());
        linearLayoutOneDiffRB124816.removeAllViews();
        linearLayoutOneDiffRB124816.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 4 of the OneDiff table, BETTING_13715, written to DiffRow43, DiffRow45 and
        // DiffRow47.
        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_13715, addressBS, "H");
        textViewAnalysisDiffRow43.setText(result.get(0).toString());
        linearLayoutOneDiffBS13715.removeAllViews();
        linearLayoutOneDiffBS13715.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_13715, addressOE, "O");
        textViewAnalysisDiffRow45.setText(result.get(0).toString());
        linearLayoutOneDiffOE13715.removeAllViews();
        linearLayoutOneDiffOE13715.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_13715, addressRB, "R");
        textViewAnalysisDiffRow47.setText(result.get(0).toString());
        linearLayoutOneDiffRB13715.removeAllViews();
        linearLayoutOneDiffRB13715.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);


        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1371531, addressBS, "H");
        textViewAnalysisDiffRow53.setText(result.get(0).toString());
        linearLayoutOneDiffBS1371531.removeAllViews();
        linearLayoutOneDiffBS1371531.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1371531, addressOE, "O");
        textViewAnalysisDiffRow55.setText(result.get(0).toString());
        linearLayoutOneDiffOE1371531.removeAllViews();
        linearLayoutOneDiffOE1371531.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1371531, addressRB, "R");
        textViewAnalysisDiffRow57.setText(result.get(0).toString());
        linearLayoutOneDiffRB1371531.removeAllViews();
        linearLayoutOneDiffRB1371531.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_13711, addressBS, "H");
        textViewAnalysisDiffRow63.setText(result.get(0).toString());
        linearLayoutOneDiffBS13711.removeAllViews();
        linearLayoutOneDiffBS13711.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_13711, addressOE, "O");
        textViewAnalysisDiffRow65.setText(result.get(0).toString());
        linearLayoutOneDiffOE13711.removeAllViews();
        linearLayoutOneDiffOE13711.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_13711, addressRB, "R");
        textViewAnalysisDiffRow67.setText(result.get(0).toString());
        linearLayoutOneDiffRB13711.removeAllViews();
        linearLayoutOneDiffRB13711.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1371122, addressBS, "H");
        textViewAnalysisDiffRow73.setText(result.get(0).toString());
        linearLayoutOneDiffBS1371122.removeAllViews();
        linearLayoutOneDiffBS1371122.addView((View) result.get(1));
        horizontalScrollViewOneDiffBS1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBS1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1371122, addressOE, "O");
        textViewAnalysisDiffRow75.setText(result.get(0).toString());
        linearLayoutOneDiffOE1371122.removeAllViews();
        linearLayoutOneDiffOE1371122.addView((View) result.get(1));
        horizontalScrollViewOneDiffOE1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOE1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiff(this.getContext(), GlobalConstants.BETTING_1371122, addressRB, "R");
        textViewAnalysisDiffRow77.setText(result.get(0).toString());
        linearLayoutOneDiffRB1371122.removeAllViews();
        linearLayoutOneDiffRB1371122.addView((View) result.get(1));
        horizontalScrollViewOneDiffRB1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRB1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 8 of OneDiff uses generateOneDiffFibo with BETTING_FIBONACCI, mirroring the
        // OneSame Fibonacci rows.
        result = BettingValueView.generateOneDiffFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressBS, "H");
        textViewAnalysisDiffRow83.setText(result.get(0).toString());
        linearLayoutOneDiffBSFibo.removeAllViews();
        linearLayoutOneDiffBSFibo.addView((View) result.get(1));
        horizontalScrollViewOneDiffBSFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffBSFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiffFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressOE, "O");
        textViewAnalysisDiffRow85.setText(result.get(0).toString());
        linearLayoutOneDiffOEFibo.removeAllViews();
        linearLayoutOneDiffOEFibo.addView((View) result.get(1));
        horizontalScrollViewOneDiffOEFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffOEFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateOneDiffFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressRB, "R");
        textViewAnalysisDiffRow87.setText(result.get(0).toString());
        linearLayoutOneDiffRBFibo.removeAllViews();
        linearLayoutOneDiffRBFibo.addView((View) result.get(1));
        horizontalScrollViewOneDiffRBFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneDiffRBFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // second
        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1111, addressBS, "H");
        // Second section: groups 1 to 7 come from generateSecond with the same constants, data
        // lists and type codes as the two tables above, written to the SecondRow labels.
        textViewAnalysisSecondRow13.setText(result.get(0).toString());
        linearLayoutSecondBS1111.removeAllViews();
        linearLayoutSecondBS1111.addView((View) result.get(1));
        horizontalScrollViewSecondBS1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1111, addressOE, "O");
        textViewAnalysisSecondRow15.setText(result.get(0).toString());
        linearLayoutSecondOE1111.removeAllViews();
        linearLayoutSecondOE1111.addView((View) result.get(1));
        horizontalScrollViewSecondOE1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1111, addressRB, "R");
        textViewAnalysisSecondRow17.setText(result.get(0).toString());
        linearLayoutSecondRB1111.removeAllViews();
        linearLayoutSecondRB1111.addView((View) result.get(1));
        horizontalScrollViewSecondRB1111.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1248, addressBS, "H");
        textViewAnalysisSecondRow23.setText(result.get(0).toString());
        linearLayoutSecondBS1248.removeAllViews();
        linearLayoutSecondBS1248.addView((View) result.get(1));
        horizontalScrollViewSecondBS1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1248, addressOE, "O");
        textViewAnalysisSecondRow25.setText(result.get(0).toString());
        linearLayoutSecondOE1248.removeAllViews();
        linearLayoutSecondOE1248.addView((View) result.get(1));
        horizontalScrollViewSecondOE1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1248, addressRB, "R");
        textViewAnalysisSecondRow27.setText(result.get(0).toString());
        linearLayoutSecondRB1248.removeAllViews();
        linearLayoutSecondRB1248.addView((View) result.get(1));
        horizontalScrollViewSecondRB1248.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_124816, addressBS, "H");
        textViewAnalysisSecondRow33.setText(result.get(0).toString());
        linearLayoutSecondBS124816.removeAllViews();
        linearLayoutSecondBS124816.addView((View) result.get(1));
        horizontalScrollViewSecondBS124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_124816, addressOE, "O");
        textViewAnalysisSecondRow35.setText(result.get(0).toString());
        linearLayoutSecondOE124816.removeAllViews();
        linearLayoutSecondOE124816.addView((View) result.get(1));
        horizontalScrollViewSecondOE124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_124816, addressRB, "R");
        textViewAnalysisSecondRow37.setText(result.get(0).toString());
        linearLayoutSecondRB124816.removeAllViews();
        linearLayoutSecondRB124816.addView((View) result.get(1));
        horizontalScrollViewSecondRB124816.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_13715, addressBS, "H");
        textViewAnalysisSecondRow43.setText(result.get(0).toString());
        linearLayoutSecondBS13715.removeAllViews();
        linearLayoutSecondBS13715.addView((View) result.get(1));
        horizontalScrollViewSecondBS13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_13715, addressOE, "O");
        textViewAnalysisSecondRow45.setText(result.get(0).toString());
        linearLayoutSecondOE13715.removeAllViews();
        linearLayoutSecondOE13715.addView((View) result.get(1));
        horizontalScrollViewSecondOE13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_13715, addressRB, "R");
        textViewAnalysisSecondRow47.setText(result.get(0).toString());
        linearLayoutSecondRB13715.removeAllViews();
        linearLayoutSecondRB13715.addView((View) result.get(1));
        horizontalScrollViewSecondRB13715.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 5 of the Second table, BETTING_1371531, written to SecondRow53, SecondRow55 and
        // SecondRow57.
        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1371531, addressBS, "H");
        textViewAnalysisSecondRow53.setText(result.get(0).toString());
        linearLayoutSecondBS1371531.removeAllViews();
        linearLayoutSecondBS1371531.addView((View) result.get(1));
        horizontalScrollViewSecondBS1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1371531, addressOE, "O");
        textViewAnalysisSecondRow55.setText(result.get(0).toString());
        linearLayoutSecondOE1371531.removeAllViews();
        linearLayoutSecondOE1371531.addView((View) result.get(1));
        horizontalScrollViewSecondOE1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1371531, addressRB, "R");
        textViewAnalysisSecondRow57.setText(result.get(0).toString());
        linearLayoutSecondRB1371531.removeAllViews();
        linearLayoutSecondRB1371531.addView((View) result.get(1));
        horizontalScrollViewSecondRB1371531.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_13711, addressBS, "H");
        textViewAnalysisSecondRow63.setText(result.get(0).toString());
        linearLayoutSecondBS13711.removeAllViews();
        linearLayoutSecondBS13711.addView((View) result.get(1));
        horizontalScrollViewSecondBS13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_13711, addressOE, "O");
        textViewAnalysisSecondRow65.setText(result.get(0).toString());
        linearLayoutSecondOE13711.removeAllViews();
        linearLayoutSecondOE13711.addView((View) result.get(1));
        horizontalScrollViewSecondOE13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_13711, addressRB, "R");
        textViewAnalysisSecondRow67.setText(result.get(0).toString());
        linearLayoutSecondRB13711.removeAllViews();
        linearLayoutSecondRB13711.addView((View) result.get(1));
        horizontalScrollViewSecondRB13711.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1371122, addressBS, "H");
        textViewAnalysisSecondRow73.setText(result.get(0).toString());
        linearLayoutSecondBS1371122.removeAllViews();
        linearLayoutSecondBS1371122.addView((View) result.get(1));
        horizontalScrollViewSecondBS1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBS1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);


        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1371122, addressOE, "O");
        textViewAnalysisSecondRow75.setText(result.get(0).toString());
        linearLayoutSecondOE1371122.removeAllViews();
        linearLayoutSecondOE1371122.addView((View) result.get(1));
        horizontalScrollViewSecondOE1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOE1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecond(this.getContext(), GlobalConstants.BETTING_1371122, addressRB, "R");
        textViewAnalysisSecondRow77.setText(result.get(0).toString());
        linearLayoutSecondRB1371122.removeAllViews();
        linearLayoutSecondRB1371122.addView((View) result.get(1));
        horizontalScrollViewSecondRB1371122.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRB1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 8 of the Second table uses generateSecondFibo with BETTING_FIBONACCI.
        result = BettingValueView.generateSecondFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressBS, "H");
        textViewAnalysisSecondRow83.setText(result.get(0).toString());
        linearLayoutSecondBSFibo.removeAllViews();
        linearLayoutSecondBSFibo.addView((View) result.get(1));
        horizontalScrollViewSecondBSFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBSFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecondFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressOE, "O");
        textViewAnalysisSecondRow85.setText(result.get(0).toString());
        linearLayoutSecondOEFibo.removeAllViews();
        linearLayoutSecondOEFibo.addView((View) result.get(1));
        horizontalScrollViewSecondOEFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOEFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecondFibo(this.getContext(), GlobalConstants.BETTING_FIBONACCI, addressRB, "R");
        textViewAnalysisSecondRow87.setText(result.get(0).toString());
        linearLayoutSecondRBFibo.removeAllViews();
        linearLayoutSecondRBFibo.addView((View) result.get(1));
        horizontalScrollViewSecondRBFibo.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRBFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // Group 9 exists only in the Second table. generateSecondHKCruise with BETTING_HK_CRUISE
        // fills Row93, Row95 and Row97 and the HKCruise containers.
        result = BettingValueView.generateSecondHKCruise(this.getContext(), GlobalConstants.BETTING_HK_CRUISE, addressBS, "H");
        textViewAnalysisSecondRow93.setText(result.get(0).toString());
        linearLayoutSecondBSHKCruise.removeAllViews();
        linearLayoutSecondBSHKCruise.addView((View) result.get(1));
        horizontalScrollViewSecondBSHKCruise.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondBSHKCruise.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecondHKCruise(this.getContext(), GlobalConstants.BETTING_HK_CRUISE, addressOE, "O");
        textViewAnalysisSecondRow95.setText(result.get(0).toString());
        linearLayoutSecondOEHKCruise.removeAllViews();
        linearLayoutSecondOEHKCruise.addView((View) result.get(1));
        horizontalScrollViewSecondOEHKCruise.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondOEHKCruise.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        result = BettingValueView.generateSecondHKCruise(this.getContext(), GlobalConstants.BETTING_HK_CRUISE, addressRB, "R");
        textViewAnalysisSecondRow97.setText(result.get(0).toString());
        linearLayoutSecondRBHKCruise.removeAllViews();
        linearLayoutSecondRBHKCruise.addView((View) result.get(1));
        horizontalScrollViewSecondRBHKCruise.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewSecondRBHKCruise.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // array view
        LinearLayout linearLayout = null;
        // The grid rows draw the raw data itself, not a betting result. resultDatas key 1 is the
        // same list used as addressBS above, drawn with type "H"; keys 2 and 3 follow as "O" and
        // "R". A fresh layout is built on every call, so it can be added without first being
        // removed from an old parent.
        linearLayout = generateDataView(resultDatas.get(1), "H");
        linearLayoutOneArrayBS.removeAllViews();
        linearLayoutOneArrayBS.addView(linearLayout);
        horizontalScrollViewOneArrayBS.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneArrayBS.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // OE grid: key 2 drawn with the odd, even and zero images.
        linearLayout = generateDataView(resultDatas.get(2), "O");
        linearLayoutOneArrayOE.removeAllViews();
        linearLayoutOneArrayOE.addView(linearLayout);
        horizontalScrollViewOneArrayOE.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneArrayOE.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // RB grid: key 3 drawn with the red, black and zero images.
        linearLayout = generateDataView(resultDatas.get(3), "R");
        linearLayoutOneArrayRB.removeAllViews();
        linearLayoutOneArrayRB.addView(linearLayout);
        horizontalScrollViewOneArrayRB.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollViewOneArrayRB.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);

        // webView
        String[] chartDatas = rouletteController.obtainChartDatas();

        // Sends the first four entries of obtainChartDatas to the page's showChart, each wrapped
        // in single quotes. The array must have at least four elements, or this line throws
        // ArrayIndexOutOfBoundsException.
        webViewChart.loadUrl("javascript:showChart('" + chartDatas[0] + "', '" + chartDatas[1] + "', '" + chartDatas[2] + "', '" + chartDatas[3] + "')");

        // The number chart takes two arguments. The first is the number-list size, unquoted so the
        // page receives it as a number. The second is the chart data string, quoted.
        String numberChartData = rouletteController.obtainNumberChartDatas();
        // With 37 entries and data D, the URL is javascript:showChartNumber(37, 'D').
        webViewChartNumber.loadUrl("javascript:showChartNumber(" + rouletteController.getNumberList().size() + ", '" + numberChartData + "')");
    }

    /**
     * Puts the displays into their empty state: placeholder start time, zero counters, empty money
     * list, empty grids, "0" totals and labels, and zeroed charts. Only the three grid containers
     * are emptied here; each betting-row container is emptied right before it is refilled in
     * initialize. The Row11 title cells are not touched.
     */
    private void clearField() {
        // Placeholder text. initialize replaces it with the formatted start time, whose format
        // string begins with the same "- ".
        textViewStartTime.setText("- Start Time");
        textViewCountTotal.setText("0");
        textViewCountHigh.setText("0");
        textViewCountLow.setText("0");
        textViewCountOdd.setText("0");
        textViewCountEven.setText("0");
        textViewCountRed.setText("0");
        textViewCountBlack.setText("0");
        textViewCountZero.setText("0");


        // A new empty list is handed to the adapter, so the reset does not modify the controller's
        // list. notifyDataSetChanged then makes the RecyclerView drop every row.
        rouletteMoneyRecyclerViewAdapter.setRouletteTableNumbers(new ArrayList<RouletteTableNumber>());
        rouletteMoneyRecyclerViewAdapter.notifyDataSetChanged();

        // The grids are emptied so that no old game's images remain visible when initialize
        // returns early.
        linearLayoutOneArrayBS.removeAllViews();
        linearLayoutOneArrayOE.removeAllViews();
        linearLayoutOneArrayRB.removeAllViews();

        // A bare "0" here. initialize writes the full message_analysis_total_money text only when
        // a game has been loaded.
        textViewTotal.setText("0");

        // one same textView
        textViewAnalysisSameRow13.setText("0");
        // Columns 3 and 5 of every OneSame group are reset here, and column 7 in the block below.
        // Together they cover all 24 result cells of the table.
        textViewAnalysisSameRow15.setText("0");
        textViewAnalysisSameRow23.setText("0");
        textViewAnalysisSameRow25.setText("0");
        textViewAnalysisSameRow33.setText("0");
        textViewAnalysisSameRow35.setText("0");
        textViewAnalysisSameRow43.setText("0");
        textViewAnalysisSameRow45.setText("0");
        textViewAnalysisSameRow53.setText("0");
        textViewAnalysisSameRow55.setText("0");
        textViewAnalysisSameRow63.setText("0");
        textViewAnalysisSameRow65.setText("0");
        textViewAnalysisSameRow73.setText("0");
        textViewAnalysisSameRow75.setText("0");
        textViewAnalysisSameRow83.setText("0");
        textViewAnalysisSameRow85.setText("0");

        // Column 7, the RB results, of OneSame groups 1 to 8.
        textViewAnalysisSameRow17.setText("0");
        textViewAnalysisSameRow27.setText("0");
        textViewAnalysisSameRow37.setText("0");
        textViewAnalysisSameRow47.setText("0");
        textViewAnalysisSameRow57.setText("0");
        textViewAnalysisSameRow67.setText("0");
        textViewAnalysisSameRow77.setText("0");
        textViewAnalysisSameRow87.setText("0");

        // second textView
        textViewAnalysisSecondRow13.setText("0");
        // Columns 3 and 5 of the Second table, now including group 9's Row93 and Row95.
        textViewAnalysisSecondRow15.setText("0");
        textViewAnalysisSecondRow23.setText("0");
        textViewAnalysisSecondRow25.setText("0");
        textViewAnalysisSecondRow33.setText("0");
        textViewAnalysisSecondRow35.setText("0");
        textViewAnalysisSecondRow43.setText("0");
        textViewAnalysisSecondRow45.setText("0");
        textViewAnalysisSecondRow53.setText("0");
        textViewAnalysisSecondRow55.setText("0");
        textViewAnalysisSecondRow63.setText("0");
        textViewAnalysisSecondRow65.setText("0");
        textViewAnalysisSecondRow73.setText("0");
        textViewAnalysisSecondRow75.setText("0");
        textViewAnalysisSecondRow83.setText("0");
        textViewAnalysisSecondRow85.setText("0");
        textViewAnalysisSecondRow93.setText("0");
        textViewAnalysisSecondRow95.setText("0");

        // Column 7 of the Second table, including Row97 of the HKCruise group.
        textViewAnalysisSecondRow17.setText("0");
        textViewAnalysisSecondRow27.setText("0");
        textViewAnalysisSecondRow37.setText("0");
        textViewAnalysisSecondRow47.setText("0");
        textViewAnalysisSecondRow57.setText("0");
        textViewAnalysisSecondRow67.setText("0");
        textViewAnalysisSecondRow77.setText("0");
        textViewAnalysisSecondRow87.setText("0");
        textViewAnalysisSecondRow97.setText("0");

        // another diff TextView
        textViewAnalysisDiffRow13.setText("0");
        // Columns 3 and 5 of the OneDiff table, same eight groups as OneSame.
        textViewAnalysisDiffRow15.setText("0");
        textViewAnalysisDiffRow23.setText("0");
        textViewAnalysisDiffRow25.setText("0");
        textViewAnalysisDiffRow33.setText("0");
        textViewAnalysisDiffRow35.setText("0");
        textViewAnalysisDiffRow43.setText("0");
        textViewAnalysisDiffRow45.setText("0");
        textViewAnalysisDiffRow53.setText("0");
        textViewAnalysisDiffRow55.setText("0");
        textViewAnalysisDiffRow63.setText("0");
        textViewAnalysisDiffRow65.setText("0");
        textViewAnalysisDiffRow73.setText("0");
        textViewAnalysisDiffRow75.setText("0");
        textViewAnalysisDiffRow83.setText("0");
        textViewAnalysisDiffRow85.setText("0");

        // Column 7 of the OneDiff table; with this block all three tables show "0" in every result
        // cell.
        textViewAnalysisDiffRow17.setText("0");
        textViewAnalysisDiffRow27.setText("0");
        textViewAnalysisDiffRow37.setText("0");
        textViewAnalysisDiffRow47.setText("0");
        textViewAnalysisDiffRow57.setText("0");
        textViewAnalysisDiffRow67.setText("0");
        textViewAnalysisDiffRow77.setText("0");
        textViewAnalysisDiffRow87.setText("0");

        // webView
        webViewChart.loadUrl("javascript:showChart('0', '0', '0', '0')");
        // Like the showChart reset just above, this sends the number chart a count of 0 and data
        // '0', in the same argument shape initialize uses.
        webViewChartNumber.loadUrl("javascript:showChartNumber(0, '0')");
    }

    /**
     * Builds a grid of 20dp images from a list of columns. The outer list becomes a horizontal row
     * of vertical LinearLayouts, and each string in an inner list becomes one image, stacked top
     * to bottom. type selects the expected values: "H" expects "H" and "L", "O" expects "O" and
     * "E", "R" expects "R" and "B"; any other value gets the zero image. For example,
     * [["H","L"],["0"]] with type "H" gives two columns: high over low, then zero.
     */
    private LinearLayout generateDataView(List<List<String>> addressDatas, String type) {
        LinearLayout mainLinearLayout = new LinearLayout(this.getContext());
        // WRAP_CONTENT lets the grid grow in width with each column, which is what gives the
        // enclosing HorizontalScrollView something to scroll.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLinearLayout.setLayoutParams(layoutParams);
        mainLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout subLinearLayout = null;
        // An empty outer list returns an empty layout. A null one throws NullPointerException as
        // the loop starts, which happens if generateDatas lacks the key.
        for (List<String> addressData : addressDatas) {
            // One vertical column per inner list. An empty inner list still adds a column, but it
            // has zero height.
            subLinearLayout = new LinearLayout(this.getContext());
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subLinearLayout.setLayoutParams(layoutParams);
            subLinearLayout.setOrientation(LinearLayout.VERTICAL);

            for (String data : addressData) {
                ImageView imageView = new ImageView(this.getContext());
                // 20dp converted to pixels for the current screen, then truncated by the cast. At
                // density 2.0 this is 40 px; at density 2.625 it is 52.5, stored as 52.
                int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, this.getContext().getResources().getDisplayMetrics());
                int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, this.getContext().getResources().getDisplayMetrics());
                // Plain ViewGroup.LayoutParams are enough because no weight or gravity is used.
                // LinearLayout converts them to its own parameter type when the image is added.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));

                // The comparisons use equals, so the type and each data value must match exactly,
                // including case. A type other than "H", "O" or "R" leaves the ImageView without
                // an image, but it is still added and keeps its 20dp slot.
                if (type.equals("H")) {
                    if (data.equals("H")) {
                        imageView.setImageResource(R.drawable.high);
                    } else if (data.equals("L")) {
                        imageView.setImageResource(R.drawable.low);
                    } else {
                        imageView.setImageResource(R.drawable.zero);
                    }
                } else if (type.equals("O")) {
                    if (data.equals("O")) {
                        imageView.setImageResource(R.drawable.odd);
                    } else if (data.equals("E")) {
                        imageView.setImageResource(R.drawable.even);
                    } else {
                        imageView.setImageResource(R.drawable.zero);
                    }
                } else if (type.equals("R")) {
                    if (data.equals("R")) {
                        imageView.setImageResource(R.drawable.red);
                    } else if (data.equals("B")) {
                        imageView.setImageResource(R.drawable.black);
                    } else {
                        imageView.setImageResource(R.drawable.zero);
                    }
                }

                // Images are added in list order, so the first string of a column is drawn at its
                // top.
                subLinearLayout.addView(imageView);
            }

            // Columns are added in outer-list order, so the last column is at the right end — the
            // end initialize scrolls to.
            mainLinearLayout.addView(subLinearLayout);
        }

        // A new layout is returned on every call. The caller adds it to an emptied container.
        return mainLinearLayout;
    }

    /**
     * Toggles one group of three scrollers, chosen by the clicked view's tag. The tag must be a
     * String: another type makes the cast throw ClassCastException, and a null tag makes
     * tag.equals throw NullPointerException. The BS scroller's visibility decides for the group:
     * VISIBLE hides all three with GONE; anything else shows all three and scrolls each to its
     * right end after 100 ms. A tag that matches no branch does nothing.
     */
    public void onClickBettingInfo(View view) {
        String tag = (String) view.getTag();

        // Tags follow the pattern section_group.png: one_same_, one_diff_ or second_, then the
        // group's digits separated by underscores, or fibo or hkcruise.
        if (tag.equals("one_same_1_1_1_1.png")) {
            // Only the BS scroller is tested. OE and RB are set with it in every branch, and no
            // other shown code changes their visibility, so the three stay in step.
            if (horizontalScrollViewOneSameBS1111.getVisibility() == View.VISIBLE) {
                // GONE rather than INVISIBLE, so the hidden rows give up their space in the
                // layout.
                horizontalScrollViewOneSameBS1111.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE1111.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB1111.setVisibility(View.GONE);
            } else {
                // A scroller that was GONE has not been laid out with its content, so the scroll
                // to the right end is posted with the same 100 ms delay initialize uses, letting
                // the layout happen first.
                horizontalScrollViewOneSameBS1111.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE1111.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB1111.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_1_2_4_8.png")) {
            // Same toggle for the OneSame 1248 group, tag one_same_1_2_4_8.png.
            if (horizontalScrollViewOneSameBS1248.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBS1248.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE1248.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB1248.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBS1248.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE1248.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB1248.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_1_2_4_8_16.png")) {
            if (horizontalScrollViewOneSameBS124816.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBS124816.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE124816.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB124816.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBS124816.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE124816.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB124816.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_1_3_7_15.png")) {
            if (horizontalScrollViewOneSameBS13715.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBS13715.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE13715.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB13715.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBS13715.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE13715.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB13715.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_1_3_7_15_31.png")) {
            // Same toggle for the OneSame 1371531 group. Tag strings must match exactly, so a
            // renamed image tag in the layout silently stops the toggle.
            if (horizontalScrollViewOneSameBS1371531.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBS1371531.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE1371531.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB1371531.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBS1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_1_3_7_11.png")) {
            if (horizontalScrollViewOneSameBS13711.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBS13711.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE13711.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB13711.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBS13711.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE13711.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB13711.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_1_3_7_11_22.png")) {
            if (horizontalScrollViewOneSameBS1371122.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBS1371122.setVisibility(View.GONE);
                horizontalScrollViewOneSameOE1371122.setVisibility(View.GONE);
                horizontalScrollViewOneSameRB1371122.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBS1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBS1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBS1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOE1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOE1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOE1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRB1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRB1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRB1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_same_fibo.png")) {
            // Same toggle for the OneSame Fibonacci group, tag one_same_fibo.png.
            if (horizontalScrollViewOneSameBSFibo.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneSameBSFibo.setVisibility(View.GONE);
                horizontalScrollViewOneSameOEFibo.setVisibility(View.GONE);
                horizontalScrollViewOneSameRBFibo.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneSameBSFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameBSFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameBSFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameOEFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameOEFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameOEFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneSameRBFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewOneSameRBFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneSameRBFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_1_1_1.png")) {
            // The OneDiff section starts here, with the same group order and the same hide-all or
            // show-and-scroll-all rule.
            if (horizontalScrollViewOneDiffBS1111.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS1111.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE1111.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB1111.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS1111.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE1111.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB1111.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_2_4_8.png")) {
            if (horizontalScrollViewOneDiffBS1248.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS1248.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE1248.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB1248.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS1248.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE1248.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB1248.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_2_4_8_16.png")) {
            // Same toggle for the OneDiff 124816 group, tag one_diff_1_2_4_8_16.png.
            if (horizontalScrollViewOneDiffBS124816.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS124816.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE124816.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB124816.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS124816.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE124816.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB124816.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_3_7_15.png")) {
            if (horizontalScrollViewOneDiffBS13715.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS13715.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE13715.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB13715.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS13715.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE13715.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB13715.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_3_7_15_31.png")) {
            if (horizontalScrollViewOneDiffBS1371531.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS1371531.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE1371531.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB1371531.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_3_7_11.png")) {
            if (horizontalScrollViewOneDiffBS13711.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS13711.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE13711.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB13711.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS13711.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE13711.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB13711.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_1_3_7_11_22.png")) {
            if (horizontalScrollViewOneDiffBS1371122.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBS1371122.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOE1371122.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRB1371122.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBS1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBS1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBS1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOE1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOE1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOE1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRB1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRB1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRB1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("one_diff_fibo.png")) {
            // Same toggle for the OneDiff Fibonacci group, tag one_diff_fibo.png.
            if (horizontalScrollViewOneDiffBSFibo.getVisibility() == View.VISIBLE) {
                horizontalScrollViewOneDiffBSFibo.setVisibility(View.GONE);
                horizontalScrollViewOneDiffOEFibo.setVisibility(View.GONE);
                horizontalScrollViewOneDiffRBFibo.setVisibility(View.GONE);
            } else {
                horizontalScrollViewOneDiffBSFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffBSFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffBSFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffOEFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffOEFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffOEFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewOneDiffRBFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewOneDiffRBFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewOneDiffRBFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_1_1_1.png")) {
            // The Second section starts here and has one more branch than the others, for the
            // HKCruise group at the end.
            if (horizontalScrollViewSecondBS1111.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS1111.setVisibility(View.GONE);
                horizontalScrollViewSecondOE1111.setVisibility(View.GONE);
                horizontalScrollViewSecondRB1111.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS1111.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE1111.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB1111.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB1111.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB1111.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_2_4_8.png")) {
            // Toggle for the Second section's 1248 group, tag second_1_2_4_8.png.
            if (horizontalScrollViewSecondBS1248.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS1248.setVisibility(View.GONE);
                horizontalScrollViewSecondOE1248.setVisibility(View.GONE);
                horizontalScrollViewSecondRB1248.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS1248.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS1248.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE1248.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB1248.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB1248.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_2_4_8_16.png")) {
            // Same toggle for the Second 124816 group, tag second_1_2_4_8_16.png.
            if (horizontalScrollViewSecondBS124816.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS124816.setVisibility(View.GONE);
                horizontalScrollViewSecondOE124816.setVisibility(View.GONE);
                horizontalScrollViewSecondRB124816.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS124816.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE124816.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB124816.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB124816.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB124816.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_3_7_15.png")) {
            if (horizontalScrollViewSecondBS13715.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS13715.setVisibility(View.GONE);
                horizontalScrollViewSecondOE13715.setVisibility(View.GONE);
                horizontalScrollViewSecondRB13715.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS13715.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE13715.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB13715.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB13715.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB13715.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_3_7_15_31.png")) {
            // Same toggle for the Second 1371531 group, tag second_1_3_7_15_31.png.
            if (horizontalScrollViewSecondBS1371531.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS1371531.setVisibility(View.GONE);
                horizontalScrollViewSecondOE1371531.setVisibility(View.GONE);
                horizontalScrollViewSecondRB1371531.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB1371531.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB1371531.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB1371531.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_3_7_11.png")) {
            if (horizontalScrollViewSecondBS13711.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS13711.setVisibility(View.GONE);
                horizontalScrollViewSecondOE13711.setVisibility(View.GONE);
                horizontalScrollViewSecondRB13711.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS13711.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE13711.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB13711.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB13711.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB13711.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_1_3_7_11_22.png")) {
            if (horizontalScrollViewSecondBS1371122.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBS1371122.setVisibility(View.GONE);
                horizontalScrollViewSecondOE1371122.setVisibility(View.GONE);
                horizontalScrollViewSecondRB1371122.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBS1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBS1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBS1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOE1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOE1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOE1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRB1371122.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRB1371122.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRB1371122.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_fibo.png")) {
            // Same toggle for the Second Fibonacci group, tag second_fibo.png.
            if (horizontalScrollViewSecondBSFibo.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBSFibo.setVisibility(View.GONE);
                horizontalScrollViewSecondOEFibo.setVisibility(View.GONE);
                horizontalScrollViewSecondRBFibo.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBSFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBSFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBSFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOEFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOEFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOEFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondRBFibo.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRBFibo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRBFibo.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        } else if (tag.equals("second_hkcruise.png")) {
            // Last branch: the HKCruise group, which exists only in the Second section, toggled by
            // tag second_hkcruise.png.
            if (horizontalScrollViewSecondBSHKCruise.getVisibility() == View.VISIBLE) {
                horizontalScrollViewSecondBSHKCruise.setVisibility(View.GONE);
                horizontalScrollViewSecondOEHKCruise.setVisibility(View.GONE);
                horizontalScrollViewSecondRBHKCruise.setVisibility(View.GONE);
            } else {
                horizontalScrollViewSecondBSHKCruise.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondBSHKCruise.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondBSHKCruise.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                horizontalScrollViewSecondOEHKCruise.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondOEHKCruise.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondOEHKCruise.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);

                // The three scroll posts run independently after 100 ms each, so the rows reach
                // their right ends in post order without waiting on one another.
                horizontalScrollViewSecondRBHKCruise.setVisibility(View.VISIBLE);
                horizontalScrollViewSecondRBHKCruise.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollViewSecondRBHKCruise.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100);
            }
        }
    }
}
