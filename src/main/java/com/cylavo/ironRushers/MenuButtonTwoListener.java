package com.cylavo.ironRushers;

import talroVel.extend.ButtonListener;
import talroVel.module.AppNavigator;

class MenuButtonTwoListener extends ButtonListener {
	final ResultScreen screen;

	MenuButtonTwoListener(final ResultScreen screen) {
		super();
		this.screen = screen;
	}

    @Override
    public void onClick(int index){
    	AppNavigator.shareApp(screen.game);
    	
    }
}
