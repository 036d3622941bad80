/*
 * When run, resets the owner's track bonusCounter to 1.5f, 1.0f, 500, 500.
 */
package com.cylavo.ironRushers;

//effect of bonusCounter
class ZoomEffectTask implements Runnable {
	final Rusher owner;
	ZoomEffectTask(Rusher r) { owner = r; }
	public void run()
	{
		owner.track.bonusCounter.configure(1.5f, 1.0f, 500, 500);
	}
}
