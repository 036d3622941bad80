/*
 * Clickable image button held by a ResultScreen. It forwards every constructor argument unchanged
 * to ClickableImageElf and overrides only onClick.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

/**
 * Image button that plays the click sound on every click, then runs the inherited click handling.
 */
class ResultMainButton extends ClickableImageElf {
  final ResultScreen screen;

  ResultMainButton(ResultScreen screen, Scene s, Frame f, Layer l, Layer zoomLayer,
      int normal, int high) {
    super(s, f, l, zoomLayer, normal, high);
    this.screen = screen;
  }

  @Override
  public void onClick() {
    scene.getSoundManager().playSound(R.raw.click_button);
    super.onClick();
  }

}
