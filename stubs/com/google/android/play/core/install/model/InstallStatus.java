// Stand-in for Play Core in-app update: install statuses.
package com.google.android.play.core.install.model;

public interface InstallStatus {
	int INSTALLED = 4;
}
