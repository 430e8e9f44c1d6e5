/*
 * Drives the billing screen of MainActivity under Robolectric with the stub BillingClient, which
 * posts every answer to the main looper, so each click is followed by idling that looper.
 * openBilling builds the activity and opens billing from the drawer. Each test then chooses the
 * in-app option and, except the lifecycle test, presses purchase; the outcome depends on what the
 * test put in BillingClient.testPurchases. The paid case also starts the local AnalyzerServer and
 * waits on ServerReplies for the upload it records. tearDown resets the static purchase list and
 * the stored key and email, because these outlive a single test.
 */
package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.google.android.material.navigation.NavigationView;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.StaticClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AnalyzerServer;

@RunWith(RobolectricTestRunner.class)
public class BillingFragmentTest {
    private static final String EMAIL = "member@example.com";

    @After
    public void tearDown() {
        ServerReplies.stop();
        // Static, so a purchase granted in one test would turn a later unpaid test into a paid
        // one.
        BillingClient.testPurchases.clear();
        StaticClass.AES256_KEY = "";
        SettingDBPreference.putString("email", "");
    }

    /**
     * Kept so a test can drive the activity's lifecycle after openBilling returns.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity openBilling() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_billing, 0);
        // Runs the navigation and the stub's posted connection callback before the test looks at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidPurchaseShowsCancelled() {
        SettingDBPreference.putString("email", EMAIL);
        MainActivity activity = openBilling();
        assertEquals(R.id.nav_billing, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        activity.findViewById(R.id.radioButtonInApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View purchase = activity.findViewById(R.id.buttonPurchase);
        assertEquals(View.VISIBLE, purchase.getVisibility());

        // testPurchases is empty here, so the stub answers the purchase flow with USER_CANCELED,
        // which the screen shows as billing_cancelled.
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.billing_cancelled), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void itemDetailsAreQueriedAfterTheAppReturnsFromTheBackground() {
        SettingDBPreference.putString("email", EMAIL);
        MainActivity activity = openBilling();
        // Goes from pause through restart back to resume, as when the app returns from the
        // background. The stub answers a details query with SERVICE_DISCONNECTED once
        // endConnection has run, so an empty result text afterwards means the query ran on a live
        // connection.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.radioButtonInApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) activity.findViewById(R.id.textViewBillingResult)).getText().toString());
    }

    @Test
    public void paidInAppPurchaseIsSentWithTheValidDateItComputed() throws Exception {
        AnalyzerServer.start(18631);
        // Counting starts before the activity opens, so the following await also waits for the
        // requests sent while the screen opens.
        ServerReplies.count();
        SettingDBPreference.putString("email", EMAIL);
        MainActivity activity = openBilling();
        ServerReplies.await();
        activity.findViewById(R.id.radioButtonInApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With a purchase in the list the stub answers OK and hands it over; purchaseTime is the
        // current time, the same base the expected date below is computed from.
        BillingClient.testPurchases.add(new Purchase("GPA.1234-5678", "roulette_inapp_one_day", "token-paid", System.currentTimeMillis()));
        activity.findViewById(R.id.buttonPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServerReplies.await();

        assertEquals(activity.getString(R.string.billing_purchase_success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Map<String, String> sent = AnalyzerServer.PURCHASES.get(AnalyzerServer.PURCHASES.size() - 1);
        assertEquals("token-paid", sent.get("purchaseToken"));
        // One day after now, formatted as yyyyMMdd: a purchase at 23:30 on day D expects day D+1.
        // Only these eight leading digits of inappValidDate are compared.
        String tomorrow = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        assertEquals(tomorrow, sent.get("inappValidDate").substring(0, 8));
        assertEquals("", sent.get("subValidDate"));
        // The global VALID_DATE keeps its value, so the date that was sent is computed apart from
        // this constant.
        assertEquals("20210101000000", GlobalConstants.VALID_DATE);
    }
}
