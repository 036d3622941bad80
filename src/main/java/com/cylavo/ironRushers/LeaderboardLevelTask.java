package com.cylavo.ironRushers;

/**
 * Submits coins, widened to double, under context 0.
 */
class LeaderboardLevelTask implements Runnable {
	final ResultScreen screen;

	LeaderboardLevelTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
			// Submit the given score for the given value context to Scoreloop
			com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) screen.game.coins,new Integer(0));
	}
}
