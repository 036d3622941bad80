/*
 * Builds a full-screen background frame whose child sprites depend on layerType. Types 1 and 3
 * each add three children and type 2 adds two; any other value adds none. The frame and each child
 * receive the same layerType.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;

public class BackgroundLayer extends Frame {
	private GameWorld game;
	private int layerType;
	public BackgroundLayer(GameWorld game, int layerType) {
		super(game, ElfType.BACKGROUND, 0.0F, 0.0F, LayoutConstants.SCREEN_SIZE.x, LayoutConstants.SCREEN_SIZE.y);
		this.game = game;
		this.layerType = layerType;
		
		// Each branch passes this frame as the parent and layerType on to the child, so each child
		// can pick its own per-type behaviour.
		if (layerType == 1) { 
			addChild(new StageSprite(game, this, ElfType.BACKGROUND_BELOW, layerType));
			addChild(new ScrollingBackdrop(this.game, this, ElfType.BACKGROUND_ABOVE, layerType));
			addChild(new ScrollingBackground(this.game, this, ElfType.BACKGROUND, layerType));
		} else if (layerType == 2) {
			addChild(new ScrollingBackground2(this.game, this, ElfType.BACKGROUND, layerType));
			addChild(new ScrollingBackdrop(this.game, this, ElfType.BACKGROUND_ABOVE, layerType));			
		} else if (layerType == 3) {
			addChild(new StageSprite(game, this, ElfType.BACKGROUND_BELOW, layerType));
			addChild(new ScrollingBackground2(this.game, this, ElfType.BACKGROUND, layerType));
			addChild(new ScrollingBackground(this.game, this, ElfType.BACKGROUND_ABOVE, layerType));				
		}
	}
}
