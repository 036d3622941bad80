/*
 * Scene for choosing a mode, holding an optional TransitionScene overlay in menu. Back navigation
 * pops the scene only when that overlay is absent or hidden. While it shows, popScene fades it out
 * instead and, on screens 480 pixels wide or less, also shows the bottom-centre banner.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.MainActivity;
import com.cylavo.ironRushers.GameTextures;
import talroVel.basic.Scene;
import talroVel.basic.ScreenInfo;

public class ModeSelectScene extends Scene {
	MainActivity activity;
	public TransitionScene menu;
	public ModeSelectScene(MainActivity activity) {
		super(activity);
		this.activity = activity;
		this.addFrame(new ModeSelectPane(this, this));
		this.addTextures(GameTextures.__textures__);
	}

	@Override
	public synchronized void popScene() {
		if(menu == null){
			super.popScene();
		}
		else if(!menu.isVisible()){
			super.popScene();
		}
		else{
			menu.startFadeOut();
			if(ScreenInfo.getScreenWidth() <= 480){
				activity.showBannerBottomCenter();
			}
		}
	}

	@Override
	protected void onInit() {
		activity.showBannerBottomRight();
		if(this.getSoundManager().getMusicPath() != "music/begin1.ogg"){
			this.getSoundManager().playMusic("music/begin1.ogg");
		}
		super.onInit();
	}
}
