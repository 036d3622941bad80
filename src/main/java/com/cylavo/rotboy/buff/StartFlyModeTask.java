/*
 * Plays the fly-mode start sound through the pickup's host; BuffPickup posts it 600 after a fly
 * pickup.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.R;

class StartFlyModeTask implements Runnable {
	final BuffPickup pickup;

	StartFlyModeTask(BuffPickup buffPickup) {
		pickup = buffPickup;
	}

	@Override
	public void run() {
		pickup.host.getSoundManager().playSound(R.raw.startflymode);
	}
}
