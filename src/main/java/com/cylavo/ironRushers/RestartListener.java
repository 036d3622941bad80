/*
 * Button listener that replaces the ResultScreen's current scene with a fresh GameWorld, built
 * from the game's activity and its current level.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;

class RestartListener extends ButtonListener {
	final ResultScreen screen;

	RestartListener(final ResultScreen screen) {
		this.screen = screen;
	}

	/**
	 * optionIndex is ignored; this always starts a new GameWorld for the current level.
	 */
	@Override
	public void onClick(final int optionIndex) {
		screen.game.replaceScene(new GameWorld(screen.game.activity2,screen.game.level));
	}
}
