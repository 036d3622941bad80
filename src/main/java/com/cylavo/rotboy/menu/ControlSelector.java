/*
 * Options-screen sprite that shows which of two control schemes is chosen by picking a texture
 * pair from gameData.controlChoose. On touch-down it posts a ControlChooseTask carrying itself and
 * the touch point to the scene instead of handling the touch inline. It registers itself with the
 * scene under ElfType.AREA when constructed.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import talroVel.basic.Element;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

class ControlSelector extends Sprite implements Element {
	RectF leftButtonRect = new RectF(65, 60, 195, 180);//初始位置
	RectF rightButtonRect = new RectF(315, 60, 435, 180);//初始位置
	final OptionsScene optionsScene;

	public ControlSelector(OptionsScene scene, Scene scene2, Frame parent) {
		super(scene2, parent, ElfType.MEDIUM_SHOT);
		optionsScene = scene;

		this.scene.addObject(this, ElfType.AREA);
	}

	@Override
	public void onDraw(GL10 gl) {
		// Values 1 and 0 each select a texture pair for the two slots; any other value draws
		// neither pair.
		if (optionsScene.activity.gameData.controlChoose == 1) {
			drawTextureAt(gl, 164, 135, 120);
			drawTextureAt(gl, 175, 375, 120);
		} else if (optionsScene.activity.gameData.controlChoose == 0) {
			drawTextureAt(gl, 146, 135, 120);
			drawTextureAt(gl, 168, 375, 120);
		}
		super.onDraw(gl);
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		PointF touchPoint = new PointF(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scene.postTask(new ControlChooseTask(this, touchPoint));
			break;
		}
		// Returning false reports the event as not consumed.
		return false;
	}
}
