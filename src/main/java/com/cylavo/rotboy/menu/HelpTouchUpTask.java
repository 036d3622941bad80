/*
 * Runnable for one release point. It starts the menu fade-out and schedules EnterSceneTask only
 * when an armed press is released on the close button, and pressed is cleared either way.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

class HelpTouchUpTask implements Runnable {
	final HelpPane host;
	private final PointF touchPoint;
	
	HelpTouchUpTask(HelpPane host, PointF touchPoint) {
		this.host = host;
		this.touchPoint = touchPoint;
	}
	
	@Override
	public void run() {
		// A release only acts if the press also began on the close button.
		if(host.closeButtonRect.contains(touchPoint.x, touchPoint.y)
				&& host.pressed){
			host.owner.owner.menu.startFadeOut();
			// The fade starts now; the game scene is pushed 500 later.
			host.scene.postTaskDelayed(new EnterSceneTask(this),500);
			host.pressed = false;
		}
		else{
			host.pressed = false;
		}
	}
}
