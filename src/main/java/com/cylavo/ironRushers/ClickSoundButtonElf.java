package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

class ClickSoundButtonElf extends ClickableImageElf{
	final ResultScreen screen;

	ClickSoundButtonElf(ResultScreen game,Scene scene, Frame frame,
			Layer imageBackground, Layer imageForeground, int windowWidth,
			int windowHeight) {
		super(scene, frame, imageBackground, imageForeground, windowWidth,
				windowHeight);
		screen =  game;
	}
	
	@Override
	public void onClick() {
		// The click plays before delegating. The parent onClick is empty, so behaviour added below
		// runs after the sound.
		scene.getSoundManager().playSound(R.raw.click_button);
		super.onClick();
	}


}
