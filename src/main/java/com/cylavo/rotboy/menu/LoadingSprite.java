/*
 * Draws a loading indicator and, while drawing, loads the scene's textures one per draw call
 * before replacing the scene with the menu.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.LayoutConstants;
import talroVel.basic.ElfLog;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;
import talroVel.opengl.ResourceManager;

import javax.microedition.khronos.opengles.GL10;

class LoadingSprite extends Sprite{
	final LoadingScene owner;

	int textureIndex = 0;
	int tickCount = 0;

	public LoadingSprite(LoadingScene owner, Scene scene, Frame textureSheet, Layer effectSprite) {
		super(scene, textureSheet, effectSprite);
		this.owner = owner;
		this.setPosition(LayoutConstants.SCREEN_SIZE.x / 2, LayoutConstants.SCREEN_SIZE.y / 2);
	}

	@Override
	public void onDraw(GL10 gl10) {
		tickCount ++;

		ElfLog.print("Loading face!!!");

		bindTexture(gl10, 304);
		// tickCount modulo 3 cycles through three frames; the first draw has tickCount 1 and so
		// shows 302.
		if(tickCount % 3 == 0){
			drawTextureAt(gl10, 303, 720, 40);
		}
		else if (tickCount % 3 == 1){
			drawTextureAt(gl10, 302, 720, 40);
		}
		else if (tickCount % 3 == 2){
			drawTextureAt(gl10, 301, 720, 40);
		}

		// loads one texture per frame, then opens the menu
		if(tickCount > 1){
			if(textureIndex < owner.textures.length){
				ResourceManager.loadTexture(owner.textures[textureIndex]);
				textureIndex ++;
			}
			else{
				scene.replaceScene(new MenuScene(owner.activity));
			}
		}
	}
}
