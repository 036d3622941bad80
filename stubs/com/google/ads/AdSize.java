/*
 * Stand-in for the AdMob SDK class com.google.ads.AdSize: only the banner size.
 */
package com.google.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
