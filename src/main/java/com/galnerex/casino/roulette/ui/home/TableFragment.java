/*
 * Fragment for recording roulette spins at one table of a casino, with a running tally of bet
 * amounts per outside-bet category. A spinner lists the casino's tables from a RouletteController
 * cursor. Choosing a table, or resuming the fragment, runs initialize: it clears the bets, loads
 * the table's current game through the controller, then refresh redraws the spin lists, category
 * counts, matched betting patterns and two WebView charts. Saving a number stores it with the
 * twelve current bet amounts, snapshots them for the "previous" button, and clears them for the
 * next spin. The list adapters and the counts all read the controller's number list, so every
 * change goes through the controller before refresh runs.
 */
package com.galnerex.casino.roulette.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.pojo.RouletteTable;
import com.galnerex.casino.pojo.RouletteTableGame;
import com.galnerex.casino.pojo.RouletteTableNumber;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteController;
import com.galnerex.casino.roulette.SendDataThread;
import com.galnerex.casino.roulette.ui.RouletteCommonFragment;
import com.galnerex.casino.util.StaticUtils;
import com.valtario.android.PreferenceUtils;
import com.valtario.util.DateUtils;
import com.valtario.util.NumberUtils;

import java.util.List;
import java.util.Map;

/**
 * Uses spinnerTable, spinnerLocation, spinnerTableGame, textViewActivityTitle and showAlert from
 * RouletteCommonFragment. The public onClick… methods take a View that none of them reads, so the
 * options menu can call them with null.
 */
public class TableFragment extends RouletteCommonFragment {

    /**
     * Both prediction views are only cleared here, by clearAll; no shown code writes text into
     * them.
     */
    private TextView textViewPredict1, textViewPredict2;
    private LinearLayoutManager linearLayoutManagerRouletteMoney, linearLayoutManagerRouletteNumber;

    /**
     * The game returned by rouletteController.initialize for the selected table. Null means the
     * table has no game yet; onClickSave then builds a new one and hands it to addNumber.
     */
    private RouletteTableGame rouletteTableGame;
    /**
     * Read from the fragment arguments under "casino". Its casino sequence selects which tables
     * the spinner lists and which casino new tables belong to. Its betting-pattern list drives
     * generatePattern.
     */
    private Casino casino;

    /**
     * One button per outside bet. calculateButton rewrites every label from the matching long
     * field below, so a field change shows only after that call.
     */
    private Button buttonHigh, buttonLow, buttonOdd, buttonEven, buttonFirst, buttonSecond, buttonThird, buttonColumn1, buttonColumn2, buttonColumn3, buttonRed, buttonBlack;

    /**
     * Filled by refresh from calculateTotalCount, or set to "0" when the controller returns no
     * totals.
     */
    private TextView textViewCountTotal, textViewCountHigh, textViewCountLow, textViewCountOdd, textViewCountEven, textViewCountRed, textViewCountBlack, textViewCountZero, textViewPrevious, textViewStartTime;

    private View root;

    /**
     * Their labels are entries 0–6 of the betting_value array, set in onViewCreated, so that array
     * needs at least seven items.
     */
    private RadioButton rbBet1, rbBet2, rbBet3, rbBet4, rbBet5, rbBet6, rbBet7;// 배팅 RadioButton

    private EditText editTextValue;

    /**
     * Owns the number list that both RecyclerView adapters, the counts, the charts and
     * generatePattern read. Changes such as addNumber, removeRow or initialize must happen before
     * refresh is called.
     */
    private RouletteController rouletteController = new RouletteController();

    /**
     * Shown the other way round. The empty message appears when the casino has no tables, and
     * showAddRoulette swaps them back after a table is inserted.
     */
    private View textViewEmptyTable, linearLayoutTable;

    /**
     * Each container is emptied and hidden at the start of generatePattern, then shown again only
     * if a matching pattern adds a row to it.
     */
    private LinearLayout linearLayoutPatternHL, linearLayoutPatternOE, linearLayoutPatternRB, linearLayoutPatternDozen, linearLayoutPatternColumn;

    /**
     * Both load the same local chart page. refresh later calls its showChart and showChartNumber
     * JavaScript functions through javascript: URLs.
     */
    private WebView webViewChart, webViewChartNo;

    private RecyclerView recyclerViewRouletteMoney, recyclerViewRouletteNumber;
    private RouletteMoneyRecyclerViewAdapter rouletteMoneyRecyclerViewAdapter;
    private RouletteNumberRecyclerViewAdapter rouletteNumberRecyclerViewAdapter;

    /**
     * Current bet per category. Each click adds selectedBettingMoney, the 2X button doubles it,
     * and onClickSave copies all twelve into the saved number. For example, with 5000 selected,
     * three clicks on High give high = 15000.
     */
    private long high = 0, low = 0, odd = 0, even = 0, first = 0, second = 0, third = 0, col1 = 0, col2 = 0, col3 = 0, red = 0, black = 0; // 더하기 연산을 하기 위해

    /**
     * Set only in onClickSave, right before clearAll zeroes the current bets. onClickBettingPrev
     * copies them back to repeat the last saved bet; until the first save they stay 0.
     */
    private long highPrev = 0, lowPrev = 0, oddPrev = 0, evenPrev = 0, thirdPrev = 0, secondPrev = 0, firstPrev = 0, col1Prev = 0, col2Prev = 0, col3Prev = 0, redPrev = 0, blackPrev = 0; // 이전값은 저장해두어야함

    /**
     * Raw chip labels from resources. convertMoney turns one into a number by removing commas and
     * expanding a K or M suffix.
     */
    private String[] bettingValue;

    /**
     * Amount added per category click. It stays 0 until onViewCreated selects bettingValue[2]
     * through convertMoney, and a chip button replaces it later.
     */
    private int selectedBettingMoney = 0;

