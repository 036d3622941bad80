package com.cylavo.ironRushers;

class SubmitScoreRunnable implements Runnable {
	final  ShowRatePaneTask task;

	SubmitScoreRunnable(ShowRatePaneTask task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		// Passes metres widened to double, together with a boxed Integer 4.
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded(
				(double) task.screen.game.metres, new Integer(4));
	}
}
