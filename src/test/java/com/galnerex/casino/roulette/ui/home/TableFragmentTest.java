/*
 * Drives the Table screen opened from a new casino. It adds tables through the menu, places bets
 * with the chip and bet buttons, saves spins, deletes them and starts new games. Each test checks
 * the counts, money rows, chart URLs and alerts that result. Saving depends on the static
 * VALID_DATE and the stored email, which loginAndPurchase sets. The refusal test shows which alert
 * appears when either is missing. tearDown resets both values and the database.
 */
package com.galnerex.casino.roulette.ui.home;

import static com.galnerex.casino.roulette.Screens.clearRecords;
import static com.galnerex.casino.roulette.Screens.idle;
import static com.galnerex.casino.roulette.Screens.laidOut;
import static com.galnerex.casino.roulette.Screens.okLatestDialog;
import static com.galnerex.casino.roulette.Screens.openTableScreen;
import static com.galnerex.casino.roulette.Screens.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.valtario.android.SettingDBPreference;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TableFragmentTest {

    private MainActivity activity;

    @After
    public void tearDown() {
        clearRecords();
    }

    private void addTable(String name) {
        shadowOf(activity).clickMenuItem(R.id.menu_add_roulette);
        okLatestDialog(name);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void loginAndPurchase() {
        // A date far in the future counts as purchased, and a stored email counts as logged in;
        // both are needed for a save to be accepted.
        GlobalConstants.VALID_DATE = "20991231000000";
        SettingDBPreference.putString("email", "player@example.com");
    }

    @Test
    public void tablesAreAddedAndSelectedInTheToolbar() {
        activity = openTableScreen("Lisboa");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewEmptyTable).getVisibility());

        addTable(" ");
        assertEquals(activity.getString(R.string.message_name_empty), ShadowToast.getTextOfLatestToast());
        addTable("T1");
        addTable("T2");
        assertEquals(View.GONE, activity.findViewById(R.id.textViewEmptyTable).getVisibility());
        Spinner spinner = activity.findViewById(R.id.spinner_table);
        assertEquals(2, spinner.getCount());

        loginAndPurchase();
        // The count follows the selected table: T1 has one spin, and T2 has none until it is
        // selected and shown.
        save(activity, "7");
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.textViewCountTotal));
        spinner.setSelection(1);
        idle();
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.textViewCountTotal));
        spinner.setSelection(0);
        idle();
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.textViewCountTotal));
    }

    @Test
    public void spinsWithBetsGiveCountsMoneyAndCharts() {
        activity = openTableScreen("Lisboa");
        addTable("T1");
        loginAndPurchase();

        // chip 10K is preselected: high 10,000 and red 10,000 on 19 (H O R 2nd C1) win 20,000
        click(R.id.buttonHigh);
        click(R.id.buttonRed);
        // 19 is high and red, so both 10,000 bets win: +20,000.
        save(activity, "19");
        // previous bets doubled, 1,000 on the first dozen: all lost on zero, -41,000
        click(R.id.buttonBettingPrev);
        click(R.id.buttonBetting2X);
        click(R.id.rb_money_1);
        click(R.id.buttonFirst);
        save(activity, "0");
        // cancelled 100K bets; 5,000 on even and column 2, 8 (L E B 1st C2) wins 5,000 + 10,000
        click(R.id.rb_money_5);
        click(R.id.buttonOdd);
        click(R.id.buttonCol3);
        // Cancel drops the odd and column 3 bets placed with the 100K chip before the 5,000 chip
        // is chosen.
        click(R.id.buttonBettingCancel);
        click(R.id.rb_money_2);
        click(R.id.buttonEven);
        click(R.id.buttonCol2);
        // 8 is even (+5,000) and in column 2, which pays twice (+10,000). That gives 15,000, and
        // the running total becomes -21,000 + 15,000 = -6,000.
        save(activity, "8");

        View root = activity.getWindow().getDecorView();
        assertEquals("3", text(root, R.id.textViewCountTotal));
        assertEquals("1", text(root, R.id.textViewCountHigh));
        assertEquals("1", text(root, R.id.textViewCountLow));
        assertEquals("1", text(root, R.id.textViewCountOdd));
        assertEquals("1", text(root, R.id.textViewCountEven));
        assertEquals("1", text(root, R.id.textViewCountRed));
        assertEquals("1", text(root, R.id.textViewCountBlack));
        assertEquals("1", text(root, R.id.textViewCountZero));
        // Each count is 1 because the spins 19 (H O R), 0 (Z) and 8 (L E B) cover every category
        // once.
        assertEquals("8", text(root, R.id.textViewPrevious));

        RecyclerView money = laidOut(activity, R.id.recyclerViewMoney);
        // The rows are listed newest first, so row 0 is spin 3.
        String[][] rows = {{"3)", "8", "C2", "15,000", "-6,000"}, {"2)", "0", "Z", "-41,000", "-21,000"}, {"1)", "19", "C1", "20,000", "20,000"}};
        for (int i = 0; i < rows.length; i++) {
            View row = money.getChildAt(i);
            assertEquals(rows[i][0], text(row, R.id.textViewNumber));
            assertEquals(rows[i][1], text(row, R.id.textViewValue));
            assertEquals(rows[i][2], text(row, R.id.textViewCol));
            assertEquals(rows[i][3], text(row, R.id.textViewMoney));
            assertEquals(rows[i][4], text(row, R.id.textViewTotal));
        }
        assertEquals("8", text(laidOut(activity, R.id.recyclerViewNumber).getChildAt(0), R.id.textViewNumber));

        // The charts are loaded after a delay, so the clock is advanced one second before their
        // URLs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("javascript:showChart('0,1,2,3', '0,1,1,0', '0,1,1,0', '0,1,1,0')",
                shadowOf((WebView) activity.findViewById(R.id.webViewChartPredictBS)).getLastLoadedUrl());
        // The number chart holds 37 entries for 0 to 36, with 1 at positions 0, 8 and 19 and 3 as
        // the spin count.
        assertEquals("javascript:showChartNumber(3, '1,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0')",
                shadowOf((WebView) activity.findViewById(R.id.webViewChartNo)).getLastLoadedUrl());

        // the menu opens the table's analysis, its game listed
        shadowOf(activity).clickMenuItem(R.id.menu_analysis);
        idle();
        assertEquals(R.id.nav_analysis, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner_start_time)).getCount());
    }

    @Test
    public void saveRefusedWithoutPurchaseOrLoginAndForBadValues() {
        activity = openTableScreen("Lisboa");
        addTable("T1");

        // The checks run in order. Without a purchase the save gets the over-limit alert, with a
        // purchase but no login it gets the register alert, and then an empty value and 37 fail
        // value checks.
        save(activity, "5");
        assertEquals(activity.getString(R.string.message_over_limit), latestAlert());
        GlobalConstants.VALID_DATE = "20991231000000";
        save(activity, "5");
        assertEquals(activity.getString(R.string.message_register), latestAlert());
        SettingDBPreference.putString("email", "player@example.com");
        save(activity, "");
        assertEquals(activity.getString(R.string.message_empty_value), latestAlert());
        save(activity, "37");
        assertEquals(activity.getString(R.string.message_valid_no), latestAlert());
        // None of the refused saves stored a spin.
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.textViewCountTotal));
    }

    @Test
    public void deleteRemovesTheLastSpin() {
        activity = openTableScreen("Lisboa");
        addTable("T1");
        loginAndPurchase();
        save(activity, "3");
        save(activity, "30");

        // Delete removes only the newest spin, 30, and leaves 3 showing.
        click(R.id.buttonDelete);
        okLatestDialog(null);
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.textViewCountTotal));
        assertEquals("3", text(laidOut(activity, R.id.recyclerViewNumber).getChildAt(0), R.id.textViewNumber));

        click(R.id.buttonDelete);
        okLatestDialog(null);
        // After both spins are gone, a third delete fails and shows the failure alert.
        click(R.id.buttonDelete);
        okLatestDialog(null);
        assertEquals(activity.getString(R.string.message_failure_delete), latestAlert());
    }

    @Test
    public void newStartBeginsAnEmptyGameAndNeedsPurchaseAfterThreeGames() {
        activity = openTableScreen("Lisboa");
        addTable("T1");
        loginAndPurchase();
        save(activity, "12");
        // Setting the date back to the past removes the purchase, while the stored email stays.
        GlobalConstants.VALID_DATE = "20210101000000";

        click(R.id.buttonNewStart);
        okLatestDialog(null);
        // A confirmed New start begins a game with no spins.
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.textViewCountTotal));

        click(R.id.buttonNewStart);
        okLatestDialog(null);
        click(R.id.buttonNewStart);
        okLatestDialog(null);
        // This New start is refused with the over-limit alert, shown as the latest dialog's
        // message.
        click(R.id.buttonNewStart);
        assertEquals(activity.getString(R.string.message_over_limit), latestAlert());
    }
}
