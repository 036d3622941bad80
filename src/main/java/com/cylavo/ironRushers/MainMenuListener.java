/*
 * Button listener that sends the ResultScreen's game back to the previous scene and then stops the
 * game's music.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;

class MainMenuListener extends ButtonListener {
	final ResultScreen screen;

	MainMenuListener(final ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final int optionIndex) {
		// Goes back first, then stops the music; optionIndex is ignored.
		screen.game.goBack();
		screen.game.getSoundManager().stopMusic();
	}
}
