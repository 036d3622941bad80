package com.cylavo.ironRushers;

import talroVel.module.promote.PromoteDialog;

class RatePromptTask implements Runnable {
	final ResultScreen screen;

	RatePromptTask(final ResultScreen game) {
		screen = game;
	}

	@Override
	public void run() {
		// Math.random() > 0.7 gives about a 30% chance of showing the dialog.
		if((screen.game.activity2.gameData.ratePane!=0)||(screen.game.activity2.gameState!=1)){
           if(Math.random()>0.7f){
        	PromoteDialog.show(screen.game.activity2, null);
			}
		}
	}
}
