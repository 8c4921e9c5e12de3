/*
 * Robolectric tests for the app-list screen and the helpers it uses. installApps registers,
 * through the shadow package manager, one app from the list with a launcher entry and a browser
 * for https links. The tests then check the rendered rows, where a row click leads, and how
 * installed apps are told from missing ones. The last tests check the adapter's row rendering, the
 * network check and the SD-card check in isolation, by setting shadow state directly.
 */
package com.dorvilia.glitterwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

	/**
	 * INSTALLED is registered by installApps. MISSING is never registered, so it stays
	 * uninstalled.
	 */
	private static final String INSTALLED = "com.dorvilia.glitterlifequotes";
	private static final String MISSING = "com.appthink.positivelifetips";

	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowPackageManager packages = shadowOf(context.getPackageManager());

	/** Installs a package with a launcher activity, and a browser for https links. */
	private void installApps() {
		ComponentName main = new ComponentName(INSTALLED, INSTALLED + ".Main");
		packages.addActivityIfNotPresent(main);
		packages.addIntentFilterForActivity(main, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null));
		// The browser lets the https store link resolve once activity checking is turned on in
		// rowClicksOpenGalleryInstalledAppOrStorePage.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		packages.addActivityIfNotPresent(browser);
		packages.addIntentFilterForActivity(browser, filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https"));
	}

	/**
	 * With a null scheme the filter has no data scheme, so it matches intents that carry no data,
	 * as a launcher intent does.
	 */
	private static IntentFilter filter(String action, String category, String scheme) {
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		if (scheme != null) {
			filter.addDataScheme(scheme);
		}
		return filter;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsFiveAppsWithIconsAndInstalledStatus() {
		installApps();
		// setup() runs create, start and resume and lays out the views, so getChildAt returns real
		// rows.
		AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.mylistView);

		assertEquals(5, list.getAdapter().getCount());
		String[] titles = {"Glitter Wallpapers", "Glitter Life Quotes Wallpapers", "The Best Life Quotes",
				"Positive Life Tips", "Girly Wallpapers"};
		for (int i = 0; i < titles.length; i++) {
			View row = list.getChildAt(i);
			assertEquals(titles[i], text(row, R.id.textViewTitle));
			// The cast fails with ClassCastException if an icon is not a BitmapDrawable, so the
			// test also pins the drawable type.
			assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.iconImageView)).getDrawable()).getBitmap());
		}
		// Row 0 is this app, installed but never marked.
		assertEquals("", text(list.getChildAt(0), R.id.textViewStatus));
		// Row 1 is INSTALLED, so it is marked. Row 3 is MISSING, so its status stays empty.
		assertEquals("Installed on your Device", text(list.getChildAt(1), R.id.textViewStatus));
		assertEquals("", text(list.getChildAt(3), R.id.textViewStatus));
	}

	@Test
	public void rowClicksOpenGalleryInstalledAppOrStorePage() {
		installApps();
		AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.mylistView);

		// Each click is followed by getNextStartedActivity, which consumes the intent, so later
		// checks see only the newest start.
		list.getChildAt(0).performClick();
		assertEquals(GalleryActivityNew.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		list.getChildAt(1).performClick();
		Intent launch = shadowOf(activity).getNextStartedActivity();
		assertEquals(INSTALLED, launch.getComponent().getPackageName());
		assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));

		// Robolectric records the market: intent even though nothing handles it, because activity
		// checking is off by default.
		list.getChildAt(3).performClick();
		assertEquals("market://details?id=" + MISSING,
				shadowOf(activity).getNextStartedActivity().getDataString());

		// With nothing that handles market: links, the store's web page opens instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checking on, starting the unresolvable market: intent throws
		// ActivityNotFoundException. The https intent that follows resolves to the browser from
		// installApps.
		list.getChildAt(3).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=" + MISSING,
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void installedAppsAreToldFromMissingOnes() {
		installApps();
		// Only create() is run, since these checks need an activity but no layout.
		AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).create().get();

		assertTrue(MyApp.isAppInstalled(INSTALLED));
		assertFalse(MyApp.isAppInstalled(MISSING));
		assertTrue(CommonUtilities.appInstalledOrNot(INSTALLED, activity));
		assertFalse(CommonUtilities.appInstalledOrNot(MISSING, activity));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void adsAdapterRendersAnAppRow() throws Exception {
		AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
		MyApp.App app = new MyApp.App(true);
		app.setTitle("Girly Wallpapers");
		app.setDescription("Wallpapers for girls");
		app.setIconPath("girlywallpapers");
		ArrayList<MyApp.App> apps = new ArrayList<>();
		// A default entry fills position 0, so the row under test sits at position 1 and its tag
		// of 1 shows the adapter tags a row with its position.
		apps.add(new MyApp.App());
		apps.add(app);
		// A one-element array lets the anonymous listener record the clicked view.
		final View[] clicked = new View[1];
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicked[0] = v;
			}
		};
		MyApp.AdapterAdsAppList adapter = new MyApp.AdapterAdsAppList(activity, R.layout.row_applist, apps, listener);

		// The ListView is passed as the parent so the inflated row gets that parent's layout
		// parameters.
		View row = adapter.getView(1, null, activity.findViewById(R.id.mylistView));
		assertEquals("Girly Wallpapers", text(row, R.id.textViewTitle));
		assertEquals("Wallpapers for girls", text(row, R.id.textViewDescription));
		assertEquals(1, row.getTag());
		ImageView icon = row.findViewById(R.id.iconImageView);
		// The icon's centre colour is compared with the asset's, because the picture is loaded
		// asynchronously.
		assertEquals(Pictures.colourOf("appicons/girlywallpapers.png"),
				Pictures.waitForPicture(icon, "appicons/girlywallpapers.png"));
		row.performClick();
		assertSame(row, clicked[0]);
	}

	@Test
	public void internetIsAvailableOnlyWithAConnectedNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// With no active network the check reports false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(CommonUtilities.isInternetConnectionAvailable(context));

		// A CONNECTED Wi-Fi network makes it report true.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(CommonUtilities.isInternetConnectionAvailable(context));
	}

	@Test
	public void sdCardIsPresentOnlyWhenMountedWritable() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(CommonUtilities.isSdPresent());

		// A read-only mount counts as absent, so the check requires a writable mount.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertFalse(CommonUtilities.isSdPresent());
	}
}
