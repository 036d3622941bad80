/*
 * A one-frame effect tied to an ObstacleSprite, showing the gold effect texture while its alpha
 * counter runs from 1 to 0 and its scale counter from 0.6 to 0.4.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

class FadeEffectSprite extends CartoonSprite {
	final ObstacleSprite owner;
	private int[] frameIds = { R.drawable.gold_effect};
	private ElfCounter frameCounter = new ElfCounter(frameIds, 400, 400);
	/**
	 * The alpha counter is given the longer time values (700) against 400 for frame and scale.
	 */
	private ElfCounter fadeCounter = new ElfCounter(1.0f, 0.0f, 700, 700);
	private ElfCounter scaleCounter = new ElfCounter(0.6f, 0.4f,400,400);

	public FadeEffectSprite(ObstacleSprite owner, Scene scene,
			Frame parentFrame) {
		super(scene, parentFrame, ElfType.MEDIUM_SHOT_ABOVE);
		this.owner = owner;
		setFrameCounter(frameCounter);
		setAlphaCounter(fadeCounter);
		setScaleCounter(scaleCounter);
	
	}
}
