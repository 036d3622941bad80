/*
 * Full-screen frame whose single child is the MenuLayer, which gets this frame as its texture
 * sheet and the owning scene twice.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.LayoutConstants;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;

class MenuLayerContainer extends Frame {
	final MenuScene owner;
	public MenuLayerContainer(MenuScene owner, MenuScene scene) {
		super(scene, ElfType.MEDIUM_SHOT, 0, 0, LayoutConstants.SCREEN_SIZE.x, LayoutConstants.SCREEN_SIZE.y);
		this.owner = owner;
		this.addChild(new MenuLayer(owner, scene, this));
	}
}
