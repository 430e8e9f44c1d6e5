/*
 * Checks that ThreadContext keeps its locale per thread. Each run reads the values with nothing
 * set, then sets Korean, then Japanese without a country, then null. A second thread must see the
 * same sequence, so nothing the first thread set carries over.
 */
package com.valtario.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ThreadContextTest {

    @Test
    public void localeIsKeptPerThread() throws Exception {
        final StringBuilder seen = new StringBuilder();
        Runnable job = new Runnable() {
            public void run() {
                seen.append(ThreadContext.getLocale()).append(' ').append(ThreadContext.getLanguageCountry());
                ThreadContext.setLocale(Locale.KOREA);
                seen.append(" | ").append(ThreadContext.getLanguage()).append(' ').append(ThreadContext.getLanguageCountry());
                // A locale with no country prints as just ja.
                ThreadContext.setLocale(new Locale("ja"));
                seen.append(" | ").append(ThreadContext.getLanguage()).append(' ').append(ThreadContext.getLocale());
                // Null clears the setting, so the thread reads en and en_US again, as it did when
                // nothing was set.
                ThreadContext.setLocale(null);
                seen.append(" | ").append(ThreadContext.getLanguage()).append(' ').append(ThreadContext.getLanguageCountry());
            }
        };
        // fresh threads, so the test's own thread keeps no locale
        Thread first = new Thread(job);
        first.start();
        first.join();
        seen.append(" / ");
        Thread second = new Thread(job);
        second.start();
        second.join();
        assertEquals("en_US en_US | ko ko_KR | ja ja | en en_US / en_US en_US | ko ko_KR | ja ja | en en_US", seen.toString());
    }
}
