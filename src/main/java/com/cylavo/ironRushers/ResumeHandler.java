/*
 * Click listener that pops the current scene through the parent layer, but only while that layer's
 * pauseMenu is this same StartScene.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ClickListener;

class ResumeHandler extends ClickListener {
	final StartScene owner;
	ResumeHandler(StartScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(int panelIndex) {
		// Only the open pane resumes: a pane already sliding out must not open a new one.
		if (owner.parentLayer.pauseMenu == owner)
			owner.parentLayer.popScene();
	}
}
