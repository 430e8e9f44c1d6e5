package com.galnerex.casino.roulette.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    private void addCasino(String name) {
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextCasinoName)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectLocation(int position) {
        ((Spinner) activity.findViewById(R.id.spinner_location)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView casinoList() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewCasino);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 1600);
        return recyclerView;
    }

    @Test
    public void casinosAreAddedListedByLocationAndDeleted() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutIntro).getVisibility());

        addCasino("   ");
        assertEquals(activity.getString(R.string.message_name_empty), ShadowToast.getTextOfLatestToast());

        addCasino("Lisboa");
        addCasino("Venetian");
        selectLocation(1);
        addCasino("Wynn");
        assertEquals(1, casinoList().getAdapter().getItemCount());
        selectLocation(0);

        RecyclerView list = casinoList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutIntro).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("Venetian", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Online", ((TextView) row.findViewById(R.id.textViewLocation)).getText().toString());

        row.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = casinoList();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lisboa", ((TextView) list.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(activity.getString(R.string.exit_title), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
