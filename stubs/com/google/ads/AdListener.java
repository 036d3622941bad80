/*
 * Stand-in for the AdMob SDK interface com.google.ads.AdListener (obfuscated callbacks a-d).
 */
package com.google.ads;

public interface AdListener {

	void a(Ad ad);

	void b(Ad ad);

	void c(Ad ad);

	void d(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);
}
