/*
 * Shows smoke frame 282 as a cartoon sprite, with a frame counter, a two-step scale sequence and a
 * two-step alpha sequence attached in the constructor. Each sequence's step numbers add to 500,
 * matching the frame counter.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class FrontSmokeSprite extends CartoonSprite{
	final ButtonBar owner;

	private int[] frames = new int[] {282};

	/**
	 * Scale grows from 0 to 0.8 and then stays at 0.8, so this sprite never reaches full size.
	 */
	private ElfCounter fastCounter = new ElfCounter( 0.0f, 0.8f, 300, 300);
	private ElfCounter slowCounter = new ElfCounter(0.8f, 0.8f, 200, 200);

	private CounterSequence counterGroup = new CounterSequence(new FullCounter[] {fastCounter,slowCounter});

	private ElfCounter frameCounter =  new ElfCounter(frames, 500, 500);

	// fadeCounter holds, then hideCounter fades out
	private ElfCounter fadeCounter = new ElfCounter(1.0f, 1.0f, 450, 450);
	/**
	 * Alpha stays at 1.0 through fadeCounter, then drops to 0 here.
	 */
	private ElfCounter hideCounter = new ElfCounter(1.0f, 0.0f, 50, 50);
	private CounterSequence fadeGroup = new CounterSequence(new FullCounter[] {fadeCounter,hideCounter});

	public FrontSmokeSprite(ButtonBar owner,Scene scene,Frame spriteFrame){
		super(scene, spriteFrame, ElfType.MEDIUM_SHOT);
		this.owner = owner;

		setFrameCounter(frameCounter);
		setScaleCounter(counterGroup);
		setAlphaCounter(fadeGroup);
	}

}
