/*
 * Implements the Google Ads AdListener with an empty body in each of its five overridden
 * callbacks, so ad events sent to it cause no action. The constructor only stores the activity.
 */
package com.cylavo.ironRushers;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;

class AdListenerStub implements AdListener {
    final MainActivity activity;

    AdListenerStub(MainActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public void a(Ad ad){

    }

    @Override
    public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode){

    }

    @Override
    public void b(Ad ad){

    }

    @Override
    public void c(Ad ad){

    }

    @Override
    public void d(Ad ad){

    }
}
