/*
 * Clickable image button held by a ResultScreen. It forwards every constructor argument unchanged
 * to ClickableImageElf, and its only added behaviour is a click sound in onClick.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

class ResultRestartButton extends ClickableImageElf{
	final ResultScreen screen;

	ResultRestartButton(ResultScreen screen,Scene scene, Frame frame,
			Layer imageBackground, Layer imageForeground, int windowWidth,
			int windowHeight) {
		super(scene, frame, imageBackground, imageForeground, windowWidth,
				windowHeight);
		this.screen =  screen;
	}
	
	@Override
	public void onClick() {
		// The click plays before delegating. The parent onClick is empty, so behaviour added below
		// runs after the sound.
		scene.getSoundManager().playSound(R.raw.click_button);
		super.onClick();
	}


}
