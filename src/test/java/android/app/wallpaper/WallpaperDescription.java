/*
 * Not the app's code: a patch to the host. Robolectric 4.18.1's WallpaperManager shadow names this
 * Android 16 class in its method signatures, and SDK 35's android-all doesn't have it, so loading
 * WallpaperManager failed with NoClassDefFoundError. This empty class lets that shadow load; no
 * code on SDK 35 creates one.
 */
package android.app.wallpaper;

/**
 * The package and class name must stay as they are, because the shadow's signatures name them.
 */
public final class WallpaperDescription {
}
