/*
 * Stand-in for the AdView SDK class com.adview.AdViewLayout. No network: a plain, empty view
 * that shows no banner.
 */
package com.adview;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdViewLayout extends RelativeLayout {

	public AdViewLayout(Activity activity, String sdkKey) {
		super(activity);
	}
}
