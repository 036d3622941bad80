/*
 * Stand-in for the AdMob SDK interface com.google.ads.Ad.
 */
package com.google.ads;

public interface Ad {
}
