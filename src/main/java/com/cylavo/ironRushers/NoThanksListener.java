/*
 * Choice listener that holds one ChoicePanel and acts on it only by setting that panel's isExiting
 * field.
 */
package com.cylavo.ironRushers;

import talroVel.extend.ChoiceListener;

/**
 * Any choice result only flags the panel to exit; the result value is ignored.
 */
class NoThanksListener extends ChoiceListener {
  final ChoicePanel panel;

  NoThanksListener(ChoicePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onResult(int result) {
    this.panel.isExiting = true;
  }
}
