/*
 * Posts a ScoreloopSubmitTask built from this task to the activity's UI thread.
 */
package com.cylavo.ironRushers;

class ShowHelpTask implements Runnable {
	final ResultScreen screen;

	ShowHelpTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		screen.game.getActivity().runOnUiThread(new ScoreloopSubmitTask(this));
	}
}
