package com.cylavo.ironRushers;

/**
 * Submits metres as a double under context 7, the same as LeaderboardScoreTask.
 */
class LeaderboardDistanceScoreTask implements Runnable {
	final ResultScreen screen;

	LeaderboardDistanceScoreTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
	       // Submit the given score for the given value context to Scoreloop
        com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) screen.game.metres,new Integer(7));
	}


}
