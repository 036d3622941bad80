package com.cylavo.ironRushers;

import talroVel.extend.count.ElfCounter;

//counts down; at zero restores the run counters and resets the coin multiplier
class ScoreBoostEndTask implements Runnable {
	final Rusher owner;
	ScoreBoostEndTask(Rusher r) { owner = r; }
	public void run()
	{		
		// Each run uses up one extraSpeed; the durations and multipliers change only when it
		// reaches zero.
		if (owner.extraSpeed > 0)
			owner.extraSpeed--;
		if (owner.extraSpeed == 0)
		{
			ElfCounter temp1 = owner.track.player.stateMachine.getCounter(State.RUN);
			ElfCounter temp2 = owner.track.player.stateMachine.getCounter(State.RUNAFTERGOFLOOR);
			
			// Must run while coinMultiplier still holds its boosted value; after the reset below
			// it is 1.
			temp1.setDuration(temp1.getDuration() * owner.world.coinMultiplier);
			temp2.setDuration(temp2.getDuration() * owner.world.coinMultiplier);
			
			owner.world.coinBoostLeft = 0.0f;
			owner.world.coinMultiplier = 1.0f;
		}
	}
}
