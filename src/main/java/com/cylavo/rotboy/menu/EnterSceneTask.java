/*
 * Pushes a new GameWorld, built with argument 3 from the activity reached through the owner chain,
 * then hides that chain's menu.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.GameWorld;

class EnterSceneTask implements Runnable {
	final HelpTouchUpTask owner;
	EnterSceneTask(HelpTouchUpTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.host.scene.pushScene(new GameWorld(owner.host.owner.owner.activity, 3));
		owner.host.owner.owner.menu.setVisible(false);
	}
}
