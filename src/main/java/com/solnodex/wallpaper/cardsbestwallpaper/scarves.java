/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook Audience Network or Unity Ads,
 * and keeps daily show and click counters in the "rollover" preferences file. The network is
 * picked by comparing networkName, set by setNetwork, with three keys that init reads from the
 * same file, so init and setNetwork must run before any load or show. loadAndShow loads into
 * adMobAd, facebookAd or showPlacementId and shows the ad as soon as it is ready. preload fills
 * the preloaded fields, isPreloaded reports whether that ad is ready, and showPreloaded shows it
 * later. Both show paths either call showPending at once or start yatin for a result and show the
 * ad from onActivityResult. All state is static and shared by every activity, and autoShow tells
 * showPending which of the two ad sets to use.
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

@SuppressWarnings("WeakerAccess")
public class scarves {

    /**
     * Activity from the latest loadAndShow or preload call. The load callbacks, isPreloaded,
     * showLoaded and the Unity show calls all use it, so a later call from another activity
     * redirects ads that are still loading.
     */
    private static Activity currentActivity;
    /**
     * Context for most toasts and for the intent in showLoaded. It is set together with
     * currentActivity.
     */
    private static Context toastContext;
    /**
     * Set only by showPreloaded. It is the activity that starts yatin on that path.
     */
    private static Activity pendingActivity;
    /**
     * Application context taken in showPreloaded. It is the toast context in isPreloaded and
     * showPending, and stays null until showPreloaded has run.
     */
    private static Context appContext;

    /**
     * Handle to the "rollover" file. Most methods assign it again from their activity argument,
     * and the SDK callbacks use whichever handle was assigned last.
     */
    private static SharedPreferences prefs;

    /**
     * Lowercased network name from setNetwork. Each dispatch tests it with equals() against
     * adMobKey, facebookKey and unityKey in that order, so the first key that matches wins.
     */
    private static String networkName;

    /**
     * The three network keys, read once by init from "brandon", "cleaner" and "actuarial". A key
     * that is absent is read as empty, and it then matches only an empty network name.
     */
    private static String facebookKey;
    private static String adMobKey;
    private static String unityKey;

    /**
     * AdMob ad created by loadAndShow. showPending shows it when autoShow is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobAd;
    private static AdRequest adRequest;
    private static InterstitialAd facebookAd;
    /**
     * These are the two parts of loadAndShow's Unity id, split at '#'. showPending shows
     * showPlacementId when autoShow is true. isPreloaded resets both to empty.
     */
    public static String showGameId = "";
    public static String showPlacementId = "";

    /**
     * Ad objects from preload. showPending uses them when autoShow is false, and isPreloaded
     * checks whether they have loaded.
     */
    public static com.google.android.gms.ads.InterstitialAd preloadedAdMobAd;
    private static InterstitialAd preloadedFacebookAd;
    /**
     * These are the two parts of preload's Unity id. isPreloaded checks readiness with
     * preloadPlacementId, and showPending shows it.
     */
    public static String preloadGameId = "";
    public static String preloadPlacementId = "";

    /**
     * Appended to the error codes and messages that are logged and toasted. init reads it from
     * "resist".
     */
    private static String errorSuffix;

    /**
     * Counts the loadAndShow and preload calls since init. Only init sets it back to 0.
     */
    private static int loadCount;
    /**
     * Request code for starting yatin. onActivityResult shows the ad only when the returned code
     * equals this one.
     */
    private static int requestCode;
    /**
     * Placement key for counting clicks on preload's ads. The callbacks read it when they fire,
     * not when the ad was loaded.
     */
    public static String preloadPlacement;
    /**
     * Set by both loadAndShow and preload to their latest placement.
     */
    public static String lastPlacement;
    /**
     * Set by showPreloaded and showLoaded to the key under which they last counted a show.
     */
    public static String shownPlacement;

    // true when the ad shown by showPending() was loaded through loadAndShow/showLoaded
    private static boolean autoShow;

    /**
     * Both are set in init. empty stays "" from then on and is the default for every preference
     * string read.
     */
    private static String dash;
    private static String empty;

    /**
     * Read from "apex". It is the fallback string that init parses when "laughing" is absent.
     */
    private static String apexValue;

    public static String showPlacement;

    /**
     * Lowercased here, so the network keys stored by init must be lowercase or no branch will
     * match. This must run before loadAndShow, preload, isPreloaded, showPreloaded or
     * showPending, whose equals() calls need networkName to be set.
     */
    public static void setNetwork(String aValue){
        networkName = aValue.toLowerCase();
    }

