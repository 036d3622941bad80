package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.R;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.extend.BoundedButton;

class SoundButtonA extends BoundedButton{
	final MenuScene2 owner;
	SoundButtonA(MenuScene2 owner, Scene stage, Frame textureSheet,
			Layer parentLayer, Layer neighborLayer, int clickWidth,
			int clickHeight, float boundX, float boundY) {
		super(stage, textureSheet, parentLayer, neighborLayer, clickWidth, clickHeight
				, boundX, boundY);
		this.owner = owner;
	}
	@Override
	protected void onPress(){
		super.onPress();
		scene.getSoundManager().playSound(R.raw.click_button);
	}
}
