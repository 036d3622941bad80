package com.cylavo.ironRushers;

/**
 * Restores the owner's speed through resumeSpeed.
 */
class RestartTask implements Runnable {
	final Rusher owner;
	RestartTask(Rusher r) { owner = r; }
	public void run()
	{
		owner.resumeSpeed();
	}
}
