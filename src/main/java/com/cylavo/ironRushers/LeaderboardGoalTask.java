package com.cylavo.ironRushers;

/**
 * Submits the host's score, widened to double, under context 2.
 */
class LeaderboardGoalTask implements Runnable {
	final UiThreadTask task;

	LeaderboardGoalTask(final UiThreadTask parent) {
		task = parent;
	}

	@Override
	public void run() {

        com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) task.host.score,new Integer(2));
	}

}
