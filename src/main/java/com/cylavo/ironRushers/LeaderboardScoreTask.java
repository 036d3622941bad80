package com.cylavo.ironRushers;

/**
 * Submits the metres as a double under context 7; ShowNoticeTask posts it to the UI thread.
 */
class LeaderboardScoreTask implements Runnable {
	final ShowNoticeTask task;

	LeaderboardScoreTask(final ShowNoticeTask parent) {
		task = parent;
	}

	@Override
	public void run() {
	       // Submit the given score for the given value context to Scoreloop
        com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) task.screen.game.metres,new Integer(7));
	}


}
