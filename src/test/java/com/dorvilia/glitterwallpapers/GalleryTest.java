/*
 * Robolectric tests for the path from splash to gallery to viewer. They cover the timing of the
 * splash, the gallery grid's contents, how a tap on a cell opens the viewer, and the retry
 * schedule of the gallery's advertisement check. The tests share the static MyApp.appList and set
 * it to steer the advertisement check. clearAppList resets it after each test, so no state carries
 * over.
 */
package com.dorvilia.glitterwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	@After
	public void clearAppList() {
		MyApp.appList = null;
	}

	/** Runs the main looper until the given uptime (drawing a screen moves the clock, too). */
	private static void idleUntil(long uptime) {
		// idleFor takes a length of time, so the target uptime is turned into the time left from
		// the current clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	@Test
	public void splashOpensGalleryAfter900msAndFinishes() {
		// The start time is read before setup, because drawing the screen also advances the clock.
		long start = SystemClock.uptimeMillis();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// At 899 ms nothing has started yet, and at 900 ms the gallery has, which pins the delay
		// to exactly 900 ms.
		idleUntil(start + 899);
		assertNull(shadowOf(splash).peekNextStartedActivity());

		idleUntil(start + 900);
		assertEquals(GalleryActivityNew.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void galleryShowsEveryWallpaperInTwoColumnsWithItsIndexAndPicture() throws Exception {
		GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class).setup().get();
		RecyclerView grid = gallery.findViewById(R.id.recycler_view);

		// 166 wallpapers, indices 0 to 165, shown in two columns. The loading indicator is hidden
		// once the grid is shown.
		assertEquals(166, grid.getAdapter().getItemCount());
		assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		assertEquals(View.GONE, gallery.findViewById(R.id.indicator).getVisibility());

		// findViewByPosition returns a cell only if it is laid out, so cell 3 must be on the first
		// screen.
		View cell = grid.getLayoutManager().findViewByPosition(3);
		assertEquals("3", ((TextView) cell.findViewById(R.id.title)).getText().toString());
		ImageView thumbnail = cell.findViewById(R.id.thumbnail);
		assertEquals(Pictures.colourOf("images/3.jpg"), Pictures.waitForPicture(thumbnail, "images/3.jpg"));
	}

	@Test
	public void tapOnCellOpensViewerForResultAndCheckRunsAgainOnReturn() {
		GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class).setup().get();
		RecyclerView grid = gallery.findViewById(R.id.recycler_view);
		View cell = grid.getLayoutManager().findViewByPosition(3);
		// The cell's left and top are relative to the grid, so this point is the cell's centre in
		// the grid's own coordinates.
		float x = cell.getLeft() + cell.getWidth() / 2f;
		float y = cell.getTop() + cell.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event comes 50 ms after the down event, short of the long-press timeout, so the
		// gesture counts as a single tap.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

		ShadowActivity.IntentForResult started = shadowOf(gallery).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(3, started.intent.getIntExtra("index", -1));
		// The stand-in interstitial has no ad, so nothing else is started over the viewer.
		assertEquals(started.intent, shadowOf(gallery).getNextStartedActivity());
		assertNull(shadowOf(gallery).getNextStartedActivity());

		// The list gets an entry before the result arrives, so the check that runs after returning
		// finds an entry.
		MyApp.appList = new ArrayList<>();
		MyApp.appList.add(new MyApp.App());
		shadowOf(gallery).receiveResult(started.intent, Activity.RESULT_OK, null);
		// The check is posted to the main looper, so it runs only when the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gallery.isAdvertismentUpdate);
	}

	@Test
	public void advertisementCheckRetriesWithGrowingDelayUntilAppListHasEntries() {
		long start = SystemClock.uptimeMillis();
		GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class).setup().get();
		// Right after creation, with appList cleared, the check reports false.
		assertFalse(gallery.updateAdvertisement());

		// Checks run 4 s after creation, then 6 s and 8 s after the one before.
		idleUntil(start + 4000);
		assertFalse(gallery.isAdvertismentUpdate);

		MyApp.appList = new ArrayList<>();
		// Trace: the first check at 4000 ms finds appList null. The next, 6 s later at 10000 ms,
		// finds it empty. The next, 8 s later at 18000 ms, finds one entry.
		idleUntil(start + 10000);
		assertFalse(gallery.isAdvertismentUpdate);

		MyApp.appList.add(new MyApp.App());
		// At 17999 ms the third check has not run, even though the list already has an entry.
		idleUntil(start + 17999);
		assertFalse(gallery.isAdvertismentUpdate);
		idleUntil(start + 18000);
		assertTrue(gallery.isAdvertismentUpdate);
		assertTrue(gallery.updateAdvertisement());
	}

	@Test
	public void advertisementCheckStopsWhenGalleryIsDestroyed() {
		// The activity is destroyed right after setup, before any check has run.
		GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class).setup().destroy().get();
		MyApp.appList = new ArrayList<>();
		MyApp.appList.add(new MyApp.App());
		idleUntil(SystemClock.uptimeMillis() + 60000);
		assertFalse(gallery.isAdvertismentUpdate);
		// Duration.ZERO from getNextScheduledTaskTime means nothing is left queued on the main
		// looper, so destroying the gallery cancelled the pending check.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
