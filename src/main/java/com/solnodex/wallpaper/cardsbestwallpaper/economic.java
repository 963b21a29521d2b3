/*
 * Shows a gallery of bundled images and lets the user set one as wallpaper, save it to Downloads
 * or share it, while gating calls into scarves with a JSON config. onCreate first decodes a raw
 * resource into the "rollover" preferences, reads its strings and draws random numbers, builds the
 * screen, then picks the config: cached JSON, local defaults, or the Firebase node at pathRoot
 * plus "holes". applyConfig(), getView, showPreloadedAd() and onResume parse that JSON and call
 * scarves only while counts and flags allow. The preferences are the shared state, and prefs is
 * re-fetched after each write.
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own gallery selection listener and button click listener, both registered in
 * setUpScreen().
 */
public class economic extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Counts getView calls since the last ad trigger; the adapter compares it with the config's
     * billiard or damien, and it is reset to 0 after each trigger.
     */
    int viewCalls=0;
    private Gallery gallery;
    private ImageView preview;

    /**
     * The preview decode in flight, if any: onItemSelected aborts it before starting another,
     * onPostExecute clears it and onDestroy cancels it.
     */
    private moroccan decodeTask;
    /**
     * Bitmap currently in the preview; moroccan recycles it when a new decode replaces it.
     */
    private Bitmap previewBitmap;
    /**
     * Filled by collectIds(); gallery positions index thumbIds in getView and imageIds elsewhere,
     * so the two lists are expected to line up one to one.
     */
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> thumbIds;
    /**
     * Each of these strings is read from the preferences in onCreate and is empty when its key is
     * absent.
     */
    String shareExtension,separator,speakers,cacheFolder,extensionSeparator,nameJoiner,ashford,maintained;
    String blackpool,capsule,vampire,imageType,mimeColumn,autograph;
    String fallback,preloadPlacement,dataColumn,dateColumn,chooserTitle,shareName,pathRoot,embryo,anil;
    /**
     * Boxed values, so the callbacks compare them with equals() or by unboxing rather than with
     * ==.
     */
    Long remoteVersion,localVersion;
    String vajradhar,defaultAssembled,imageName,empty,impulse,component,showPlacement;
    String launchMarker,debugMarker;
    /**
     * Rebuilt on each call to seedRemoteConfig() or storeDefaultConfig().
     */
    lucia defaults;
    /**
     * 1 for save, 2 for share; set just before the permission request so the result callback can
     * repeat the action.
     */
    int pendingAction;
    int randomBound;
    int permissionRequestCode;
    /**
     * configVersion comes from "aides", launchDraw is the per-launch draw for applyConfig(),
     * resumeCount counts onResume calls and adTriggers counts ads fired from getView.
     */
    long configVersion,ethnicity,launchDraw,resumeCount,adTriggers;
    /**
     * Never assigned, so it stays false and onItemSelected starts a decode for every selection.
     */
    boolean defined;
    String countdownMarker,raises,saveExtension,yogit,implies;

    /**
     * The "rollover" preferences, holding both the decoded settings and the counters and flags
     * this class writes.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor mLocalEditor;
    /**
     * Last parsed config; applyConfig(), showPreloadedAd() and getView assign it, and onResume
     * reads it.
     */
    lucia config;
    /**
     * remoteNode holds the downloaded node, cachedNode the one parsed from the local JSON.
     */
    porn remoteNode;
    porn cachedNode;
    porn critique;
    DatabaseReference versionReference;
    /**
     * remoteAnswered turns true once the version listener receives either callback.
     */
    boolean neurons,remoteAnswered;
    FirebaseDatabase configDatabase;
    lucia mLocalConfig;

    /**
     * The order of steps matters: loadSettings() must fill the preferences before any read, and
     * the screen must exist before any config callback runs.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        adTriggers =0;
        resumeCount =0;
        prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
        mLocalEditor = prefs.edit();
        // Every getString below depends on the keys this call writes.
        loadSettings();
        empty = "";
        // fallback is the default passed for the numeric keys read below.
        fallback = prefs.getString("apex", empty);
        component = prefs.getString("harkrishna", empty);
        autograph = prefs.getString("salaries", empty);
        maintained = prefs.getString("devanand", empty);
        impulse = prefs.getString("markets", empty);
        launchMarker = prefs.getString("havana", empty);
        showPlacement = prefs.getString("beacon", empty);
        preloadPlacement = prefs.getString("results", empty);
        blackpool = prefs.getString("corpse", empty);
        vampire = prefs.getString("parameters", empty);
        implies = prefs.getString("sylvia", empty);
        yogit = prefs.getString("insights", empty);
        embryo = prefs.getString("punta", empty);
        anil = prefs.getString("seen", empty);
        pathRoot = prefs.getString("colleges", empty);
        raises = prefs.getString("champaign", empty);
        countdownMarker = prefs.getString("spent", empty);
        debugMarker = prefs.getString("relies", empty);
        defaultAssembled= prefs.getString("slaughter", empty);
        capsule= prefs.getString("resist", empty);
        shareName= prefs.getString("subsection", empty);
        cacheFolder= prefs.getString("barnett", empty);
        extensionSeparator= prefs.getString("unveiled", empty);
        nameJoiner= prefs.getString("amid", empty);
        ashford= prefs.getString("ingram", empty);
        separator= prefs.getString("countdown", empty);
        shareExtension= prefs.getString("charitable", empty);
        saveExtension= prefs.getString("analyze", empty);
        dataColumn= prefs.getString("advisories", empty);
        dateColumn= prefs.getString("prog", empty);
        mimeColumn= prefs.getString("varies", empty);
        component= prefs.getString("harkrishna", empty);
        vajradhar= prefs.getString("fishermen", empty);
        imageType= prefs.getString("init", empty);
        chooserTitle= prefs.getString("lest", empty);
        // "aides" and "compiler" must hold numeric strings. If they are missing, the "apex" value
        // is used, and an empty or non-numeric value throws NumberFormatException here and ends
        // onCreate.
        configVersion = Long.parseLong(prefs.getString("aides", fallback));
        ethnicity = Long.parseLong(prefs.getString("compiler", fallback));
        // randomBound is the upper bound for every nextInt below, so it must be at least 1, or
        // Random.nextInt throws IllegalArgumentException.
        randomBound =  Integer.parseInt(prefs.getString("aides", fallback));
        viewCalls =0;
       // Runs before any other scarves call, including those applyConfig() makes later in this
       // method.
       scarves.init(this);
        // Uniform in 1..randomBound, for example 1..100 when randomBound is 100. applyConfig()
        // compares it with the config's clerks.
        launchDraw = new Random().nextInt(randomBound) + 1;
        mLocalEditor = prefs.edit();
        // onResume later compares "remained" with autograph and countdownMarker.
        mLocalEditor.putString("remained", launchMarker);
        // "tyranny" counts launches across runs; the three counters after it restart at 0 each
        // launch.
        mLocalEditor.putLong("tyranny",  prefs.getLong("tyranny", 0)+1);
        // "confident" is incremented by onWallpaperSet() and "polly" by onWallpaperSaved().
        mLocalEditor.putLong("confident",0);
        mLocalEditor.putLong("polly",0);
        mLocalEditor.putLong("wrapped",0);


        // One random value in 1..randomBound per name, stored under "oops" plus that name.
        mLocalEditor.putLong("oops"+maintained,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+impulse,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+showPlacement,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+preloadPlacement,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+vampire,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+implies,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+embryo,  new Random().nextInt(randomBound) + 1);

        mLocalEditor.putLong("oops"+anil,  new Random().nextInt(randomBound) + 1);
        // Reset on every launch. applyConfig() may turn "helpers" off and "liam" on for this
        // launch.
        mLocalEditor.putBoolean("helpers", true);
        mLocalEditor.putBoolean("liam", false);
        // Copies the value of "belly" into "reap".
        mLocalEditor.putString("reap", prefs.getString("belly", empty));
    // apply() updates the in-memory map at once and writes to disk in the background, so the reads
    // that follow already see these values.
    mLocalEditor.apply();

       prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
       // Builds the gallery and buttons before the config is resolved, so ad calls from the
       // callbacks find a laid-out screen.
       setUpScreen();



        Gson gson = new Gson();
        // Cached config JSON, written by storeDefaultConfig() or downloadConfig().
        String json = prefs.getString("vijendravijanyendra", empty);

        cachedNode = new porn();
        localVersion = Long.valueOf(0);
        // With cached JSON, the version stored under "items" becomes localVersion; with none it
        // stays 0.
        if(  !json.equals(empty)){

            cachedNode.sunirmal = gson.fromJson(json, lucia.class);
            localVersion = prefs.getLong("items",0);
            cachedNode.kamod=localVersion;
        }
        // This reference comparison works as a value check because Long.valueOf caches small
        // values, so a stored 0 and Long.valueOf(0) are the same object.
        if( localVersion == Long.valueOf(0)){

            // No usable cache: write defaults locally with version configVersion, so applyConfig()
            // always finds JSON to parse.
            storeDefaultConfig();
            localVersion = configVersion ;
        }

        // The remote version is checked only with an active network and Play services. Every other
        // path applies the cache only when the local version is at least configVersion.
        if (isOnline()){

            // Catches exceptions thrown while getting the database and adding the listener, but
            // not those thrown later inside the callbacks.
            try {

                if (hasPlayServices(this)) {

                    // Cleared before the read, so a null after the callback means the server has
                    // no "kamod" value.
                    remoteVersion = null;
                    configDatabase = FirebaseDatabase.getInstance();
                            // Same path the listener below reads: pathRoot followed by the value
                            // of "holes", child "kamod".
                            versionReference = configDatabase.getReference(pathRoot + prefs
                                    .getString("holes", empty)).child("kamod");

                    remoteAnswered = false;


                                // One-time read of the remote version; the callback runs later on
                                // the main thread, after onCreate has returned.
                                configDatabase.getReference(pathRoot + prefs
                                         .getString("holes", empty))

                                        .child("kamod").addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        remoteAnswered = true;
                                        // getValue returns null when the child does not exist.
                                        remoteVersion = dataSnapshot.getValue(Long.class);
                                        // No version on the server: seed the node with defaults,
                                        // and treat the remote version as configVersion.
                                        if( remoteVersion == null   ){
                                            seedRemoteConfig();
                                            remoteVersion =  configVersion;
                                        }
                                        // Example: remote 5 and local 5 apply the cache; remote
                                        // 999 with local at least configVersion also keeps it;
                                        // remote 6 against local 5 downloads the node first.
                                        if( remoteVersion.equals(localVersion) ){
                                            applyConfig();
                                        }else if(remoteVersion.longValue()==999&&localVersion>=configVersion){
                                            applyConfig();
                                        } else {
                                            downloadConfig();
                                        }
                                    }
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                        // On a cancelled read the cache is applied only when its
                                        // version is at least configVersion.
                                        remoteAnswered = true;
                                        SharedPreferences  mYourPreferences = getSharedPreferences("rollover", Context.MODE_PRIVATE);
                                        // "liam" was reset to false in onCreate, so this toast
                                        // shows only if applyConfig() has already set it during
                                        // this launch.
                                        if ( mYourPreferences.getBoolean("liam", false )) {
                                            Toast.makeText(economic.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        if( localVersion>=configVersion){
                                            applyConfig();
                                        }
                                    }
                                });



                } else {
                    // Without Play services no remote check is made and the same version rule
                    // decides.
                    SharedPreferences mYourPreferences = getSharedPreferences("rollover", Context.MODE_PRIVATE);
                    if ( mYourPreferences.getBoolean("liam", false )) {
                        Toast.makeText(economic.this,"prevents",Toast.LENGTH_LONG).show();
                    }
                    if( localVersion>=configVersion){
                        applyConfig();
                    }
                }




            }catch ( Exception e){

                SharedPreferences  mYourPreferences = getSharedPreferences("rollover", Context.MODE_PRIVATE);
                if ( mYourPreferences.getBoolean("liam", false ) ) {
                Toast.makeText(economic.this,e.getMessage(),Toast.LENGTH_LONG).show();
                }
                if( localVersion>=configVersion){
                    applyConfig();
                }
            }

        }else {
                // Offline: the local cache is applied only if its version is at least
                // configVersion.
                if( localVersion>=configVersion){
                    applyConfig();
                }
        }

    }

    /**
     * Nothing in the class assigns permissionRequestCode, so it keeps the int default 0;
     * onRequestPermissionsResult does not check the code anyway.
     */
    private void requestStoragePermission() {
        // The request code is permissionRequestCode. pendingAction records which button asked, so
        // onRequestPermissionsResult can repeat that action.
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,

                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},permissionRequestCode);
    }

    /**
     * Writes a default node, with version configVersion and empty harvest fields, to the remote
     * path. It needs "basketball", "yell", "acad" and "webshots" to hold numeric strings.
     */
    private void seedRemoteConfig(){

        // The numeric settings are parsed with empty as default, so a missing key throws
        // NumberFormatException here.
        defaults = new lucia();

        defaults.clerks = Long.parseLong(prefs.getString("basketball", empty));
        // kenneth always starts at 0 in the default config.
        defaults.kenneth = 0;
        defaults.billiard = Long.parseLong(prefs.getString("yell", empty));
        defaults.damien = Long.parseLong(prefs.getString("acad", empty));
        defaults.newsletter = Long.parseLong(prefs.getString("webshots", empty));
        defaults.risky = prefs.getString("auditors", empty);
        defaults.meanwhile = prefs.getString("statesman", empty);
        defaults.chandrachur= prefs.getString("ramnath", empty);
        defaults.assembled= defaultAssembled ;
        defaults.harvest11= empty ;
        defaults.harvest12= empty ;
        defaults.harvest21= empty ;
        defaults.harvest22= empty ;
        defaults.harvest31= empty ;
        defaults.harvest32= empty ;
        defaults.harvest41= empty ;
        defaults.harvest42= empty ;

        porn node = new porn();
        node.kamod = configVersion;
        node.sunirmal = defaults;
        // setValue runs asynchronously; the caller goes on with configVersion as the remote
        // version without waiting for the write.
        configDatabase.getReference(pathRoot + prefs.getString("holes", empty)).setValue(node);

    }

    /**
     * Same defaults as seedRemoteConfig(), but stored only in local preferences, as JSON plus
     * version "items".
     */
    private void storeDefaultConfig (){

        // Builds the same default values as seedRemoteConfig().
        defaults = new lucia();

        defaults.clerks = Long.parseLong(prefs.getString("basketball", empty));
        defaults.kenneth = 0;
        defaults.billiard = Long.parseLong(prefs.getString("yell", empty));
        defaults.damien = Long.parseLong(prefs.getString("acad", empty));
        defaults.newsletter = Long.parseLong(prefs.getString("webshots", empty));
        defaults.risky = prefs.getString("auditors", empty);
        defaults.meanwhile = prefs.getString("statesman", empty);
        defaults.chandrachur= prefs.getString("ramnath", empty);
        defaults.assembled= defaultAssembled ;
        defaults.harvest11= empty ;
        defaults.harvest12= empty ;
        defaults.harvest21= empty ;
        defaults.harvest22= empty ;
        defaults.harvest31= empty ;
        defaults.harvest32= empty ;
        defaults.harvest41= empty ;
        defaults.harvest42= empty ;


            Gson gson = new Gson();
            String json = gson.toJson(defaults);
            // Version and JSON are written together, so the next launch reads both.
            mLocalEditor.putLong("items", configVersion);
            mLocalEditor.putString("vijendravijanyendra", json);
            mLocalEditor.apply();
            prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);

    }

    /**
     * Replaces the local cache with the remote node. If the node is absent, nothing is stored and
     * applyConfig() is not called.
     */
    private  void downloadConfig(){


        // Reads the whole node, not just "kamod", so the config and its version arrive together.
        configDatabase.getReference(pathRoot + prefs.getString("holes", empty))

                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        remoteNode = null;
                        // Maps the snapshot onto porn; the result is null when the node does not
                        // exist.
                        remoteNode = dataSnapshot.getValue(porn.class);
                        if(  remoteNode !=null){
                            mLocalEditor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(remoteNode .sunirmal);
                            mLocalEditor.putString("vijendravijanyendra", json);
                            // The remote kamod becomes the local version, so the next launch finds
                            // equal versions and skips the download.
                            mLocalEditor.putLong("items", remoteNode.kamod);
                            mLocalEditor.apply();
                            prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
                            applyConfig();
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Unlike the other failure paths, this toast does not depend on "liam".
                        Toast.makeText(economic.this, "vasant", Toast.LENGTH_LONG).show();
                        // localVersion is the value fixed in onCreate, not anything written by
                        // this download.
                        if( localVersion>=configVersion){
                            applyConfig();
                        }
                    }
                });
    }


    /**
     * Applies the cached config. Callers must make sure the JSON exists, or config is null and
     * the field reads throw.
     */
    private void applyConfig() {
        prefs.getString("vijendravijanyendra", empty);

        Gson gson = new Gson();

        // Returns null if the stored JSON is empty.
        config = gson.fromJson(prefs.getString("vijendravijanyendra", empty), lucia.class);
            // Turns "helpers" off for this launch when the random draw beats clerks. With
            // randomBound 100 and clerks 30, draws 31..100 switch it off, about 70% of launches.
            if (launchDraw > config.clerks) {
                mLocalEditor.putBoolean("helpers", false);
                mLocalEditor.apply();
                prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
            }
                        // When assembled equals debugMarker, no ad calls are made and "liam"
                        // enables the error toasts for the rest of the launch.
                        if ( config.assembled.equals(debugMarker )) {
                            mLocalEditor.putBoolean("liam", true);
                            mLocalEditor.apply();
                            prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
                        } else {

                            // A null string is replaced before contents parses it.
                            if(config.harvest21==null){
                                config.harvest21="";
                            }
                            contents showSettings = new contents(config.harvest21);
                            // All four must hold: shows today below dailyShowCap, clicks today
                            // below dailyClickCap, "eliminated" below 1, and "helpers" still true
                            // after the draw above.
                            if ((scarves.todaysShows(this,showPlacement) < showSettings.dailyShowCap)
                                    && (scarves.todaysClicks(this, showPlacement) < (showSettings.dailyClickCap))
                                    && (prefs.getLong("eliminated", 0) < 1)
                                    && prefs.getBoolean("helpers", false)) {

                                // isDue gets the skip count, interval and oops cap from harvest21
                                // and decides whether this call shows.
                                if (scarves.isDue(this, showPlacement, showSettings.skipCount,showSettings.every, showSettings.oopsCap)) {

                                    // The network is set before loading, so loadAndShow uses the
                                    // one named in this config.
                                    scarves.setNetwork(showSettings.network);
                                    scarves.loadAndShow(showSettings.placementId, this,showSettings.delayMs,showPlacement);

                                }
                            }

                            if(config.harvest22==null){
                                config.harvest22="";
                            }
                            // The same checks for preloadPlacement, but with no isDue call:
                            // passing them only preloads, and showing waits for showPreloadedAd()
                            // or onResume.
                            contents preloadSettings = new contents(config.harvest22);


                            if ((scarves.todaysShows(this, preloadPlacement) < preloadSettings.dailyShowCap)
                                    && (scarves.todaysClicks(this,preloadPlacement) < (preloadSettings.dailyClickCap))
                                    && (prefs.getLong("eliminated", 0) < 1)
                                    && prefs.getBoolean("helpers", false)){

                                scarves.setNetwork(preloadSettings.network);
                                scarves.preload(preloadSettings.placementId,this,preloadPlacement);

                            }


                        }

    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; READ is requested alongside it but not tested here.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Static setters through which moroccan updates the activity's fields.
     */
    static void setPreviewBitmap(economic activity,
                           Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setDecodeTask(economic activity,
                     moroccan task) {
        activity.decodeTask = task;
    }

    /**
     * i indexes imageIds, so it must be below imageIds.size(). The counters are updated only after
     * setWallpaper succeeds.
     */
    private void setWallpaperAt(int i) {
        // try-with-resources closes the raw stream whether or not setWallpaper throws.
        try (InputStream picture = getResources()
                    .openRawResource(imageIds.get(i))) {
            setWallpaper(picture);
            setResult(RESULT_OK);
            // Counts the change and opens introduces; it is skipped when an IOException is logged
            // instead.
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("paradise", e.getMessage());
        }
    }

    /**
     * Same gating as the second block of applyConfig(), for preloadPlacement. It is called from
     * getView when the scroll counts pass their thresholds.
     */
    private void showPreloadedAd(){

        // Parses the JSON on every call, so a config stored by downloadConfig() is picked up.
        config = new Gson().fromJson(prefs.getString("vijendravijanyendra",empty  ), lucia.class);
        if(config.harvest22==null){
            config.harvest22="";
        }
        contents preloadSettings = new contents(config.harvest22);
        if ( ( (scarves.todaysShows(this, preloadPlacement) < preloadSettings.dailyShowCap) )
                && (scarves.todaysClicks(this,preloadPlacement) < (preloadSettings.dailyClickCap))
                &&  (prefs.getLong("eliminated",0)<1)
                && prefs.getBoolean("helpers", false) ) {
            if (scarves.isDue(this, preloadPlacement,preloadSettings.skipCount, preloadSettings.every,preloadSettings.oopsCap)) {
                // Shows only an ad preloaded earlier; this method never starts a preload itself.
                if(scarves.isPreloaded(this)){
                    scarves.showPreloaded(this,preloadSettings.delayMs,preloadPlacement);
                }
             }
        }

    }
    /**
     * Names that do not resolve (identifier 0) are skipped, so each list can be shorter than its
     * array. imageType is used as the resource type.
     */
    private void collectIds(Resources resources, String packageName, int imagesArray, int thumbsArray) {

        // imagesArray names the full-size images and thumbsArray the thumbnails, each looked up by
        // name.
        String[] imageNames = resources.getStringArray(imagesArray);
        for (String name : imageNames) {
            int id = resources
                    .getIdentifier(name, imageType, packageName);
            // getIdentifier returns 0 when no resource of that name and type exists.
            if (id != 0) {
                imageIds.add(id);
            }
        }


        String[] thumbNames = resources.getStringArray(thumbsArray);
        for (String name : thumbNames) {
            int id = resources
                    .getIdentifier(name,imageType, packageName);
            if (id != 0) {
                thumbIds.add(id);
            }
        }
    }

    private void loadImageIds() {
        // 24 is just the initial capacity; the lists grow to any number of resolved names.
        thumbIds = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);
        // Both lists must be filled before the adapter is set, because getCount reads
        // thumbIds.size().
        collectIds(getResources(), getApplication()
                .getPackageName(), R.array.macromedia, R.array.concerned);
    }

    /**
     * Sets "halogen" from "comma", counts the wallpaper per launch in "confident" and across
     * launches in "science", then opens introduces.
     */
    public void onWallpaperSet() {
        mLocalEditor = prefs.edit();
        mLocalEditor.putString("halogen", prefs.getString("comma", empty));
        mLocalEditor.putLong("confident",prefs.getLong("confident",0)+1);
        mLocalEditor.putLong("science",  prefs.getLong("science", 0)+1);
        mLocalEditor.apply();
        prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
        startActivity(new Intent(this, introduces.class));

    }

    public void onWallpaperSaved() {

        mLocalEditor = prefs.edit();
        // The same pieces, after nameJoiner, make up the end of the Downloads path that
        // saveToDownloads() builds, so both use the same file name.
        mLocalEditor.putString("halogen", prefs.getString("utilized", empty)+  prefs.getString("jovi", empty)+nameJoiner+imageName+extensionSeparator+saveExtension);
        // "polly" restarts each launch, while "raakaa" keeps counting across launches.
        mLocalEditor.putLong("polly",  prefs.getLong("polly",0)+1);
        mLocalEditor.putLong("raakaa",prefs.getLong("raakaa",0)+1);
        mLocalEditor.apply();
        prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
        startActivity(new Intent(this, introduces.class));


    }

    /**
     * paintball sets the wallpaper, sushi saves to Downloads and sengannan shares, each for the
     * selected gallery item.
     */
    public void onClick(View p) {
        switch (p.getId()) {
            case R.id.paintball:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.sushi:

                // Runtime permissions exist from API 23; below it the permission is granted at
                // install, so the action runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if(hasStoragePermission()){
                        saveToDownloads(gallery.getSelectedItemPosition());
                        onWallpaperSaved();}
                    else {

                        // Stores which action to repeat once the permission result arrives.
                        pendingAction = 1;
                        requestStoragePermission();

                    }


                }
                else {

                    saveToDownloads(gallery.getSelectedItemPosition());
                    onWallpaperSaved();


                }


                break;



            case R.id.sengannan:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if(hasStoragePermission()){
                        share(gallery.getSelectedItemPosition());}
                    else {

                        // 2 tells onRequestPermissionsResult to share once permission is granted.
                        pendingAction = 2;
                        requestStoragePermission();

                    }


                }
                else {

                    share(gallery.getSelectedItemPosition());


                }



                break;


        }
    }
    /**
     * i indexes imageIds and must be below its size.
     */
    private void share(int i ){
        // Decodes the full-size image for the item before writing it to the cache.
        InputStream picture = getResources().openRawResource(imageIds.get(i));
        Bitmap bitmap =BitmapFactory.decodeStream(picture);

        try {
            picture.close();
            File file = new File(getCacheDir(), cacheFolder);
            // Makes sure cacheFolder exists under the cache dir before the file is opened.
            file.mkdirs();
            // The share URI below points to cacheFolder/shareName+extensionSeparator+shareExtension
            // under the cache dir, so this name must resolve to that same file.
            FileOutputStream out = new FileOutputStream(file +separator+shareName+extensionSeparator+shareExtension);
            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, out);

            out.close();

        } catch (IOException e){
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), cacheFolder);
        File newFile = new File(imagePath, shareName+extensionSeparator+shareExtension);
        // getUriForFile throws IllegalArgumentException unless this authority and the file's
        // directory match the FileProvider configuration of the app.
        Uri contentUri = FileProvider.getUriForFile(this, "com.solnodex.wallpaper.cardsbestwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which derives it from the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));

        }
    }


    protected void onDestroy() {
        // Ad cleanup runs before super.onDestroy().
        scarves.destroyAds(this);
        super.onDestroy();

        // An unfinished decode is cancelled so it does not touch the preview of a destroyed
        // activity.
        if ((decodeTask!= null)
                && (decodeTask.getStatus() != moroccan.Status.FINISHED)) {
            decodeTask.cancel(true);
            decodeTask= null;
        }
    }

    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int i, long l) {


        // Stops a decode still in progress, so only the latest selection reaches the preview.
        if ((decodeTask != null) && (decodeTask.getStatus() != moroccan.Status.FINISHED)) {
            decodeTask.abort();
        }
        if (!defined ){
            (decodeTask = new moroccan(this)).execute(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeCount includes the first resume after onCreate, so a return to the activity gives
        // 2 or more.
        prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
        resumeCount = resumeCount+1;

        if(prefs.getString("remained", empty).equals(autograph)){

        }
        // The first resume after onCreate is skipped, and counts of 2 and above both set
        // returning.
        if (resumeCount > 1) {

            boolean returning = false ;

            if (resumeCount == 2) {

                if (!prefs.getString("remained", empty).equals(countdownMarker)) {
                    prefs.getString("remained", empty).equals(countdownMarker);
                }
                returning = true ;
            }
            if (resumeCount > 2) {
                returning = true ;
            }

            // On each return to the activity the preload for preloadPlacement is checked and
            // refreshed.
            if (returning ){
                // config is set by applyConfig() or getView, so this assumes one of them has
                // already run.
                if(config.harvest22==null){
                    config.harvest22="";
                }
                contents preloadSettings = new contents(config.harvest22);

                // The same four conditions as the preload block in applyConfig().
                if ((scarves.todaysShows(this, preloadPlacement) < preloadSettings.dailyShowCap)
                        && (scarves.todaysClicks(this,  preloadPlacement)
                        < (preloadSettings.dailyClickCap))
                        && (prefs.getLong("eliminated", 0)<1)
                        && prefs.getBoolean("helpers", false)
                ){
                    if( scarves.isPreloaded(this)){
                        // A preload held for another placement is destroyed and replaced; one
                        // already held for preloadPlacement is kept.
                        if(!scarves.preloadPlacement.equals( preloadPlacement )){
                            scarves.destroyAds(this);
                            scarves.setNetwork(preloadSettings.network);
                            scarves.preload(preloadSettings.placementId,this,preloadPlacement);
                        }

                    } else {
                        // Nothing preloaded yet, so one is started for this placement.
                        scarves.setNetwork(preloadSettings.network);
                        scarves.preload(preloadSettings.placementId,this,preloadPlacement);
                    }
                }
            }
            if(!returning){
                finish();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked.
        if(grantResults.length>0)
        {
            // pendingAction is not cleared, so it keeps the last requested action.
            if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if(pendingAction==1)
                {
                    saveToDownloads(gallery.getSelectedItemPosition());
                    onWallpaperSaved();
                }
                if(pendingAction==2)
                {
                    share(gallery.getSelectedItemPosition());
                }
            }
        }

    }
    /**
     * Forwards every activity result to scarves.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

       scarves.onActivityResult(requestCode,resultCode, data);

    }

        /**
         * position must be below imageIds.size() and within the macromedia array.
         */
        private void saveToDownloads(int position){

        InputStream picture = getResources().openRawResource(imageIds.get(position));
        BitmapFactory.decodeStream(picture);
        // position indexes both imageIds and the raw macromedia array. The two line up only while
        // every name in the array has resolved.
        imageName = getResources().getStringArray(R.array.macromedia)[position];

         // The file name is "jovi" plus nameJoiner plus imageName, extensionSeparator and
         // saveExtension, the same value onWallpaperSaved() stores in "halogen".
         String path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS )
                                .getAbsolutePath() + separator + prefs.getString("jovi", empty))
                                 + nameJoiner + imageName + extensionSeparator+saveExtension;
                        File target = new File(path);

                        // The resource is looked up again by imageName and imageType, so the bytes
                        // copied are the raw file, not a re-encoded bitmap.
                        int pictureResourceId = getResources().getIdentifier(imageName, imageType, getPackageName());
                        InputStream inputStream = getResources().openRawResource(pictureResourceId);
                        try {
                            // Closes the first stream; copy() closes inputStream itself.
                            picture.close();
                            copy(inputStream, target);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

    }

    /**
     * Creates parent directories and the file, then writes every byte read until read() returns
     * -1 over any earlier content. It closes both streams itself, also when a read or write fails.
     */
    public void copy(InputStream source, File onto) throws IOException {
        // parent directories
        File parent = onto.getParentFile();
        // Creates the Downloads subfolders the path may need before the file is opened.
        parent.mkdirs();
        // Returns false if the file already exists; FileOutputStream truncates it anyway.
        onto.createNewFile();

        // write file
        FileOutputStream destination = new FileOutputStream(onto);
        // Copies in 1024-byte chunks, so memory use does not depend on the file size.
        byte[] buffer = new byte[1024];
        int read;
        try {
            while ((read = source.read(buffer)) > 0) {
                destination.write(buffer, 0, read);
            }
        } finally {
            source.close();
            destination.close();
        }
    }

    /**
     * Inserts a row with the file path, a MIME pattern and the current time in milliseconds into
     * the external images collection.
     */
    private void addToMediaStore(File image) {
        ContentValues values = new ContentValues();
        // The data column key is nameJoiner followed by dataColumn.
        values.put(nameJoiner + dataColumn, image.getAbsolutePath());
        values.put(mimeColumn, shareName + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }





    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean makeDirectory(String path) {

        boolean created = true;
        File directory = new File(path);
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("listing :: ", "kidding");
                created = false;
            }
        }
        return created;
    }



    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; any other status, including one that
     * needs an update, returns false.
     */
    public boolean hasPlayServices(Context context){

        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
       return status == ConnectionResult.SUCCESS;

    }

    /**
     * Decodes one full-size image off the main thread and puts it in the preview; abort() stops a
     * decode that is in progress.
     */
    class moroccan extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * Kept so abort() can call requestCancelDecode on the decode that is in progress.
         */
        private BitmapFactory.Options options;
       economic host;

        moroccan(economic activity) {
            host = activity;

            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 image takes 1080 * 1920 * 4 =
            // 8,294,400 bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void abort() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... positions) {

            // A task cancelled before it started returns null at once.
            if (isCancelled()) {
                return null;
            }

            try {
                // positions[0] is the gallery position and indexes imageIds.
                return BitmapFactory.decodeResource(host.getResources(),
                        host.imageIds.get(positions[0]),
                        options);
            } catch (OutOfMemoryError error) {
                // On OutOfMemoryError the result is null and onPostExecute leaves the preview
                // unchanged.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }
            // A bitmap finished after cancellation is recycled instead of shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            // The previous preview bitmap is recycled because the new one replaces it on the next
            // line.
            if (host.previewBitmap != null) {
                host.previewBitmap.recycle();
            }


            ImageView imageView =host.preview;
            imageView.setImageBitmap(bitmap);
            host.setPreviewBitmap(host,bitmap);

            Drawable drawable = imageView.getDrawable();
            // Filtering and dithering smooth the scaled image.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();

            // Clearing the field tells onItemSelected and onDestroy that no decode is running.
            host.setDecodeTask(host, null);
        }
    }

    /**
     * Supplies one thumbnail ImageView per entry of thumbIds and counts getView calls to decide
     * when to show a preloaded ad.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        economic host;

        ImageAdapter(economic activity) {
            host = activity ;
            inflater = host.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions serve as both item and id, since the data is just the index into thumbIds.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCalls++;
            // The config is parsed again on every call; with no stored JSON it is null and the
            // counting is skipped.
            config = new Gson().fromJson(prefs.getString("vijendravijanyendra", empty), lucia.class);

            if( config!=null){

                // Example: with billiard 10 the first ad comes at the 16th call, because 16 - 5 >
                // 10; later, with damien 8, each ninth call after a reset triggers one.
                if(adTriggers==0){
                    if (( viewCalls-5) > config.billiard ) {
                        showPreloadedAd();
                         viewCalls = 0;
                        adTriggers=adTriggers+1;
                    }
                }else{
                    if (( viewCalls) > config.damien ) {
                        showPreloadedAd();
                         viewCalls = 0;
                        adTriggers=adTriggers+1;
                    }
                }

            }
            ImageView imageView;
            // Reuses a recycled view when the gallery passes one, and inflates fastest only
            // otherwise.
            if (convertView == null) {

                imageView = (ImageView) inflater.inflate(R.layout.fastest, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            // position indexes thumbIds, so it must be below getCount().
            int thumbId = thumbIds.get(position);
            imageView.setImageResource(thumbId);

            Drawable imageDrawable = imageView.getDrawable();
            // getDrawable returns null when the resource could not be set.
            if (imageDrawable != null) {
                imageDrawable.setDither(true);
            } else {
                Log.e("exporter", String.format
                        ("finely", thumbId, position));
            }

            return imageView;
        }
    }

    // Reads the encoded raw config, decodes it and stores its key/value pairs in the preferences.
    private String loadSettings(){
        String[] lines;
        BufferedReader reader = null;
        try {
            InputStream is=getResources().openRawResource(R.raw.springer);
            reader = new BufferedReader(
                    new InputStreamReader(is));

            // The buffer is sized from available() and filled by a single read, which treats each
            // byte of the resource as one character.
            char[] mChar = new char[is.available()];
            reader.read(mChar);
            reader.close();
            String encoded = new String(mChar);
            // Builds the hex key that xorDecode() uses to decode the resource text.
            String key =xorHexKey("com.solnodex.wallpaper.cardsbestwallpapergoogle", "repapllawtsebsdrac.repapllaw.sdrac.moc");
            // Decodes the resource text into lines of key and value settings.
            String decoded =xorDecode(encoded, key);

            mLocalEditor = prefs.edit();
            // Each line is split on double quotes, so a line such as "a":"b" gives ["", "a", ":",
            // "b"] and stores the value b under the key a.
            lines = (decoded).split("\n");

            for (int f=0;f<lines.length;f++) {

                String[] spl = lines[f].split("\"");
                // Lines with fewer than two quoted strings are skipped.
                if (spl.length > 3) {
                    mLocalEditor.putString(spl[1], spl[3]);
                }

            }

            mLocalEditor.apply();
            prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);






        } catch (IOException e) {

            // Only IOException is caught here. A malformed hex pair in xorDecode() throws
            // NumberFormatException, which is not caught.
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // Always returns an empty string; its effect is the preference writes.
        return "";
    }

    /**
     * Sets the layout, fills the id lists, then binds the gallery, buttons and preview; the lists
     * must be filled before the adapter is set.
     */
    private void setUpScreen(){
        viewCalls =0;
        setContentView(R.layout.mobiles);
        loadImageIds();
        setContentView(R.layout.mobiles);
        gallery = findViewById(R.id.tulsa);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, the selection callback fires once the fling stops, so a single
        // decode starts per fling.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.paintball).setOnClickListener(this);
        findViewById(R.id.sushi).setOnClickListener(this);
        findViewById(R.id.sengannan).setOnClickListener(this);
        // onPostExecute draws into this view, so it must be found before any decode finishes.
        preview = findViewById(R.id.korean);


    }
    // Decodes hex pairs, each XORed with the repeated key.
    private static String xorDecode(String s, String keyString){
        StringBuilder sb=new StringBuilder();
        // The key is doubled until it has one character per hex pair, for example 3 to 6 to 12
        // characters for 20 hex digits.
        while (keyString.length() < s.length() / 2){
            keyString =  keyString +  keyString;}

        // Reads two hex digits per step, so an odd-length input makes substring throw.
        for (int i = 0; i < s.length(); i += 2){
            String str = s.substring(i, i + 2);
            int bnt = Integer.parseInt(str, 16);
            // Each byte is XORed with the key character at the same pair index.
            String ascil = Character.toString ((char) (bnt ^  keyString.charAt(i / 2)));
            sb.append(ascil);
        }
        return(sb.toString());
    }

    // Hex string of the characters of a XORed with the repeated b.
    private static String xorHexKey(String a, String b) {
        int x, y;
        String s="";
        // b is doubled until it is at least as long as a, so every character of a has a partner.
        while (b.length() < a.length()){
            b =  b +  b;}
        for (int i=0;i<a.length();i++)
        {
            x=Character.valueOf(a.charAt(i));
            y=Character.valueOf(b.charAt(i));
            String w=Integer.toHexString(x ^ y);
            // Pads to two digits, so 'a' XOR 'b' = 3 becomes "03". Results above 0xFF produce more
            // digits, and xorDecode() would read them as separate pairs.
            w = w.length() < 2 ? "0" + w : w;
            // The first pair starts the string and each later pair is appended to it.
            if (i == 0) {
                s = w;
            } else {
                s = s + w;
            }
        }
        return s;}

    private boolean isOnline(){
        ConnectivityManager connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo  network = connectivity.getActiveNetworkInfo();
       return network != null && network.isConnected();

    }}
