/*
 * Draws the mode-selection screen: a background, three panels, and for each panel either a
 * highlight for selectedMode or a lock overlay. The middle panel is locked while C3BestDistance is
 * below 500 and the right one while C2BestDistance is below 1000, the same thresholds
 * ModeSelectPane uses for its buttons. Touches are queued as tasks on the scene.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.cylavo.ironRushers.LayoutConstants;

import talroVel.basic.Element;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

class ModeSelectLayer extends Sprite implements Element  {
	final ModeSelectScene owner;
	int selectedMode = 0;
	/**
	 * Each rect is 224 by 336 and centred on a panel's draw point; for example (28+252)/2 = 140
	 * and (92+428)/2 = 260.
	 */
	RectF modeRectLeft = new RectF(28, 92, 252, 428);
	RectF modeRectMiddle = new RectF(288, 92, 512, 428);
	RectF modeRectRight = new RectF(548, 92, 772, 428);
	
	ModeSelectScene modeSelectScene;
	
	public ModeSelectLayer(ModeSelectScene owner, ModeSelectScene scene, Frame textureSheet) {
		super(scene, textureSheet, ElfType.MEDIUM_SHOT);
		this.owner = owner;
		this.modeSelectScene = scene;
		modeSelectScene.addObject(this, ElfType.AREA);
	}
	
	@Override
	public void onUpdate(float deltaTime) {
		super.onUpdate(deltaTime);
	}


	@Override
	public void onDraw(GL10 gl10){
		drawTextureAt(gl10, 183, LayoutConstants.SCREEN_SIZE.x / 2, LayoutConstants.SCREEN_SIZE.y / 2);
		
		drawTextureAt(gl10, 262, 140, 260);
		drawTextureAt(gl10, 279, 400, 260);
		drawTextureAt(gl10, 260, 660, 260);
		
		// The left panel has no lock check and can always be highlighted.
		if(selectedMode == 1){
			drawTextureAt(gl10, 278, 140, 260);
			drawTextureAt(gl10, 189, 140, 428);
		}
		else{
			drawTextureAt(gl10, 145, 140, 260);
			drawTextureAt(gl10, 177, 140, 428);
		}

		// modes stay locked until the required best distance is reached
		if(modeSelectScene.activity.gameData.C3BestDistance < 500){
			drawTextureAt(gl10, 221, 400, 260);
			drawTextureAt(gl10, 181, 400, 428);
		}
		else if(selectedMode == 2){
			drawTextureAt(gl10, 278, 400, 260);
			drawTextureAt(gl10, 208, 400, 428);
		}
		else{
			drawTextureAt(gl10, 145, 400, 260);
			drawTextureAt(gl10, 181, 400, 428);
		}
		
		if(modeSelectScene.activity.gameData.C2BestDistance < 1000){
			drawTextureAt(gl10, 221, 660, 260);
			drawTextureAt(gl10, 149, 660, 428);
		}
		else if(selectedMode == 3){
			drawTextureAt(gl10, 278, 660, 260);
			drawTextureAt(gl10, 174, 660, 428);
		}
		else{
			drawTextureAt(gl10, 145, 660, 260);
			drawTextureAt(gl10, 149, 660, 428);
		}

		// Base drawing runs after the panels are drawn.
		super.onDraw(gl10);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see talroVel.basic.Element#onTouch(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(final MotionEvent event) {
		// Coordinates are copied before posting because the event is read later by a task; every
		// action returns false.
		final PointF touchPoint = new PointF(event.getX(), event.getY());
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				modeSelectScene.postTask(new ModeSelectTouchDownTask(this, touchPoint));
				
				break;
			case MotionEvent.ACTION_UP:
				modeSelectScene.postTask(new ModeSelectTouchUpTask(this, touchPoint));
				
				break;
			case MotionEvent.ACTION_MOVE:
				modeSelectScene.postTask(new ModeSelectTouchMoveTask(this, touchPoint));
				
				break;
		}
		return false;
	}
}