    /**
     * Reads its settings only on the first call. Once facebookKey is non-null, every later call
     * does nothing, so the keys and requestCode are fixed for the life of the process.
     */
    public static void init(Activity myParent){

        if (facebookKey == null){

            // Opened from the activity that is passed in. Later methods reopen the same file from
            // their own activity.
            prefs = myParent.getSharedPreferences("rollover", Context.MODE_PRIVATE);

            // loadCount is reset only here. isPreloaded treats a value of 0 as "nothing requested
            // yet".
            loadCount = 0;
            empty = "";

            errorSuffix = prefs.getString("resist", empty);
            apexValue = prefs.getString("apex", empty);

            facebookKey = prefs.getString("brandon", empty);
            adMobKey = prefs.getString("cleaner", empty);
            unityKey = prefs.getString("actuarial", empty);
            // Integer.parseInt throws NumberFormatException when neither "laughing" nor "apex"
            // holds an integer string. init has no catch, so the exception reaches the caller, and
            // dash is then never set.
            requestCode =  Integer.parseInt(prefs.getString("laughing",apexValue));
            // todaysShows, todaysClicks and every counter key depend on dash. String.replace
            // throws on a null target, so they all fail until this method has run.
            dash = "-";

        }
    }
    /**
     * Reads today's show counter for aKey, as written by showPreloaded and showLoaded.
     * java.sql.Date prints the local date as yyyy-MM-dd, and removing the dashes gives "alton" +
     * yyyyMMdd + aKey. The key changes each day, so the count starts again at 0 and earlier days'
     * keys stay in the file.
     */
    public static long todaysShows(Activity aActivity, String aKey){
        String key =  "alton" + (new java.sql.Date(System.currentTimeMillis()).toString().replace(dash,empty) + aKey);

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        return prefs.getLong(key,0);
    }
    /**
     * Reads today's "atari" counter for aKey, which the click and Unity finish callbacks
     * increment. It uses the same yyyyMMdd scheme as todaysShows.
     */
    public static long todaysClicks(Activity aActivity, String aKey){
        String key =  "atari" + (new java.sql.Date(System.currentTimeMillis()).toString().replace(dash,empty) + aKey);

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        return prefs.getLong(key,0);
    }
    /**
     * Counts each call for actKey and says whether this call should show an ad. It returns true
     * only once the call count is past aLimitCount, only on every aEveryXPress-th call after that,
     * and only while the "oops" count for actKey is below aLimitCountAU. An aEveryXPress of 0
     * throws ArithmeticException once the count passes the limit. A null argument throws
     * NullPointerException when it is unboxed.
     */
    public static Boolean isDue(Activity aActivity, String actKey,Long aLimitCount, Long aEveryXPress, Long aLimitCountAU){

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        String key = "probation" + actKey;

        // The new count is saved before the check, so calls that return false still move the
        // counter forward.
        Long probationCount = prefs.getLong(key, 0) + 1;
        editor.putLong(key, probationCount);
        editor.apply();

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        Long auCount = prefs.getLong("oops" + actKey, 0);

        // For example, with aLimitCount 2 and aEveryXPress 3, calls 1 and 2 give false. Call 3
        // gives loadsSinceDisplay 0, so it is true. Calls 4 and 5 give 1 and 2, so they are false.
        // Call 6 gives 3, and 3 % 3 is 0, so it is true.
        Long loadsSinceDisplay = (probationCount - aLimitCount) - 1;

        if ((probationCount > aLimitCount) && (loadsSinceDisplay % aEveryXPress == 0) && (auCount < aLimitCountAU)){
            return true;
        } else {
            return false;
        }
    }
    /**
     * Loads an interstitial and shows it as soon as it is ready. AdMob goes through showLoaded with
     * the given delay, Facebook shows directly, and Unity shows on onUnityAdsReady, or at once if
     * the placement is ready already.
     */
    public static void loadAndShow(String placementId,final Activity aActivity, final Long delay, final String aPlacement){

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        try {
            currentActivity = aActivity;
            toastContext = aActivity;
            // showPlacement is static, so clicks from any ad loaded here are counted under the
            // placement of the most recent loadAndShow call.
            showPlacement = aPlacement;

            lastPlacement = aPlacement;


            // A non-zero loadCount is what lets isPreloaded report readiness at all.
            loadCount += 1;

            // A null networkName throws NullPointerException here. The outer catch then prints the
            // message and can toast it.
            if (networkName.equals(adMobKey)){


                adMobAd = new com.google.android.gms.ads.InterstitialAd(aActivity);
                adMobAd.setAdUnitId(placementId);

                adRequest = new AdRequest.Builder().build();
                // Each loadAndShow call builds a new listener. Its callbacks read the static
                // fields at the time they fire, so they see the latest activity and placement.
                adMobAd.setAdListener(new AdListener() {

                    public void onAdLoaded() {

                        if (adMobAd != null){
                            // The delay and placement come from this call's captured arguments.
                            // showLoaded counts the show and then shows the ad either at once or
                            // after yatin.
                            showLoaded(currentActivity,delay,aPlacement);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load failures are always printed. They are toasted only when the "liam"
                        // flag is true.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("liam",false) == true){
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    // A click is recorded when the user leaves the app from the ad. It adds one to
                    // "atari" + yyyyMMdd + showPlacement and one to "atari" + yyyyMMdd + the
                    // "dans" value.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                        String key = "atari" + dt.replace(dash,empty) + showPlacement;

                        editor.putLong(key, prefs.getLong(key,0) +1  );

                        String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                        editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                        editor.apply();

                        // Reopens the file from the current activity after apply(), so later
                        // callbacks use that handle.
                        prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
                    }
                });

                adMobAd.loadAd(adRequest);


            } else if (networkName.equals(facebookKey)){

                facebookAd = new InterstitialAd(aActivity, placementId);
                facebookAd.setAdListener (new InterstitialAdListener () {

                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Ad error callback
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("liam",false) == true){
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The Facebook ad is shown directly on load, without going through
                        // showLoaded. No "alton" show counter is written and no yatin screen
                        // appears on this path.
                        if (facebookAd != null){
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                        // Clicks are counted with the same two "atari" keys as the AdMob path.
                        String key = "atari" + dt.replace(dash,empty) + showPlacement;

                        editor.putLong(key, prefs.getLong(key,0) +1  );

                        String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                        editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });
                facebookAd.loadAd();


            } else if (networkName.equals(unityKey)){



                // The Unity id must have exactly two parts. "a#b" becomes game id "a" and
                // placement "b". "a#b#c" gives three parts, and "a#" gives one part because split
                // drops trailing empty strings. Both of these fall to the "squash" toast.
                String[] results = placementId.split("#");

                showGameId = "";
                showPlacementId = "";
                if (results.length == 2){
                    showGameId = results[0];
                    showPlacementId = results[1];

                    // If the SDK already reports the placement as ready, the ad is shown at once
                    // and no new listener is registered. Like the Facebook path, this skips the
                    // show counters.
                    if (!UnityAds.isReady(showPlacementId)) {
                        UnityAds.initialize(currentActivity, showGameId, new IUnityAdsListener (){

                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready events for other placements are ignored. The check uses
                                // showPlacementId, which a later loadAndShow call may have
                                // replaced.
                                if (placementId.equals(showPlacementId)){
                                    UnityAds.show(currentActivity, showPlacementId);
                                }

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // A completed view and an error both add to the "atari" counters.
                                // A skipped view adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED){

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "atari" + dt.replace(dash,empty) + showPlacement;

                                    editor.putLong(key, prefs.getLong(key,0) +1  );

                                    String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                                    editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);


                                } else if (finishState == UnityAds.FinishState.SKIPPED){

                                } else if (finishState == UnityAds.FinishState.ERROR){

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "atari" + dt.replace(dash,empty) + showPlacement;

                                    editor.putLong(key, prefs.getLong(key,0) +1  );

                                    String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                                    editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
                                }



                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

                                System.out.println(message);
                                if (prefs.getBoolean("liam",false) == true){
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }

                            }
                        },prefs.getBoolean("liam",false));
                    } else {
                        UnityAds.show(currentActivity, showPlacementId);
                    }

                } else {
                    if (prefs.getBoolean("liam",false) == true){
                        Toast.makeText(toastContext, prefs.getString("squash",empty), Toast.LENGTH_LONG).show();
                    }

                }


            }


        } catch (Exception e) {

            System.out.println(e.getMessage());
            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Preloads an interstitial without showing it. isPreloaded reports whether it is loaded, and
     * showPreloaded, through showPending, shows it. The objects go into fields separate from
     * loadAndShow's, so both can be held at once.
     */
    public static void preload(String placementId, Activity aActivity, String aKey){

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        try {
            currentActivity = aActivity;
            toastContext = aActivity;

            // Clicks on the preloaded ad are counted under this key.
            scarves.preloadPlacement = aKey;

            lastPlacement = aKey;

            // The count is raised before the network check. isPreloaded therefore passes its
            // loadCount test even when this preload threw or matched no network.
            loadCount += 1;

            if (networkName.equals(adMobKey)){


                preloadedAdMobAd = new com.google.android.gms.ads.InterstitialAd(aActivity);
                preloadedAdMobAd.setAdUnitId(placementId);

                adRequest = new AdRequest.Builder().build();
                preloadedAdMobAd.setAdListener(new AdListener() {

                    // Nothing happens on load. Readiness is read later through isLoaded() in
                    // isPreloaded.
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {


                        // Preload failures are logged with the tag "limit" instead of being
                        // printed.
                        Log.e("limit", errorCode + errorSuffix);
                        if (prefs.getBoolean("liam",false) == true){
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                        // Same click counting as loadAndShow, but keyed by preloadPlacement.
                        String key = "atari" + dt.replace(dash,empty) + preloadPlacement;

                        editor.putLong(key, prefs.getLong(key,0) +1  );

                        String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                        editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
                    }
                });

                preloadedAdMobAd.loadAd(adRequest);


            } else if (networkName.equals(facebookKey)){

                preloadedFacebookAd = new InterstitialAd(aActivity, placementId);
                preloadedFacebookAd.setAdListener (new InterstitialAdListener () {

                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Ad error callback
                        Log.e("limit", error.getErrorMessage() + errorSuffix);



                        if (prefs.getBoolean("liam",false) == true){
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // No show happens on load. The ad waits for showPreloaded.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                        // The click key uses preloadPlacement as it is when the click happens.
                        String key = "atari" + dt.replace(dash,empty) + preloadPlacement;

                        editor.putLong(key, prefs.getLong(key,0) +1  );

                        String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                        editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                // The ad loads in the background. isAdLoaded() in isPreloaded reports when it is
                // done.
                preloadedFacebookAd.loadAd();


            } else if (networkName.equals(unityKey)){

                // The same "first#second" format as in loadAndShow, stored in preloadGameId and
                // preloadPlacementId, which isPreloaded and showPending read later.
                String[] results = placementId.split("#");

                preloadGameId = "";
                preloadPlacementId = "";
                if (results.length == 2){

                    preloadGameId = results[0];
                    preloadPlacementId = results[1];

                    // If the placement is already ready, nothing more is needed, and isPreloaded
                    // will report true.
                    if (!UnityAds.isReady(preloadPlacementId)) {
                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener (){

                            // No action here, unlike loadAndShow. The ad waits for showPreloaded.
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                // Completed views and errors both add to preload's "atari"
                                // counters. Skipped views add nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED){

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "atari" + dt.replace(dash,empty) + preloadPlacement;

                                    editor.putLong(key, prefs.getLong(key,0) +1  );

                                    String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                                    editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);


                                } else if (finishState == UnityAds.FinishState.SKIPPED){

                                } else if (finishState == UnityAds.FinishState.ERROR){

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "atari" + dt.replace(dash,empty) + preloadPlacement;

                                    editor.putLong(key, prefs.getLong(key,0) +1  );

                                    String dateAKey = "atari" + dt.replace(dash,empty) + prefs.getString("dans",empty);

                                    editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

                                System.out.println(message);



                                if (prefs.getBoolean("liam",false) == true){
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }

                            }
                        },prefs.getBoolean("liam",false));
                    }

                }

            } else {
                if (prefs.getBoolean("liam",false) == true){
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("rollover", Context.MODE_PRIVATE).getString("squash",empty), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {

            System.out.println(e.getMessage());
            // The message is both printed and logged under "limit".
            Log.e("limit", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Returns false unless this is the same activity class as the last loadAndShow or preload
     * call and a load has been requested. It then reports whether preload's ad for the current
     * network is loaded. For Unity, this is whether the SDK says the placement is ready.
     */
    public static boolean isPreloaded(Activity aActivity){

        // Returns false when nothing has been loaded since process start. The class-name check
        // below also needs currentActivity.
        if (currentActivity == null){
            return false;
        }

        if (aActivity == null){
            return false;
        }

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

        // Only class names are compared, so a new instance of the same activity class counts as
        // the same screen.
        if (!currentActivity.getLocalClassName().equals(aActivity.getLocalClassName())){
            return false;
        }
        try {
            // loadCount is still 0 when no load has been requested since init, so the result is
            // false.
            if (loadCount != 0) {
                if (networkName.equals(adMobKey)) {

                    if (preloadedAdMobAd == null) {
                        return false;
                    } else {
                        return preloadedAdMobAd.isLoaded();
                    }
                } else if (networkName.equals(facebookKey)) {

                    if (preloadedFacebookAd == null) {
                        return false;
                    } else {
                        return preloadedFacebookAd.isAdLoaded();
                    }
                } else if (networkName.equals(unityKey)) {
                    showGameId = "";
                    showPlacementId = "";
                    // The result is whatever the Unity SDK says about preload's placement,
                    // including a placement id that is still empty.
                    return UnityAds.isReady(preloadPlacementId);
                } else {
                    if (prefs.getBoolean("liam",false) == true){
                        // appContext is set only by showPreloaded, so this toast uses the context
                        // saved from the last showPreloaded call.
                        Toast.makeText(appContext, prefs.getString("squash",empty), Toast.LENGTH_LONG).show();
                    }

                    return false;
                }
            }

            return false;
        } catch (Exception e){

            Log.e("limit", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }
    /**
     * Shows the ad that preload loaded. The caller must be the same activity class as the one
     * given to preload or loadAndShow; otherwise it toasts "rustic" and returns without counting.
     * A null currentActivity throws here and ends in the catch.
     */
    public static void showPreloaded(Activity aActivity, long aDuration,String aKey){

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
        // autoShow is cleared before anything else, so showPending picks preload's ad objects,
        // even if this call later returns early.
        autoShow = false;
        try {

            pendingActivity = aActivity;
            appContext = aActivity.getApplicationContext();

            // With currentActivity null, getLocalClassName throws here and the catch handles it.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())){
                if (prefs.getBoolean("liam",false) == true){
                    Toast.makeText(appContext,prefs.getString("rustic",empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownPlacement = aKey;

            // The show is counted before any ad is shown. It adds one to "alton" + yyyyMMdd + aKey
            // and one to "alton" + yyyyMMdd + the "dans" value. todaysShows reads these keys.
            SharedPreferences.Editor editor = prefs.edit();
            String dt = new java.sql.Date(System.currentTimeMillis()).toString();
            String key = "alton" + (dt.replace(dash,empty)) + aKey;

            editor.putLong(key, prefs.getLong(key,0) +1  );

            String dateAKey = "alton" + (dt.replace(dash,empty)) + prefs.getString("dans",empty);

            editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

            editor.apply();

            prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

            // A non-zero duration first opens the yatin screen for a result. The ad is shown only
            // when onActivityResult later gets RESULT_OK with requestCode. A negative duration
            // opens a screen that never closes by itself, because yatin starts no timer for it.
            if(aDuration != 0) {

                // "bots" carries the wait in milliseconds and "reap" the text that yatin shows
                // while waiting.
                Intent intent =new Intent(appContext, yatin.class);
                intent.putExtra("bots", aDuration);
                intent.putExtra("reap", prefs.getString("reap",empty));

                // The result goes back to pendingActivity. That activity must pass it to
                // onActivityResult below, or the ad is never shown.
                pendingActivity.startActivityForResult(intent, requestCode);

            } else {

                // A zero duration shows the ad right away, with no yatin screen.
                showPending();

            }
        } catch (Exception e){

            Log.e("limit", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * The AdMob onAdLoaded path in loadAndShow calls this. It sets autoShow so that showPending
     * picks the ad loaded by loadAndShow rather than the one loaded by preload.
     */
    public static void showLoaded(Activity aActivity, long aDuration,String aKey){

        prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);
        autoShow = true;

        try {

            // Counts the show under aKey with the same two "alton" keys as showPreloaded.
            shownPlacement = aKey;

            SharedPreferences.Editor editor = prefs.edit();
            String dt = new java.sql.Date(System.currentTimeMillis()).toString();
            String key = "alton" + (dt.replace(dash,empty)) + aKey;

            editor.putLong(key, prefs.getLong(key,0) +1  );

            String dateAKey = "alton" + (dt.replace(dash,empty)) + prefs.getString("dans",empty);

            editor.putLong(dateAKey, prefs.getLong(dateAKey,0) + 1 );

            editor.apply();

            prefs = aActivity.getSharedPreferences("rollover", Context.MODE_PRIVATE);

            if(aDuration != 0) {


                // The intent and the start call use toastContext and currentActivity from the last
                // loadAndShow or preload call, not aActivity.
                prefs.edit().putString("remained",prefs.getString("spent",empty)).apply();
                Intent intent =new Intent(toastContext, yatin.class);
                intent.putExtra("bots", aDuration);
                intent.putExtra("reap", prefs.getString("reap",empty));

                currentActivity.startActivityForResult(intent, requestCode);


            } else {

                // A zero delay shows loadAndShow's ad at once, since autoShow is now true.
                showPending();
                
            }
        } catch (Exception e){

            // Errors here are only toasted, never logged.
            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Releases the ad objects for the current network. For AdMob it only drops the references. For
     * Facebook it calls destroy() on both ads but keeps the references. Unity needs no cleanup
     * here. Any other network shows the "squash" toast. When networkName is null, it does nothing.
     */
    public static void  destroyAds(Activity aActivity){

        try {

            if (networkName != null){
                if (networkName.equals(adMobKey)){
                    if (preloadedAdMobAd != null){
                        preloadedAdMobAd = null;
                    }
                    if (adMobAd != null){
                        adMobAd = null;
                    }


                } else if (networkName.equals(facebookKey)){

                    if (preloadedFacebookAd != null){
                        preloadedFacebookAd.destroy();
                    }
                    if (facebookAd != null){
                        facebookAd.destroy();
                    }

                } else if (!networkName.equals(unityKey)) {

                    if (prefs.getBoolean("liam",false) == true){
                        Toast.makeText(aActivity, prefs.getString("squash",empty), Toast.LENGTH_LONG).show();
                    }

                }
            }




        } catch (Exception e) {
            Log.e("limit", e.getMessage());

            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(aActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Shows the pending ad only for the code read in init and only on RESULT_OK. A yatin
     * screen left with Back returns RESULT_CANCELED and shows nothing.
     */
    static void onActivityResult(int requestCode,int resultCode,Intent data){

        // The requestCode parameter shadows the field, so the field is named through the class.
        if (requestCode == scarves.requestCode){
            if(resultCode == Activity.RESULT_OK){
                showPending();
            }
        }
    }

    /**
     * Shows the pending ad for the current network. autoShow picks loadAndShow's objects (true) or
     * preload's objects (false). AdMob and Facebook ads are shown only if the chosen object is
     * non-null, and their load state is not checked again here. Unity shows the chosen placement
     * id on currentActivity. Before each show, "champaign" is copied into "remained". A network
     * name that matches no key gives the "squash" toast, and any exception is logged under
     * "limit".
     */
    static void showPending(){

        try {

            // Read once, before the network dispatch, and written just before the chosen show
            // call.
            String remainedProb = prefs.getString("champaign",empty);


            if(scarves.networkName.equals(adMobKey)){

                if (autoShow) {

                    if(adMobAd != null){
                        // "remained" is overwritten with the "champaign" value just before each
                        // show. yatin and showLoaded write the "spent" value into it before this
                        // point.
                        prefs.edit().putString("remained",remainedProb).apply();
                        adMobAd.show();
                    }

                } else {

                    if(preloadedAdMobAd != null){
                        prefs.edit().putString("remained",remainedProb).apply();
                        preloadedAdMobAd.show();
                    }
                }

            } else if(scarves.networkName.equals(facebookKey)){

                if (autoShow) {

                    if(facebookAd != null){
                        prefs.edit().putString("remained",remainedProb).apply();
                        facebookAd.show();
                    }

                } else {

                    if(preloadedFacebookAd != null){
                        prefs.edit().putString("remained",remainedProb).apply();
                        preloadedFacebookAd.show();
                    }
                }

            } else if (scarves.networkName.equals(unityKey)) {

                if (autoShow) {

                    prefs.edit().putString("remained",remainedProb).apply();

                    // Shows the placement that loadAndShow split out. It is empty if isPreloaded
                    // has run since then.
                    UnityAds.show(currentActivity, showPlacementId);

                } else {

                    prefs.edit().putString("remained",remainedProb).apply();

                    // Shows preload's placement on the activity from the last load call, not the
                    // one passed to showPreloaded.
                    UnityAds.show(currentActivity, preloadPlacementId);
                }


            } else {
                if (prefs.getBoolean("liam",false) == true){
                    Toast.makeText(appContext, prefs.getString("squash",empty), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            Log.e("limit", e.getMessage());

            if (prefs.getBoolean("liam",false) == true){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
}
