/*
 * Clickable image button bound to a StartScene that passes its arguments straight to
 * ClickableImageElf and adds a click sound on press.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

class PauseResumeButton extends ClickableImageElf{
	final StartScene owner;
	PauseResumeButton(StartScene owner, Scene stage, Frame textureSheet,
			Layer parentLayer, Layer neighborLayer, int clickWidth,
			int clickHeight) {
		super(stage, textureSheet, parentLayer, neighborLayer, clickWidth, clickHeight);
		this.owner = owner;
	}

	@Override
	public void onPress() {
		// The click sound plays before the inherited press handling runs.
		scene.getSoundManager().playSound(R.raw.click_button);
		super.onPress();
	}
}
