/*
 * Runnable that ends a Rusher's jumpActive phase and switches it to hopping when no dash or flight
 * is in progress.
 */
package com.cylavo.ironRushers;

class SecondJumpTask implements Runnable {
	final Rusher owner;
	SecondJumpTask(Rusher r) { owner = r; }
	public void run()
	{
		// Hopping is set only when neither dashing nor flying; jumpActive always clears.
		if (!owner.dashing) {
			if (!owner.flying) {
				owner.hopping = true;
			}
		}
		owner.jumpActive = false;
	}
}
