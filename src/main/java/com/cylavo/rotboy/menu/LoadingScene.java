/*
 * Boot scene that registers only its own background texture and one LoadingSprite; the full game
 * texture list, kept in textures, is loaded later by that sprite.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.MainActivity;
import com.cylavo.ironRushers.GameTextures;

import talroVel.basic.ElfLog;
import talroVel.basic.ElfType;
import talroVel.basic.Scene;

public class LoadingScene extends Scene {
	String[] textures = GameTextures.__textures__;
	MainActivity activity;
	public LoadingScene(MainActivity activity) {
		super(activity);
		ElfLog.print("initial  load!!!");
		this.activity = activity;
		this.addTextures(new String[]{"pic/bg_3.png"});
		this.addSprite(new LoadingSprite(this, this, this.getFrame(),
				ElfType.MEDIUM_SHOT));
	}
}
