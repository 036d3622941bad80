package com.cylavo.rotboy.menu;

import talroVel.extend.EventListener;

class ControlModeListenerEight extends EventListener {
	final ModeSelectPane outer;

	ControlModeListenerEight(ModeSelectPane pane) {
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
