package com.galnerex.casino.roulette;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.util.StaticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithValidDateInHeader() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        TextView validDate = activity.findViewById(R.id.textViewValidDateValue);
        assertEquals(StaticUtils.convertLocalizedTime(GlobalConstants.VALID_DATE), validDate.getText().toString());
    }
}
