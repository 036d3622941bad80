/*
 * Stand-in for the Scoreloop UI SDK class com.scoreloop.client.android.ui.ScoreloopManagerSingleton.
 * Like the SDK, get() fails until init(Context) has run.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {

	private static ScoreloopManager manager;

	public static synchronized void init(Context context) {
		if (manager == null) {
			manager = new ScoreloopManager();
		}
	}

	public static synchronized ScoreloopManager get() {
		if (manager == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init() has not been called");
		}
		return manager;
	}

	public static synchronized void destroy() {
		manager = null;
	}
}
