/*
 * Runnable for one drag point that keeps selectedMode on the unlocked mode rect under the finger,
 * so a later release on that same rect can act in ModeSelectTouchUpTask. It plays no sound.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

class ModeSelectTouchMoveTask implements Runnable {
	final ModeSelectLayer layer;
	private final PointF touchPoint;

	ModeSelectTouchMoveTask(ModeSelectLayer layer, PointF touchPoint) {
		this.layer = layer;
		this.touchPoint = touchPoint;
	}

	/**
	 * Left is tested first, so it wins where rects overlap. Middle needs C3BestDistance >= 500 and
	 * right needs C2BestDistance >= 1000. A locked or missed mode resets selection to 0.
	 */
	@Override
	public void run() {
		if (layer.modeRectLeft.contains(touchPoint.x, touchPoint.y)) {
			layer.selectedMode = 1;
		} else if (layer.modeRectMiddle.contains(touchPoint.x, touchPoint.y)&&layer.owner.activity.gameData.C3BestDistance >= 500) {
			layer.selectedMode = 2;
		} else if (layer.modeRectRight.contains(touchPoint.x, touchPoint.y)&&layer.owner.activity.gameData.C2BestDistance >= 1000) {
			layer.selectedMode = 3;
		} else {
			layer.selectedMode = 0;
		}
	}
}
