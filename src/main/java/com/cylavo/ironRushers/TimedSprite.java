package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

class TimedSprite extends CartoonSprite {
	final FloorPlatform platform;
	private int[] frames = { 236, 233, 254, 281 };
	/**
	 * The four listed frames become this sprite's animation, set in the constructor through the
	 * setFrameCounter call.
	 */
	private ElfCounter counter = new ElfCounter(frames, 400, 400);

	public TimedSprite(FloorPlatform platform, Scene scene, Frame frame) {
		super(scene, frame, ElfType.MEDIUM_SHOT);
		this.platform = platform;
		this.setFrameCounter(counter);
	}

}
