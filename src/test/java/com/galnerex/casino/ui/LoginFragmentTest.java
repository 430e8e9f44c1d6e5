/*
 * Exercises the login screen against the local AnalyzerServer, whose MEMBERS and KEYS maps the
 * tests fill and read directly. setUp starts the server, counts Volley requests and opens login
 * from the drawer. submit types the email, password and nickname, presses a button and waits until
 * the replies are handled. The tests then check the alert text, what the server stored, the saved
 * preferences and the drawer header. tearDown removes the test email from both maps and clears the
 * stored values, so the next test starts with an unknown member.
 */
package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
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
public class LoginFragmentTest {
    static final String EMAIL = "login@test.example";

    private MainActivity activity;

    @Before
    public void setUp() {
        AnalyzerServer.start(18631);
        // Counting starts before the activity is built, so requests sent during startup are
        // tracked too.
        ServerReplies.count();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_login, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ServerReplies.stop();
        AnalyzerServer.MEMBERS.remove(EMAIL);
        AnalyzerServer.KEYS.remove(EMAIL);
        StaticClass.AES256_KEY = "";
        SettingDBPreference.putString("email", "");
        SettingDBPreference.putString("nickname", "");
    }

    private void submit(int button, String email, String password, String nickname) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.editTextNickname)).setText(nickname);
        activity.findViewById(button).performClick();
        // Waits for Volley's threads and the main looper, so the reply's dialog, navigation and
        // stored values are in place when submit returns.
        ServerReplies.await();
    }

    /**
     * Reads the dialog shown last, so a submit that shows no dialog would leave the previous
     * message here.
     */
    private String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void assertHeaderAndBackHome(String nickname) {
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(nickname, ((TextView) activity.findViewById(R.id.textViewMemberNickname)).getText().toString());
        assertEquals(EMAIL, ((TextView) activity.findViewById(R.id.textViewMemberEmail)).getText().toString());
        assertFalse(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_login).isVisible());
        // After a success the client's key equals the one the server recorded for this email.
        assertEquals(StaticClass.AES256_KEY, AnalyzerServer.KEYS.get(EMAIL));
    }

    @Test
    public void registerStoresMemberAndShowsItInHeader() throws Exception {
        submit(R.id.buttonRegister, EMAIL, "pw1", "Lucky");

        // The server keeps the password exactly as it was typed.
        assertEquals("pw1", AnalyzerServer.MEMBERS.get(EMAIL).get("password"));
        assertEquals("Lucky", SettingDBPreference.getString("nickname", null));
        assertHeaderAndBackHome("Lucky");
    }

    @Test
    public void loginRefusesWrongPasswordThenLogsIn() throws Exception {
        Map<String, String> member = new HashMap<>();
        member.put("password", "pw1");
        member.put("nickname", "Lucky");
        AnalyzerServer.MEMBERS.put(EMAIL, member);

        submit(R.id.buttonLogin, EMAIL, "wrong", "");
        assertEquals("The password is wrong", alert());
        // getString falls back to its null default, so the refused login stored no email.
        assertNull(SettingDBPreference.getString("email", null));

        submit(R.id.buttonLogin, EMAIL, "pw1", "");
        assertHeaderAndBackHome("Lucky");
    }

    @Test
    public void emptyFieldsTakenEmailAndUnknownEmailRefused() throws Exception {
        // A nickname of a single space counts as empty.
        submit(R.id.buttonRegister, EMAIL, "pw1", " ");
        assertEquals("Enter the email, password and nickname", alert());
        submit(R.id.buttonLogin, "", "pw1", "");
        assertEquals("Enter the email and password", alert());

        submit(R.id.buttonLogin, EMAIL, "pw1", "");
        assertEquals("The email does not exist", alert());

        // An empty member map is enough for registration to find the email taken.
        AnalyzerServer.MEMBERS.put(EMAIL, new HashMap<String, String>());
        submit(R.id.buttonRegister, EMAIL, "pw1", "Other");
        assertEquals("The email is already registered", alert());
    }
}
