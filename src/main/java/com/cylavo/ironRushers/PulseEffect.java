/*
 * Animates a single-frame sprite for a menu, moving it horizontally and fading it out. Its X comes
 * from three counters chained in a CounterSequence, while a two-step alpha sequence and a frame
 * counter are handed to the CartoonSprite base. The owner reference is stored but not read here.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class PulseEffect extends CartoonSprite {
	final MenuLayer owner;
	
	private int[] frames = new int[] {508};
	
	private ElfCounter mainCounter = new ElfCounter(frames, 1000f, 1000f);
	
	private ElfCounter ringCounterA = new ElfCounter(-100f, 100f, 400f, 400f);
	private ElfCounter ringCounterB = new ElfCounter(100f, 100f, 300f, 300f);
	private ElfCounter ringCounterC = new ElfCounter(100f, 300f, 300f, 300f);
	
	private CounterSequence ringGroup = new CounterSequence(new FullCounter[] {
			ringCounterA, ringCounterB, ringCounterC});
	
	private ElfCounter fadeCounterA = new ElfCounter(1f, 1f, 700f, 700f);
	private ElfCounter fadeCounterB = new ElfCounter(1f, 0f, 300f, 300f);
	
	private CounterSequence fadeGroup = new CounterSequence(new FullCounter[] {
			fadeCounterA, fadeCounterB});

	public PulseEffect(MenuLayer owner, Scene stage, Frame board) {
		super(stage, board, ElfType.MEDIUM_SHOT_ABOVE); 
		this.owner = owner;
		
		setFrameCounter(mainCounter);
		setAlphaCounter(fadeGroup);
	}

	@Override
	public void onUpdate(float elapsedTime) {
		// The ring sequence is advanced and its value written to X before the base update runs; Y
		// keeps its current value.
		ringGroup.update(elapsedTime);
		setPosition(ringGroup.getFloatValue(), getY());
		super.onUpdate(elapsedTime);
	}
}
