package com.cylavo.ironRushers;

import talroVel.extend.ClickListener;

class RetryHandler extends ClickListener {
	final StartScene owner;
	RetryHandler(StartScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(int panelIndex) {
		// Resets the scene first, then its sound manager; panelIndex is ignored.
		owner.gameScene.reset();
		owner.gameScene.getSoundManager().reset();
	}
}