    /**
     * Row id of the chosen spinner entry, taken from the cursor's _id column that
     * SimpleCursorAdapter relies on. It stays 0 while nothing is chosen, which onClickSave and
     * onClickNewStart both reject.
     */
    private long selectedTableId = 0;

    /**
     * Backed by the cursor from loadRouletteByCasino. showAddRoulette swaps in a fresh cursor
     * after inserting a table.
     */
    private SimpleCursorAdapter spinnerRouletteAdapter;

    private int selectedTablePosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment would not take part in the options menu, so
        // onCreateOptionsMenu and onOptionsItemSelected would never be called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        root = inflater.inflate(R.layout.fragment_table, container, false);

        // The fragment must be created with a Casino parcelable under this key.
        // casino.getCasinoSeq() is dereferenced a few lines below.
        casino = getArguments().getParcelable("casino");

        OnClickFragments.registerTagFragment(root, this);

        textViewEmptyTable = root.findViewById(R.id.textViewEmptyTable);
        linearLayoutTable = root.findViewById(R.id.linearLayout_table);

        rbBet1 = root.findViewById(R.id.rb_money_1);
        rbBet2 = root.findViewById(R.id.rb_money_2);
        rbBet3 = root.findViewById(R.id.rb_money_3);
        rbBet4 = root.findViewById(R.id.rb_money_4);
        rbBet5 = root.findViewById(R.id.rb_money_5);
        rbBet6 = root.findViewById(R.id.rb_money_6);
        rbBet7 = root.findViewById(R.id.rb_money_7);

        buttonHigh = root.findViewById(R.id.buttonHigh);
        buttonLow = root.findViewById(R.id.buttonLow);
        buttonOdd = root.findViewById(R.id.buttonOdd);
        buttonEven = root.findViewById(R.id.buttonEven);
        buttonFirst = root.findViewById(R.id.buttonFirst);
        buttonSecond = root.findViewById(R.id.buttonSecond);
        buttonThird = root.findViewById(R.id.buttonThird);
        buttonColumn1 = root.findViewById(R.id.buttonCol1);
        buttonColumn2 = root.findViewById(R.id.buttonCol2);
        buttonColumn3 = root.findViewById(R.id.buttonCol3);
        buttonRed = root.findViewById(R.id.buttonRed);
        buttonBlack = root.findViewById(R.id.buttonBlack);

        textViewCountTotal = root.findViewById(R.id.textViewCountTotal);
        textViewCountHigh = root.findViewById(R.id.textViewCountHigh);
        textViewCountLow = root.findViewById(R.id.textViewCountLow);
        textViewCountOdd = root.findViewById(R.id.textViewCountOdd);
        textViewCountEven = root.findViewById(R.id.textViewCountEven);
        textViewCountRed = root.findViewById(R.id.textViewCountRed);
        textViewCountBlack = root.findViewById(R.id.textViewCountBlack);
        textViewCountZero = root.findViewById(R.id.textViewCountZero);

        textViewPredict1 = root.findViewById(R.id.textViewPredict1);
        textViewPredict2 = root.findViewById(R.id.textViewPredict2);
        editTextValue = root.findViewById(R.id.editTextValue);
        textViewPrevious = root.findViewById(R.id.textViewPrevious);
        textViewStartTime = root.findViewById(R.id.textViewStartTime);

        webViewChart = root.findViewById(R.id.webViewChartPredictBS);
        // JavaScript must be on before loading. refresh drives this page only through javascript:
        // URLs that call its chart functions.
        webViewChart.getSettings().setJavaScriptEnabled(true);
        webViewChart.loadUrl("file:///android_asset/www/chartjs.html");

        webViewChartNo = root.findViewById(R.id.webViewChartNo);
        webViewChartNo.getSettings().setJavaScriptEnabled(true);
        webViewChartNo.loadUrl("file:///android_asset/www/chartjs.html");
        webViewChartNo = root.findViewById(R.id.webViewChartNo);

        // The listener is attached before the adapter. Once the adapter is set, the spinner's
        // selection of its first row reaches onItemSelected and loads that table.
        spinnerTable.setOnItemSelectedListener(onItemSelectedListener);

        // Cursor over the casino's tables. Its "name" column feeds the spinner text and its row
        // ids become selectedTableId.
        Cursor cursor = rouletteController.loadRouletteByCasino(casino.getCasinoSeq());

        // With no tables, only the empty message is shown. The table layout stays hidden until
        // showAddRoulette inserts one.
        if (cursor.getCount() <= 0) {
            textViewEmptyTable.setVisibility(View.VISIBLE);
            linearLayoutTable.setVisibility(View.GONE);
        }

        String[] displayColumns = {"name"};
        int[] targetLayoutViews = {android.R.id.text1};

        // Maps the cursor's "name" column into android.R.id.text1 of each spinner row.
        spinnerRouletteAdapter = new SimpleCursorAdapter(getContext(),
                R.layout.simple_spinner_item, cursor, displayColumns, targetLayoutViews, SimpleCursorAdapter.FLAG_AUTO_REQUERY);
        spinnerRouletteAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerTable.setAdapter(spinnerRouletteAdapter);

        // 리스트 등록
        rouletteMoneyRecyclerViewAdapter = new RouletteMoneyRecyclerViewAdapter(rouletteController.getNumberList());

        // Both adapters start with the same controller list. refresh hands them the controller's
        // current list again before each notifyDataSetChanged, in case the controller replaced it.
        recyclerViewRouletteMoney = root.findViewById(R.id.recyclerViewMoney);
        linearLayoutManagerRouletteMoney = new LinearLayoutManager(getContext());
        linearLayoutManagerRouletteMoney.setOrientation(RecyclerView.VERTICAL);
        recyclerViewRouletteMoney.setLayoutManager(linearLayoutManagerRouletteMoney);
        recyclerViewRouletteMoney.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRouletteMoney.setAdapter(rouletteMoneyRecyclerViewAdapter);

