/*
 * Runnable posted with one touch point that handles a press on the help pane. It writes the pane's
 * pressed flag, which HelpTouchMoveTask and HelpTouchUpTask also set, and it reaches the game data
 * through pane.owner.owner.activity.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

import com.cylavo.ironRushers.R;

class HelpTouchDownTask implements Runnable {
	final HelpPane pane;
	private final PointF touchPoint;

	HelpTouchDownTask(HelpPane pane, PointF touchPoint) {
		this.pane = pane;
		this.touchPoint = touchPoint;
	}

	/**
	 * The help button toggles helpPane: 0 becomes 1 and any other value becomes 0, then onExit is
	 * called. The pressed flag is true only after a DOWN inside closeButtonRect.
	 */
	@Override
	public void run() {
		if (pane.helpButtonRect.contains(touchPoint.x, touchPoint.y)) {
			if (pane.owner.owner.activity.gameData.helpPane==0) {
				pane.owner.owner.activity.gameData.helpPane=1;
			} else {
				pane.owner.owner.activity.gameData.helpPane=0;
			}
			
			pane.scene.getSoundManager().playSound(R.raw.click_button);
			pane.owner.owner.activity.onExit();
		}
		// This test runs even after the help-button branch, so a point inside both rects does both
		// things.
		if (pane.closeButtonRect.contains(touchPoint.x, touchPoint.y)) {
			pane.scene.getSoundManager().playSound(R.raw.click_button);
			pane.pressed=true;
		}else{
			pane.pressed=false;
		}
	}
}
