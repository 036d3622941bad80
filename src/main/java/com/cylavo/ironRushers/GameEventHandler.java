package com.cylavo.ironRushers;

import talroVel.extend.EventListener;

class GameEventHandler extends EventListener {
	final GameWorld game;

	GameEventHandler(GameWorld game) {
		this.game = game;
	}
	/**
	 * The event code is ignored, and every event triggers the same onPause call.
	 */
	@Override
	public void onEvent(int code) {
		game.onPause();
	}
}
