/*
 * Runnable that marks its Rusher as landed each time it runs.
 */
package com.cylavo.ironRushers;

/**
 * Only ever sets landed; nothing here clears it.
 */
class FlightEndTask implements Runnable {
	final Rusher owner;
	FlightEndTask(Rusher r) { owner = r; }
	public void run()
	{
		owner.landed = true;
	}
}
