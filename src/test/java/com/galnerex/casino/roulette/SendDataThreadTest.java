/*
 * Checks the upload that New start triggers, using the local AnalyzerServer on port 18631. Spins
 * are entered through the Table screen, and some are backdated with SQL so they count as older
 * than 55 seconds. Each test then presses New start and waits for every live SendDataThread. It
 * compares what the server stored for each part with the send_result flags in each database table.
 * The server's uploads are static and the database is shared, so tearDown clears both; otherwise
 * rows from one test would appear in the next.
 */
package com.galnerex.casino.roulette;

import static com.galnerex.casino.roulette.Screens.idle;
import static com.galnerex.casino.roulette.Screens.okLatestDialog;
import static com.galnerex.casino.roulette.Screens.openTableScreen;
import static com.galnerex.casino.roulette.Screens.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import com.galnerex.casino.GlobalConstants;
import com.valtario.android.SettingDBPreference;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AnalyzerServer;

@RunWith(RobolectricTestRunner.class)
public class SendDataThreadTest {

    private MainActivity activity;

    @After
    public void tearDown() {
        Screens.clearRecords();
        // UPLOADS is a static map that outlives the test instance, so it is emptied here as well
        // as before each upload.
        AnalyzerServer.UPLOADS.clear();
    }

    // New start starts the upload thread before it asks: wait for the thread, then confirm
    private void newStart() throws InterruptedException {
        activity.findViewById(R.id.buttonNewStart).performClick();
        idle();
        // The running thread is found by type among all live threads, and each join waits at most
        // 5 seconds, so a stuck upload cannot hang the build.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SendDataThread) thread.join(5000);
        }
        // Passing null confirms the New start dialog without typing anything.
        okLatestDialog(null);
    }

    // stands for time passing: the spins saved so far are older than 55 seconds
    private void ageSpins() {
        // Every existing spin gets a fixed old date, so it passes the 55-second age rule. Spins
        // saved afterwards keep the current time and stay too new.
        RouletteDBAdapter.getInstance().executeSQL("UPDATE roulette_table_number SET input_date = '20000101000000'");
    }

    private String sendResults(String table) {
        // This gives one send_result character per row in insertion order. For example, "YYN"
        // means the first two rows were sent and the third was not.
        Cursor cursor = RouletteDBAdapter.getInstance().getDatabase().rawQuery("SELECT send_result FROM " + table + " ORDER BY _id", null);
        StringBuilder results = new StringBuilder();
        while (cursor.moveToNext()) results.append(cursor.getString(0));
        cursor.close();
        return results.toString();
    }

    // one field of the rows the server stand-in stored for a part, in id order
    private String uploaded(String part, String field) {
        StringBuilder values = new StringBuilder();
        // The TreeMap orders rows by their string id, so the joined order does not depend on the
        // server's map. String keys sort character by character, so "10" comes before "9".
        for (Map<String, String> row : new TreeMap<String, Map<String, String>>(AnalyzerServer.UPLOADS.get(part)).values()) {
            values.append(values.length() == 0 ? "" : ",").append(row.get(field));
        }
        return values.toString();
    }

    @Test
    public void newStartUploadsSpinsOlderThan55SecondsOnceAndMarksThemSent() throws InterruptedException {
        AnalyzerServer.start(18631);
        AnalyzerServer.UPLOADS.clear();
        activity = openTableScreen("Lisboa & Co");
        shadowOf(activity).clickMenuItem(R.id.menu_add_roulette);
        okLatestDialog("T1");
        // These two values make saves succeed: the purchase date is far in the future and an email
        // counts as logged in.
        GlobalConstants.VALID_DATE = "20991231000000";
        SettingDBPreference.putString("email", "player@example.com");
        save(activity, "7");
        save(activity, "19");
        // Spins 7 and 19 are aged here, while 8, saved next, keeps a current date.
        ageSpins();
        save(activity, "8");

        newStart();
        assertEquals("player@example.com", uploaded("casinos", "email"));
        assertEquals("Lisboa & Co", uploaded("casinos", "name"));
        assertEquals("Lisboa & Co", uploaded("tables", "casino.name"));
        assertEquals("T1", uploaded("tableGames", "rouletteTable.name"));
        assertEquals("7,19", uploaded("tableNumbers", "value"));
        assertEquals("Y", sendResults("casino"));
        assertEquals("Y", sendResults("roulette_table"));
        // The game that was uploaded is flagged Y. The game that New start just opened has not
        // been uploaded yet.
        assertEquals("YN", sendResults("roulette_table_game"));
        // Spins 7 and 19 were sent, and 8 was held back because it was younger than 55 seconds.
        assertEquals("YYN", sendResults("roulette_table_number"));

        // the spin 8 aged too: the next upload sends it and the new game, nothing sent before
        AnalyzerServer.UPLOADS.clear();
        ageSpins();
        newStart();
        // Casinos and tables already flagged Y are not sent again, so their fields join to the
        // empty string.
        assertEquals("", uploaded("casinos", "name"));
        assertEquals("", uploaded("tables", "name"));
        assertEquals("T1", uploaded("tableGames", "rouletteTable.name"));
        assertEquals("8", uploaded("tableNumbers", "value"));
        assertEquals("YYY", sendResults("roulette_table_number"));
    }
}
