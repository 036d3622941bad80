/*
 * Posts a ScoreSubmitTask built from this task to the activity's UI thread.
 */
package com.cylavo.ironRushers;

class ShowResultTask implements Runnable {
	final ResultScreen screen;

	ShowResultTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		screen.game.getActivity().runOnUiThread(new ScoreSubmitTask(this));
	}
}
