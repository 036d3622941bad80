/*
 * Handles a press on the main menu: the point is tested against slotOne to slotFour in that order,
 * and the first hit sets selectedIndex to its number and plays the click sound.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

import com.cylavo.ironRushers.R;

class TouchDownTask implements Runnable {
	final MenuLayer owner;
	private final PointF touchPoint;
	
	TouchDownTask(MenuLayer owner, PointF touchPoint) {
		this.owner = owner;
		this.touchPoint = touchPoint;
	}
	
	@Override
	public void run() {
		if(owner.slotOne.contains(touchPoint)){
			owner.selectedIndex = 1;
			owner.menuScene.getSoundManager().playSound(R.raw.click_button);
		}
		else if(owner.slotTwo.contains(touchPoint)){
			owner.menuScene.getSoundManager().playSound(R.raw.click_button);
			owner.selectedIndex = 2;
		}
		else if(owner.slotThree.contains(touchPoint)){
			owner.menuScene.getSoundManager().playSound(R.raw.click_button);
			owner.selectedIndex = 3;
		}
		else if(owner.slotFour.contains(touchPoint)){
			owner.menuScene.getSoundManager().playSound(R.raw.click_button);
			owner.selectedIndex = 4;
		}
		else{
			owner.selectedIndex = 0;
		}
	}
}
