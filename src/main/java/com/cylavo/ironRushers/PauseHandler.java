package com.cylavo.ironRushers;

import talroVel.extend.ClickListener;

class PauseHandler extends ClickListener {
	final StartScene owner;
	PauseHandler(StartScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(int panelIndex) {
		owner.parentLayer.popScene();
	}
}
