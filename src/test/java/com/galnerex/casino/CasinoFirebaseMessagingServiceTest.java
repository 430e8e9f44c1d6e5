/*
 * Robolectric tests of the push-message service. A new token is stored under push_token. One test
 * delivers actions in sequence, each step starting from the state the last one left: no action
 * changes nothing, 301 replaces the key with secure_key decrypted by the current key, 100 resets
 * VALID_DATE, clears the key and removes html_source, and 401 posts a notification with the
 * message title and body.
 */
package com.galnerex.casino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.valtario.android.PreferenceUtils;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.AES256Cipher;
import com.valtario.component.StaticClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CasinoFirebaseMessagingServiceTest {
    private static final String KEY = "0123456789abcdef0123456789abcdef";

    /**
     * JUnit makes a new test instance per test method, so each test gets its own created service.
     */
    private final CasinoFirebaseMessagingService service = Robolectric.buildService(CasinoFirebaseMessagingService.class).create().get();

    /**
     * The action is left out of the data map when null, modelling a message without one;
     * secure_key is always put, even as null.
     */
    private void deliver(String action, String secureKey) {
        Map<String, String> data = new HashMap<>();
        if (action != null) {
            data.put("action", action);
        }
        data.put("secure_key", secureKey);
        service.onMessageReceived(new RemoteMessage(data, "Title", "Body"));
    }

    /**
     * Both globals are static, so they are restored to keep later tests independent.
     */
    @After
    public void tearDown() {
        GlobalConstants.VALID_DATE = "20210101000000";
        StaticClass.AES256_KEY = "";
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-1");
        assertEquals("token-1", PreferenceUtils.getString("push_token", null));
    }

    @Test
    public void actionsResetReplaceKeyNotifyOrDoNothing() {
        // A far-future date and a known key, so the next step can show that nothing changes.
        GlobalConstants.VALID_DATE = "20991231000000";
        StaticClass.AES256_KEY = KEY;
        deliver(null, null);
        assertEquals("20991231000000", GlobalConstants.VALID_DATE);
        assertEquals(KEY, StaticClass.AES256_KEY);

        String newKey = "fedcba9876543210fedcba9876543210";
        // The new key arrives encrypted with the current key, so the service must decrypt it with
        // KEY before storing it.
        deliver("301", AES256Cipher.encrypt(newKey, KEY));
        assertEquals(newKey, StaticClass.AES256_KEY);

        // Seeded so the next step can show action 100 removing it.
        SettingDBPreference.putString("html_source", "<html/>");
        deliver("100", null);
        assertEquals("20210101000000", GlobalConstants.VALID_DATE);
        assertEquals("", StaticClass.AES256_KEY);
        // Reads back as null, so the entry is gone rather than set to some value.
        assertEquals(null, SettingDBPreference.getString("html_source", null));

        // Only this step is expected to post, so exactly one notification exists afterwards.
        deliver("401", null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // Checks the channel id and that the title and body are copied from the message.
        assertEquals("Casino Modeling", notifications.get(0).getChannelId());
        assertEquals("Title", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
