/*
 * Holds app-wide static state for advertisement rows: the application context stored in onCreate,
 * the appList that GalleryActivityNew polls, and a simple App record for one advertised app.
 * isAppInstalled queries the package manager through the stored context, so it works only after
 * onCreate has run. AdapterAdsAppList turns a list of App records into rows with a title, a
 * description and an asset icon, and every row shares one click listener.
 */
package com.dorvilia.glitterwallpapers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class MyApp extends Application {
	/**
	 * Set in onCreate to the Application itself, which lives as long as the process;
	 * isAppInstalled dereferences it.
	 */
	public static Context context;
	/**
	 * GalleryActivityNew treats null or empty as not ready and keeps retrying until this list has
	 * entries.
	 */
	public static ArrayList<App> appList;
	public static App app;
	public static ArrayList<String> preferedAdList=new ArrayList<>();
	public static String ourServerUrl="https://storage.example/01-Server%20Uploaded%20data/services/ads/appnext/adImages/";
	public String adFilterURl=ourServerUrl+"00-adsFilterimage.txt";
    public int loadAdCount=45;

	@Override
	public void onCreate() {
		super.onCreate();
		context = MyApp.this;
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();

	}
	
	/**
	 * Fields start as empty strings and false, so getters return non-null values unless a setter
	 * stores null.
	 */
	public static class App {
		private String title = "";
		private String description = "";
		private String appPackageName = "";
		private String iconPath = "";
		/**
		 * A boxed Boolean: a null stored through setIsAd throws NullPointerException wherever it
		 * is unboxed, such as an if test on getIsAd().
		 */
		private Boolean isAd = false;

		public App(boolean isAd) {
			this.isAd = isAd;
		}

		public App() {
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getIconPath() {
			return iconPath;
		}

		public void setIconPath(String iconPath) {
			this.iconPath = iconPath;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getAppPackageName() {
			return appPackageName;
		}

		public void setAppPackageName(String appPackageName) {
			this.appPackageName = appPackageName;
		}

		public Boolean getIsAd() {
			return isAd;
		}

		public void setIsAd(Boolean isAd) {
			this.isAd = isAd;
		}
	}
	public static  void refreshAppList()
	{

		if (appList != null && appList.size() != 0) {
			for (int i = 0; i < appList.size(); i++) {
				if (appList.get(i).getIsAd()) {
				}
			}
		}
	}
	/**
	 * getPackageInfo throws NameNotFoundException for an unknown package, so the result is true
	 * only when the lookup succeeds.
	 */
	public static boolean isAppInstalled(String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	/**
	 * Adapter for the list of advertised apps
	 */
	public static class AdapterAdsAppList extends ArrayAdapter<App> {

		private android.app.Activity context;
		private ArrayList<App> list;
		private  View.OnClickListener clickListenerListItem;

		public  AdapterAdsAppList(Activity context, int textViewResourceId, ArrayList<App> list, View.OnClickListener clickListenerListItem) {
			super(context, textViewResourceId, list);

			this.context = context;
			this.list = list;
			this.clickListenerListItem = clickListenerListItem;
		}

		@Override
		public View getView(int position,  View convertView, ViewGroup parent) {
			View view = convertView;
			try {
				LayoutInflater iInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = loadView(view, iInflater, position);
			} catch (Exception e) {

			}
			return view;
		}

		private View loadView(View convertView, LayoutInflater mInflater, int position) {
			// A fresh row is inflated on every call; convertView is not reused.
			View view = mInflater.inflate(R.layout.row_applist, null);
			final  App app = list.get(position);
			TextView textViewTitle = view.findViewById(R.id.textViewTitle);
			TextView textViewDescription = view.findViewById(R.id.textViewDescription);
			ImageView imageViewIcon = view.findViewById(R.id.iconImageView);

			textViewTitle.setText(app.getTitle());
			textViewDescription.setText(app.getDescription());
			// The icon comes from the APK's assets at appicons/NAME.png, where NAME is iconPath,
			// and is scaled to 100 by 100 pixels.
			Picasso.with(context)
					.load("file:///android_asset/appicons/" + app.getIconPath() + ".png")
					.resize(100, 100)
					.into(imageViewIcon);
			view.setOnClickListener(clickListenerListItem);
			// The row's position is stored as its tag, so the one click listener shared by all
			// rows can read which row was tapped through getTag().
			view.setTag(position);
			return view;
		}

        /**
         * Getting Bitmap from Asset Icon Folder
         */
        public Bitmap getIconImageFromAsset(Context context, String stringIconName) {
            Bitmap bitmap = null;
            InputStream stream;
            try {
                AssetManager assets = context.getResources().getAssets();
                // Reads the same appicons/NAME.png asset as the list rows. If opening or decoding
                // fails, the exception is swallowed and null is returned.
                stream = new BufferedInputStream(assets.open("appicons/" + stringIconName + ".png"));
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (Exception e) {
            }
            return bitmap;
        }
	}
}
