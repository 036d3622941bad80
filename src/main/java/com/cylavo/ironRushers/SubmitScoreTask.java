package com.cylavo.ironRushers;

class SubmitScoreTask implements Runnable {
	final ShowShopTask owner;
	SubmitScoreTask(ShowShopTask r) { owner = r; }
	public void run()
	{	
		// Reports the distance (metres) as the score, in mode 1.
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded((double) owner.screen.game.metres, new Integer(1));
	}
}
