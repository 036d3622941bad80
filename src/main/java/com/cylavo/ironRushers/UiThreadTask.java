/*
 * Moves work onto the Android UI thread: run only schedules a LeaderboardGoalTask there through
 * the activity, passing itself as that task's owner.
 */
package com.cylavo.ironRushers;

class UiThreadTask implements Runnable {
	final ResultScreen host;
	UiThreadTask(ResultScreen host) {
		this.host = host;
	}
	
	@Override
	public void run() {
		host.game.getActivity()
			.runOnUiThread(new LeaderboardGoalTask(this));
	}
}
