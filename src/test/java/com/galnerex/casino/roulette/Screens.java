package com.galnerex.casino.roulette;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.GlobalConstants;
import com.valtario.android.SettingDBPreference;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

// Steps the tests take on the app's screens, and the records they leave behind in the app's singletons
public class Screens {

    /**
     * Runs every task already queued on the main looper, so the work a click posts (dialogs, list
     * refreshes) is done before the next step checks it.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // OK on the latest dialog, with a name typed in where it asks for one
    public static void okLatestDialog(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pass null for dialogs without the name field; otherwise findViewById gives null and
        // setText throws.
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.editTextCasinoName)).setText(name);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static RecyclerView laidOut(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView creates no rows until it is measured and laid out, so without this
        // getChildAt returns null; the 1600 px box must fit every row a test reads.
        list.measure(0, 0);
        list.layout(0, 0, 1600, 1600);
        return list;
    }

    // Home: a casino added with the menu, then its row tapped to open the Table screen
    public static MainActivity openTableScreen(String casino) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        okLatestDialog(casino);
        // Row 0 is the new casino only because the list starts empty, which clearRecords ensures
        // after each test.
        laidOut(activity, R.id.recyclerViewCasino).getChildAt(0).performClick();
        idle();
        return activity;
    }

    // Table: a spin entered and saved
    public static void save(Activity activity, String value) {
        ((EditText) activity.findViewById(R.id.editTextValue)).setText(value);
        activity.findViewById(R.id.buttonSave).performClick();
        idle();
    }

    /**
     * Runs after every test, because the database and settings are shared singletons. Resetting
     * VALID_DATE and clearing the email restore the unpurchased, logged-out state that the
     * refused-save checks expect.
     */
    public static void clearRecords() {
        GlobalConstants.VALID_DATE = "20210101000000";
        SettingDBPreference.putString("email", null);
        RouletteDBAdapter db = RouletteDBAdapter.getInstance();
        db.executeSQL("DELETE FROM casino");
        db.executeSQL("DELETE FROM roulette_table");
        db.executeSQL("DELETE FROM roulette_table_game");
        db.executeSQL("DELETE FROM roulette_table_number");
    }
}
