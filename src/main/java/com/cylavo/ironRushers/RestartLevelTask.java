/*
 * Zooms the scene out, then schedules scene.onLandAction through postTaskDelayed with a delay of
 * 10000.
 */
package com.cylavo.ironRushers;

class RestartLevelTask implements Runnable {
	final GameScene scene;

	RestartLevelTask(final GameScene game) {
		scene = game;
	}

	@Override
	public void run() {
		scene.zoomOut();
		scene.game.postTaskDelayed(scene.onLandAction,10000);
	}
}
