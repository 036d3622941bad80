/*
 * Zooms the scene in, then schedules scene.onFallAction through postTaskDelayed with a delay of
 * 10000.
 */
package com.cylavo.ironRushers;

class RestartGameTask implements Runnable {
	final GameScene scene;

	RestartGameTask(final GameScene game) {
		scene = game;
	}

	@Override
	public void run() {
		scene.zoomIn();
		scene.game.postTaskDelayed(scene.onFallAction,10000);
	}
}
