/*
 * Art for a heavy-buff pickup: a one-frame animation that it steps itself after each base update.
 * It also keeps the host and scene it was built with.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class HeavyBuffSprite extends CartoonSprite {
	private int[] frameIds = new int[] { 495 };
	private ElfCounter counter = new ElfCounter(frameIds, 3000f, -1f);
	private GameScene stage;
	private GameWorld host;

	public HeavyBuffSprite(GameWorld host, GameScene stage) {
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
