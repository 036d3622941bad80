package com.cylavo.ironRushers;

import talroVel.basic.ElfType;

class RatePromptRunnable implements Runnable {
	final ResultScreen screen;

	RatePromptRunnable(ResultScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void run() {
		// All three conditions must hold: ratePane 0, ratePromptShown 0, metres above 200. Setting
		// ratePromptShown to 1 stops later runs from showing it again.
		if ((screen.game.activity2.gameData.ratePane == 0)
				&& (screen.game.activity2.ratePromptShown == 0)
				&& (screen.game.metres > 200)) {
			(new ChoicePanel(screen.game, this.screen, ElfType.FOREGROUND))
					.addToFrame();
			screen.game.activity2.ratePromptShown = 1;
		}
	}
}
