/*
 * Art for a jump-buff pickup: one frame, with its counter set as the frame counter and stepped in
 * onUpdate after the base class update.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class JumpBuffSprite extends CartoonSprite {
	private int[] frameIds = new int[] { 465 };
	private ElfCounter counter = new ElfCounter(frameIds, 3000f, -1f);

	public JumpBuffSprite(GameWorld host, GameScene stage) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		setFrameCounter(counter);
	}

	@Override
	public void onUpdate(float timeInterval) {
		super.onUpdate(timeInterval);
		counter.update(timeInterval);
	}
}
