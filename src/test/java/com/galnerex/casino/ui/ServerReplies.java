/*
 * Lets a test wait for the app's Volley traffic. count must run before the requests to be awaited
 * are queued, since only events seen by the listener fill the set; stop in tearDown removes the
 * listener again.
 */
package com.galnerex.casino.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galnerex.casino.util.HttpRequestVolleyFactory;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Volley answers on its own threads, then on the main looper: keeps the requests queued since count() and not yet finished, and waits for them
public class ServerReplies {
    /**
     * A concurrent set, because the queue's event callbacks write it while await reads it in a
     * loop.
     */
    static final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();
    static final RequestQueue.RequestEventListener counter = new RequestQueue.RequestEventListener() {
        @Override
        public void onRequestEvent(Request<?> request, int event) {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.remove(request);
        }
    };

    public static void count() {
        HttpRequestVolleyFactory.getInstance().getRequestQueue().addRequestEventListener(counter);
    }

    public static void stop() {
        HttpRequestVolleyFactory.getInstance().getRequestQueue().removeRequestEventListener(counter);
    }

    public static void await() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for at most 500 rounds of 10 ms, about five seconds. If requests are still pending
        // then, await returns anyway and the test's own assertions report the failure.
        for (int i = 0; i < 500 && !pending.isEmpty(); i++) {
            Thread.sleep(10);
            // Idles the main looper each round so that replies posted there are handled, including
            // any follow-up request they queue.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle handles whatever the final request posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
