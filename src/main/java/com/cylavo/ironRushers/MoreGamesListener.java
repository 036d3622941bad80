/*
 * Button listener that calls AppNavigator.openMorePage with the ResultScreen's game on every
 * click, whatever the index.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;
import talroVel.module.AppNavigator;

class MoreGamesListener extends ButtonListener {
	final ResultScreen screen;

	MoreGamesListener(final ResultScreen screen) {
		super();
		this.screen = screen;
	}

    @Override
    public void onClick(int index){
    	AppNavigator.openMorePage(screen.game);
    }
}
