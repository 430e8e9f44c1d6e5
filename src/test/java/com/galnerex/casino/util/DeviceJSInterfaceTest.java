/*
 * Checks that the page-facing calls of DeviceJSInterface do not act directly but hand their data
 * to the given Handler as messages. Each message is turned into text on the main looper and then
 * compared.
 */
package com.galnerex.casino.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceJSInterfaceTest {

    @Test
    public void pageCallsArePostedToTheHandler() {
        final StringBuilder received = new StringBuilder();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Records what, the string array in obj and arg1. Trace: getDatas gives what 0
                // with arg1 0, and getDatasIndex gives what 1 with its index 2 in arg1.
                received.append(msg.what).append(Arrays.toString((String[]) msg.obj)).append(msg.arg1).append(' ');
            }
        };
        DeviceJSInterface jsInterface = new DeviceJSInterface(RuntimeEnvironment.getApplication(), handler);
        jsInterface.getDatas(new String[] {"P", "B"});
        jsInterface.getDatasIndex(new String[] {"3"}, 2);
        // The messages are only handled once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0[P, B]0 1[3]2 ", received.toString());
    }
}
