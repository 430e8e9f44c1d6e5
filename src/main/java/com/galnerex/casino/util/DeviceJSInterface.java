/*
 * Called from JavaScript in a web view. Each method wraps its arguments in a Message and posts it
 * to the given Handler, so the Handler's thread does the work. Message what 0 carries trend data,
 * and what 1 carries a point array with modelIndex in arg1.
 */
package com.galnerex.casino.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class DeviceJSInterface {
    private Context context;
    private Handler handler;

    public DeviceJSInterface(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @JavascriptInterface
    public void getDatas(String[] trendData){
        Message message = handler.obtainMessage(0);
        message.obj = trendData;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void getDatasIndex(String[] congPoint, int modelIndex){
        Message message = handler.obtainMessage(1);
        message.obj = congPoint;
        message.arg1 = modelIndex;
        handler.sendMessage(message);
    }

}
