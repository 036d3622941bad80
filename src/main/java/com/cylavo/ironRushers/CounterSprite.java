/*
 * Shows a sprite, centred horizontally, whose frame set is picked by a type code and whose height
 * is driven by a chain of three timed counters. The constructor plays a sound, picks one of four
 * single-frame counters and places the sprite at y 509. Each update then advances the chain and
 * copies its current value into y before the base update runs.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class CounterSprite extends CartoonSprite {
	final MenuLayer owner;
	private int[] lowFrames = { 196 };
	private int[] midFrames = { 178 };
	private int[] highFrames = { 194 };
	private int[] topFrames = { 169 };

	private ElfCounter midCounter = new ElfCounter(midFrames, 2000.0F, 2000.0F);
	private ElfCounter lowCounter = new ElfCounter(lowFrames, 2000.0F, 2000.0F);
	private ElfCounter highCounter = new ElfCounter(highFrames, 2000.0F, 2000.0F);
	private ElfCounter topCounter = new ElfCounter(topFrames, 2000.0F, 2000.0F);

	// vertical movement: slide in, hold, slide out
	private ElfCounter nearCounter = new ElfCounter(509.0F, 452.0F, 300.0F, 300.0F);
	private ElfCounter bigCounter = new ElfCounter(452.0F, 452.0F, 1400.0F, 1400.0F);
	private ElfCounter farCounter = new ElfCounter(452.0F, 509.0F, 300.0F, 300.0F);

	/**
	 * The end value of each counter equals the start value of the next (452 between the first and
	 * second, 452 between the second and third), so y has no jump between stages.
	 */
	private CounterSequence counterGroup = new CounterSequence(new FullCounter[] {nearCounter, bigCounter, farCounter});
	
	public CounterSprite(MenuLayer owner, GameWorld parentScene, Frame textureSheet, int type) {
		super(parentScene, textureSheet, ElfType.FOREGROUND_ABOVE);		
		this.owner = owner;
		parentScene.getSoundManager().playSound(R.raw.brokenrecord);
		// Type codes map as 1 to midCounter, 2 to lowCounter, 3 to highCounter and 4 to
		// topCounter; any other value sets no frame counter here.
		if (type == 1) {
			this.setFrameCounter(midCounter);
		} else if (type == 2) {
			this.setFrameCounter(lowCounter);
		} else if (type == 3) {
			this.setFrameCounter(highCounter);
		} else if (type == 4) {
			this.setFrameCounter(topCounter);
		}
		
		// 509 matches nearCounter's first value, so the sprite starts where the movement begins.
		this.setPosition(LayoutConstants.SCREEN_SIZE.x / 2, 509.0F);
	}

	@Override
	public void onUpdate(float deltaTime) {
		this.counterGroup.update(deltaTime);
		this.setPosition(LayoutConstants.SCREEN_SIZE.x / 2, counterGroup.getFloatValue());
		super.onUpdate(deltaTime);
	}
}
