/*
 * Reports the score held by the host's screen to the Scoreloop manager as a finished game,
 * converted to double and passed with the fixed Integer 5.
 */
package com.cylavo.ironRushers;

class ScoreSubmitTask implements Runnable {
	final ShowResultTask host;
	ScoreSubmitTask(ShowResultTask host) {
		this.host = host;
	}
	
	@Override
	public void run() {
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double)host.screen.score, new Integer(5));
	}
}
