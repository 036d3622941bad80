package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;

class PauseListener extends ButtonListener {
	final ResultScreen screen;

	PauseListener(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void onClick(final int optionIndex) {
		// Goes back first, then stops the music; optionIndex is ignored.
		screen.game.goBack();
		screen.game.getSoundManager().stopMusic();
	}
}
