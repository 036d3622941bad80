package com.cylavo.ironRushers;

/**
 * Submits coins, widened to double, under context 3.
 */
class LeaderboardCoinsTask implements Runnable {
	final ResultScreen screen;

	LeaderboardCoinsTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		// Submit the given score for the given value context to Scoreloop
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) screen.game.coins,new Integer(3));
	}
}
