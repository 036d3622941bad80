package com.cylavo.ironRushers;

//countdown to activating no extra speed
class CountdownSpeedReset implements Runnable {
	final Rusher owner;
	CountdownSpeedReset(Rusher r) { owner = r; }
	public void run()
	{
		// The count never goes below zero, and the multiplier resets only at zero.
		if (owner.heavyBuffs > 0)
			owner.heavyBuffs--;
		if (owner.heavyBuffs == 0)
			owner.world.gravityMultiplier = 1.0f;
	}
}
