/*
 * Second layer of a BuffGroup burst, timed like the aura but capped at 0.7. Scale and alpha each
 * run a two-step sequence totalling 700.
 */
package com.cylavo.rotboy.buff;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.Counter;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;

class PulseSprite extends CartoonSprite {
	final BuffGroup owner;

	private int[] frameIds = new int[] { 507 };
	/**
	 * Scale rises from 0 to 0.7 over 200, then holds at 0.7 for 500.
	 */
	private ElfCounter growCounter = new ElfCounter(0f, .7f, 200f, 200f);
	private ElfCounter shrinkCounter = new ElfCounter(.7f, .7f, 500f, 500f);
	private CounterSequence growSequence = new CounterSequence(new Counter[] { growCounter, shrinkCounter });
	private ElfCounter animCounter = new ElfCounter(frameIds, 700f, 700f);
	/**
	 * Alpha instead fades in over 500 and out over 200, so it peaks at 0.7 just as it starts to
	 * vanish.
	 */
	private ElfCounter fadeInCounter = new ElfCounter(0f, .7f, 500f, 500f);
	private ElfCounter fadeOutCounter = new ElfCounter(.7f, 0f, 200f, 200f);
	private CounterSequence fadeSequence = new CounterSequence(new Counter[] { fadeInCounter,
			fadeOutCounter });

	public PulseSprite(BuffGroup buffGroup, Scene scene, Frame frame) {
		super(scene, frame, ElfType.MEDIUM_SHOT);
		owner = buffGroup;

		setFrameCounter(animCounter);
		setScaleCounter(growSequence);
		setAlphaCounter(fadeSequence);
	}

}
