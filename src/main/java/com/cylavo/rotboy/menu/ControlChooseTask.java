/*
 * Applies a tap on the control chooser: a hit in the left rect stores control choice 1 and a hit
 * in the right rect stores 0, each with a click sound.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

import com.cylavo.ironRushers.R;

class ControlChooseTask implements Runnable {
	final ControlSelector host;
	private final PointF touchPoint;
	
	ControlChooseTask(ControlSelector host, PointF touchPoint) {
		this.host = host;
		this.touchPoint = touchPoint;
	}
	
	@Override
	public void run() {
		if(host.leftButtonRect.contains(touchPoint.x, touchPoint.y)){
			host.scene.getSoundManager().playSound(R.raw.click_button);
			host.optionsScene.activity.gameData.controlChoose = 1;
		}
		else if(host.rightButtonRect.contains(touchPoint.x, touchPoint.y)){
			host.scene.getSoundManager().playSound(R.raw.click_button);
			host.optionsScene.activity.gameData.controlChoose = 0;
		}
		
		// Runs even when neither rect was hit, so a tap outside both still exits with
		// controlChoose unchanged.
		host.optionsScene.activity.onExit();
	}
}
