/*
 * Runnable that may show PromoteDialog over the ResultScreen's activity, passing null as the
 * second argument.
 */
package com.cylavo.ironRushers;

import talroVel.module.promote.PromoteDialog;

class RandomPromoteTask implements Runnable {
	final ResultScreen screen;

	RandomPromoteTask(final ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		// Math.random() > 0.7 gives about a 30% chance of showing the dialog.
		if((screen.game.activity2.gameData.ratePane!=0)||(screen.game.activity2.ratePromptShown!=1)){
           if(Math.random()>0.7f){
        	PromoteDialog.show(screen.game.activity2, null);
			}
		}
	}
}
