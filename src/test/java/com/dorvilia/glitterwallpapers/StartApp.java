package com.dorvilia.glitterwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way the launcher does, with Robolectric as the host: run it with
 * `mvn test -Dtest=StartApp` (plain `mvn test` leaves it out). It prints the screen that shows
 * and writes a screenshot of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher entry from the manifest makes this follow whatever the manifest
		// names as the first screen.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = open(intent);
		System.out.println("Started " + screen.getClass().getSimpleName());

		// The splash's delay passes; the host then starts what the splash asked for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		// The host only records started intents, so the next screen is built here from the
		// recorded one.
		screen = open(shadowOf(screen).getNextStartedActivity());
		// Picasso decodes the thumbnails on its own threads and hands them over after a delay.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}

		RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler_view);
		System.out.println("Showing " + screen.getClass().getSimpleName() + " with "
				+ grid.getAdapter().getItemCount() + " cells");

		View root = screen.getWindow().getDecorView();
		// The size comes from the layout that setup() ran; native graphics make the drawing real
		// pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which under Maven is the project root.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// asSubclass throws if the component named is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
