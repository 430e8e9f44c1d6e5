// Stand-in for Play Core in-app update: the install status told to install-state listeners.
package com.google.android.play.core.install;

public class InstallState {
	private final int installStatus;

	public InstallState(int installStatus) {
		this.installStatus = installStatus;
	}

	public int installStatus() {
		return installStatus;
	}
}
