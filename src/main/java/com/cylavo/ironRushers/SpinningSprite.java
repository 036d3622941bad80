/*
 * Sprite showing frame 128, with a frame counter and a rotation counter handed to CartoonSprite.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

class SpinningSprite extends CartoonSprite {
	final ScrollingBackground owner;

	public SpinningSprite(ScrollingBackground owner, Scene s, Frame f, Layer k) {
		super(s, f, k);
		this.owner = owner;

		// Field initializers run after super and before this body, so frames and both counters
		// already exist here.
		setTextureId(frames[0]);

		setFrameCounter(frameCounter);
		setRotationCounter(rotationCounter);
	}

	private int[]		frames			= { 128, };
	private ElfCounter	frameCounter	= new ElfCounter(frames, 100.0F, Float.MAX_VALUE);
	private ElfCounter	rotationCounter	= new ElfCounter(0.0F, 360.0F, 5000.0F, Float.MAX_VALUE);
}
