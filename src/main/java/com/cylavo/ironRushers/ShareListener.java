/*
 * Button listener that calls AppNavigator.shareApp with the ResultScreen's game on every click,
 * ignoring the index.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;
import talroVel.module.AppNavigator;

class ShareListener extends ButtonListener {
	final ResultScreen screen;

	ShareListener(final ResultScreen screen) {
		super();
		this.screen = screen;
	}

    @Override
    public void onClick(int index){
    	AppNavigator.shareApp(screen.game);
    	
    }
}
