/*
 * Builds the debris burst that ObstacleSprite spawns when a variant 2 obstacle breaks. It is a
 * sprite group of three ShockDust and three ShockSmoke children, each given the owner obstacle,
 * scene and parent frame.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.SpriteGroup;

class ObstacleGroupBC  extends SpriteGroup {
	final ObstacleSprite owner;
	
	public ObstacleGroupBC(ObstacleSprite owner, Scene scene, Frame parentFrame) {
		super(scene, parentFrame, ElfType.MEDIUM_SHOT);
		this.owner = owner;
		this.addChild(new ShockDust(owner, scene, parentFrame));
		this.addChild(new ShockDust(owner, scene, parentFrame));
		this.addChild(new ShockDust(owner, scene, parentFrame));
		
		this.addChild(new ShockSmoke(owner, scene, parentFrame));
		this.addChild(new ShockSmoke(owner, scene, parentFrame));
		this.addChild(new ShockSmoke(owner, scene, parentFrame));
		// Two coin flips: half the time there is no extra child, and a quarter of the time each an
		// extra dust or an extra smoke, so the group holds 6 or 7 children.
		if ( Math.random() > 0.5 ) {
			if ( Math.random() > 0.5 ) {
				this.addChild(new ShockDust(owner, scene, parentFrame));
			} else {
				this.addChild(new ShockSmoke(owner, scene, parentFrame));
			}
		}

	}
}
