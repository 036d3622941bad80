/*
 * Plays the dash speed-up sound through the pickup's host; BuffPickup posts it 200 after a
 * speed-up.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.R;

class DashSpeedUpTask implements Runnable {
	final BuffPickup pickup;

	DashSpeedUpTask(BuffPickup buffPickup) {
		pickup = buffPickup;
	}

	@Override
	public void run() {
		pickup.host.getSoundManager().playSound(R.raw.dashspeedup);
	}
}
