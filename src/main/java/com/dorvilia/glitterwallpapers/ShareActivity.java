/*
 * Loads one bundled JPEG, chosen by the "index" intent extra, and lets the user set it as the
 * system wallpaper, pass it to another app through an "attach data" chooser, or share it. The
 * decoded bitmap lives in orignalBitmap from onCreate until onDestroy recycles it, and setting the
 * wallpaper re-encodes it to JPEG in memory. Sharing and "Set as" do not touch the bitmap; they
 * send a content URI through the StreamProvider authority so the receiving app reads the asset
 * itself. The save helpers write the bitmap as JPEG to external storage and record the outcome in
 * boolean flags; one of them runs on a worker thread and posts its result back through a Handler.
 */
package com.dorvilia.glitterwallpapers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.commonsware.cwac.provider.StreamProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareActivity extends Activity {
	/**
	 * Assigned at the end of onCreate, which returns before any click is delivered, so the button
	 * handlers can rely on it.
	 */
	public WallpaperManager wManager; // *** uses Android's standard wallpaper manager ***

	ProgressDialog progressDialog;
	/**
	 * Set by saveToExternalSoragePermanent on the worker thread, then read by the posted runnable
	 * for the success toast.
	 */
	File wallpaperOnSDFilePAth;
	/**
	 * Outcome of the last permanent save, read only after the worker thread has posted its result.
	 */
	public Boolean isFileSavedOnSDCard=false;

	ByteArrayInputStream bs;
	public Boolean isFileSaved=false;
	/**
	 * Fixed name at the external storage root, so each saveToExternalSorage call replaces the
	 * previous file.
	 */
	File wallpapertempFilePath=new File(Environment.getExternalStorageDirectory() + File.separator+ "AcmeApps_Wallpaper" +".jpg");




	/**
	 * Files here are named by index, so saving the same wallpaper again replaces the earlier copy.
	 */
	File wallpaperSDCardDirectory=new File(Environment.getExternalStorageDirectory()+ File.separator +"WallPapers"+File.separator);

	/**
	 * Stays null if the asset cannot be opened or decoded; setWallpaperFullStrech then shows an
	 * error toast instead of setting anything.
	 */
	Bitmap orignalBitmap=null;

	/**
	 * Preference key that limits registerUser's dialog to a single showing for as long as the flag
	 * stays stored.
	 */
	private static final String PREF_KEY_PLACED_DIALOG_SHOWN="placed_dialog_shown";

	String strechWallpaperMessage="Wallpaper has been set successfully" ;

	/**
	 * Asset number from the launching intent, defaulting to 0. It names the decoded asset, the
	 * shared URI path and the saved file.
	 */
	int index=0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share);
		// Example: an extra of 7 decodes "images/7.jpg" and saves as "7.jpg".
		index=getIntent().getIntExtra("index",0);
		AssetManager assets=getApplicationContext().getAssets();

		try {
			orignalBitmap=BitmapFactory.decodeStream(assets.open("images/"+index+".jpg"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs before wManager is assigned; this is fine because wManager is used only inside
		// click handlers.
		initialization();

		wManager=WallpaperManager.getInstance(getApplicationContext());
	}









	@Override
	protected void onDestroy() {
		// Frees the pixel memory right away. The null check covers a failed decode.
		if(orignalBitmap!=null)
		orignalBitmap.recycle();
		super.onDestroy();
	}

	public void initialization()
	{
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		// Built once and shown only while a permanent save runs; hide and dismiss keep it off
		// screen until then.
		progressDialog=new ProgressDialog(this);
		progressDialog.setMessage("Please Wait....");
		progressDialog.hide();
		progressDialog.dismiss();




		// A single listener dispatches by view id to the three actions.
		View.OnClickListener onClickListenerCommon=new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(v.getId()==R.id.buttonStrech)
				{
					setWallpaperFullStrech();
				}

				else if(v.getId()==R.id.buttonScreenLock)
				{
					setAsScreenLock();
				}

				else if(v.getId()==R.id.buttonShareAs)
				{
					shareImage();
				}


			}
		};

		findViewById(R.id.buttonStrech).setOnClickListener(onClickListenerCommon);
		findViewById(R.id.buttonScreenLock).setOnClickListener(onClickListenerCommon);
		findViewById(R.id.buttonShareAs).setOnClickListener(onClickListenerCommon);


	}

	public void setWallpaperFullStrech()
	{
		System.gc();


		try {
			if(orignalBitmap!=null){
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// Re-encodes at quality 100. The full JPEG sits in memory twice, once in the
				// output buffer and once in the array from toByteArray.
				orignalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
				bs=new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
				wManager.setStream(bs);
				wManager.setWallpaperOffsetSteps(0, 0); // *** setting of wallpaper strech from center ***
				Toast.makeText(getApplicationContext(), strechWallpaperMessage, Toast.LENGTH_LONG).show();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "There is some error occured.Please try again", Toast.LENGTH_LONG).show();
			}

		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "There is some error occured.Please try again", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}



	public void saveWallpaperToSDCardPermanently()
	{
		String sdState =android.os.Environment.getExternalStorageState();
		// Saving starts only when external storage is mounted; otherwise the user gets a toast.
		if(sdState.equals(android.os.Environment.MEDIA_MOUNTED))
		{
			progressDialog.show();
			// Created on the calling UI thread, so the posted runnable can touch the dialog and
			// show toasts.
			final Handler handlerupdate = new Handler();
			final Runnable runnableUpdate = new Runnable() {
				public void run() {

					progressDialog.hide();
					progressDialog.dismiss();
					if(isFileSavedOnSDCard){
						Toast.makeText(getApplicationContext(), "Wallpaper successfully saved on "+wallpaperOnSDFilePAth, Toast.LENGTH_LONG).show();
					}
					else{
						Toast.makeText(getApplicationContext(), "There is some error occured. Please try again", Toast.LENGTH_SHORT).show();
					}
				}
			};

			// The file I/O runs off the UI thread. The result runnable is posted only after the
			// save returns, so it sees the final flag and path.
			Thread thread = new Thread() {
				public void run() {
					saveToExternalSoragePermanent(orignalBitmap);
					handlerupdate.post(runnableUpdate);
				}
			};
			thread.start();




		}
		else
		{
			Toast.makeText(getApplicationContext(), "This feature requires SD Card, Please insert SD Card and try again", Toast.LENGTH_SHORT).show();

		}
	}

	public void saveToExternalSoragePermanent(Bitmap bm){

		// Reset first so that any early failure reports as unsaved.
		isFileSavedOnSDCard=false;
		if(!wallpaperSDCardDirectory.exists()){
			wallpaperSDCardDirectory.mkdirs();
		}
		// Example: index 7 gives WallPapers/7.jpg.
		wallpaperOnSDFilePAth = new File(wallpaperSDCardDirectory,index+".jpg");
		if(wallpaperOnSDFilePAth.exists()){
			wallpaperOnSDFilePAth.delete();
		}
		// A failure here is only logged; the FileOutputStream below fails too, and that failure is
		// what clears the flag.
		try {
			wallpaperOnSDFilePAth.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try{
			FileOutputStream fos = new FileOutputStream(wallpaperOnSDFilePAth);
			// A null bitmap throws here and is caught below, leaving the flag false.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
			isFileSavedOnSDCard=true;
		} catch (Exception e) {
			isFileSavedOnSDCard=false;
			e.printStackTrace();
		}
	}


	public void saveToExternalSorage(Bitmap bm){

		// Stays false when storage is not mounted, because nothing is written in that case.
		isFileSaved=false;
		String sdState =android.os.Environment.getExternalStorageState();
		if(sdState.equals(android.os.Environment.MEDIA_MOUNTED))
		{
			if(wallpapertempFilePath.exists()){
				wallpapertempFilePath.delete();
			}
			try {
				wallpapertempFilePath.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try{
				FileOutputStream fos = new FileOutputStream(wallpapertempFilePath);
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				isFileSaved=true;
			} catch (Exception e) {
				isFileSaved=false;
				e.printStackTrace();
			}
		}

	}
	public void setAsScreenLock()
	{
		// ACTION_ATTACH_DATA asks the chooser for apps that can take an image, for example as a
		// lock screen or wallpaper.
		Intent lockIntent = new Intent(Intent.ACTION_ATTACH_DATA);
		lockIntent.addCategory(Intent.CATEGORY_DEFAULT);

		try {
			Uri intentURI = getUri();

			if (intentURI != null) {
				lockIntent.setDataAndType(intentURI, "image/jpeg");

				lockIntent.putExtra("mimeType", "image/jpeg");
				// Lets the chosen app read the provider URI without holding its own permission.
				lockIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(lockIntent, "Set as:"));
			}

		} catch (Exception e) {
		}



	}


















	/*****************************************************************************************************/
	/*                                                  share image
	/*****************************************************************************************************/

	public void shareImage()
	{
		// Used only to derive the MIME type; the stream URI comes from getUri.
		String assetName="assets/"+index+".jpg";

		Intent share = new Intent(Intent.ACTION_SEND);
		String ext = null;
		// Example: "assets/7.jpg" has its dot at 8, so ext is "jpg", which maps to "image/jpeg".
		int dotPos = assetName.lastIndexOf('.');

		if (dotPos > 0) {
			ext = assetName.substring(dotPos + 1);
		}

		if (ext != null) {
			share.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
		}

		share.putExtra(Intent.EXTRA_STREAM, getUri());
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


		startActivity(Intent.createChooser(share, "Share Asset"));
	}










	private static final String AUTHORITY="com.commonsware.cwac.provider.glitter";
	/**
	 * Base URI of the content provider; the authority has to equal the one declared for
	 * StreamProvider.
	 */
	private static final Uri PROVIDER=Uri.parse("content://"+AUTHORITY);

	/**
	 * Builds the URI from the authority, the prefix segment given by StreamProvider.getUriPrefix,
	 * and the asset path for the current index.
	 */
	private Uri getUri() {
		String path="assets/"+index+".jpg";

		return(PROVIDER.buildUpon()
				.appendPath(StreamProvider.getUriPrefix(AUTHORITY))
				.appendPath(path)
				.build());
	}


	private static final int MY_PERMISSIONS_REQUEST_FOR_LOCATION = 20601;

	/**
	 * The flag is stored before the dialog is built, so the dialog appears at most once even if
	 * the activity closes while it is open.
	 */
	private void registerUser() {
		boolean isDialogShown = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREF_KEY_PLACED_DIALOG_SHOWN, false);

		if (!isDialogShown) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_KEY_PLACED_DIALOG_SHOWN, true).apply();

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogplaced);
			dialog.setTitle("Title...");




			TextView textTerms=dialog.findViewById(R.id.textViewTermsofService);
			// Underlining marks these texts as tappable links.
			textTerms.setPaintFlags(textTerms.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

			dialog.findViewById(R.id.textViewTermsofService).setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.placed.com/terms-of-service"));
					startActivity(browserIntent);

				}
			});


			TextView textPrivacyPolicy=dialog.findViewById(R.id.textViewPrivacyPolicy);
			textPrivacyPolicy.setPaintFlags(textPrivacyPolicy.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);



			TextView textPlacedMaybeLater=dialog.findViewById(R.id.textViewCancel);
			textPlacedMaybeLater.setPaintFlags(textPlacedMaybeLater.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

			dialog.findViewById(R.id.textViewPrivacyPolicy).setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.placed.com/privacy-policy"));
					startActivity(browserIntent);

				}
			});


			// Both buttons only dismiss the dialog; neither changes the stored flag.
			dialog.findViewById(R.id.buttonOkay).setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});



			dialog.findViewById(R.id.textViewCancel).setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();


				}
			});

			dialog.show();
		}
	}





}
