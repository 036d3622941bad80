/*
 * Runnable wrapping one Rusher; each run makes exactly one call on it.
 */
package com.cylavo.ironRushers;

/**
 * Restores the owner's speed through resumeSpeed.
 */
class ResumeSpeedTask implements Runnable {
	final Rusher owner;
	ResumeSpeedTask(Rusher r) { owner = r; }
	public void run()
	{
		owner.resumeSpeed();
	}
}
