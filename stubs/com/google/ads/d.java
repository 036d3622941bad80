/*
 * Stand-in for the AdMob SDK ad-size class com.google.ads.d (obfuscated AdSize); a is the banner.
 */
package com.google.ads;

public final class d {

	public static final d a = new d();

	private d() {
	}
}
