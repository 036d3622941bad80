/*
 * Runnable that slides the shared banner view out from the bottom-centre spot, using the
 * activity's slide-out animation and handing the animation's end to HideOnAnimationEndListener.
 */
package com.cylavo.ironRushers;

class AdHideTask implements Runnable {
	final MainActivity activity;
	
	AdHideTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adView.setLayoutParams(activity.bottomCenterParams);
		activity.slideOutAnimation.cancel();
		activity.slideOutAnimation.reset();
		// Fill-after keeps the view at the animation's final frame rather than snapping back to
		// where it started.
		activity.slideOutAnimation.setFillEnabled(true);
		activity.slideOutAnimation.setFillAfter(true);
		activity.slideOutAnimation.setAnimationListener(new HideOnAnimationEndListener(this));		
		activity.adView.startAnimation(activity.slideOutAnimation);
	}
}
