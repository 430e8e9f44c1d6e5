// Stand-in for Play Core in-app update: update flow types.
package com.google.android.play.core.install.model;

public interface AppUpdateType {
	int IMMEDIATE = 1;
}
