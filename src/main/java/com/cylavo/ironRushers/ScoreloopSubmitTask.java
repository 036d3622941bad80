/*
 * Reports the help task's screen score to Scoreloop as a double, with mode value 8.
 */
package com.cylavo.ironRushers;

class ScoreloopSubmitTask implements Runnable {
	final ShowHelpTask owner;
	ScoreloopSubmitTask(ShowHelpTask r) { owner = r; }
	public void run()
	{
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) owner.screen.score, new Integer(8));
	}
}
