/*
 * Shows a one-frame spark effect owned by a Rusher. Its frame, scale and alpha are driven by
 * counters handed to the CartoonSprite base. The scale counter is the growFadeGroup sequence and
 * the alpha counter is the shrinkFadeGroup sequence. No update override exists, so all animation
 * comes from the base class.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class SparkEffect extends CartoonSprite {
	final Rusher owner;
	
	private int[] frames = new int[] {483};
	
	private ElfCounter growCounter = new ElfCounter(0f, 1f, 100f, 100f);
	private ElfCounter fadeCounter = new ElfCounter(1f, 1f, 100f, 100f);
	
	private CounterSequence growFadeGroup = new CounterSequence(new FullCounter[] {
			growCounter, fadeCounter});
	
	private ElfCounter spriteCounter = new ElfCounter(frames, 200f, 200f);
	
	private ElfCounter shrinkCounter = new ElfCounter(0.8f, 0.8f, 100f, 100f);
	private ElfCounter fadeOutCounter = new ElfCounter(0.8f, 0f, 100f, 100f);
	
	private CounterSequence shrinkFadeGroup = new CounterSequence(new FullCounter[] {
			shrinkCounter, fadeOutCounter});

	public SparkEffect(Rusher owner, Scene stage, Frame board) {
		super(stage, board, ElfType.MEDIUM_SHOT_ABOVE);
		this.owner = owner;

		setFrameCounter(spriteCounter);
		setScaleCounter(growFadeGroup);
		setAlphaCounter(shrinkFadeGroup);
	}
}
