/*
 * Robolectric tests for the wallpaper viewer, MainActivity. It is opened with an optional "index"
 * extra and reports the shown index in textViewIndex. The tests check that the picture loads, that
 * Next, Back and Random stay within indices 0 to 165 with wrap-around, and that Set Wallpaper
 * passes the current index on to ShareActivity.
 */
package com.dorvilia.glitterwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

	private static MainActivity open(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * The index label is how these tests read which wallpaper is shown.
	 */
	private static String shown(MainActivity viewer) {
		return ((TextView) viewer.findViewById(R.id.textViewIndex)).getText().toString();
	}

	@Test
	public void showsTheGivenWallpaperThroughGlide() throws Exception {
		MainActivity viewer = open(new Intent().putExtra("index", 7));

		assertEquals("7", shown(viewer));
		ImageView wallpaper = viewer.findViewById(R.id.imageViewWallpaper);
		assertEquals(Pictures.colourOf("images/7.jpg"), Pictures.waitForPicture(wallpaper, "images/7.jpg"));
	}

	@Test
	public void nextBackAndRandomStayWithinTheWallpapers() {
		// 165 is the last index. Next wraps it to 0, Back from 0 wraps to 165, and a further Back
		// gives 164.
		MainActivity viewer = open(new Intent().putExtra("index", 165));

		viewer.findViewById(R.id.buttonNext).performClick();
		assertEquals("0", shown(viewer));
		viewer.findViewById(R.id.buttonBack).performClick();
		assertEquals("165", shown(viewer));
		viewer.findViewById(R.id.buttonBack).performClick();
		assertEquals("164", shown(viewer));

		// Fifty random picks, each of which must fall in 0 to 165.
		for (int i = 0; i < 50; i++) {
			viewer.findViewById(R.id.buttonRandom).performClick();
			int index = Integer.parseInt(shown(viewer));
			assertTrue(index >= 0 && index <= 165);
		}
	}

	@Test
	public void setWallpaperOpensShareScreenWithTheShownIndex() {
		// With no "index" extra the viewer starts at wallpaper 0.
		MainActivity viewer = open(new Intent());
		assertEquals("0", shown(viewer));

		viewer.findViewById(R.id.buttonNext).performClick();
		viewer.findViewById(R.id.buttonSetWallpaper).performClick();

		Intent share = shadowOf(viewer).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// After one Next the index is 1, and the share screen gets that value.
		assertEquals(1, share.getIntExtra("index", -1));
	}
}
