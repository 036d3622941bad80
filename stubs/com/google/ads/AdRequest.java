/*
 * Stand-in for the AdMob SDK class com.google.ads.AdRequest, with its nested ErrorCode.
 */
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}

	public AdRequest() {
	}
}
