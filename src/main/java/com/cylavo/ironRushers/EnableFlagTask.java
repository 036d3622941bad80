package com.cylavo.ironRushers;

/**
 * Only ever sets landed; nothing here clears it.
 */
class EnableFlagTask implements Runnable {
	final Rusher owner;
	EnableFlagTask(Rusher r) { owner = r; }
	public void run()
	{
		owner.landed = true;
	}
}
