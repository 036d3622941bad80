/*
 * Stand-in for the Scoreloop UI SDK entry class com.scoreloop.client.android.ui.a (obfuscated):
 * a(int) sets the icon the leaderboard screen shows, a(Context) starts the client, b() gives the
 * score manager and c() shuts the client down. No network: scores stay in this process.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;

public class a {

	static int iconId;

	public static void a(int iconResourceId) {
		iconId = iconResourceId;
	}

	public static void a(Context context) {
		ScoreloopManagerSingleton.init(context);
	}

	public static ScoreloopManager b() {
		return ScoreloopManagerSingleton.get();
	}

	public static void c() {
		ScoreloopManagerSingleton.destroy();
	}
}
