/*
 * Posts a SubmitScoreTask built from this task to the activity's UI thread.
 */
package com.cylavo.ironRushers;

class ShowShopTask implements Runnable {
	final ResultScreen screen;

	ShowShopTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		screen.game.getActivity().runOnUiThread(new SubmitScoreTask(this));
	}
}
