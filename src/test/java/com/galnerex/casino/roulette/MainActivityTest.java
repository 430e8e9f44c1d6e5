/*
 * Robolectric tests of the roulette main activity. Start-up must land on home with the header
 * showing the localized valid date in yellow. Drawer items lead to setting, to login for billing,
 * and back to home, while the page item starts an external view intent.
 */
package com.galnerex.casino.roulette;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.util.StaticUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithValidDateInHeader() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets posted work finish before the asserts read navigation and
        // header state.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        TextView validDate = activity.findViewById(R.id.textViewValidDateValue);
        // Expected text comes from the same formatter and global, so the check holds in any device
        // locale.
        assertEquals(StaticUtils.convertLocalizedTime(GlobalConstants.VALID_DATE), validDate.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorYellow), validDate.getCurrentTextColor());
    }

    @Test
    public void drawerNavigatesAndBillingAsksForLoginFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Pairs of menu item and expected destination; per the test name, billing asks for login
        // first.
        int[][] itemToDestination = {{R.id.nav_setting, R.id.nav_setting}, {R.id.nav_billing, R.id.nav_login}, {R.id.nav_home, R.id.nav_home}};
        for (int[] pair : itemToDestination) {
            // Order matters: each step starts from the destination the previous step reached.
            navigationView.getMenu().performIdentifierAction(pair[0], 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pair[1], navController.getCurrentDestination().getId());
        }

        navigationView.getMenu().performIdentifierAction(R.id.facebook_page, 0);
        // This item starts an activity instead of navigating, so the intent is read from the
        // activity shadow.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.facebook.com/examplepage", intent.getDataString());
    }
}
