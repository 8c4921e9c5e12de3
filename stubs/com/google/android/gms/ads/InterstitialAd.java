/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: an ad service
 * that never has an ad, so isLoaded() is always false and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	/**
	 * The context and every setting are ignored here, unlike Google's SDK.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
