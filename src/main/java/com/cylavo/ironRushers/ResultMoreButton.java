/*
 * Clickable image button held by a ResultScreen. It forwards its constructor arguments unchanged
 * to ClickableImageElf and adds a click sound when pressed.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

class ResultMoreButton extends ClickableImageElf {
	final ResultScreen screen;

	ResultMoreButton(ResultScreen screen, Scene scene,
			Frame parentFrame, Layer layer, Layer selectedLayer,
			int textureIndex, int z_order) {
		super(scene, parentFrame, layer, selectedLayer, textureIndex,
				z_order);
		this.screen = screen;
	}

	@Override
	public void onPress() {
		// The click sound is played before the base class handles the press.
		scene.getSoundManager().playSound(R.raw.click_button);
		super.onPress();
	}
}
