/*
 * Event listener that calls openLeaderboard on the activity of its ModeSelectPane's owner, with a
 * fixed argument.
 */
package com.cylavo.rotboy.menu;

import talroVel.extend.EventListener;

class RightLeaderboardListener extends EventListener {
	final ModeSelectPane outer;

	RightLeaderboardListener(ModeSelectPane pane) {
		outer = pane;

	}

	/**
	 * Every event code sends command 8 to the activity.
	 */
	@Override
	public void onEvent(int eventCode) {
		outer.owner.activity.openLeaderboard(8);
	}
}
