/*
 * Runnable that clears its Rusher's frozen flag when it runs, depending on flight.
 */
package com.cylavo.ironRushers;

class UnfreezeTask implements Runnable {
	final Rusher owner;
	UnfreezeTask(Rusher r) { owner = r; }
	public void run()
	{
		// A flying owner stays frozen; only a grounded one is unfrozen.
		if (!owner.flying)
			owner.frozen = false;
	}
}
