/*
 * Sprite tied to a Rusher and driven by three counters set in the constructor: one texture id for
 * frames, a two-stage sequence for alpha and a two-stage sequence for scale.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class EffectSprite extends CartoonSprite {
	final Rusher owner;
	private int[] textureIds = {459};
	private ElfCounter fadeInCounter = new ElfCounter (0, 1, 100, 100);
	private ElfCounter fadeOutCounter = new ElfCounter (1, 1, 100, 100);
	private CounterSequence fadeGroup = 
			new CounterSequence(new FullCounter[]{fadeInCounter, fadeOutCounter});
	private ElfCounter spinCounter = new ElfCounter (textureIds, 200, 200);
	private ElfCounter scaleUpCounter = new ElfCounter (0.8f, 0.8f, 100, 100);
	private ElfCounter scaleDownCounter = new ElfCounter (0.8f, 0, 100, 100);
	private CounterSequence scaleGroup = 
			new CounterSequence(new FullCounter[]{scaleUpCounter, scaleDownCounter});
	
	public EffectSprite(Rusher o, Scene r, Frame f) {
		super(r, f, ElfType.MEDIUM_SHOT_ABOVE);
		owner = o;
		
		// Frames, alpha and scale each get their own counter, so one can be retuned without
		// touching the others; every alpha and scale stage is built with 100, 100.
		setFrameCounter(spinCounter);
		setAlphaCounter(fadeGroup);
		setScaleCounter(scaleGroup);
	}
}
