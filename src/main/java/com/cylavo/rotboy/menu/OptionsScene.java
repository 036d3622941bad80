/*
 * Scene that registers the shared GameTextures, then builds and adds a background, a bounded push
 * button, a plain bounded button and a ControlSelector, all on the scene's own frame. On init it
 * moves the activity's banner to the bottom right before the inherited init.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.MainActivity;
import com.cylavo.ironRushers.GameTextures;

import talroVel.basic.ElfType;
import talroVel.basic.Scene;

public class OptionsScene extends Scene {
	MainActivity activity;

	public OptionsScene(MainActivity activity) {
		super(activity);
		this.activity = activity;

		// Textures are registered before any sprite that draws them is created.
		addTextures(GameTextures.__textures__);

		// The background sprite is added first; the buttons and the control selector follow in
		// this order.
		addSprite(new BackgroundLayer(this, this, this.getFrame()));

		// Going by the constructor's parameters, the last four values are click width, click
		// height, bound x and bound y.
		SoundEffectsButton soundEffectsButton = new SoundEffectsButton(this, this,
				this.getFrame(), ElfType.MEDIUM_SHOT, ElfType.BUTTON,
				246, 261, 375, 305);

		MusicButton musicButton = new MusicButton(this, this,
				this.getFrame(), ElfType.MEDIUM_SHOT, ElfType.BUTTON,
				294, 224, 135, 305);

		addSprite(soundEffectsButton);
		addSprite(musicButton);
		addSprite(new ControlSelector(this, this, this.getFrame()));
	}

	@Override
	protected void onInit() {
		activity.showBannerBottomRight();
		super.onInit();
	}
}
