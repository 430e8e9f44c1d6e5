/*
 * Robolectric tests of MainActivity start-up. They cover key exchange with a local test server,
 * sending new subscription purchases from billing history, and finishing after repeated declined
 * updates. Server tests call ServerReplies.count before building the activity and await after it.
 * The tests share static globals, stored preferences and billing history, so tearDown resets each
 * of them.
 */
package com.galnerex.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.ui.ServerReplies;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.InstallStatus;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.StaticClass;
import com.valtario.util.DateUtils;

import java.util.Map;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AnalyzerServer;

@RunWith(RobolectricTestRunner.class)
public class CasinoActivityTest {
    private static final String EMAIL = "sync@example.com";

    /**
     * Globals are static and survive between tests, so every value a test changes is put back
     * here.
     */
    @After
    public void tearDown() {
        ServerReplies.stop();
        BillingClient.testPurchaseHistory.clear();
        GlobalConstants.VALID_DATE = "20210101000000";
        StaticClass.AES256_KEY = "";
        SettingDBPreference.putString("email", "");
        SettingDBPreference.putString("purchase_token", "");
        SettingDBPreference.putString("sub_valid_date", "");
    }

    @Test
    public void startSendsNewKeyToServer() throws Exception {
        // Both server tests use this fixed port.
        AnalyzerServer.start(18631);
        ServerReplies.count();
        SettingDBPreference.putString("email", EMAIL);
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerReplies.await();
        // A generated key has 32 characters, and the server must hold the same key for this email.
        assertEquals(32, StaticClass.AES256_KEY.length());
        assertEquals(StaticClass.AES256_KEY, AnalyzerServer.KEYS.get(EMAIL));
    }

    @Test
    public void newSubscriptionInHistoryIsSentOnceAndExtendsSubValidDate() throws Exception {
        AnalyzerServer.start(18631);
        ServerReplies.count();
        SettingDBPreference.putString("email", EMAIL);
        // a profile synced before: the key the server holds, an expired valid date
        GlobalConstants.VALID_DATE = "20220101000000";
        StaticClass.AES256_KEY = "0123456789abcdef0123456789abcdef";
        AnalyzerServer.KEYS.put(EMAIL, StaticClass.AES256_KEY);
        // One history record: a three-month subscription bought now.
        BillingClient.testPurchaseHistory.add(new PurchaseHistoryRecord("roulette_sub_three_months", "sub-token", System.currentTimeMillis()));
        // Counted first, so the check sees only purchases added during this test.
        int before = AnalyzerServer.PURCHASES.size();

        Robolectric.buildActivity(MainActivity.class).setup();
        ServerReplies.await();
        // A second start with the same history shows that an already sent token is not sent again.
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerReplies.await();

        // Exactly one new purchase across both starts.
        assertEquals(before + 1, AnalyzerServer.PURCHASES.size());
        Map<String, String> sent = AnalyzerServer.PURCHASES.get(before);
        assertEquals("sub-token", sent.get("purchaseToken"));
        String now = DateUtils.getCurrentTime();
        // Only the yyyyMM part is compared. For example, a current month of 202411 expects 202502;
        // the day and time are not checked.
        assertEquals(DateUtils.addMonth(now.substring(0, 6), 3), sent.get("subValidDate").substring(0, 6));
        // The date sent to the server is also stored locally as sub_valid_date.
        assertEquals(sent.get("subValidDate"), SettingDBPreference.getString("sub_valid_date", null));
    }

    @Test
    public void secondDeclinedUpdateInARowFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 991 with RESULT_CANCELED stands for one declined update, as the test name
        // says.
        activity.onActivityResult(991, Activity.RESULT_CANCELED, null);
        // an installed update starts the count again
        AppUpdateManager.installStatusChanged(InstallStatus.INSTALLED);
        activity.onActivityResult(991, Activity.RESULT_CANCELED, null);
        // After the count is reset, a single decline does not finish the activity.
        assertFalse(activity.isFinishing());
        activity.onActivityResult(991, Activity.RESULT_CANCELED, null);
        // The second decline in a row does.
        assertTrue(activity.isFinishing());
    }
}
