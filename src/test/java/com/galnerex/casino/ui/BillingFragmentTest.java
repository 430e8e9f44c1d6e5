package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;

import com.galnerex.casino.roulette.MainActivity;
import com.galnerex.casino.roulette.R;
import com.google.android.material.navigation.NavigationView;
import com.valtario.android.SettingDBPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingFragmentTest {

    private MainActivity openBilling() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_billing, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidPurchaseShowsCancelled() {
        SettingDBPreference.putString("email", "member@example.com");
        MainActivity activity = openBilling();
        assertEquals(R.id.nav_billing, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        activity.findViewById(R.id.radioButtonInApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View purchase = activity.findViewById(R.id.buttonPurchase);
        assertEquals(View.VISIBLE, purchase.getVisibility());

        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.billing_cancelled), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
