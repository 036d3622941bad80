/*
 * Stand-in for the Scoreloop UI SDK entry class com.scoreloop.client.android.ui.a (obfuscated):
 * a(int) sets the icon the leaderboard screen shows.
 */
package com.scoreloop.client.android.ui;

public class a {

	static int iconId;

	public static void a(int iconResourceId) {
		iconId = iconResourceId;
	}
}
