/*
 * Draws the main menu and turns touches on it into queued tasks. Four polygons cover the four
 * items. TouchDownTask, TouchMoveTask and TouchUpTask test points against them and write
 * selectedIndex, which onDraw reads to swap each item to its highlighted texture.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.cylavo.ironRushers.LayoutConstants;
import com.cylavo.rotboy.geometry.Polygon;

import talroVel.basic.Element;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

class MenuLayer extends Sprite implements Element {
	final MenuScene owner;
	/**
	 * 0 means nothing is held; 1 to 4 match slotOne to slotFour.
	 */
	int selectedIndex = 0;
	/**
	 * Each quad spans x 571 to 800, and neighbouring slots sit one unit apart. For example, on the
	 * left side slotOne's lower edge is at 314 and slotTwo's upper edge is at 313.
	 */
	private PointF[] slotOneBounds = {new PointF(571f, 371f), new PointF(800f, 447f), 
			new PointF(800f, 350f), new PointF(571f, 314f)};
	private PointF[] slotTwoBounds = {new PointF(571f, 313f), new PointF(800f, 349f), 
			new PointF(800f, 246f), new PointF(571f, 249f)};
	private PointF[] slotThreeBounds = {new PointF(571f, 248f), new PointF(800f, 245f), 
			new PointF(800f, 145f), new PointF(571f, 183f)};
	private PointF[] slotFourBounds = {new PointF(571f, 182f), new PointF(800f, 144f), 
			new PointF(800f, 40f), new PointF(571f, 80f)};
	Polygon slotOne = new Polygon(slotOneBounds);
	Polygon slotTwo = new Polygon(slotTwoBounds);
	Polygon slotThree = new Polygon(slotThreeBounds);
	Polygon slotFour = new Polygon(slotFourBounds);
	
	MenuScene menuScene;
	
	public MenuLayer(MenuScene owner, MenuScene scene, Frame textureSheet) {
		super(scene, textureSheet, ElfType.MEDIUM_SHOT);
		this.owner = owner;
		this.menuScene = scene;
		menuScene.addObject(this, ElfType.AREA);
	}

	@Override
	public void onDraw(GL10 gl10){
		drawTextureAt(gl10, 166, LayoutConstants.SCREEN_SIZE.x / 2, LayoutConstants.SCREEN_SIZE.y / 2);
		if(selectedIndex == 1){
			drawTextureAt(gl10, 231, 686, 380);
		}
		else{
			drawTextureAt(gl10, 284, 686, 380);
		}
		if(selectedIndex == 2){
			drawTextureAt(gl10, 226, 686, 295);
		}
		else{
			drawTextureAt(gl10, 230, 686, 295);
		}
		if(selectedIndex == 3){
			drawTextureAt(gl10, 234, 686, 195);
		}
		else{
			drawTextureAt(gl10, 277, 686, 195);
		}
		if(selectedIndex == 4){
			drawTextureAt(gl10, 242, 686, 110);
		}
		else{
			drawTextureAt(gl10, 268, 686, 110);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see talroVel.basic.Element#onTouch(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(final MotionEvent event) {
		// Coordinates are copied at once because Android recycles MotionEvent objects after
		// dispatch, while the posted tasks run later.
		final PointF touchPoint = new PointF(event.getX(), event.getY());
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				menuScene.postTask(new TouchDownTask(this, touchPoint));
				break;
			case MotionEvent.ACTION_UP:
				menuScene.postTask(new TouchUpTask(this, touchPoint));
				break;
			case MotionEvent.ACTION_MOVE:
				menuScene.postTask(new TouchMoveTask(this, touchPoint));
				break;
		}
		// Returns false for every action; actions other than down, up and move post nothing and
		// leave selectedIndex as it is.
		return false;
	}
}
