/*
 * Event listener that calls openLeaderboard on the activity of its ModeSelectPane's owner.
 */
package com.cylavo.rotboy.menu;

import talroVel.extend.EventListener;

class LeftLeaderboardListener extends EventListener {
	final ModeSelectPane outer;

	LeftLeaderboardListener(ModeSelectPane pane) {
		outer = pane;

	}

	/**
	 * Every event code sends command 2 to the activity.
	 */
	@Override
	public void onEvent(int eventCode) {
		outer.owner.activity.openLeaderboard(2);
	}
}
