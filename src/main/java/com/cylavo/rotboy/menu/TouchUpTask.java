/*
 * Fires a menu action on release only if the point lies in the slot whose number selectedIndex
 * holds, then always clears selectedIndex. Example: press slot two, slide into slot three and
 * release there; the moves set selectedIndex to 3, so the leaderboard opens rather than options.
 */
package com.cylavo.rotboy.menu;

import android.graphics.PointF;

import talroVel.module.AppNavigator;

class TouchUpTask implements Runnable {
	final MenuLayer owner;
	private final PointF touchPoint;
	
	TouchUpTask(MenuLayer owner, PointF touchPoint) {
		this.owner = owner;
		this.touchPoint = touchPoint;
	}
	
	@Override
	public void run() {
		if(owner.slotOne.contains(touchPoint)&&owner.selectedIndex == 1){
			owner.menuScene.pushScene
			(new ModeSelectScene(owner.owner.activity));
			owner.selectedIndex = 0;
		}
		else if(owner.slotTwo.contains(touchPoint)&&owner.selectedIndex == 2){
			owner.menuScene.pushScene
			(new OptionsScene(owner.owner.activity));
			owner.selectedIndex = 0;
		}
		else if(owner.slotThree.contains(touchPoint)&&owner.selectedIndex == 3){
			owner.owner.activity.showLeaderboard();
			owner.selectedIndex = 0;
		}
		else if(owner.slotFour.contains(touchPoint)&&owner.selectedIndex == 4){
			AppNavigator.openMorePage(owner.menuScene);
			owner.selectedIndex = 0;
		}
		else{
			owner.selectedIndex = 0;
		}
	}
}