        rouletteNumberRecyclerViewAdapter = new RouletteNumberRecyclerViewAdapter(rouletteController.getNumberList());

        recyclerViewRouletteNumber = root.findViewById(R.id.recyclerViewNumber);
        linearLayoutManagerRouletteNumber = new LinearLayoutManager(getContext());
        // The number strip scrolls sideways, while the money list above scrolls vertically.
        linearLayoutManagerRouletteNumber.setOrientation(RecyclerView.HORIZONTAL); // 가로
        recyclerViewRouletteNumber.setLayoutManager(linearLayoutManagerRouletteNumber);
        recyclerViewRouletteNumber.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRouletteNumber.setAdapter(rouletteNumberRecyclerViewAdapter);

        // The high/low container uses the layout id linearLayoutPatternOne, unlike the other four.
        linearLayoutPatternHL = root.findViewById(R.id.linearLayoutPatternOne);
        linearLayoutPatternOE = root.findViewById(R.id.linearLayoutPatternOE);
        linearLayoutPatternRB = root.findViewById(R.id.linearLayoutPatternRB);
        linearLayoutPatternDozen = root.findViewById(R.id.linearLayoutPatternDozen);
        linearLayoutPatternColumn = root.findViewById(R.id.linearLayoutPatternColumn);

        return root;
    }

    /**
     * Any table choice resets the bet tally and reloads through initialize. Changing tables
     * therefore never carries bets over from the previous table.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedTableId = id;
            selectedTablePosition = position;

            initialize();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each of the three display preferences defaults to true when unset, so a fresh install
        // shows the betting panel, the money list and both charts.
        if (PreferenceUtils.getBoolean("betting", true)) {
            root.findViewById(R.id.include_betting).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.include_betting).setVisibility(View.GONE);
        }

        if (PreferenceUtils.getBoolean("data_list", true)) {
            recyclerViewRouletteMoney.setVisibility(View.VISIBLE);
        } else {
            recyclerViewRouletteMoney.setVisibility(View.GONE);
        }

        if (PreferenceUtils.getBoolean("chart", true)) {
            root.findViewById(R.id.webViewChartPredictBS).setVisibility(View.VISIBLE);
            root.findViewById(R.id.webViewChartNo).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.webViewChartPredictBS).setVisibility(View.GONE);
            root.findViewById(R.id.webViewChartNo).setVisibility(View.GONE);
        }

        // The array must hold at least seven entries, because indexes 0 to 6 are read unchecked
        // below.
        bettingValue = getResources().getStringArray(R.array.betting_value);

        rbBet1.setText(bettingValue[0]);
        rbBet2.setText(bettingValue[1]);
        rbBet3.setText(bettingValue[2]);
        rbBet4.setText(bettingValue[3]);
        rbBet5.setText(bettingValue[4]);
        rbBet6.setText(bettingValue[5]);
        rbBet7.setText(bettingValue[6]);

        // calculateButton first draws all twelve buttons with the zero amounts. The third chip's
        // value then becomes the default click amount.
        calculateButton();
        convertMoney(bettingValue[2]);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the shared header controls that other screens use and shows only the table
        // spinner. The navigation drawer is locked closed while this screen is visible.
        textViewActivityTitle.setVisibility(View.GONE);

        spinnerLocation.setVisibility(View.GONE);
        spinnerTable.setVisibility(View.VISIBLE);
        spinnerTableGame.setVisibility(View.GONE);

        DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Reloads on every resume so returning from another screen shows current data. Before any
        // table is chosen, this runs with selectedTableId 0.
        initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Order matters. reset clears the typed value and current bets first, the controller then
     * loads the game for selectedTableId, and refresh redraws from whatever list and game the
     * controller now holds.
     */
    public void initialize() {
        reset();

        rouletteTableGame = rouletteController.initialize(selectedTableId);

        refresh();
    }

    private void refresh() {
        // With no game, the current clock time is shown instead of a start time; both use the "-
        // HH:mm:ss" pattern.
        String date = rouletteTableGame == null ? DateUtils.getCurrentTime("- HH:mm:ss") : DateUtils.convertFormat(rouletteTableGame.getStartTime(), "- HH:mm:ss");
        textViewStartTime.setText(date);

        rouletteMoneyRecyclerViewAdapter.setRouletteTableNumbers(rouletteController.getNumberList());
        rouletteMoneyRecyclerViewAdapter.notifyDataSetChanged();

        rouletteNumberRecyclerViewAdapter.setRouletteTableNumbers(rouletteController.getNumberList());
        rouletteNumberRecyclerViewAdapter.notifyDataSetChanged();

        // A null result means no totals are available, so every counter shows "0".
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
        } else {
            // The total sums only high, low and zero counts. For example, 10 high, 8 low and 1
            // zero give 19. Odd/even and red/black are not added, so each number is counted once.
            int total = rouletteTableNumber.getHighCount() + rouletteTableNumber.getLowCount() + rouletteTableNumber.getZeroCount();
            textViewCountTotal.setText(Integer.toString(total));

            textViewCountHigh.setText(Integer.toString(rouletteTableNumber.getHighCount()));
            textViewCountLow.setText(Integer.toString(rouletteTableNumber.getLowCount()));
            textViewCountOdd.setText(Integer.toString(rouletteTableNumber.getOddCount()));
            textViewCountEven.setText(Integer.toString(rouletteTableNumber.getEvenCount()));
            textViewCountRed.setText(Integer.toString(rouletteTableNumber.getRedCount()));
            textViewCountBlack.setText(Integer.toString(rouletteTableNumber.getBlackCount()));
            textViewCountZero.setText(Integer.toString(rouletteTableNumber.getZeroCount()));
        }

        generatePattern();

        // The array must hold at least four strings. Each is placed inside single quotes in the
        // JavaScript call, so a value containing a quote would break that call.
        final String[] chartDatas = rouletteController.obtainChartDatas();

        // Runs one second later rather than at once. This gives the chart page loaded in
        // onCreateView time to load before showChart is invoked; an earlier call would find no
        // function to run.
        webViewChart.postDelayed(new Runnable() {
            public void run() {
                webViewChart.loadUrl("javascript:showChart('" + chartDatas[0] + "', '" + chartDatas[1] + "', '" + chartDatas[2] + "', '" + chartDatas[3] + "')");
            }
        }, 1000L);

        final String chartDatas2 = rouletteController.obtainNumberChartDatas();

        webViewChartNo.postDelayed(new Runnable() {
            public void run() {
                // The list size is read when the runnable fires, one second later, not when
                // refresh ran.
                webViewChartNo.loadUrl("javascript:showChartNumber(" + rouletteController.getNumberList().size() + ", '" + chartDatas2 + "')");
            }
        }, 1000L);
    }

    /**
     * For each pattern map, every non-empty list among the keys hl, oe, color, dozen and column
     * must match, or the pattern is dropped. A list of n entries matches when its first n−1
     * entries equal the last n−1 spins, in order. Its last entry is treated as the prediction and
     * shown as a label. The pattern also needs more than n spins recorded.
     */
    private void generatePattern() {
        linearLayoutPatternHL.setVisibility(View.GONE);
        linearLayoutPatternHL.removeAllViews();
        linearLayoutPatternOE.setVisibility(View.GONE);
        linearLayoutPatternOE.removeAllViews();
        linearLayoutPatternRB.setVisibility(View.GONE);
        linearLayoutPatternRB.removeAllViews();
        linearLayoutPatternDozen.setVisibility(View.GONE);
        linearLayoutPatternDozen.removeAllViews();
        linearLayoutPatternColumn.setVisibility(View.GONE);
        linearLayoutPatternColumn.removeAllViews();

        List<RouletteTableNumber> listNumber = rouletteController.getNumberList();
        int loop = listNumber.size(); // 총갯수
        boolean matched = false;

        // Every pattern starts as matched. A map whose lists are all null or empty therefore stays
        // matched but draws nothing.
        for (Map<String, List<String>> pattern : casino.getSettingBettingPattern()) {
            matched = true;
            List<String> listHL = pattern.get("hl");

            if (listHL != null && listHL.size() > 0) {
                int compare = listHL.size();
                // The continue moves on to the next pattern, so one category with too few spins
                // skips the whole pattern. A 3-entry list needs at least 4 recorded spins, even
                // though only 2 are compared.
                if (compare >= loop) continue;

                for (int i = 0; i < compare - 1; i++) {
                    // The compared spins run from index loop−compare+1 to loop−1. For example,
                    // with 5 spins and the pattern H,H,L, spins 3 and 4 must be H and H, and L is
                    // the predicted next result.
                    if (!listHL.get(i).equals(listNumber.get((loop - compare) + 1 + i).getHighLow())) {
                        matched = false;
                        break;
                    }
                }
                if (!matched) continue;
            }

            List<String> listOE = pattern.get("oe");
            if (listOE != null && listOE.size() > 0) {
                int compare = listOE.size();
                if (compare >= loop) continue;

                for (int i = 0; i < compare - 1; i++) {
                    if (!listOE.get(i).equals(listNumber.get((loop - compare) + 1 + i).getOddEven())) {
                        matched = false;
                        break;
                    }
                }
                if (!matched) continue;
            }

            List<String> listRB = pattern.get("color");
            if (listRB != null && listRB.size() > 0) {
                int compare = listRB.size();
                if (compare >= loop) continue;

                for (int i = 0; i < compare - 1; i++) {
                    if (!listRB.get(i).equals(listNumber.get((loop - compare) + 1 + i).getRedBlack())) {
                        matched = false;
                        break;
                    }
                }
                if (!matched) continue;
            }

            List<String> listDozen = pattern.get("dozen");
            if (listDozen != null && listDozen.size() > 0) {
                int compare = listDozen.size();
                if (compare >= loop) continue;

                for (int i = 0; i < compare - 1; i++) {
                    if (!listDozen.get(i).equals(listNumber.get((loop - compare) + 1 + i).getFirstSecondThird())) {
                        matched = false;
                        break;
                    }
                }
                if (!matched) continue;
            }

            List<String> listColumn = pattern.get("column");
            if (listColumn != null && listColumn.size() > 0) {
                int compare = listColumn.size();
                if (compare >= loop) continue;

                for (int i = 0; i < compare - 1; i++) {
                    if (!listColumn.get(i).equals(listNumber.get((loop - compare) + 1 + i).getColumn123())) {
                        matched = false;
                        break;
                    }
                }
                if (!matched) continue;
            }

            // Reached only when every non-empty category list matched. Each such list gets one row
            // in its container, with one icon per entry and a label for the final entry.
            if (matched) {//   result high r
                if (listHL != null && listHL.size() > 0) {
                    linearLayoutPatternHL.setVisibility(View.VISIBLE);

                    LinearLayout linearLayoutInner = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutInner.setLayoutParams(layoutParams);
                    linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);

                    for (String number : listHL) {
                        ImageView imageView = new ImageView(getContext());
                        // Converts 18 density-independent pixels to pixels, so the icons are the
                        // same physical size on any screen density.
                        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));

                        // Any value other than H or L, Z included, gets the zero icon. The other
                        // categories instead leave an unknown value without an image.
                        if (number.equals("H"))
                            imageView.setImageResource(R.drawable.high);
                        else if (number.equals("L"))
                            imageView.setImageResource(R.drawable.low);
                        else
                            imageView.setImageResource(R.drawable.zero);

                        linearLayoutInner.addView(imageView);
                    }

                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMarginStart takes raw pixels, so this gap, unlike the icon size, is not
                    // scaled for screen density.
                    layoutParamsText.setMarginStart(10);
                    textView.setLayoutParams(layoutParamsText);

                    // The last list entry is the predicted outcome. It picks the label text and
                    // colour; a value other than H, L or Z adds a label with no text.
                    String number = listHL.get(listHL.size() - 1);
                    if (number.equals("H")) {
                        textView.setText(R.string.title_high);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                    } else if (number.equals("L")) {
                        textView.setText(R.string.title_low);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    } else if (number.equals("Z")) {
                        textView.setText(R.string.title_zero);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorZero));
                    }
                    linearLayoutInner.addView(textView);

                    linearLayoutPatternHL.addView(linearLayoutInner);
                }// result high r  end

                // result OE r
                if (listOE != null && listOE.size() > 0) {
                    linearLayoutPatternOE.setVisibility(View.VISIBLE);

                    LinearLayout linearLayoutInner = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutInner.setLayoutParams(layoutParams);
                    linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);

                    for (String number : listOE) {
                        ImageView imageView = new ImageView(getContext());
                        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));

                        // A value other than O, E or Z leaves this ImageView without an image, but
                        // it still takes its 18dp slot.
                        if (number.equals("O"))
                            imageView.setImageResource(R.drawable.odd);
                        else if (number.equals("E"))
                            imageView.setImageResource(R.drawable.even);
                        else if (number.equals("Z"))
                            imageView.setImageResource(R.drawable.zero);

                        linearLayoutInner.addView(imageView);
                    }

                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParamsText.setMarginStart(10);
                    textView.setLayoutParams(layoutParamsText);

                    // Same rule as for high/low: the final odd/even entry sets the predicted label
                    // and colour.
                    String number = listOE.get(listOE.size() - 1);
                    if (number.equals("O")) {
                        textView.setText(R.string.title_odd);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                    } else if (number.equals("E")) {
                        textView.setText(R.string.title_even);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    } else if (number.equals("Z")) {
                        textView.setText(R.string.title_zero);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorZero));
                    }
                    linearLayoutInner.addView(textView);

                    linearLayoutPatternOE.addView(linearLayoutInner);
                }// result OE r  end

                // result RB r
                if (listRB != null && listRB.size() > 0) {
                    linearLayoutPatternRB.setVisibility(View.VISIBLE);

                    LinearLayout linearLayoutInner = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutInner.setLayoutParams(layoutParams);
                    linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);

                    for (String number : listRB) {
                        ImageView imageView = new ImageView(getContext());
                        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));

                        // Colour pattern codes are R, B and Z, compared against getRedBlack() of
                        // each spin during matching.
                        if (number.equals("R"))
                            imageView.setImageResource(R.drawable.red);
                        else if (number.equals("B"))
                            imageView.setImageResource(R.drawable.black);
                        else if (number.equals("Z"))
                            imageView.setImageResource(R.drawable.zero);

                        linearLayoutInner.addView(imageView);
                    }

                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParamsText.setMarginStart(10);
                    textView.setLayoutParams(layoutParamsText);

                    // The final colour entry becomes the label. Black is drawn in the blue colour
                    // resource, as the low and even labels are.
                    String number = listRB.get(listRB.size() - 1);
                    if (number.equals("R")) {
                        textView.setText(R.string.title_red);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                    } else if (number.equals("B")) {
                        textView.setText(R.string.title_black);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    } else if (number.equals("Z")) {
                        textView.setText(R.string.title_zero);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorZero));
                    }
                    linearLayoutInner.addView(textView);

                    linearLayoutPatternRB.addView(linearLayoutInner);
                }// result RB r  end

                // result Dozen r
                if (listDozen != null && listDozen.size() > 0) {
                    linearLayoutPatternDozen.setVisibility(View.VISIBLE);

                    LinearLayout linearLayoutInner = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutInner.setLayoutParams(layoutParams);
                    linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);

                    for (String number : listDozen) {
                        ImageView imageView = new ImageView(getContext());
                        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));

                        // Dozen codes are "1st", "2nd", "3rd" and "Z", which must equal what
                        // getFirstSecondThird() returns for a spin.
                        if (number.equals("1st"))
                            imageView.setImageResource(R.drawable.first);
                        else if (number.equals("2nd"))
                            imageView.setImageResource(R.drawable.second);
                        else if (number.equals("3rd"))
                            imageView.setImageResource(R.drawable.third);
                        else if (number.equals("Z"))
                            imageView.setImageResource(R.drawable.zero);

                        linearLayoutInner.addView(imageView);
                    }

                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParamsText.setMarginStart(10);
                    textView.setLayoutParams(layoutParamsText);

                    // Dozen labels use black for the first, blue for the second and red for the
                    // third dozen, the same colours the dozen bet buttons use.
                    String number = listDozen.get(listDozen.size() - 1);
                    if (number.equals("1st")) {
                        textView.setText(R.string.title_first);
                        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                    } else if (number.equals("2nd")) {
                        textView.setText(R.string.title_second);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    } else if (number.equals("3rd")) {
                        textView.setText(R.string.title_third);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                    } else if (number.equals("Z")) {
                        textView.setText(R.string.title_zero);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorZero));
                    }
                    linearLayoutInner.addView(textView);

                    linearLayoutPatternDozen.addView(linearLayoutInner);
                }// result Dozen r  end

                // result Column r
                if (listColumn != null && listColumn.size() > 0) {
                    linearLayoutPatternColumn.setVisibility(View.VISIBLE);

                    LinearLayout linearLayoutInner = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutInner.setLayoutParams(layoutParams);
                    linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);

                    for (String number : listColumn) {
                        ImageView imageView = new ImageView(getContext());
                        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getContext().getResources().getDisplayMetrics());
                        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));

                        // Column codes are C1, C2, C3 and Z, compared against getColumn123() of
                        // each spin.
                        if (number.equals("C1"))
                            imageView.setImageResource(R.drawable.column1);
                        else if (number.equals("C2"))
                            imageView.setImageResource(R.drawable.column2);
                        else if (number.equals("C3"))
                            imageView.setImageResource(R.drawable.column3);
                        else if (number.equals("Z"))
                            imageView.setImageResource(R.drawable.zero);

                        linearLayoutInner.addView(imageView);
                    }

                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParamsText.setMarginStart(10);
                    textView.setLayoutParams(layoutParamsText);

                    String number = listColumn.get(listColumn.size() - 1);
                    // Column labels reuse the first/second/third title strings of the dozens, so
                    // only the colour and the row they sit in tell them apart.
                    if (number.equals("C1")) {
                        textView.setText(R.string.title_first);
                        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                    } else if (number.equals("C2")) {
                        textView.setText(R.string.title_second);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    } else if (number.equals("C3")) {
                        textView.setText(R.string.title_third);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                    } else if (number.equals("Z")) {
                        textView.setText(R.string.title_zero);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorZero));
                    }
                    linearLayoutInner.addView(textView);

                    linearLayoutPatternColumn.addView(linearLayoutInner);
                }// result Column r  end
            }

        }// for end

    }

    /**
     * Clears the prediction text, the typed number and all twelve current bets, then redraws the
     * buttons. The previous-bet snapshot and the "previous" number are kept, so the Prev button
     * still works after a save.
     */
    private void clearAll() {
        textViewPredict1.setText("");
        textViewPredict2.setText("");
        editTextValue.setText("");

        high = 0;
        low = 0;
        odd = 0;
        even = 0;
        first = 0;
        second = 0;
        third = 0;
        red = 0;
        black = 0;
        col1 = 0;
        col2 = 0;
        col3 = 0;

        calculateButton();
    }

    /**
     * Adds clearing the shown previous number on top of clearAll. initialize and deleteValue use
     * this because the last entered value no longer applies after a reload or a delete.
     */
    private void reset() {
        clearAll();

        textViewPrevious.setText("");
    }

    /**
     * Checks run in order: table chosen, purchase, login, the 30-number limit, a non-empty value,
     * then the range 0–36. The first failing check shows its message and nothing is stored.
     */
    public void onClickSave(View view) {
        if (selectedTableId < 1) {
            showAlert(getString(R.string.message_roulette_not_selected));
            return;
        }

        // Without a purchase the save stops here, whatever the list size.
        if (!StaticUtils.checkPurchase()) {
            showAlert(getString(R.string.message_over_limit));
            return;
        }

        if (!StaticUtils.checkLogin()) {
            showAlert(getString(R.string.message_register));
            return;
        }

        if (rouletteController.getNumberList().size() >= 30 && !StaticUtils.checkPurchase()) {
            showAlert(getString(R.string.message_over_limit));
            return;
        }

        String value = editTextValue.getText().toString();
        if (value == null || value.trim().length() == 0) {
            showAlert(getString(R.string.message_empty_value));
            return;
        }

        // The value must be a whole number from 0 to 36. Text that is not a plain integer makes
        // Integer.parseInt throw NumberFormatException instead of showing an alert.
        if (Integer.parseInt(value) < 0 || Integer.parseInt(value) > 36) {
            showAlert(getString(R.string.message_valid_no));
            return;
        }

        RouletteTableNumber rouletteTableNumber = new RouletteTableNumber();
        rouletteTableNumber.setValue(value);
        // The table id is set as the game sequence first. When a game already exists it is
        // replaced by that game's own sequence below.
        rouletteTableNumber.setTableGameSeq(selectedTableId);
        rouletteTableNumber.setMemberSeq(1L);

        rouletteTableNumber.setHigh(high);
        rouletteTableNumber.setLow(low);
        rouletteTableNumber.setOdd(odd);
        rouletteTableNumber.setEven(even);
        rouletteTableNumber.setFirst(first);
        rouletteTableNumber.setSecond(second);
        rouletteTableNumber.setThird(third);
        rouletteTableNumber.setRed(red);
        rouletteTableNumber.setBlack(black);
        rouletteTableNumber.setCol1(col1);
        rouletteTableNumber.setCol2(col2);
        rouletteTableNumber.setCol3(col3);

        // The first number of a table with no game creates the game object here, stamped with the
        // current time and the table id. addNumber receives it together with the number.
        if (rouletteTableGame == null) {
            rouletteTableGame = new RouletteTableGame();
            rouletteTableGame.setStartTime(DateUtils.getCurrentTime());
            rouletteTableGame.setRouletteTableSeq(selectedTableId);
        } else {
            rouletteTableNumber.setTableGameSeq(rouletteTableGame.getTableGameSeq());
        }

        rouletteController.addNumber(rouletteTableNumber, rouletteTableGame);


        // Read before clearAll empties the field, so the just-saved number can be shown as the
        // previous value.
        String previous = editTextValue.getText().toString();      // 이전값

        // Snapshot of the bets just saved, which onClickBettingPrev restores. This must happen
        // before clearAll zeroes the current fields.
        highPrev = high;
        lowPrev = low;
        oddPrev = odd;
        evenPrev = even;

        secondPrev = second;
        firstPrev = first;
        thirdPrev = third;

        redPrev = red;
        blackPrev = black;

        col1Prev = col1;
        col2Prev = col2;
        col3Prev = col3;

        // Starts the next spin with zero bets. The snapshot above is how the user repeats them.
        clearAll();

        textViewPrevious.setText(previous);
        editTextValue.setText("");

        // Redraws the lists, counts, patterns and charts from the controller's updated list.
        refresh();
    }

    /**
     * The row is removed only when the user confirms with OK. The negative button has no listener
     * and just closes the dialog.
     */
    public void onClickDeleteValue(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setIcon(R.mipmap.app_icon);
        dialog.setTitle(android.R.string.dialog_alert_title);
        dialog.setMessage(getString(R.string.message_delete_row));

        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteValue();
            }
        });
        dialog.setNegativeButton(android.R.string.no, null);

        dialog.create().show();
    }

    /**
     * removeRow returning zero or less is treated as failure, and the screen is left unchanged. On
     * success only reset and refresh run, not initialize, so the current game object is kept.
     */
    public void deleteValue() {
        if (rouletteController.removeRow() <= 0) {
            showAlert(getString(R.string.message_failure_delete));
            return;
        }

        reset();
        refresh();
    }

    /**
     * Needs a chosen table and a login. Without a purchase, a count of start times above 3 blocks
     * a new start: a count of 4 is refused, 3 is allowed.
     */
    public void onClickNewStart(View v) {

        if (selectedTableId <= 0) {
            showAlert(getString(R.string.message_roulette_not_selected));
            return;
        }

        if (!StaticUtils.checkLogin()) {
            showAlert(getString(R.string.message_register));
            return;
        }

        if (rouletteController.countTotalStartTime() > 3 && !StaticUtils.checkPurchase()) {
            showAlert(getString(R.string.message_over_limit));
            return;
        }

        (new SendDataThread()).start();

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setIcon(R.mipmap.app_icon);
        dialog.setTitle(android.R.string.dialog_alert_title);
        dialog.setMessage(getString(R.string.message_new_start));

        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startNewDate();
            }
        });
        dialog.setNegativeButton(android.R.string.no, null);

        dialog.create().show();
    }

    /**
     * Inserts a new game row for the table, then initialize clears the bets and reloads the
     * table's game and list from the controller.
     */
    public void startNewDate() {
        rouletteController.insertTableGame(selectedTableId);

        initialize();
    }

    /**
     * The analysis screen receives the chosen table id under "selectedTableId". It is passed even
     * when it is 0.
     */
    public void onClickAnalysis(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("selectedTableId", selectedTableId);

        NavController navController = Navigation.findNavController(root);
        navController.navigate(R.id.nav_analysis, bundle);
    }

    public void onClickModel(View v) {
        showAlert(getString(R.string.message_model_ai));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.table_main, menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
    }

    /**
     * New start and delete are routed to the click handlers with a null view, which they never
     * read. The betting, list and chart items only toggle visibility and then fall through to the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_new_start) {
            onClickNewStart(null);
            return true;
        }

        if (id == R.id.menu_delete_row) {
            onClickDeleteValue(null);
            return true;
        } else if (id == R.id.menu_analysis) {
            onClickAnalysis(null);
            return true;
        } else if (id == R.id.menu_add_roulette) {
            showAddRoulette();
            return true;
        } else if (id == R.id.menu_betting) {

            View view = root.findViewById(R.id.include_betting);

            // Hiding the betting panel also hides the money list, and showing it shows the list
            // again. A view that is INVISIBLE rather than GONE or VISIBLE matches neither branch
            // and is left as is.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);

                recyclerViewRouletteMoney.setVisibility(View.VISIBLE);
            } else if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);

                recyclerViewRouletteMoney.setVisibility(View.GONE);
            }

        } else if (id == R.id.menu_list) {
            View view = root.findViewById(R.id.recyclerViewMoney);

            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        } else if (id == R.id.menu_chart) {
            View view1 = root.findViewById(R.id.webViewChartPredictBS);
            View view2 = root.findViewById(R.id.webViewChartNo);

            // Both charts follow the first one's state, so they are always shown or hidden
            // together.
            if (view1.getVisibility() == View.GONE) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            } else if (view1.getVisibility() == View.VISIBLE) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog that inserts a new table for this casino under the typed name. An empty or
     * blank name only shows a toast; the dialog still closes, since AlertDialog buttons dismiss it
     * after their listener runs.
     */
    public void showAddRoulette() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.roulette_add_title);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View dialogView = inflater.inflate(R.layout.dialog_add, null);

        TextView textViewLocation = dialogView.findViewById(R.id.textViewLocation);
        textViewLocation.setText((casino != null ? casino.getName() : ""));

        builder.setView(dialogView);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText editTextCasinoName = dialogView.findViewById(R.id.editTextCasinoName);

                String casinoName = editTextCasinoName.getText().toString();

                if (casinoName == null || casinoName.trim().length() == 0) {
                    Toast.makeText(getContext(), R.string.message_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }

                RouletteTable rouletteTable = new RouletteTable();
                rouletteTable.setInputDate(DateUtils.getCurrentTime());
                rouletteTable.setName(casinoName);
                rouletteTable.setCasinoSeq(casino.getCasinoSeq());
                // A result above 0 counts as a successful insert. Anything else leaves the spinner
                // and layout unchanged without a message.
                long result = rouletteController.insertRoulette(rouletteTable);

                if (result > 0) {
                    editTextCasinoName.setText("");

                    // changeCursor closes the previous cursor and shows the new table list,
                    // including the table just added.
                    Cursor cursor = rouletteController.loadRouletteByCasino(casino.getCasinoSeq());
                    spinnerRouletteAdapter.changeCursor(cursor);

                    spinnerRouletteAdapter.notifyDataSetChanged();

                    // At least one table now exists, so the empty message gives way to the table
                    // layout.
                    textViewEmptyTable.setVisibility(View.GONE);
                    linearLayoutTable.setVisibility(View.VISIBLE);
                }

            }
        });
        builder.setNegativeButton(android.R.string.no, null);

        builder.create().show();
    }

    /*
        betting
     */

    private void calculateButton() {
        // Each button label is HTML: a coloured category name, a line break, then the current
        // amount formatted by NumberUtils.convertComma. Every call redraws all twelve buttons,
        // whichever field changed.
        String title = "<font color='red' size='16'>" + getString(R.string.button_high) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(high)) + "</center>";
        buttonHigh.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='black' size='16'>" + getString(R.string.button_low) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(low)) + "</center>";
        buttonLow.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='red' size='16'>" + getString(R.string.button_odd) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(odd)) + "</center>";
        buttonOdd.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='black' size='16'>" + getString(R.string.button_even) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(even)) + "</center>";
        buttonEven.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='black' size='16'>" + getString(R.string.title_first) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(first)) + "</center>";
        buttonFirst.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='blue' size='16'>" + getString(R.string.title_second) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(second)) + "</center>";
        buttonSecond.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='red' size='16'>" + getString(R.string.title_third) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(third)) + "</center>";
        buttonThird.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='black' size='16'>" + getString(R.string.title_col1) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(col1)) + "</center>";
        buttonColumn1.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='blue' size='16'>" + getString(R.string.title_col2) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(col2)) + "</center>";
        buttonColumn2.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='red' size='16'>" + getString(R.string.title_col3) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(col3)) + "</center>";
        buttonColumn3.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='red' size='16'>" + getString(R.string.title_red) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(red)) + "</center>";
        buttonRed.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        title = "<font color='black' size='16'>" + getString(R.string.title_black) + "</font><br><center>" + NumberUtils.convertComma(Long.toString(black)) + "</center>";
        buttonBlack.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Each category handler adds the chip amount chosen last and redraws. For example, with 1000
     * selected, two taps on High give high = 2000.
     */
    public void onClickHigh(View v) {
        high += selectedBettingMoney;

        calculateButton();
    }

    public void onClickLow(View v) {
        low += selectedBettingMoney;
        calculateButton();
    }

    public void onClickOdd(View v) {
        odd += selectedBettingMoney;
        calculateButton();
    }

    public void onClickEven(View v) {
        even += selectedBettingMoney;
        calculateButton();
    }

    public void onClickFirst(View v) {
        first += selectedBettingMoney;
        calculateButton();
    }

    public void onClickSecond(View v) {
        second += selectedBettingMoney;
        calculateButton();
    }

    public void onClickThird(View v) {
        third += selectedBettingMoney;
        calculateButton();
    }

    public void onClickRed(View v) {
        red += selectedBettingMoney;
        calculateButton();
    }

    public void onClickBlack(View v) {
        black += selectedBettingMoney;
        calculateButton();
    }

    public void onClickColumn1(View v) {
        col1 += selectedBettingMoney;
        calculateButton();
    }

    public void onClickColumn2(View v) {
        col2 += selectedBettingMoney;
        calculateButton();
    }

    public void onClickColumn3(View v) {
        col3 += selectedBettingMoney;
        calculateButton();
    }

    /**
     * Turns a chip label into an int. "1,000" becomes 1000, "5K" becomes 5000, and "2M" becomes
     * 2000000. K is checked before M, so only one suffix is expanded. A decimal such as "1.5K"
     * becomes "1.5000" and parseInt throws, as it does for values above the int range.
     */
    private void convertMoney(String value) {
        value = value.replace(",", "");// ,가 있을 수도 있으니 제거
        if (value.contains("K"))
            value = value.replace("K", "000");
        else if (value.contains("M"))
            value = value.replace("M", "000000");

        selectedBettingMoney = Integer.parseInt(value);
    }

    /**
     * Chip buttons 1 to 7 map to array indexes 0 to 6, matching the labels set on rbBet1 to rbBet7
     * in onViewCreated.
     */
    public void onClickBettingMoney1(View v) {
        convertMoney(bettingValue[0]);
    }

    public void onClickBettingMoney2(View v) {
        convertMoney(bettingValue[1]);
    }

    public void onClickBettingMoney3(View v) {
        convertMoney(bettingValue[2]);
    }

    public void onClickBettingMoney4(View v) {
        convertMoney(bettingValue[3]);
    }

    public void onClickBettingMoney5(View v) {
        convertMoney(bettingValue[4]);
    }

    public void onClickBettingMoney6(View v) {
        convertMoney(bettingValue[5]);
    }

    public void onClickBettingMoney7(View v) {
        convertMoney(bettingValue[6]);
    }

    /**
     * Zeroes only the twelve current bets. The typed number, the previous-bet snapshot and the
     * previous number stay as they are.
     */
    public void onClickBettingCancel(View v) {
        high = 0;
        low = 0;
        odd = 0;
        even = 0;
        red = 0;
        black = 0;
        first = 0;
        second = 0;
        third = 0;
        col1 = 0;
        col2 = 0;
        col3 = 0;

        calculateButton();
    }

    /**
     * Restores the bets captured at the last successful save, replacing whatever is on the buttons
     * now. Before any save in this fragment's lifetime, all of them are 0.
     */
    public void onClickBettingPrev(View v) {
        high = highPrev;
        low = lowPrev;
        odd = oddPrev;
        even = evenPrev;
        red = redPrev;
        black = blackPrev;
        first = firstPrev;
        second = secondPrev;
        third = thirdPrev;
        col1 = col1Prev;
        col2 = col2Prev;
        col3 = col3Prev;

        calculateButton();
    }

    /**
     * Doubles every current bet, including zero ones, which stay 0. For example, high = 5000 and
     * red = 2000 become 10000 and 4000.
     */
    public void onClickBetting2X(View v) {
        high *= 2;
        low *= 2;
        odd *= 2;
        even *= 2;
        red *= 2;
        black *= 2;
        first *= 2;
        second *= 2;
        third *= 2;
        col1 *= 2;
        col2 *= 2;
        col3 *= 2;

        calculateButton();
    }

}
