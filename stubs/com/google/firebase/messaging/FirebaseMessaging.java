// Stand-in for Firebase Messaging: no push service here; the token is an id generated once and kept in the app's preferences.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
	private static final FirebaseMessaging instance = new FirebaseMessaging();

	public static FirebaseMessaging getInstance() {
		return instance;
	}

	public Task<String> getToken() {
		SharedPreferences preferences = ActivityThread.currentApplication()
				.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
		String token = preferences.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			preferences.edit().putString("token", token).apply();
		}
		// Already completed, unlike Firebase, which fetches the token asynchronously.
		return Tasks.forResult(token);
	}
}
