/*
 * Repeats the press hit test on every move, without sound, so the highlight follows the finger and
 * drops to 0 outside all slots; a press that slides off an item therefore cannot trigger it on
 * release.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

class TouchMoveTask implements Runnable {
	final MenuLayer owner;
	private final PointF touchPoint;
	
	TouchMoveTask(MenuLayer owner, PointF touchPoint) {
		this.owner = owner;
		this.touchPoint = touchPoint;
	}
	
	@Override
	public void run() {
		if(owner.slotOne.contains(touchPoint)){
			owner.selectedIndex = 1;
		}
		else if(owner.slotTwo.contains(touchPoint)){
			owner.selectedIndex = 2;
		}
		else if(owner.slotThree.contains(touchPoint)){
			owner.selectedIndex = 3;
		}
		else if(owner.slotFour.contains(touchPoint)){
			owner.selectedIndex = 4;
		}
		else{
			owner.selectedIndex = 0;
		}
	}
}
