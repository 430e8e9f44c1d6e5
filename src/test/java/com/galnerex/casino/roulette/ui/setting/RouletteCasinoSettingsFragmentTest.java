/*
 * Creates a casino, opens its settings from the row icon and builds a betting pattern in a dialog.
 * The pattern is stored as JSON in the casino's setting. The test then opens the casino's table
 * and saves spins until the pattern's next-step hints appear, then one more that makes them
 * disappear. Finally it returns to settings, deletes the pattern with a long press, and checks
 * that both the list and the stored JSON are empty.
 */
package com.galnerex.casino.roulette.ui.setting;

import static com.galnerex.casino.roulette.Screens.clearRecords;
import static com.galnerex.casino.roulette.Screens.idle;
import static com.galnerex.casino.roulette.Screens.laidOut;
import static com.galnerex.casino.roulette.Screens.okLatestDialog;
import static com.galnerex.casino.roulette.Screens.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.valtario.android.SettingDBPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RouletteCasinoSettingsFragmentTest {

    private MainActivity activity;

    @After
    public void tearDown() {
        clearRecords();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /**
     * The clicks go to the dialog's own views in the order given, because the dialog is a separate
     * window.
     */
    private void tap(AlertDialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    /**
     * This reads the first child group of a hint layout. It returns how many children come before
     * the last one, then the last child's text; for example, four children ending in "L" give "3
     * L".
     */
    private String hint(int layoutId) {
        ViewGroup pattern = activity.findViewById(layoutId);
        ViewGroup inner = (ViewGroup) pattern.getChildAt(0);
        return (inner.getChildCount() - 1) + " " + ((TextView) inner.getChildAt(inner.getChildCount() - 1)).getText();
    }

    @Test
    public void patternIsAddedHintedOnTheTableAndDeleted() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        okLatestDialog("Lisboa");
        // The settings icon in the row opens the casino's settings instead of the table.
        laidOut(activity, R.id.recyclerViewCasino).getChildAt(0).findViewById(R.id.imageViewSetting).performClick();
        idle();

        // H H L with a back on the way, and R B
        activity.findViewById(R.id.buttonAddBettingPattern).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Zero is followed by Back, which removes it, so the high/low steps end as H H L.
        tap(dialog, R.id.imageViewHigh, R.id.imageViewHigh, R.id.imageViewZeroHL, R.id.imageViewBackHL, R.id.imageViewLow,
                R.id.imageViewRed, R.id.imageViewBlack);
        assertEquals(3, ((ViewGroup) dialog.findViewById(R.id.linearLayoutHL)).getChildCount());
        okLatestDialog(null);

        ViewGroup listed = (ViewGroup) ((ViewGroup) laidOut(activity, R.id.recyclerViewBettingPatternHL).getChildAt(0)).getChildAt(0);
        assertEquals(2, listed.getChildCount());
        long casinoSeq = RouletteDBAdapter.getInstance().searchCasinoAll().get(0).getCasinoSeq();
        // The stored setting keeps each pattern's color and hl steps as string arrays under
        // betting_pattern.
        assertEquals("{\"betting_pattern\":[{\"color\":[\"R\",\"B\"],\"hl\":[\"H\",\"H\",\"L\"]}]}",
                RouletteDBAdapter.getInstance().obtainCasino(casinoSeq).getSetting());

        back();
        laidOut(activity, R.id.recyclerViewCasino).getChildAt(0).performClick();
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_add_roulette);
        okLatestDialog("T1");
        GlobalConstants.VALID_DATE = "20991231000000";
        SettingDBPreference.putString("email", "player@example.com");

        // 5 30 25 21: the last two are high and the last one red, so both hints show
        save(activity, "5");
        save(activity, "30");
        save(activity, "25");
        save(activity, "21");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutPatternOne).getVisibility());
        // 30, 25 and 21 are high and H H has matched, so the hint shows three steps and next L.
        // Red 21 matches R, so the RB hint shows next B.
        assertEquals("3 L", hint(R.id.linearLayoutPatternOne));
        assertEquals("2 B", hint(R.id.linearLayoutPatternRB));
        // No odd/even steps were added, so that hint stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutPatternOE).getVisibility());
        // 4 is low: the pattern no longer matches
        save(activity, "4");
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutPatternOne).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutPatternRB).getVisibility());

        back();
        laidOut(activity, R.id.recyclerViewCasino).getChildAt(0).findViewById(R.id.imageViewSetting).performClick();
        idle();
        // A long press on the pattern row asks for confirmation, and OK deletes the pattern.
        laidOut(activity, R.id.recyclerViewBettingPatternHL).getChildAt(0).performLongClick();
        okLatestDialog(null);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewBettingPatternHL)).getAdapter().getItemCount());
        // Removing the only pattern leaves an empty JSON object, not an empty betting_pattern
        // array.
        assertEquals("{}", RouletteDBAdapter.getInstance().obtainCasino(casinoSeq).getSetting());
    }
}
