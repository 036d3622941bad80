/*
 * Bounded button on an OptionsScene that passes its texture, layers, click size and bounds
 * straight to BoundedButton. A press runs the inherited handling first and the click sound second.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.R;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.extend.BoundedButton;

class MusicButton extends BoundedButton{
	final OptionsScene owner;
	MusicButton(OptionsScene owner, Scene stage, Frame textureSheet,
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
