/*
 * Runnable that retires one speed-up buff from a Rusher. When the last one ends, it scales the
 * player's RUN and RUNAFTERGOFLOOR counter durations by the world's speedUpRatio and clears the
 * world's speed-up values.
 */
package com.cylavo.ironRushers;

import talroVel.extend.count.ElfCounter;

//counts down; at zero restores the run counters and resets the speed-up ratio
class SpeedUpBuffEndTask implements Runnable {
	final Rusher owner;
	SpeedUpBuffEndTask(Rusher r) { owner = r; }
	public void run()
	{		
		// Each run uses up one speed-up buff; the durations and multipliers change only when it
		// reaches zero.
		if (owner.speedUpBuffs > 0)
			owner.speedUpBuffs--;
		if (owner.speedUpBuffs == 0)
		{
			// The counters come from owner.track.player's state machine. For example, a duration
			// of 0.5 with speedUpRatio 1.5 becomes 0.75.
			ElfCounter temp1 = owner.track.player.stateMachine.getCounter(State.RUN);
			ElfCounter temp2 = owner.track.player.stateMachine.getCounter(State.RUNAFTERGOFLOOR);
			
			// Must run while speedUpRatio still holds its boosted value; after the reset below
			// it is 1.
			temp1.setDuration(temp1.getDuration() * owner.world.speedUpRatio);
			temp2.setDuration(temp2.getDuration() * owner.world.speedUpRatio);
			
			owner.world.speedUpBonus = 0.0f;
			owner.world.speedUpRatio = 1.0f;
		}
	}
}
