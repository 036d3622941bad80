/*
 * Runnable that retires one slow buff from a Rusher. When the last one ends, it scales the
 * player's RUN and RUNAFTERGOFLOOR counter durations by the world's slowDownRatio and clears the
 * world's slow-down values.
 */
package com.cylavo.ironRushers;

import talroVel.extend.count.ElfCounter;

//counts down; at zero restores the run counters and resets the slow-down ratio
class SlowBuffEndTask implements Runnable {
	final Rusher owner;
	SlowBuffEndTask(Rusher r) { owner = r; }
	public void run()
	{		
		// Each run uses up one slow buff; the durations and multipliers change only when it
		// reaches zero.
		if (owner.slowBuffs > 0)
			owner.slowBuffs--;
		if (owner.slowBuffs == 0)
		{
			// The counters come from owner.track.player's state machine. For example, a duration
			// of 0.25 with slowDownRatio 2 becomes 0.5.
			ElfCounter temp1 = owner.track.player.stateMachine.getCounter(State.RUN);
			ElfCounter temp2 = owner.track.player.stateMachine.getCounter(State.RUNAFTERGOFLOOR);
			
			// Must run while slowDownRatio still holds its boosted value; after the reset below
			// it is 1.
			temp1.setDuration(temp1.getDuration() * owner.world.slowDownRatio);
			temp2.setDuration(temp2.getDuration() * owner.world.slowDownRatio);
			
			owner.world.slowDownAmount = 0.0f;
			owner.world.slowDownRatio = 1.0f;
		}
	}
}
