/*
 * Runnable that makes the shared banner view clickable and visible, requests a fresh ad, places it
 * at bottom centre and plays the slide-in animation from its start.
 */
package com.cylavo.ironRushers;

import android.view.View;

import com.google.ads.AdRequest;

class AdShowBottomCenter implements Runnable {
	final MainActivity activity;
	
	AdShowBottomCenter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adView.setClickable(true);
		activity.adView.setVisibility(View.VISIBLE);
		AdRequest request = new AdRequest();
		activity.adView.loadAd(request);
		activity.adView.setLayoutParams(activity.bottomCenterParams);
		// Cancel then reset rewinds the shared animation, so a slide-in still running starts over
		// from the beginning.
		activity.slideInAnimation.cancel();
		activity.slideInAnimation.reset();
		activity.adView.startAnimation(activity.slideInAnimation);
	}
}
