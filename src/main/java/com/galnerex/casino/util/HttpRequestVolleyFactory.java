/*
 * A singleton, created when the class loads, that holds one RequestQueue built from
 * BaseApplication.ApplicationObject. That context must already be set when the class is first
 * used. Every HttpRequestVolley it creates shares this queue.
 */
package com.galnerex.casino.util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.valtario.android.BaseApplication;

public class HttpRequestVolleyFactory {
    private static HttpRequestVolleyFactory instance;

    static {
        instance = new HttpRequestVolleyFactory();
    }
    
    public static HttpRequestVolleyFactory getInstance() {
        return instance;
    }

    private HttpRequestVolleyFactory() {
        requestQueue = Volley.newRequestQueue(BaseApplication.ApplicationObject);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public HttpRequestVolley createHttpRequestVolley() {
        return new HttpRequestVolley(requestQueue);
    }

    private RequestQueue requestQueue;
}
