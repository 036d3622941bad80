package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.MainActivity;
import com.cylavo.ironRushers.GameTextures;
import talroVel.basic.Scene;

public class MenuScene extends Scene {
	MainActivity activity;
	public MenuScene(MainActivity activity) {
		super(activity);
		this.addFrame(new MenuLayerContainer(this, this));
		this.activity = activity;
		// Music starts at construction, before onInit.
		this.getSoundManager().playMusic("music/begin1.ogg");
		this.addTextures(GameTextures.__textures__);
	}

	@Override
	protected void onInit() {
		// The bottom-right banner is requested on every init, before the base init.
		activity.showBannerBottomRight();
		super.onInit();
	}
}
