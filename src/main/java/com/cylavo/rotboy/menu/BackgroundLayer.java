/*
 * Menu background sprite that draws texture 286 centred on the screen, at half of
 * LayoutConstants.SCREEN_SIZE on each axis, before the inherited Sprite drawing runs.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.LayoutConstants;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

class BackgroundLayer extends Sprite {
	final OptionsScene optionsScene;
	public BackgroundLayer(OptionsScene scene, Scene scene2, Frame parent) {
		super(scene2, parent, ElfType.BACKGROUND);
	optionsScene=scene;
	}
	

	@Override
	public void onDraw(GL10 gl) {
		this.drawTextureAt(gl, 286,
				LayoutConstants.SCREEN_SIZE.x / 2,
				LayoutConstants.SCREEN_SIZE.y / 2);
		super.onDraw(gl);
	}
}
