/*
 * Art for a fly-buff pickup: one fixed frame set as its frame counter. Unlike the other pickup
 * sprites, it does not call update on that counter itself.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class FlyBuffSprite extends CartoonSprite {
	private int[] frameIds = new int[] { 460 };
	private ElfCounter counter = new ElfCounter(frameIds, 1000f, -1f);

	public FlyBuffSprite(GameWorld host, GameScene stage) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		setFrameCounter(counter);
	}
}
