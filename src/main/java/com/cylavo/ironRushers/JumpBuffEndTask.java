/*
 * Runnable that ends one jump buff on its Rusher and restores the world's jump speed multiplier to
 * 1 once no jump buffs remain.
 */
package com.cylavo.ironRushers;

//countdown to ending the jump buff
class JumpBuffEndTask implements Runnable {
	final Rusher owner;
	JumpBuffEndTask(Rusher r) { owner = r; }
	public void run()
	{
		// The count never goes negative, and the jump speed multiplier resets only at zero.
		if (owner.jumpBuffs > 0)
			owner.jumpBuffs--;
		if (owner.jumpBuffs == 0)
			owner.world.jumpSpeedMultiplier = 1.0f;
	}
}
