/*
 * Help overlay inside a TransitionScene: it draws an optional help texture when gameData.helpPane
 * is 1, and a close button whose texture follows the pressed flag. Touch down, move and up are
 * each turned into a task posted to the scene, carrying this pane and the touch point. It adds
 * itself to the scene as a SHIELDED object on construction and removes itself in onReset.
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

class HelpPane extends Sprite implements Element {
	RectF helpButtonRect = new RectF(65, 22, 305, 60);//初始位置
	RectF closeButtonRect = new RectF(620, 22, 742, 62);
	final TransitionScene owner;
	boolean pressed=false;

	public HelpPane(TransitionScene pane, Scene scene, Frame parent) {
		super(scene, parent, ElfType.MEDIUM_SHOT);
		owner = pane;

		this.scene.addObject(this, ElfType.SHIELDED);
	}

	@Override
	public void onDraw(GL10 gl) {
		// Game data is reached through the owning TransitionScene's ModeSelectScene and its
		// activity.
		if (owner.owner.activity.gameData.helpPane == 1) {
			this.drawTextureAt(gl, 197, 84, 38);
		}
		if(pressed){
			this.drawTextureAt(gl, 163, 682, 35);
		}else{
			this.drawTextureAt(gl, 159, 682, 35);
		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		PointF touchPoint = new PointF(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scene.postTask(new HelpTouchDownTask(this, touchPoint));
			break;
		case MotionEvent.ACTION_MOVE:
			scene.postTask(new HelpTouchMoveTask(this, touchPoint));
			break;
		case MotionEvent.ACTION_UP:
			scene.postTask(new HelpTouchUpTask(this, touchPoint));
			break;
		}
		// Returns true for every action, reporting the event as consumed even when no task is
		// posted.
		return true;
	}

	
	@Override
	public void onReset() {
		// Undoes the addObject call made in the constructor before Sprite's own reset runs.
		scene.removeObject(this);
		super.onReset();
	}
}
