/*
 * Sprite tied to a Rusher that animates through two counter sequences set up once in the
 * constructor: one supplies frames from the listed texture ids, the other supplies scale.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class AnimatedIcon extends CartoonSprite {
	final Rusher owner;
	private int[] textureIds = {456, 472, 490};
	private ElfCounter iconCounter = new ElfCounter (textureIds, 133, 133);
	private ElfCounter iconAltCounter = new ElfCounter (new int[]{490}, 200, 200);
	private CounterSequence iconGroup = 
			new CounterSequence(new FullCounter[]{iconCounter, iconAltCounter});
	private ElfCounter scaleInCounter = new ElfCounter (1, 1, 133, 133);
	private ElfCounter scaleOutCounter = new ElfCounter (1, 0, 200, 200);
	private CounterSequence scaleGroup = 
			new CounterSequence(new FullCounter[]{scaleInCounter, scaleOutCounter});
	
	public AnimatedIcon(Rusher o, Scene r, Frame f) {
		super(r, f, ElfType.MEDIUM_SHOT_ABOVE);
		owner = o;
		
		// Both sequences pair a first counter built with 133, 133 and a second built with 200,
		// 200, so their stages match; change them together.
		setFrameCounter(iconGroup);
		setScaleCounter(scaleGroup);
	}
}
