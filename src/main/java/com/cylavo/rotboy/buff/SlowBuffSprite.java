/*
 * Art for a slow-buff pickup: a single frame whose counter is set as the frame counter and stepped
 * in onUpdate after the base class update.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class SlowBuffSprite extends CartoonSprite {
	private int[] frameIds = new int[] { 453 };
	private ElfCounter counter = new ElfCounter(frameIds, 1000f, -1f);
	private GameScene stage;
	private GameWorld host;

	public SlowBuffSprite(GameWorld host, GameScene stage) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		setFrameCounter(counter);
		this.stage = stage;
		this.host = host;
	}

	@Override
	public void onUpdate(float timeInterval) {
		super.onUpdate(timeInterval);
		counter.update(timeInterval);
	}
}
