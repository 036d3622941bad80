/*
 * Click listener that calls AppNavigator.shareApp with the StartScene's parent layer on every
 * click, ignoring the panel index.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ClickListener;
import talroVel.module.AppNavigator;

class ShareHandler extends ClickListener {
	final StartScene owner;
	ShareHandler(StartScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(int panelIndex) {
		AppNavigator.shareApp(owner.parentLayer);
	}

}
