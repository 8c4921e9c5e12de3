/*
 * Stand-in for Google Mobile Ads' banner AdView, which no registry here serves: an empty view, as
 * the stand-in ad service never has an ad to show in it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing here; Google's AdView loads and shows a banner.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
