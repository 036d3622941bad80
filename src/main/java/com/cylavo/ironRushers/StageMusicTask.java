/*
 * Sets the music volume to full, then starts the track for game.level 1, 2 or 3. Any other level
 * starts nothing.
 */
package com.cylavo.ironRushers;

class StageMusicTask implements Runnable {
	final GameWorld game;

	StageMusicTask(GameWorld passedGame) {
		game = passedGame;
	}
	@Override
	public void run() {
		game.getSoundManager().setMusicVolume(1.0F);
		if (game.level == 3) {
			game.getSoundManager().playMusic("music/grass_music.ogg");
		} else if (game.level == 2) {
			game.getSoundManager().playMusic("music/cave_music.ogg");
		} else if (game.level == 1) {
			game.getSoundManager().playMusic("music/city_music.ogg");
		}
	}
}
