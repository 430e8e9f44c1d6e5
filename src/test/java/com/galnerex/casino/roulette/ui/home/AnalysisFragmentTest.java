/*
 * Builds a casino, a table and one game of seven spins directly through the database adapter and
 * RouletteController, bypassing the Table screen. It then navigates to the analysis destination
 * with the table id and chooses the game in the start-time spinner. The test checks the counts,
 * money total, money rows and betting-system results that the screen shows for that game. The
 * controller and the game are fields because each spin call adds to the same game.
 */
package com.galnerex.casino.roulette.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.pojo.RouletteTable;
import com.galnerex.casino.pojo.RouletteTableGame;
import com.galnerex.casino.pojo.RouletteTableNumber;
import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteController;
import com.galnerex.casino.roulette.Screens;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.galnerex.casino.util.StaticUtils;
import com.valtario.util.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalysisFragmentTest {

    /**
     * This controller is shared by insertRoulette and every spin, so spins and table end up in the
     * same database.
     */
    private final RouletteController rouletteController = new RouletteController();
    private final RouletteTableGame rouletteTableGame = new RouletteTableGame();

    // as TableFragment.onClickSave: the number with the bets of the betting panel
    private void spin(String value, long high, long low, long odd, long even, long red, long black, long first) {
        RouletteTableNumber number = new RouletteTableNumber();
        number.setValue(value);
        number.setMemberSeq(Long.valueOf(1));
        number.setHigh(high);
        number.setLow(low);
        number.setOdd(odd);
        number.setEven(even);
        number.setFirst(first);
        number.setSecond(0L);
        number.setThird(0L);
        number.setRed(red);
        number.setBlack(black);
        rouletteController.addNumber(number, rouletteTableGame);
    }

    @After
    public void tearDown() {
        Screens.clearRecords();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenGameShowsCountsMoneyAndBettingSystems() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Casino casino = new Casino();
        casino.setInputDate(DateUtils.getCurrentTime());
        casino.setName("Lisboa");
        casino.setLocationSeq(1L);
        // The returned row id becomes the table's casinoSeq, linking the table to this casino.
        long casinoId = RouletteDBAdapter.getInstance().insertCasino(casino);
        RouletteTable rouletteTable = new RouletteTable();
        rouletteTable.setInputDate(DateUtils.getCurrentTime());
        rouletteTable.setName("T1");
        rouletteTable.setCasinoSeq(casinoId);
        long tableId = rouletteController.insertRoulette(rouletteTable);
        // The start time set here is what the spinner later lists for this game.
        rouletteTableGame.setStartTime(DateUtils.getCurrentTime());
        rouletteTableGame.setRouletteTableSeq(tableId);

        // H/L: H L H Z L L H, O/E: O E O Z E O E, R/B: R B R Z B R R
        spin("19", 10, 0, 0, 0, 0, 0, 0);  // high wins: +10
        spin("4", 0, 0, 0, 3, 5, 0, 0);    // even +3, red -5: -2
        spin("21", 0, 0, 0, 0, 0, 0, 0);
        spin("0", 4, 0, 6, 0, 0, 0, 0);    // zero loses all: -10
        spin("8", 0, 0, 0, 0, 0, 20, 0);   // black +20
        spin("9", 0, 0, 0, 0, 0, 0, 2);    // 1st dozen pays 2x: +4
        spin("32", 0, 1, 0, 0, 0, 0, 0);   // low loses: -1

        Bundle bundle = new Bundle();
        bundle.putLong("selectedTableId", tableId);
        // The analysis screen reads the table from the selectedTableId argument.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_analysis, bundle);
        shadowOf(Looper.getMainLooper()).idle();

        Spinner spinner = activity.findViewById(R.id.spinner_start_time);
        // The game appears as the second entry in the spinner and is chosen there.
        assertEquals(2, spinner.getCount());
        assertEquals(StaticUtils.convertLocalizedTime(rouletteTableGame.getStartTime()), spinner.getItemAtPosition(1));
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.findViewById(R.id.textViewCountTotal).getRootView();
        // From the sequence above: H 19, 21, 32 and L 4, 8, 9 give 3 each; O 19, 21, 9 and E 4, 8,
        // 32 give 3 each; R 19, 21, 9, 32 give 4 and B 4, 8 give 2; zero appears once.
        assertEquals("7", text(root, R.id.textViewCountTotal));
        assertEquals("3", text(root, R.id.textViewCountHigh));
        assertEquals("3", text(root, R.id.textViewCountLow));
        assertEquals("3", text(root, R.id.textViewCountOdd));
        assertEquals("3", text(root, R.id.textViewCountEven));
        assertEquals("4", text(root, R.id.textViewCountRed));
        assertEquals("2", text(root, R.id.textViewCountBlack));
        assertEquals("1", text(root, R.id.textViewCountZero));
        // The total is the sum of the commented results: 10 - 2 + 0 - 10 + 20 + 4 - 1 = 21.
        assertEquals("Total: 21", text(root, R.id.textViewTotal));
        // There is one money row per spin, including the spin with no bets.
        assertEquals(7, ((RecyclerView) root.findViewById(R.id.recyclerViewMoney)).getAdapter().getItemCount());

        // one same, 1-2-4-8
        assertEquals("-16", text(root, R.id.textViewAnalysisSameRow23));
        assertEquals("-18", text(root, R.id.textViewAnalysisSameRow25));
        assertEquals("-14", text(root, R.id.textViewAnalysisSameRow27));
        // second, Fibonacci
        assertEquals("-1", text(root, R.id.textViewAnalysisSecondRow83));
        assertEquals("-12", text(root, R.id.textViewAnalysisSecondRow85));
        assertEquals("-2", text(root, R.id.textViewAnalysisSecondRow87));

        View rows = root.findViewById(R.id.horizontalScrollViewOneSameRB1248);
        // The image's tag is the only handle on it. The first tap hides this system's rows and the
        // second shows them again.
        root.findViewWithTag("one_same_1_2_4_8.png").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, rows.getVisibility());
        root.findViewWithTag("one_same_1_2_4_8.png").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.getVisibility());
    }
}
