/*
 * Runnable for one release point that starts the mode whose rect was both pressed and released on,
 * reading the selectedMode left by the down and move tasks. Starting means either adding a new
 * TransitionScene as a frame on the owner, or pushing a new GameWorld on modeSelectScene.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

import com.cylavo.ironRushers.GameWorld;

class ModeSelectTouchUpTask implements Runnable {
	final ModeSelectLayer layer;
	private final PointF touchPoint;

	ModeSelectTouchUpTask(ModeSelectLayer layer, PointF touchPoint) {
		this.layer = layer;
		this.touchPoint = touchPoint;
	}

	/**
	 * Acts only when the tap lands on the mode already selected, and the unlock distances are
	 * checked again. Selection always ends at 0. Menu mode 2 starts GameWorld 2, while mode 3
	 * starts GameWorld 1.
	 */
	@Override
	public void run() {
		// A release on the left rect after a drag away reset selectedMode to 0 does nothing here
		// and falls to the final branch.
		if (layer.modeRectLeft.contains(touchPoint.x, touchPoint.y)
				&& layer.selectedMode == 1) {
			// With helpPane 0 the help frame opens, with 1 the game starts directly, and any other
			// value does nothing.
			if (layer.owner.activity.gameData.helpPane==0)
				{
				// The new frame is also stored in owner.menu, replacing any earlier reference held
				// there.
				layer.owner.menu = new TransitionScene(layer.owner,layer.owner);
				layer.owner.addFrame(layer.owner.menu);
				}
			else if (layer.owner.activity.gameData.helpPane==1)
				{
				layer.modeSelectScene.pushScene(new GameWorld(layer.owner.activity, 3));
				}
			
			layer.selectedMode = 0;
		}else if (layer.modeRectMiddle.contains(touchPoint.x, touchPoint.y)
				&& layer.selectedMode == 2 && layer.owner.activity.gameData.C3BestDistance >= 500) {
			layer.modeSelectScene.pushScene(new GameWorld(layer.owner.activity, 2));
			layer.selectedMode = 0;
		} else if (layer.modeRectRight.contains(touchPoint.x, touchPoint.y)
				&& layer.selectedMode == 3 && layer.owner.activity.gameData.C2BestDistance >= 1000) {
			layer.modeSelectScene.pushScene(new GameWorld(layer.owner.activity, 1));
			layer.selectedMode = 0;
		} else {
			layer.selectedMode = 0;
		}
	}
}
