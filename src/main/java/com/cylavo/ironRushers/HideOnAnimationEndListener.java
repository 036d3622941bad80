/*
 * When the hide animation ends, clears it from the owning activity's ad view, stops the view
 * taking taps or long presses and sets it GONE; the repeat and start callbacks do nothing.
 */
package com.cylavo.ironRushers;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
  final AdHideTask owner;

  HideOnAnimationEndListener(AdHideTask owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    this.owner.activity.adView.clearAnimation();
    this.owner.activity.adView.setClickable(false);
    this.owner.activity.adView.setLongClickable(false);
    this.owner.activity.adView.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void onAnimationStart(Animation animation) {

  }
}
