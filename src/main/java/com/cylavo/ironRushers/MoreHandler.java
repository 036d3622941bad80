/*
 * Click listener that calls AppNavigator.openMorePage with the StartScene's parent layer on every
 * click, whatever the panel index.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ClickListener;
import talroVel.module.AppNavigator;

class MoreHandler extends ClickListener {
	final StartScene owner;
	MoreHandler(StartScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(int panelIndex) {
		AppNavigator.openMorePage(owner.parentLayer);
	}

}
