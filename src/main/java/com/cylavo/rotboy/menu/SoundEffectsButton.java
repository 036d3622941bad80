/*
 * Bounded push button on an OptionsScene that passes its texture, layers, click size and bounds
 * straight to BoundedPushButton. Its only added behaviour is a click sound when pressed.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.R;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.extend.BoundedPushButton;

class SoundEffectsButton extends BoundedPushButton{
	final OptionsScene owner;
	SoundEffectsButton(OptionsScene owner, Scene stage, Frame textureSheet,
			Layer parentLayer, Layer neighborLayer, int clickWidth,
			int clickHeight, float boundX, float boundY) {
		super(stage, textureSheet, parentLayer, neighborLayer, clickWidth, clickHeight
				, boundX, boundY);
		this.owner = owner;
	}
	@Override
	protected void onPress(){
		// Push-button variant; the click sound plays before the inherited press handling, unlike
		// MusicButton.
		scene.getSoundManager().playSound(R.raw.click_button);
		super.onPress();
	}
}
