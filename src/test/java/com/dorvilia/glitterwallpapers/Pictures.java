package com.dorvilia.glitterwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

/** Test helper: waits for the image loaders, and tells which bundled picture a view shows. */
final class Pictures {

	private Pictures() {
	}

	/** Colour at the centre of a bundled picture. */
	static int colourOf(String asset) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
			// decodeStream gives null for a file it can't decode, and centre then throws.
			return centre(BitmapFactory.decodeStream(in));
		}
	}

	static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Runs the main looper, giving the loaders' own threads time, until the view shows the given
	 * bundled picture or five seconds have passed; returns the colour the view shows.
	 */
	static int waitForPicture(ImageView view, String asset) throws Exception {
		int expected = colourOf(asset);
		int shown = 0;
		// At most 100 rounds of 50 ms real sleep, which makes the five seconds; the loop stops
		// early on a match.
		for (int i = 0; i < 100 && shown != expected; i++) {
			// Real sleep lets the loaders' background threads run, which idling the looper alone
			// does not.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			if (view.getDrawable() instanceof BitmapDrawable) {
				shown = centre(((BitmapDrawable) view.getDrawable()).getBitmap());
			}
		}
		// This is 0 if no bitmap ever appeared, so the caller's assertEquals reports the mismatch.
		return shown;
	}
}
