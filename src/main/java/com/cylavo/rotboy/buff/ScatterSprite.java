/*
 * Spark of a BuffGroup burst that flies off in a random direction while showing one frame. It
 * stays opaque for 500, then fades out over 200.
 */
package com.cylavo.rotboy.buff;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.AcceleratedCounter;
import talroVel.extend.count.Counter;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;

class ScatterSprite extends CartoonSprite {
	final BuffGroup owner;

	private int[] frameIds = new int[] { 457 };
	private ElfCounter animCounter = new ElfCounter(frameIds, 700f, 700f);
	/**
	 * Here growCounter holds alpha at 1 as the first step of the fade sequence.
	 */
	private ElfCounter growCounter = new ElfCounter(1f, 1f, 500f, 500f);
	private ElfCounter fadeCounter = new ElfCounter(1f, 0f, 200f, 200f);
	private CounterSequence fadeSequence = new CounterSequence(new Counter[] { growCounter,
			fadeCounter });
	private AcceleratedCounter scatterMotion;

	public ScatterSprite(BuffGroup buffGroup, Scene scene, Frame frame) {
		super(scene, frame, ElfType.MEDIUM_SHOT);
		owner = buffGroup;

		// fly off in a random direction
		double randomAngle = Math.PI * 2 * Math.random();
		// Both vector pairs use the same angle, so the second pair is double the first in the same
		// direction. An angle of 0 gives (0, 60) and (0, 120).
		scatterMotion = new AcceleratedCounter((float) (60 * Math.sin(randomAngle)),
				(float) (60 * Math.cos(randomAngle)),
				(float) (120 * Math.sin(randomAngle)),
				(float) (120 * Math.cos(randomAngle)), -100f, 0f, 1000f);
		setMotionCounter(scatterMotion);
		setFrameCounter(animCounter);
		setAlphaCounter(fadeSequence);
	}

}
