/*
 * Sprite tied to a Rusher that sets off in a random direction through an AcceleratedCounter, with
 * one texture id for frames and a two-stage sequence for scale.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.AcceleratedCounter;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class SparkleEffect extends CartoonSprite {
	final Rusher owner;
	private int[] textureIds = {457};
	private ElfCounter sizeCounter = new ElfCounter (textureIds, 700, 700);
	private ElfCounter alphaCounter = new ElfCounter (1, 1, 500, 500);
	private ElfCounter scaleCounter = new ElfCounter (1, 0, 200, 200);
	private CounterSequence effectGroup = 
			new CounterSequence(new FullCounter[]{alphaCounter, scaleCounter});
	private AcceleratedCounter mover;
	private GameWorld game;
	
	public SparkleEffect(Rusher o, GameWorld w, Frame f) {
		super(w, f, ElfType.MEDIUM_SHOT_BELOW);
		owner = o;
		game = w;
		
		// random start direction, always thrown backwards
		double angle = Math.random() * 2 * Math.PI;
		// dx1 lies between -90 and -60 and dy1 between -10 and 50; an angle of π/2 gives dx1 -90
		// and dy1 20.
		float dx1 = (float) -Math.abs(30f * Math.sin(angle)) - 60f;
		float dy1 = (float) (30f * Math.cos(angle) + 20f);
		
		mover = new AcceleratedCounter(dx1, dy1, -1000, 0, -100, 0, 1000);
		setMotionCounter(mover);
		setFrameCounter(sizeCounter);
		// The sequence built from alphaCounter and scaleCounter goes to the scale, not the alpha.
		setScaleCounter(effectGroup);
	}
}
