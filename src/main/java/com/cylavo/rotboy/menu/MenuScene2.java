package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.MainActivity;
import com.cylavo.ironRushers.GameTextures;

import talroVel.basic.ElfType;
import talroVel.basic.Scene;

public class MenuScene2 extends Scene {
	MainActivity activity4;

	public MenuScene2(MainActivity activity) {
		super(activity);
		activity4 = activity;

		// Textures are registered before any sprite that draws them is created.
		addTextures(GameTextures.__textures__);

		// The background sprite is added first; the buttons and the control selector follow in
		// this order.
		addSprite(new BackgroundLayer(this, this, this.getFrame()));

		SoundButtonB SoundButtonB = new SoundButtonB(this, this,
				this.getFrame(), ElfType.MEDIUM_SHOT, ElfType.BUTTON,
				246, 261, 375, 305);

		SoundButtonA SoundButtonA = new SoundButtonA(this, this,
				this.getFrame(), ElfType.MEDIUM_SHOT, ElfType.BUTTON,
				294, 224, 135, 305);

		addSprite(SoundButtonB);
		addSprite(SoundButtonA);
		addSprite(new ControlSelector(this, this, this.getFrame()));
	}

	@Override
	protected void onInit() {
		activity4.showRateDialog();
		super.onInit();
	}
}
