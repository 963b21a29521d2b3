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

/** Jobs 1 and 5 to 8: start, set, save, share, and the screen they open. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    @Test
    public void startReadsSettingsCachesDefaultsAndPreviewsTheSelection() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        economic activity = Host.launch().get();

        assertEquals(1, Host.prefs().getLong("tyranny", 0));
        assertEquals(Host.catalyst(), Host.prefs().getLong("items", 0));
        assertEquals(Long.parseLong(setting("basketball")), Host.cached().clerks);
        assertEquals(setting("slaughter"), Host.cached().assembled);

        Gallery gallery = activity.findViewById(R.id.tulsa);
        assertEquals(activity.getResources().getStringArray(R.array.concerned).length, gallery.getCount());
        ImageView preview = activity.findViewById(R.id.korean);
        int shown = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
        assertEquals(Host.colour(R.array.macromedia, gallery.getSelectedItemPosition()), shown);
    }

    @Test
    public void setMakesTheSelectionTheWallpaperAndOpensTheMessage() {
        economic activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.tulsa)).setSelection(2);
        activity.findViewById(R.id.paintball).performClick();

        int wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        assertEquals(Host.colour(R.array.macromedia, 2), wallpaper);
        assertEquals(1, Host.prefs().getLong("confident", 0));
        assertEquals(1, Host.prefs().getLong("science", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(introduces.class.getName(), next.getComponent().getClassName());
        assertEquals(setting("comma"), Host.text(Robolectric.buildActivity(introduces.class, next).setup().get()));
    }

    @Test
    public void saveCopiesTheImageToDownloadsAndTellsItsName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        economic activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.tulsa)).setSelection(1);
        activity.findViewById(R.id.sushi).performClick();

        String name = setting("jovi") + setting("amid") + activity.getResources().getStringArray(R.array.macromedia)[1]
                + setting("unveiled") + setting("analyze");
        File saved = downloads(name);
        assertArrayEquals(bytes(activity.getResources().openRawResource(resource(1))), Files.readAllBytes(saved.toPath()));
        assertEquals(1, Host.prefs().getLong("polly", 0));
        assertEquals(setting("utilized") + name, Host.text(Robolectric.buildActivity(introduces.class,
                shadowOf(activity).getNextStartedActivity()).setup().get()));
    }

    @Test
    public void withoutPermissionSaveAndShareAskFirstAndActOnlyWhenGranted() {
        economic activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.tulsa)).setSelection(3);
        String name = setting("jovi") + setting("amid") + activity.getResources().getStringArray(R.array.macromedia)[3]
                + setting("unveiled") + setting("analyze");

        activity.findViewById(R.id.sushi).performClick();
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(downloads(name).exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(downloads(name).exists());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        economic sharing = Host.launch().get();
        shadowOf(sharing).clearNextStartedActivities();
        sharing.findViewById(R.id.sengannan).performClick();
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(sharing).getNextStartedActivity().getAction());
        assertNull(shadowOf(sharing).getNextStartedActivity());
        sharing.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(sharing).getNextStartedActivity().getAction());
    }

    @Test
    public void shareOffersAReadablePngOfTheSelectionThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        economic activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.tulsa)).setSelection(3);
        activity.findViewById(R.id.sengannan).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("lest"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), stream.getAuthority());
        byte[] png = bytes(activity.getContentResolver().openInputStream(stream));
        assertEquals(URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(png)), send.getType());
        assertEquals(Host.colour(R.array.macromedia, 3), BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
    }

    private static File downloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + setting("countdown") + name);
    }

    private static int resource(int position) {
        String name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.macromedia)[position];
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, setting("init"), RuntimeEnvironment.getApplication().getPackageName());
    }

    private static byte[] bytes(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
