/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: a request that asks
 * for nothing, since the stand-in ad service never has an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

	/**
	 * Only build() here; Google's builder also takes keywords and test devices.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
