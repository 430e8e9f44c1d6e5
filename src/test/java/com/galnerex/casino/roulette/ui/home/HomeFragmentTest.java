/*
 * Drives the Home screen of MainActivity. It adds casinos through the menu dialog, filters the
 * list with the location spinner, and deletes a casino with a long press followed by a
 * confirmation. A separate test checks the double-back exit. tearDown clears the database after
 * each test, because casinos persist in the shared adapter.
 */
package com.galnerex.casino.roulette.ui.home;

import static com.galnerex.casino.roulette.Screens.clearRecords;
import static com.galnerex.casino.roulette.Screens.idle;
import static com.galnerex.casino.roulette.Screens.laidOut;
import static com.galnerex.casino.roulette.Screens.okLatestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    private void addCasino(String name) {
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        okLatestDialog(name);
    }

    private void selectLocation(int position) {
        ((Spinner) activity.findViewById(R.id.spinner_location)).setSelection(position);
        idle();
    }

    // a finger held on the row past the long-press timeout, then lifted
    private void longPress(View row) {
        // Both events share this down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving the looper clock past the tap and long-press timeouts lets the long-press
        // callback fire while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @After
    public void tearDown() {
        clearRecords();
    }

    @Test
    public void casinosAreAddedListedByLocationAndDeleted() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutIntro).getVisibility());

        // A name of only spaces is rejected with a toast, and no casino is added.
        addCasino("   ");
        assertEquals(activity.getString(R.string.message_name_empty), ShadowToast.getTextOfLatestToast());

        addCasino("Lisboa");
        addCasino("Venetian");
        // Wynn is saved under location 1, so that filter lists only it.
        selectLocation(1);
        addCasino("Wynn");
        assertEquals(1, laidOut(activity, R.id.recyclerViewCasino).getAdapter().getItemCount());
        selectLocation(0);

        RecyclerView list = laidOut(activity, R.id.recyclerViewCasino);
        // Back on location 0, only Lisboa and Venetian are listed. Wynn is excluded, and the intro
        // is hidden once rows exist.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutIntro).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("Venetian", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Online", ((TextView) row.findViewById(R.id.textViewLocation)).getText().toString());

        longPress(row);
        // A long press stays on Home instead of opening the table; it raises the delete
        // confirmation that is accepted next.
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        okLatestDialog(null);
        list = laidOut(activity, R.id.recyclerViewCasino);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lisboa", ((TextView) list.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No time passes between the two presses, so the second one falls inside the exit window.
        // The first press only shows the exit toast.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(activity.getString(R.string.exit_title), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
