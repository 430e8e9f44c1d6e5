/*
 * Tests the settings screen for a logged-in member. setUp registers the member on the local
 * AnalyzerServer with the password old, stores the email, builds the activity, waits for the
 * startup requests and opens settings from the drawer. changePassword goes through the password
 * dialog and returns the message of the dialog shown after the server's reply. settingsSwitch
 * reaches the settings fragment through the navigation host. The tests cover the default switches,
 * a password change followed by a login, the betting switch on the table screen and each refused
 * change; tearDown also deletes the casino rows the table test adds.
 */
package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.SwitchPreferenceCompat;

import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.Screens;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.google.android.material.navigation.NavigationView;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.StaticClass;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AnalyzerServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    static final String EMAIL = "settings@test.example";

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AnalyzerServer.start(18631);
        Map<String, String> member = new HashMap<>();
        member.put("password", "old");
        member.put("nickname", "Lucky");
        AnalyzerServer.MEMBERS.put(EMAIL, member);
        SettingDBPreference.putString("email", EMAIL);
        ServerReplies.count();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the requests sent while the activity starts, before the settings screen is
        // opened.
        ServerReplies.await();
        drawer(R.id.nav_setting);
    }

    @After
    public void tearDown() {
        ServerReplies.stop();
        AnalyzerServer.MEMBERS.remove(EMAIL);
        AnalyzerServer.KEYS.remove(EMAIL);
        StaticClass.AES256_KEY = "";
        SettingDBPreference.putString("email", "");
        RouletteDBAdapter.getInstance().executeSQL("DELETE FROM casino");
    }

    private void drawer(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SwitchPreferenceCompat settingsSwitch(String key) {
        // The activity's primary navigation fragment is the nav host; its own primary child is the
        // fragment on screen, here SettingsFragment.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return ((SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).findPreference(key);
    }

    private String changePassword(String password, String password2) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_change_password);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextPassword)).setText(password);
        ((EditText) dialog.findViewById(R.id.editTextPassword2)).setText(password2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerReplies.await();
        // Reads the dialog shown after the reply, which has replaced the password dialog as the
        // latest one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void switchesOnByDefaultAndChangedPasswordLogsIn() throws Exception {
        for (String key : new String[] {"betting", "data_list", "chart"}) {
            assertTrue(settingsSwitch(key).isChecked());
        }

        // entries that differ only in outer spaces set the password as login sends it, trimmed
        assertEquals("Password changed: " + EMAIL, changePassword(" new1", "new1 "));
        // The server now holds the trimmed password, which is what the login below types.
        assertEquals("new1", AnalyzerServer.MEMBERS.get(EMAIL).get("password"));

        drawer(R.id.nav_login);
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText(EMAIL);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText("new1");
        activity.findViewById(R.id.buttonLogin).performClick();
        ServerReplies.await();
        // The login returns to the screen it was opened from, which here is settings.
        assertEquals(R.id.nav_setting, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void bettingSwitchTurnedOffHidesThePanelOnTheTableScreen() {
        // The switch starts checked, so this click turns betting off.
        settingsSwitch("betting").performClick();
        drawer(R.id.nav_home);
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        // Adds a casino named Lisboa through the add dialog, so the list has a row to open.
        Screens.okLatestDialog("Lisboa");
        Screens.laidOut(activity, R.id.recyclerViewCasino).getChildAt(0).performClick();
        Screens.idle();

        assertEquals(R.id.nav_table, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // With betting off the betting panel is gone, while webViewChartNo stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.include_betting).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webViewChartNo).getVisibility());
    }

    @Test
    public void refusedInputsAndServerRefusalsShown() throws Exception {
        // Refused in order: first a two-character password, then two entries that differ.
        assertEquals("The password must have at least 3 characters", changePassword("ab", "ab"));
        assertEquals("The passwords are not equal", changePassword("abc", "abd"));

        // From here the client uses a fixed key in place of the one in use, and the server answers
        // with a failure.
        StaticClass.AES256_KEY = "0123456789abcdef0123456789abcdef";
        assertEquals("Password change failed", changePassword("abc", "abc"));

        // The fixed key is still set; with an email the server does not know, the reply names the
        // unknown email instead.
        SettingDBPreference.putString("email", "nobody@test.example");
        assertEquals("The email does not exist", changePassword("abc", "abc"));
        // None of the four attempts changed the stored password.
        assertEquals("old", AnalyzerServer.MEMBERS.get(EMAIL).get("password"));
    }
}
