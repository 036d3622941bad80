/*
 * Runnable that ends one heavy buff on its Rusher and restores the world's gravity multiplier to 1
 * once no heavy buffs remain.
 */
package com.cylavo.ironRushers;

//countdown to ending the heavy buff
class HeavyBuffEndTask implements Runnable {
	final Rusher owner;
	HeavyBuffEndTask(Rusher r) { owner = r; }
	public void run()
	{
		// The count never goes below zero, and the multiplier resets only at zero.
		if (owner.heavyBuffs > 0)
			owner.heavyBuffs--;
		if (owner.heavyBuffs == 0)
			owner.world.gravityMultiplier = 1.0f;
	}
}
