/*
 * Sends POST requests through a shared Volley RequestQueue and passes every result to the one
 * HttpCallback set on the instance. The JSON variants send a JSONObject body. connectWithPost
 * sends form-encoded fields and parses the string reply into a JSONObject. setHttpCallBack must be
 * called before any reply arrives, because the listeners call httpCallback directly.
 */
package com.galnerex.casino.util;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class HttpRequestVolley {
    private HttpCallback httpCallback;

    /**
     * onResponse may receive null when a form POST's reply cannot be parsed as JSON.
     */
    public interface HttpCallback {
        void onResponse(JSONObject jsonObject);
        void onError(VolleyError volleyError);
    }
    
    public HttpRequestVolley(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void setHttpCallBack(HttpCallback callBack) {
        httpCallback = callBack;
    }
    
    /**
     * These listeners are fields shared by every request from this instance, so concurrent
     * requests all report to the same callback.
     */
    Response.Listener<JSONObject> jsonObjectListenerResponse = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject jsonObject) {
            httpCallback.onResponse(jsonObject);
        }
    };
    
    Response.ErrorListener errorListenerResponse = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            httpCallback.onError(error);
        }
    };
    
    /**
     * Does nothing with the events it receives.
     */
    RequestQueue.RequestEventListener requestEventListener = new RequestQueue.RequestEventListener() {
        @Override
        public void onRequestEvent(Request<?> request, int event) {
        }
    };
    
    public void connectWithPostByJson(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, jsonObjectListenerResponse, errorListenerResponse);   
        // Caching is turned off so that each POST goes to the network.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.addRequestEventListener(requestEventListener);
        requestQueue.add(jsonObjectRequest);
    }
    
    public void connectWithPostByJson(String url, JSONObject parameter) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, parameter, jsonObjectListenerResponse, errorListenerResponse);   
        jsonObjectRequest.setShouldCache(false);
        requestQueue.addRequestEventListener(requestEventListener);
        requestQueue.add(jsonObjectRequest);
    }
    
    /**
     * Each value is converted with String.valueOf, so {count=3} is sent as {"count":"3"} and a
     * null value becomes "null". If building the object throws, the error is only printed, no
     * request is sent and the callback is never called.
     */
    public void connectWithPostByJson(String url, Map<String, Object> parameters) {
        try {
            JSONObject jsonObjectParam = new JSONObject();
            for(String key : parameters.keySet()) {
                jsonObjectParam.put(key, String.valueOf(parameters.get(key)));
            }
            connectWithPostByJson(url, jsonObjectParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    Response.Listener<String> stringListenerResponse = new Response.Listener<String>() {
        @Override
        public void onResponse(String jsonString) {
            JSONObject jsonObject = null;
            try {
                // When parsing fails, jsonObject stays null and is still passed to the callback.
                jsonObject = new JSONObject(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpCallback.onResponse(jsonObject);
        }
    };
	
    public void connectWithPost(String url, Map<String, String> params) {
        StringParamRequest stringParamRequest = new StringParamRequest(Request.Method.POST, url, stringListenerResponse, errorListenerResponse, params);
        stringParamRequest.setShouldCache(false);
        // The first attempt times out after 10000 ms, and retries use Volley's default count and
        // backoff multiplier.
        stringParamRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.addRequestEventListener(requestEventListener);
        requestQueue.add(stringParamRequest);
    }
    
    private RequestQueue requestQueue;

    /**
     * Supplies the map through getParams, which Volley encodes as the form body using the charset
     * from getBodyContentType.
     */
    class StringParamRequest extends StringRequest {
        private Map<String, String> parameter;

		public StringParamRequest(int method, String url,
				Response.Listener listener, Response.ErrorListener errorListener,
				Map<String, String> parameter) {
			super(method, url, listener, errorListener);
            this.parameter = parameter;
		}

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return this.parameter;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Every request sends only this header, in addition to the content type set on the
            // body.
            Map<String, String> headers = new TreeMap<String, String>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
        }
        
        @Override
        public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=utf-8";
        }
    }
}
