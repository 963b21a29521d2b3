// Host shim, not app code: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class,
// which the SDK 35 jar lacks. An empty class of that name lets the shadow load.
package android.app.wallpaper;

public class WallpaperDescription {
}
