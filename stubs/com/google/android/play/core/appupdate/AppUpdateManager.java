// Stand-in for Play Core in-app update: no store here, so no update is available; install-state listeners are kept and told of state changes.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
	private static final List<InstallStateUpdatedListener> listeners = new ArrayList<InstallStateUpdatedListener>();

	AppUpdateManager() {
	}

	public Task<AppUpdateInfo> getAppUpdateInfo() {
		return new Task<AppUpdateInfo>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
	}

	/**
	 * Never starts an update flow and always returns false, whereas Play Core returns true when it
	 * starts the requested flow.
	 */
	public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
		return false;
	}

	public void registerListener(InstallStateUpdatedListener listener) {
		listeners.add(listener);
	}

	public void unregisterListener(InstallStateUpdatedListener listener) {
		listeners.remove(listener);
	}

	public static void installStatusChanged(int installStatus) {
		InstallState state = new InstallState(installStatus);
		for (InstallStateUpdatedListener listener : listeners) {
			listener.onStateUpdate(state);
		}
	}
}
