/*
 * Exercises the wallpaper screen's start, set, save and share buttons under Robolectric, comparing
 * pixels and bytes of the selection with the raw image that Host finds by its position in the
 * macromedia array. Each test resets scarves' statics and FileProvider's path cache, launches
 * economic, selects a gallery position and clicks a button; set and save then open introduces,
 * whose message Host.text reads back. Save and share need both storage permissions, granted
 * through the application shadow; without them the clicks ask first and act when
 * onRequestPermissionsResult reports a grant.
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import static com.solnodex.wallpaper.cardsbestwallpaper.Host.setting;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;

/** Start, set, save, share, and the screen they open. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Both permissions, passed together to the grants, denials and permission results below.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    @Test
    public void startReadsSettingsCachesDefaultsAndPreviewsTheSelection() {
        // Running AsyncTasks inline means any task the launch starts has finished before the
        // preview is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        economic activity = Host.launch().get();

        // The first launch counts 1 under tyranny and caches the default config at the current
        // version, with clerks from the basketball setting and assembled from slaughter.
        assertEquals(1, Host.prefs().getLong("tyranny", 0));
        assertEquals(Host.configVersion(), Host.prefs().getLong("items", 0));
        assertEquals(Long.parseLong(setting("basketball")), Host.cached().clerks);
        assertEquals(setting("slaughter"), Host.cached().assembled);

        Gallery gallery = activity.findViewById(R.id.tulsa);
        assertEquals(activity.getResources().getStringArray(R.array.concerned).length, gallery.getCount());
        ImageView preview = activity.findViewById(R.id.korean);
        int shown = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
        // The gallery has one item per concerned entry, and the preview's top-left pixel matches
        // the image at the selected position.
        assertEquals(Host.colour(gallery.getSelectedItemPosition()), shown);
    }

    @Test
    public void setMakesTheSelectionTheWallpaperAndOpensTheMessage() {
        economic activity = launchAndSelect(2);
        activity.findViewById(R.id.paintball).performClick();

        // Set makes the selection the system wallpaper, counts 1 under both confident and science,
        // and opens introduces showing the comma setting.
        int wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        assertEquals(Host.colour(2), wallpaper);
        assertEquals(1, Host.prefs().getLong("confident", 0));
        assertEquals(1, Host.prefs().getLong("science", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(introduces.class.getName(), next.getComponent().getClassName());
        assertEquals(setting("comma"), Host.text(Robolectric.buildActivity(introduces.class, next).setup().get()));
    }

    @Test
    public void saveCopiesTheImageToDownloadsOverAnEarlierCopyAndTellsItsName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        economic activity = launchAndSelect(1);
        activity.findViewById(R.id.sushi).performClick();

        // The copy lands in the public Downloads folder under the built name, byte for byte the
        // raw resource; polly counts the save and the message ends with the file name.
        File saved = saved(1);
        byte[] image = bytes(activity.getResources().openRawResource(Host.wallpaper(1)));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(1, Host.prefs().getLong("polly", 0));
        assertEquals(setting("utilized") + savedName(1), Host.text(Robolectric.buildActivity(introduces.class,
                shadowOf(activity).getNextStartedActivity()).setup().get()));

        // A second save writes over the same file, which keeps the same bytes.
        activity.findViewById(R.id.sushi).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void withoutPermissionSaveAndShareAskFirstAndActOnlyWhenGranted() {
        economic activity = launchAndSelect(3);
        File saved = saved(3);

        // Without permission the click requests WRITE_EXTERNAL_STORAGE first; a denied result
        // saves nothing, and a granted one, with the permission then held, saves.
        activity.findViewById(R.id.sushi).performClick();
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(saved.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(saved.exists());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        economic sharing = Host.launch().get();
        shadowOf(sharing).clearNextStartedActivities();
        sharing.findViewById(R.id.sengannan).performClick();
        // With permissions denied, the one activity the share click starts is not the chooser; the
        // chooser follows the granted result.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(sharing).getNextStartedActivity().getAction());
        assertNull(shadowOf(sharing).getNextStartedActivity());
        sharing.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(sharing).getNextStartedActivity().getAction());
    }

    @Test
    public void shareOffersAReadablePngOfTheSelectionThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        economic activity = launchAndSelect(3);
        activity.findViewById(R.id.sengannan).performClick();

        // Share wraps an ACTION_SEND in a chooser titled from the lest setting, granting read
        // access to a content URI whose authority is the package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("lest"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), stream.getAuthority());
        // Reading the URI through the resolver gives image bytes whose sniffed type matches the
        // intent's type and whose first pixel matches position 3.
        byte[] png = bytes(activity.getContentResolver().openInputStream(stream));
        assertEquals(URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(png)), send.getType());
        assertEquals(Host.colour(3), BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
    }

    /**
     * The buttons act on the gallery selection, so setting it here picks the image each test
     * checks.
     */
    private static economic launchAndSelect(int position) {
        economic activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.tulsa)).setSelection(position);
        return activity;
    }

    private static File saved(int position) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + setting("countdown") + savedName(position));
    }

    /** The name that saveToDownloads saves under, built from the settings' pieces. */
    private static String savedName(int position) {
        return setting("jovi") + setting("amid") + RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.macromedia)[position]
                + setting("unveiled") + setting("analyze");
    }

    /**
     * Closes the stream after reading it all, including those the content resolver opens.
     */
    private static byte[] bytes(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
