/*
 * Posts a SubmitScoreRunnable built from this task to the activity's UI thread.
 */
package com.cylavo.ironRushers;

class ShowRatePaneTask implements Runnable {
	final ResultScreen screen;

	ShowRatePaneTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		screen.game.getActivity().runOnUiThread(new SubmitScoreRunnable(this));
	}
}
