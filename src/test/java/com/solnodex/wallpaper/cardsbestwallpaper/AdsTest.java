/*
 * Drives the app's ad paths under Robolectric: each test caches a config built by Host, launches
 * economic again so that config is applied, then checks what each network logs under its tag and
 * what scarves counts for today. A network's log lines are taken as its shows, and the daily
 * counters are read back through scarves under names that the first launch stored as settings. The
 * setup resets scarves' statics and runs one launch, so the decoded settings exist before any test
 * builds a config from them.
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import static com.solnodex.wallpaper.cardsbestwallpaper.Host.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ads of each network, the countdown screen and the limits. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The setup launch's activity, passed as the context when the gate and cap checks read
     * scarves' counters.
     */
    private economic first;

    /** A first launch reads the settings; each test then caches its config and launches again. */
    @Before
    public void firstLaunch() throws Exception {
        Host.newProcess();
        first = Host.launch().get();
    }

    /**
     * Caching under the current version makes the next launch apply this cache instead of
     * downloading another config.
     */
    private static ActivityController<economic> launchWith(lucia config) {
        Host.cache(config, Host.configVersion());
        return Host.launch();
    }

    /**
     * The tests take each log line under a network's tag as one show.
     */
    private static int shows(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void adMobLoadsAndShowsTheBeaconAdCountingTodayUnderItAndDans() {
        // With a delay of 0 the beacon ad shows during the launch itself, and the show counts
        // under both beacon and dans.
        economic activity = launchWith(Host.config(Host.harvest("cleaner", "beacon-unit", 0), "")).get();

        assertEquals("show beacon-unit", ShadowLog.getLogsForTag("AdMob").get(0).msg);
        assertEquals(1, scarves.todaysShows(activity, setting("beacon")));
        assertEquals(1, scarves.todaysShows(activity, setting("dans")));
    }

    @Test
    public void adMobWithADelayShowsOnlyWhenTheCountdownReturnsOk() {
        // A delay of 1500 ms makes the launch start yatin for a result, with the request code from
        // the laughing setting, instead of showing the ad at once.
        economic activity = launchWith(Host.config(Host.harvest("cleaner", "delayed-unit", 1500), "")).get();
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(yatin.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(setting("laughing")), countdown.requestCode);

        yatin left = Robolectric.buildActivity(yatin.class, countdown.intent).setup().get();
        // Backing out of the countdown returns RESULT_CANCELED, and passing that result back shows
        // nothing.
        left.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, shows("AdMob"));

        yatin waited = Robolectric.buildActivity(yatin.class, countdown.intent).setup().get();
        assertEquals(setting("belly"), Host.text(waited));
        // After 1000 of the 1500 ms the countdown is still open; the remaining 500 ms finish it
        // with RESULT_OK and an extra named by the goats setting, and that result leads to one
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(waited.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Activity.RESULT_OK, shadowOf(waited).getResultCode());
        Intent result = shadowOf(waited).getResultIntent();
        assertTrue(result.hasExtra(setting("goats")));
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, result);
        assertEquals(1, shows("AdMob"));
    }

    @Test
    public void facebookLoadsAndShowsTheBeaconAd() {
        // The brandon setting picks the Audience Network stub, whose show logs the placement id.
        launchWith(Host.config(Host.harvest("brandon", "beacon-placement", 0), ""));

        assertEquals("show beacon-placement", ShadowLog.getLogsForTag("AudienceNetwork").get(0).msg);
    }

    @Test
    public void scrollingPastTheThresholdsShowsThePreloadedAdMobAd() {
        // harvest22 drives the preloaded ad: it is loaded at launch but not shown until the
        // gallery is scrolled.
        economic activity = launchWith(Host.config("", Host.harvest("cleaner", "preload-unit", 0))).get();
        assertTrue(scarves.isPreloaded(activity));
        assertEquals(0, shows("AdMob"));

        // Thirty getView calls get past the scroll thresholds; the show spends the preload and
        // counts under results.
        Host.scroll(activity, 30);
        assertEquals("show preload-unit", ShadowLog.getLogsForTag("AdMob").get(0).msg);
        assertEquals(1, scarves.todaysShows(activity, setting("results")));
        assertFalse(scarves.isPreloaded(activity));
    }

    @Test
    public void returningToTheScreenPreloadsAgainAndDestroyReleasesTheFacebookAd() {
        ActivityController<economic> screen = launchWith(Host.config("", Host.harvest("brandon", "preload-placement", 0)));
        economic activity = screen.get();
        Host.scroll(activity, 30);
        assertEquals(1, shows("AudienceNetwork"));
        assertFalse(scarves.isPreloaded(activity));

        // A pause and resume loads a fresh ad once the main looper runs the posted load, and
        // destroying the screen releases it, so nothing stays preloaded.
        screen.pause().resume();
        Host.idle();
        assertTrue(scarves.isPreloaded(activity));
        screen.pause().stop().destroy();
        assertFalse(scarves.isPreloaded(activity));
    }

    @Test
    public void aPreloadedUnityViewIsCountedUnderItsOwnPlacement() {
        // With the actuarial network the logged show names the part after '#' in the placement id,
        // and it is counted as a click under both results and dans.
        economic activity = launchWith(Host.config("", Host.harvest("actuarial", "game#preload-slot", 0))).get();
        assertTrue(scarves.isPreloaded(activity));

        Host.scroll(activity, 30);
        Host.idle();
        assertEquals("show preload-slot", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
        assertEquals(1, scarves.todaysClicks(activity, setting("results")));
        assertEquals(1, scarves.todaysClicks(activity, setting("dans")));
    }

    @Test
    public void aUnityBeaconThatIsAlreadyReadyShowsAtOnce() {
        // The second launch with the same config finds the ad ready and shows it without waiting
        // for a load, giving two shows.
        lucia config = Host.config(Host.harvest("actuarial", "game#again-slot", 0), "");
        launchWith(config);
        launchWith(config);
        assertEquals(2, shows("UnityAds"));
    }

    @Test
    public void isDueOpensEveryNthCallAndTodaysCapsStopTheShows() {
        // With 2 and 3 as the skip and every arguments, six calls open only on the third and the
        // sixth.
        List<Boolean> gate = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            gate.add(scarves.isDue(first, "gate", 2L, 3L, Long.MAX_VALUE));
        }
        assertEquals(Arrays.asList(false, false, true, false, false, true), gate);
        // A stored 5 under "oops" plus the gate name meets the limit of 5, so the gate stays shut
        // although no call is skipped.
        Host.prefs().edit().putLong("oopscapped", 5).commit();
        assertFalse(scarves.isDue(first, "capped", 0L, 1L, 5L));

        // A daily show cap of 1 lets the first launch show and stops the second, leaving one AdMob
        // line.
        long always = Host.configVersion() + 1;
        lucia showCap = Host.config(setting("cleaner") + ",capped-unit,1,5,0,1," + always + ",0", "");
        launchWith(showCap);
        launchWith(showCap);
        assertEquals(1, shows("AdMob"));

        // A click cap of 1: the first Unity show counts one click under beacon and dans, and the
        // second launch adds no show.
        lucia clickCap = Host.config(setting("actuarial") + ",game#capped-slot,5,1,0,1," + always + ",0", "");
        launchWith(clickCap);
        Host.idle();
        assertEquals(1, scarves.todaysClicks(first, setting("beacon")));
        assertEquals(1, scarves.todaysClicks(first, setting("dans")));
        launchWith(clickCap);
        Host.idle();
        assertEquals(1, shows("UnityAds"));
    }

    @Test
    public void anUnknownNetworkShowsNoAdAndTellsSoWhenErrorToastsAreOn() {
        // An unknown network shows no ad; assembled equal to relies turns error toasts on, so
        // resuming toasts the squash text and two toasts have been shown once the screen is
        // destroyed.
        lucia config = Host.config("", "unknown,unit,5,5,0,1," + (Host.configVersion() + 1) + ",0");
        config.assembled = setting("relies");
        ActivityController<economic> screen = launchWith(config);

        screen.pause().resume();
        assertEquals(setting("squash"), ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
