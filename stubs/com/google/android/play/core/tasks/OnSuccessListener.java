// Stand-in for Play Core tasks: the listener a task tells its result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<TResult> {
	void onSuccess(TResult result);
}
