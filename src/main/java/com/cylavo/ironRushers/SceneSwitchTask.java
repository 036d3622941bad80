/*
 * Task that, each time it runs, adds a new ResultScreen to the rusher's world.
 */
package com.cylavo.ironRushers;

class SceneSwitchTask implements Runnable {
	final Rusher owner;
	SceneSwitchTask(Rusher r) { owner = r; }
	public void run()
	{
		owner.world.addFrame(new ResultScreen(owner.world));
	}
}
