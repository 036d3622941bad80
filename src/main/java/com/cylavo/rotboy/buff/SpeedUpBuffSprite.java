/*
 * Art for a speed-up pickup: one frame on a counter built with 1600, where the sibling sprites use
 * 1000 or 3000, stepped after the base update.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class SpeedUpBuffSprite extends CartoonSprite {
	private int[] frameIds = new int[] { 461 };
	private ElfCounter counter = new ElfCounter(frameIds, 1600f, -1f);

	public SpeedUpBuffSprite(GameWorld host, GameScene stage) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		setFrameCounter(counter);
	}

	@Override
	public void onUpdate(float timeInterval) {
		super.onUpdate(timeInterval);
		counter.update(timeInterval);
	}
}
