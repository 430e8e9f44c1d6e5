/*
 * Publishes the application instance in a static field during process start-up, so code without a
 * Context can reach one.
 */
package com.valtario.android;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
	/**
	 * Null until onCreate has run.
	 */
	public static Context ApplicationObject;

	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationObject = this;
	}
}
