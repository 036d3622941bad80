/*
 * A decorative sprite for a ScrollingBackground2 that shows the bg_dan3 texture and carries a
 * frame counter and a rotation counter running from 0 to 360 degrees.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

class SpinningSpriteA extends CartoonSprite {
	final ScrollingBackground2 owner;
	public SpinningSpriteA(ScrollingBackground2 owner, Scene scene,
                           Frame parentFrame, Layer layer) {
		super(scene, parentFrame, layer);
		this.owner = owner;
        // Field initializers run before this constructor body, so frameIds and both counters are
        // already set though declared below.
        setTextureId(frameIds[0]);
        setFrameCounter(frameCounter);
        setRotationCounter(rotateCounter);
	}

	private int[] frameIds = { R.drawable.bg_dan3 };
    private ElfCounter frameCounter = new ElfCounter(frameIds, 100, Float.MAX_VALUE);

    private ElfCounter rotateCounter = new ElfCounter(0.0f, 360.0f, 5000, Float.MAX_VALUE);
	
	
	
	
}
