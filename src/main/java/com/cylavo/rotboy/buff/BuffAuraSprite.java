/*
 * One-shot aura layer of a BuffGroup burst. It shows a single frame while its scale and its alpha
 * each follow a two-step counter sequence lasting 700 in all.
 */
package com.cylavo.rotboy.buff;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.Counter;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;

class BuffAuraSprite extends CartoonSprite {
	final BuffGroup owner;

	private int[] frameIds = new int[] { 247 };
	/**
	 * Scale rises from 0 to 0.8 over 200, then shrinkCounter holds it at 0.8 for 500.
	 */
	private ElfCounter growCounter = new ElfCounter(0f, .8f, 200f, 200f);
	private ElfCounter shrinkCounter = new ElfCounter(.8f, .8f, 500f, 500f);
	private CounterSequence growSequence = new CounterSequence(new Counter[] { growCounter, shrinkCounter });
	private ElfCounter animCounter = new ElfCounter(frameIds, 700f, 700f);
	/**
	 * Alpha holds at 1 for 500, then drops to 0 over 200, so the aura vanishes as the scale
	 * sequence ends.
	 */
	private ElfCounter fadeInCounter = new ElfCounter(1f, 1f, 500f, 500f);
	private ElfCounter fadeOutCounter = new ElfCounter(1f, 0f, 200f, 200f);
	private CounterSequence fadeSequence = new CounterSequence(new Counter[] { fadeInCounter,
			fadeOutCounter });

	public BuffAuraSprite(BuffGroup buffGroup, Scene scene, Frame frame) {
		super(scene, frame, ElfType.MEDIUM_SHOT);
		owner = buffGroup;

		setFrameCounter(animCounter);
		setScaleCounter(growSequence);
		setAlphaCounter(fadeSequence);
	}
}
