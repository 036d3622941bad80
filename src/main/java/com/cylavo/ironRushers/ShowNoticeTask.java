package com.cylavo.ironRushers;

/**
 * Posts LeaderboardScoreTask, which submits the metres, to the UI thread.
 */
class ShowNoticeTask implements Runnable {
	final ResultScreen screen;

	ShowNoticeTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		screen.game.getActivity().runOnUiThread(new LeaderboardScoreTask(this));
	}
}
