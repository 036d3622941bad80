/*
 * Whatever the result, marks the panel exiting, sets ratePane to 1, opens app rating through
 * AppNavigator, then saves game data.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ChoiceListener;
import talroVel.module.AppNavigator;

class RateResultListener extends ChoiceListener {
  final ChoicePanel panel;

  RateResultListener(ChoicePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onResult(int result) {
    this.panel.isExiting = true;
    this.panel.game.activity2.gameData.ratePane = 1;
    AppNavigator.rateApp(this.panel.game);
    this.panel.game.activity2.saveGameData();
  }
}
