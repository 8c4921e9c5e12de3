/*
 * Shows the splash layout with no title bar or action bar. After 900 ms it starts
 * GalleryActivityNew, finishes itself and applies fade animations.
 */
package com.dorvilia.glitterwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

public class Splash extends AppCompatActivity{

	private static final int SPLASH_DISPLAY_TIME=900; 

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		getSupportActionBar().hide();
		setSplashDealy();
	}

	public void setSplashDealy()
	{


		// The post is never cancelled, so the gallery still starts if the user leaves during the
		// delay.
		new Handler().postDelayed(new Runnable() {

			public void run() {

				// Create an Intent that will start the gallery activity.
				Intent mainIntent = new Intent();
				mainIntent.setClass(Splash.this,GalleryActivityNew.class );
				startActivity(mainIntent);

				finish();
				// Called right after startActivity and finish, so these animations replace the
				// default transition.
				overridePendingTransition(R.anim.activityfadein, R.anim.splashfadeout);
			}
		}, SPLASH_DISPLAY_TIME);		




	}
}
