/*
 * Clickable image on a ModeSelectPane that forwards its constructor arguments unchanged to
 * ClickableImageElf, keeps the pane as outer, and overrides only onEnter.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.R;
import com.cylavo.ironRushers.ClickableImageElf;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

/**
 * Clickable image that plays the click sound when entered.
 */
class RightLeaderboardButton extends ClickableImageElf {
	final ModeSelectPane outer;

	RightLeaderboardButton(ModeSelectPane pane, Scene parent, Frame parent2,
			Layer layer, Layer pane2, int screenW, int screenH) {
		super(parent, parent2, layer, pane2, screenW, screenH);
		outer = pane;

	}

	@Override
	public void onEnter() {
		// The sound plays before the inherited enter handling.
		scene.getSoundManager().playSound(R.raw.click_button);
		super.onEnter();
	}
}
