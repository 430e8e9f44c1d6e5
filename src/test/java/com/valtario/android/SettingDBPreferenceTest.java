/*
 * Round-trips string and boolean values through SettingDBPreference: an unset key gives the
 * caller's default, a second put replaces the first, and a blank string reads back as unset.
 */
package com.valtario.android;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingDBPreferenceTest {

    @After
    public void clear() {
        // Both keys are written over after the test, because stored values outlast it.
        SettingDBPreference.putString("test_name", "");
        SettingDBPreference.putString("test_flag", "");
    }

    @Test
    public void storesStringsAndBooleansInTheSettingTable() {
        assertEquals("none", SettingDBPreference.getString("test_name", "none"));
        assertEquals(true, SettingDBPreference.getBoolean("test_flag", true));
        SettingDBPreference.putString("test_name", "first");
        SettingDBPreference.putString("test_name", "second");
        SettingDBPreference.putBoolean("test_flag", false);
        assertEquals("second", SettingDBPreference.getString("test_name", "none"));
        assertEquals(false, SettingDBPreference.getBoolean("test_flag", true));
        // The value is only a space, which getString treats as no value, so the default comes
        // back.
        SettingDBPreference.putString("test_name", " ");
        assertEquals("none", SettingDBPreference.getString("test_name", "none"));
    }
}
