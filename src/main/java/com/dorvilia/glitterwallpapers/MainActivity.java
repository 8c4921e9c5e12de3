/*
 * Shows one wallpaper from Constants.IMAGES at a time, starting at the index passed in the intent.
 * Next and Back step through the list and wrap at either end, Random jumps to any index, and each
 * change redraws through setBackGround. The set-wallpaper button passes the current index to
 * ShareActivity, and a banner ad is loaded once on creation.
 */
package com.dorvilia.glitterwallpapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.Random;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	InputStream inputStream;
	AssetManager assetManager;
	ImageView wallpaperImage;
	int index = 1,maxIndex=0;
	TextView textViewIndex;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// Last valid index: with 5 images, maxIndex is 4.
		maxIndex = Constants.IMAGES.length-1;
		// A missing extra gives 0, replacing the field's initial value of 1.
		index = getIntent().getIntExtra("index",0);
		// Getting reference to the widgets
		wallpaperImage = findViewById(R.id.imageViewWallpaper);
		textViewIndex = findViewById(R.id.textViewIndex);

		assetManager = getApplicationContext().getAssets();

		setBackGround();

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Click Listener for Set Wallpaper Button

		findViewById(R.id.buttonSetWallpaper).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						Intent intent = new Intent();
						intent.setClass(MainActivity.this, ShareActivity.class);
						// Sends the index currently shown, which Next, Back or Random may have
						// changed since launch.
						intent.putExtra("index", index);
						startActivity(intent);
					}

				});

		// Click Listener for Next Button

		findViewById(R.id.buttonNext).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Next from maxIndex wraps to 0; with 5 images, 4 goes to 0.
				if (index < maxIndex) {
					index++;
				} else {
					index = 0;
				}

				setBackGround();
			}
		});

		// Click Listener for Back Button
		findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Back from 0 wraps to maxIndex.
				if (index > 0) {
					index--;
				} else {
					index = maxIndex;
				}

				setBackGround();
			}
		});

		// Click Listener for Random Button

		findViewById(R.id.buttonRandom).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {

						Random rn = new Random();
						// The bound is exclusive, so maxIndex + 1 allows every index from 0 to
						// maxIndex. With no images the bound would be 0, and nextInt throws.
						index = rn.nextInt(maxIndex + 1);
						setBackGround();
					}
				});
	}

	// Function to Set Images in ImageView

	@SuppressLint("CheckResult")
	public void setBackGround() {
		// Concatenation makes a string; setText(int) would treat the number as a resource id.
		textViewIndex.setText(index+"");
		// Both caches are skipped, so every change reloads the image from its source. fitCenter
		// keeps the whole image visible, and dontAnimate avoids a transition.
		Glide.with(this)
					.load(Constants.IMAGES[index])

					.diskCacheStrategy(DiskCacheStrategy.NONE)
							.skipMemoryCache(true).fitCenter().dontAnimate()
					.into(wallpaperImage);
	}

}
