package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;

class ControlChooseListener extends ButtonListener {
	final ResultScreen screen;

	ControlChooseListener(final ResultScreen game) {
		screen = game;
	}

	/**
	 * optionIndex is ignored; this always starts a new GameWorld for the current level.
	 */
	@Override
	public void onClick(final int optionIndex) {
		screen.game.replaceScene(new GameWorld(screen.game.activity2,screen.game.level));
	}
}
