/*
 * Runnable that starts Scoreloop's LeaderboardsScreenActivity from the stored MainActivity,
 * passing the int extra "mode" set to 0.
 */
package com.cylavo.ironRushers;

import android.content.Intent;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

class OpenLeaderboardRunnable implements Runnable {
	final MainActivity activity;

	OpenLeaderboardRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		final Intent intent = new Intent(activity,
				LeaderboardsScreenActivity.class);
		intent.putExtra("mode", 0);
		activity.startActivity(intent);
	}
}
