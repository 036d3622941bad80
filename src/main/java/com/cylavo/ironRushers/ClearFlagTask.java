package com.cylavo.ironRushers;

class ClearFlagTask implements Runnable {
	final Rusher owner;
	ClearFlagTask(Rusher r) { owner = r; }
	public void run()
	{
		// A flying owner stays frozen; only a grounded one is unfrozen.
		if (!owner.flying)
			owner.frozen = false;
	}
}
