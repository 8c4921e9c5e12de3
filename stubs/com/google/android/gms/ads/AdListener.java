/*
 * Stand-in for Google Mobile Ads' AdListener, which no registry here serves: the callbacks that
 * the app overrides. The stand-in ad service never calls them, as it never has an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * Only two callbacks here; Google's class also has onAdFailedToLoad and others.
	 */
	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}
}
