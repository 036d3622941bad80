/*
 * Click listener that, for the StartScene it holds, sends the parent layer back to the previous
 * scene and stops that layer's music.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ClickListener;

class MainMenuHandler extends ClickListener {
	final StartScene owner;
	MainMenuHandler(StartScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(int panelIndex) {
		// Goes back first, then stops the music; panelIndex is ignored.
		owner.parentLayer.goBack();
		owner.parentLayer.getSoundManager().stopMusic();
	}
}
