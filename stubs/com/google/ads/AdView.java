/*
 * Stand-in for the AdMob SDK class com.google.ads.AdView. No network:
 * it is a plain, empty RelativeLayout that never has an ad to show, so every loadAd reports
 * onFailedToReceiveAd(NO_FILL) to its listener.
 */
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

	private AdListener listener;

	public AdView(Activity activity, AdSize size, String publisherId) {
		// The size and publisherId are ignored here, while the SDK's view uses them.
		super(activity);
	}

	/** Sets the listener of ad events. */
	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}
}
