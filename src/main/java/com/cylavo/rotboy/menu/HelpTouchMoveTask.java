/*
 * Runnable for one drag point that keeps the help pane's pressed flag true only while the point
 * stays over the close button's rect.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

class HelpTouchMoveTask implements Runnable {
	final HelpPane host;
	private final PointF touchPoint;
	
	HelpTouchMoveTask(HelpPane host, PointF touchPoint) {
		this.host = host;
		this.touchPoint = touchPoint;
	}
	
	@Override
	public void run() {
		// Records whether the press began on the close button, for HelpTouchUpTask.
		if(host.closeButtonRect.contains(touchPoint.x, touchPoint.y)){
			host.pressed = true;
		}
		else{
			host.pressed = false;
		}
	}
}
