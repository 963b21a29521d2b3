/*
 * Checks how a launch chooses between the Firebase node and the cached config: an empty node is
 * seeded with the defaults, a node with another kamod is downloaded and cached, and a matching
 * kamod, no network or no Play Services leave the database unused. Host.installPlayServices and
 * the connectivity shadow choose the path, while the "liam" flag and AdMob's log show whether the
 * config was applied and which one. Each test starts after one launch and with the node emptied.
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import static com.solnodex.wallpaper.cardsbestwallpaper.Host.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.database.DatabaseReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The Firebase copy of the config, the cached config and how it is applied. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * The node holding the porn object, set to null before each test so it starts empty.
     */
    private DatabaseReference node;

    /** A first launch reads the settings and caches the defaults; the database starts empty. */
    @Before
    public void firstLaunch() throws Exception {
        Host.newProcess();
        Host.launch();
        node = Host.configNode();
        node.setValue(null);
    }

    @Test
    public void anEmptyDatabaseIsSeededWithTheDefaultsAndTheCacheApplied() {
        // Relies in this cache sets liam when applied, while the seeded node still carries the
        // defaults: billiard from the yell setting and assembled from slaughter.
        lucia cache = Host.config("", "");
        cache.assembled = setting("relies");
        Host.cache(cache, Host.configVersion());
        Host.installPlayServices();
        Host.launch();

        porn seeded = Host.read(node, porn.class);
        assertEquals(Host.configVersion(), seeded.kamod);
        assertEquals(Long.parseLong(setting("yell")), seeded.sunirmal.billiard);
        assertEquals(setting("slaughter"), seeded.sunirmal.assembled);
        assertTrue(Host.prefs().getBoolean("liam", false));
    }

    @Test
    public void anotherVersionIsDownloadedCachedAndApplied() {
        porn remote = new porn();
        // One version above the app's makes the launch download the node, cache it under its kamod
        // and show its AdMob harvest.
        remote.kamod = Host.configVersion() + 1;
        remote.sunirmal = Host.config(Host.harvest("cleaner", "remote-unit", 0), "");
        node.setValue(remote);
        Host.installPlayServices();
        Host.launch();

        assertEquals(remote.kamod, Host.prefs().getLong("items", 0));
        assertEquals(remote.sunirmal.harvest21, Host.cached().harvest21);
        assertEquals("show remote-unit", ShadowLog.getLogsForTag("AdMob").get(0).msg);
    }

    @Test
    public void theSameVersionAppliesTheCacheWithoutADownload() {
        lucia cache = Host.config("", "");
        cache.assembled = setting("relies");
        Host.cache(cache, Host.configVersion());
        porn remote = new porn();
        // With the same version the cache is applied and liam is set, but the remote harvest is
        // never used, so nothing is logged under AdMob.
        remote.kamod = Host.configVersion();
        remote.sunirmal = Host.config(Host.harvest("cleaner", "remote-unit", 0), "");
        node.setValue(remote);
        Host.installPlayServices();
        Host.launch();

        assertEquals(setting("relies"), Host.cached().assembled);
        assertTrue(Host.prefs().getBoolean("liam", false));
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
    }

    @Test
    public void offlineOrWithoutPlayServicesTheCacheAppliesOnlyFromCatalyst() {
        Host.installPlayServices();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network with Play Services installed, then Wi-Fi without Play Services: both
        // must skip the database.
        shadowOf(network).setActiveNetworkInfo(null);
        assertAppliedOnlyFromCatalystWithoutTheDatabase();

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.google.android.gms");
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertAppliedOnlyFromCatalystWithoutTheDatabase();
    }

    private void assertAppliedOnlyFromCatalystWithoutTheDatabase() {
        lucia cache = Host.config("", "");
        cache.assembled = setting("relies");
        // A cache one version behind is not applied, so liam stays off, while the same cache at
        // the current version is; the node stays empty, showing nothing was seeded.
        Host.cache(cache, Host.configVersion() - 1);
        Host.launch();
        assertFalse(Host.prefs().getBoolean("liam", false));
        Host.cache(cache, Host.configVersion());
        Host.launch();
        assertTrue(Host.prefs().getBoolean("liam", false));
        assertNull(Host.read(node, porn.class));
    }

    @Test
    public void assembledEqualToReliesTurnsErrorToastsOnAndADrawAboveClerksTurnsHelpersOff() {
        // With error toasts on, liam is set and the AdMob harvest shows nothing.
        lucia cache = Host.config(Host.harvest("cleaner", "unit", 0), "");
        cache.assembled = setting("relies");
        Host.cache(cache, Host.configVersion());
        Host.launch();
        assertTrue(Host.prefs().getBoolean("liam", false));
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());

        cache.assembled = setting("slaughter");
        // A clerks of 0 lets the draw beat it, which turns helpers off; slaughter leaves liam off,
        // and still no ad shows.
        cache.clerks = 0;
        Host.cache(cache, Host.configVersion());
        Host.launch();
        assertFalse(Host.prefs().getBoolean("helpers", true));
        assertFalse(Host.prefs().getBoolean("liam", false));
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
    }
}
