/*
 * Runnable for one touch-down point on the mode-select layer that sets which mode rect is
 * highlighted, using the unlock thresholds held in the activity's game data.
 * ModeSelectTouchMoveTask and ModeSelectTouchUpTask read and write the same selectedMode field,
 * where 0 means nothing is selected.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

import com.cylavo.ironRushers.R;

class ModeSelectTouchDownTask implements Runnable {
	final ModeSelectLayer layer;
	private final PointF touchPoint;

	ModeSelectTouchDownTask(ModeSelectLayer layer, PointF touchPoint) {
		this.layer = layer;
		this.touchPoint = touchPoint;
	}

	/**
	 * Same hit order and unlock rules as ModeSelectTouchMoveTask. The click sound plays only for
	 * a hit on an unlocked mode; misses reset to 0 silently.
	 */
	@Override
	public void run() {
		if (layer.modeRectLeft.contains(touchPoint.x, touchPoint.y)) {
			layer.modeSelectScene.getSoundManager().playSound(R.raw.click_button);
			layer.selectedMode = 1;
		} else if (layer.modeRectMiddle.contains(touchPoint.x, touchPoint.y)&&layer.owner.activity.gameData.C3BestDistance >= 500) {
			layer.modeSelectScene.getSoundManager().playSound(R.raw.click_button);
			layer.selectedMode = 2;
		} else if (layer.modeRectRight.contains(touchPoint.x, touchPoint.y)&&layer.owner.activity.gameData.C2BestDistance >= 1000) {
			layer.modeSelectScene.getSoundManager().playSound(R.raw.click_button);
			layer.selectedMode = 3;
		} else {
			layer.selectedMode = 0;
		}
	}
}
