/*
 * Burst effect spawned where a coin or buff pickup is collected. It bundles one aura, one pulse
 * and four scatter sprites, and hides itself once it falls behind the camera.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;
import com.cylavo.ironRushers.LayoutConstants;

import talroVel.basic.ElfType;
import talroVel.extend.SpriteGroup;

public class BuffGroup extends SpriteGroup {
	private GameScene stage;
	private GameWorld host;
	public BuffGroup(GameWorld host, GameScene stage) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		this.stage = stage;
		this.host = host;
		addChild(new BuffAuraSprite(this, host, stage));
		addChild(new PulseSprite(this, host, stage));
		// Each scatter sprite picks its own random angle, so the four spread out from the same
		// point.
		addChild(new ScatterSprite(this, host, stage));
		addChild(new ScatterSprite(this, host, stage));
		addChild(new ScatterSprite(this, host, stage));
		addChild(new ScatterSprite(this, host, stage));
	}

	@Override
	public void onUpdate(float timeInterval) {
		super.onUpdate(timeInterval);
		if (getX() < stage.getCameraX() - LayoutConstants.SCREEN_SIZE.x / 2 - 20) {
			setVisible(false);
		}
	}
}
