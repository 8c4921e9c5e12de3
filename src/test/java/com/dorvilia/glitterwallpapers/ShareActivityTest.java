/*
 * Robolectric tests for the share screen's three buttons, each opened with an "index" extra naming
 * a wallpaper. One button sets the device wallpaper through WallpaperManager. The other two start
 * a chooser that wraps an intent pointing at a content URI. assertServesPicture resolves that URI
 * through the app's content provider and compares its bytes with the bundled asset.
 */
package com.dorvilia.glitterwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * setup() brings the activity to resumed with its views laid out, so the buttons can be
	 * clicked right away.
	 */
	private static ShareActivity open(int index) {
		return Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("index", index)).setup().get();
	}

	/** The intent inside the chooser that the button started. */
	private static Intent chosen(ShareActivity share, int button) {
		share.findViewById(button).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The button's chooser carries the real intent in EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Reads until read returns -1, then closes the stream that was passed in.
	 */
	private byte[] read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}

	private void assertServesPicture(Uri uri, int index) throws IOException {
		assertEquals("content", uri.getScheme());
		// The URI must belong to the app's provider authority, not a file path, so the receiving
		// app reads the picture through the provider.
		assertEquals("com.commonsware.cwac.provider.glitter", uri.getAuthority());
		assertEquals("image/jpeg", context.getContentResolver().getType(uri));
		// The bytes served must equal images/<index>.jpg exactly, so the URI maps to the right
		// asset.
		assertArrayEquals(read(context.getAssets().open("images/" + index + ".jpg")),
				read(context.getContentResolver().openInputStream(uri)));
	}

	@Test
	public void setWallpaperMakesThePictureTheDeviceWallpaper() throws IOException {
		open(7).findViewById(R.id.buttonStrech).performClick();

		assertEquals("Wallpaper has been set successfully", ShadowToast.getTextOfLatestToast());
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
		// The shadow keeps the bitmap set for FLAG_SYSTEM. Comparing centre colours with picture 7
		// and picture 8 shows it is the chosen picture, not just any picture.
		int colour = Pictures.centre(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals(Pictures.colourOf("images/7.jpg"), colour);
		assertNotEquals(Pictures.colourOf("images/8.jpg"), colour);
	}

	@Test
	public void setWallpaperWithoutAPictureToastsTheError() {
		// 166 is one past the last wallpaper, so there is no picture to set and the error toast
		// appears.
		open(166).findViewById(R.id.buttonStrech).performClick();

		assertEquals("There is some error occured.Please try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsOffersThePictureToOtherApps() throws IOException {
		Intent attach = chosen(open(7), R.id.buttonScreenLock);

		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("image/jpeg", attach.getType());
		// The read grant lets the app picked from the chooser open the content URI.
		assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertServesPicture(attach.getData(), 7);
	}

	@Test
	public void shareSendsThePicture() throws IOException {
		Intent send = chosen(open(12), R.id.buttonShareAs);

		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// For ACTION_SEND the picture travels in EXTRA_STREAM rather than in the intent's data.
		assertServesPicture((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM), 12);
	}
}
