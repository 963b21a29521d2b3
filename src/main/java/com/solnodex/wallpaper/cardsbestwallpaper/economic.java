package com.solnodex.wallpaper.cardsbestwallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
 * Wallpaper picker screen: shows a gallery of built-in images, sets or saves or shares the
 * selected one, and applies a config cached in preferences and checked against a Firebase copy.
 */
public class economic extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    int applicant=0;
    private Gallery guardians;
    private ImageView knees;

    private moroccan equipment;
    private Bitmap greatly;
    private ArrayList<Integer> symphony;
    private ArrayList<Integer> nite;
    String mailto,fiberglass,speakers,textual,dennis,monument,ashford,maintained;
    String blackpool,capsule,vampire,manor,hess,autograph;
    String blogshares,pink,sued,vineet,prabhav,images,bibtex,embryo,anil;
    Long razak,bufing;
    String vajradhar,tapasendra,bleeding,bunch,impulse,component,alicante;
    String yadu,rajendra;
    lucia sawyer;
    int tale;
    int dirt;
    int limitation;
    long catalyst,ethnicity,vidyadhar,april,tentative;
    boolean defined;
    String winners,raises,consist,yogit,implies;

    SharedPreferences vilas;
    SharedPreferences.Editor mLocalEditor;
    lucia addendum;
    porn indo;
    porn bishr;
    porn critique;
    DatabaseReference shells;
    boolean neurons,laser;
    FirebaseDatabase parashuram;
    lucia mLocalConfig;

    public void onCreate(Bundle croissant) {

        super.onCreate(croissant);
        tentative =0;
        april =0;
        vilas = getSharedPreferences("rollover", 0);
        mLocalEditor = vilas.edit();
        // Must run before the reads below, because it writes the preference keys they read.
        // apply() updates the in-memory preferences at once, so the reads see the new values.
        tunisia();
        bunch = "";
        blogshares = vilas.getString("apex", bunch);
        component = vilas.getString("harkrishna", bunch);
        autograph = vilas.getString("salaries", bunch);
        maintained = vilas.getString("devanand", bunch);
        impulse = vilas.getString("markets", bunch);
        yadu = vilas.getString("havana", bunch);
        alicante = vilas.getString("beacon", bunch);
        pink = vilas.getString("results", bunch);
        blackpool = vilas.getString("corpse", bunch);
        vampire = vilas.getString("parameters", bunch);
        implies = vilas.getString("sylvia", bunch);
        yogit = vilas.getString("insights", bunch);
        embryo = vilas.getString("punta", bunch);
        anil = vilas.getString("seen", bunch);
        bibtex = vilas.getString("colleges", bunch);
        raises = vilas.getString("champaign", bunch);
        winners = vilas.getString("spent", bunch);
        rajendra = vilas.getString("relies", bunch);
        tapasendra= vilas.getString("slaughter", bunch);
        capsule= vilas.getString("resist", bunch);
        images= vilas.getString("subsection", bunch);
        textual= vilas.getString("barnett", bunch);
        dennis= vilas.getString("unveiled", bunch);
        monument= vilas.getString("amid", bunch);
        ashford= vilas.getString("ingram", bunch);
        fiberglass= vilas.getString("countdown", bunch);
        mailto= vilas.getString("charitable", bunch);
        consist= vilas.getString("analyze", bunch);
        sued= vilas.getString("advisories", bunch);
        vineet= vilas.getString("prog", bunch);
        hess= vilas.getString("varies", bunch);
        component= vilas.getString("harkrishna", bunch);
        vajradhar= vilas.getString("fishermen", bunch);
        manor= vilas.getString("init", bunch);
        prabhav= vilas.getString("lest", bunch);
        // "aides" and "compiler" must hold numeric strings. If they are missing, the fallback is
        // blogshares, and an empty or non-numeric value throws NumberFormatException here and ends
        // onCreate.
        catalyst = Long.parseLong(vilas.getString("aides", blogshares));
        ethnicity = Long.parseLong(vilas.getString("compiler", blogshares));
        // dirt is the upper bound for every nextInt below, so it must be at least 1, or
        // Random.nextInt throws IllegalArgumentException.
        dirt =  Integer.parseInt(vilas.getString("aides", blogshares));
        dirt =  Integer.parseInt(vilas.getString("aides", blogshares));
       try {

            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            int versionCode = info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();

       }
        applicant =0;
       scarves.init(this);
        // Uniform in 1..dirt, for example 1..100 when dirt is 100. changer() compares it with the
        // config's clerks.
        vidyadhar = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor = vilas.edit();
        mLocalEditor.putString("remained", yadu);
        // Launch counter. The three counters after it are reset to zero on every launch.
        mLocalEditor.putLong("tyranny",  vilas.getLong("tyranny", 0)+1);
        mLocalEditor.putLong("confident",0);
        mLocalEditor.putLong("polly",0);
        mLocalEditor.putLong("wrapped",0);


        // One random value in 1..dirt per name, stored under "oops" plus that name.
        int albuquerque = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+maintained,  albuquerque);

        int stanley = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+impulse,  stanley);

        int beneficiaries = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+alicante,  beneficiaries);

        int clone = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+pink,  clone);

        int checking = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+vampire,  checking);

        int killing = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+implies,  killing);

        int denmark = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+embryo,  denmark);

        int hurricane = new Random().nextInt((int) (dirt)) + 1;
        mLocalEditor.putLong("oops"+anil,  hurricane);
        // Reset on every launch. changer() may turn "helpers" off and "liam" on for this launch.
        mLocalEditor.putBoolean("helpers", true);
        mLocalEditor.putBoolean("liam", false);
        mLocalEditor.putString("reap", vilas.getString("belly", bunch));
    mLocalEditor.apply();

       vilas = getSharedPreferences("rollover", 0);
       derbyshire();



        Gson gson = new Gson();
        String json = vilas.getString("vijendravijanyendra", bunch);

        bishr = new porn();
        bufing = Long.valueOf(0);
        // A cached config exists only if the JSON string is non-empty. Its version is stored under
        // "items".
        if(  !json.equals(bunch)){

            bishr.sunirmal = gson.fromJson(json, lucia.class);
            bufing = vilas.getLong("items",0);
            bishr.kamod=bufing;
        }
        // Comparing with == is correct here only because Long.valueOf caches -128..127, so any
        // stored zero is the same object.
        if( bufing == Long.valueOf(0)){

            // No usable cache: write defaults locally with version catalyst, so changer() always
            // finds JSON to parse.
            toby();
            bufing = catalyst ;
        }

        // The remote version is checked only with an active network and Play services. Every other
        // path applies the cache only when the local version is at least catalyst.
        if (shorts()){

            try {

                if (golfers(this)) {

                    razak = null;
                    parashuram = FirebaseDatabase.getInstance();
                            shells = parashuram.getReference(bibtex + vilas
                                    .getString("holes", bunch)).child("kamod");

                    laser = false;


                                parashuram.getReference(bibtex + vilas
                                         .getString("holes", bunch))

                                        .child("kamod").addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        laser = true;
                                        razak = dataSnapshot.getValue(Long.class);
                                        // No version on the server: seed the node with defaults,
                                        // and treat the remote version as catalyst.
                                        if( razak == null   ){
                                            amanath();
                                            razak =  new Long(catalyst);
                                        }
                                        // Long.equals compares values. Equal versions mean the
                                        // cache is current.
                                        if( razak.equals(bufing) ){
                                            changer();
                                        }else if(razak.longValue()==999&&bufing>=catalyst){
                                            changer();
                                        } else {
                                            // Versions differ: download the whole node, store it,
                                            // then apply it.
                                            maheepati();
                                        }
                                    }
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                        laser = true;
                                        SharedPreferences  mYourPreferences = getSharedPreferences("rollover", 0);
                                        if ( mYourPreferences.getBoolean("liam", false )) {
                                            Toast.makeText(economic.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        // On a read failure the cache is still applied, under the
                                        // same version rule as offline.
                                        if( bufing>=catalyst){
                                            changer();
                                        }
                                    }
                                });



                } else {
                    SharedPreferences mYourPreferences = getSharedPreferences("rollover", 0);
                    if ( mYourPreferences.getBoolean("liam", false )) {
                        Toast.makeText(economic.this,"prevents",Toast.LENGTH_LONG).show();
                    }
                    if( bufing>=catalyst){
                        changer();
                    }
                }




            }catch ( Exception e){

                SharedPreferences  mYourPreferences = getSharedPreferences("rollover", 0);
                if ( mYourPreferences.getBoolean("liam", false ) ) {
                Toast.makeText(economic.this,e.getMessage(),Toast.LENGTH_LONG).show();
                }
                if( bufing>=catalyst){
                    changer();
                }
            }

        }else {
                if( bufing>=catalyst){
                    changer();
                }
        }

    }

    private void kings() {
        // The request code is limitation. tale records which button asked, so
        // onRequestPermissionsResult can repeat that action.
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,

                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},limitation);
    }

    /**
     * Writes a default node, with version catalyst and empty harvest fields, to the remote path.
     * It needs "basketball", "yell", "acad" and "webshots" to hold numeric strings.
     */
    private void amanath(){

        sawyer = new lucia();

        sawyer.clerks = Long.parseLong(vilas.getString("basketball", bunch));
        sawyer.kenneth = 0;
        sawyer.billiard = Long.parseLong(vilas.getString("yell", bunch));
        sawyer.damien = Long.parseLong(vilas.getString("acad", bunch));
        sawyer.newsletter = Long.parseLong(vilas.getString("webshots", bunch));
        sawyer.risky = vilas.getString("auditors", bunch);
        sawyer.meanwhile = vilas.getString("statesman", bunch);
        sawyer.chandrachur= vilas.getString("ramnath", bunch);
        sawyer.assembled= tapasendra ;
        sawyer.harvest11= bunch ;
        sawyer.harvest12= bunch ;
        sawyer.harvest21= bunch ;
        sawyer.harvest22= bunch ;
        sawyer.harvest31= bunch ;
        sawyer.harvest32= bunch ;
        sawyer.harvest41= bunch ;
        sawyer.harvest42= bunch ;

        porn valuesa = new porn();
        valuesa.kamod = catalyst;
        valuesa.sunirmal = sawyer;
        parashuram.getReference(bibtex + vilas.getString("holes", bunch)).setValue(valuesa);

    }

    /**
     * Same defaults as amanath(), but stored only in local preferences, as JSON plus version
     * "items".
     */
    private void toby (){

        sawyer = new lucia();

        sawyer.clerks = Long.parseLong(vilas.getString("basketball", bunch));
        sawyer.kenneth = 0;
        sawyer.billiard = Long.parseLong(vilas.getString("yell", bunch));
        sawyer.damien = Long.parseLong(vilas.getString("acad", bunch));
        sawyer.newsletter = Long.parseLong(vilas.getString("webshots", bunch));
        sawyer.risky = vilas.getString("auditors", bunch);
        sawyer.meanwhile = vilas.getString("statesman", bunch);
        sawyer.chandrachur= vilas.getString("ramnath", bunch);
        sawyer.assembled= tapasendra ;
        sawyer.harvest11= bunch ;
        sawyer.harvest12= bunch ;
        sawyer.harvest21= bunch ;
        sawyer.harvest22= bunch ;
        sawyer.harvest31= bunch ;
        sawyer.harvest32= bunch ;
        sawyer.harvest41= bunch ;
        sawyer.harvest42= bunch ;


            Gson gson = new Gson();
            String json = gson.toJson(sawyer);
            mLocalEditor.putLong("items", catalyst);
            mLocalEditor.putString("vijendravijanyendra", json);
            mLocalEditor.apply();
            vilas = getSharedPreferences("rollover", 0);

    }

    /**
     * Replaces the local cache with the remote node. If the node is absent, nothing is stored and
     * changer() is not called.
     */
    private  void maheepati(){


        parashuram.getReference(bibtex + vilas.getString("holes", bunch))

                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        indo = null;
                        indo = dataSnapshot.getValue(porn.class);
                        if(  indo !=null){
                            mLocalEditor = vilas.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(indo .sunirmal);
                            mLocalEditor.putString("vijendravijanyendra", json);
                            mLocalEditor.putLong("items", indo.kamod);
                            mLocalEditor.apply();
                            vilas = getSharedPreferences("rollover", 0);
                            changer();
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(economic.this, "vasant", Toast.LENGTH_LONG).show();
                        if( bufing>=catalyst){
                            changer();
                        }
                    }
                });
    }


    /**
     * Applies the cached config. Callers must make sure the JSON exists, or addendum is null and
     * the field reads throw.
     */
    private void changer() {
        vilas.getString("vijendravijanyendra", bunch);

        Gson gson = new Gson();

        addendum = gson.fromJson(vilas.getString("vijendravijanyendra", bunch), lucia.class);
            // Turns "helpers" off for this launch when the random draw beats clerks. With dirt 100
            // and clerks 30, draws 31..100 switch it off, about 70% of launches.
            if (vidyadhar > addendum.clerks) {
                mLocalEditor.putBoolean("helpers", false);
                mLocalEditor.apply();
                vilas = getSharedPreferences("rollover", 0);
            }
                        // A matching assembled value enables the error toasts ("liam") and skips
                        // both blocks below.
                        if ( addendum.assembled.equals(rajendra )) {
                            mLocalEditor.putBoolean("liam", true);
                            mLocalEditor.apply();
                            vilas = getSharedPreferences("rollover", 0);
                        } else {

                            // contents is built from this string, so null becomes "".
                            if(addendum.harvest21==null){
                                addendum.harvest21="";
                            }
                            contents see = new contents(addendum.harvest21);
                            // All four must hold: both scarves values below the limits from
                            // contents, "eliminated" still below 1, and "helpers" still on.
                            if ((scarves.todaysShows(this,alicante) < see.dailyShowCap)
                                    && (scarves.todaysClicks(this, alicante) < (see.dailyClickCap))
                                    && (vilas.getLong("eliminated", 0) < 1)
                                    && vilas.getBoolean("helpers", false)) {

                                if (scarves.isDue(this, alicante, see.skipCount,see.every, see.oopsCap)) {

                                    scarves.setNetwork(see.network);
                                    scarves.loadAndShow(see.placementId, this,see.delayMs,alicante);

                                }
                            }

                            if(addendum.harvest22==null){
                                addendum.harvest22="";
                            }
                            contents conceived = new contents(addendum.harvest22);


                            if ((scarves.todaysShows(this, pink) < conceived.dailyShowCap)
                                    && (scarves.todaysClicks(this,pink) < (conceived.dailyClickCap))
                                    && (vilas.getLong("eliminated", 0) < 1)
                                    && vilas.getBoolean("helpers", false)){

                                scarves.setNetwork(conceived.network);
                                scarves.preload(conceived.placementId,this,pink);

                            }


                        }

    }

    public boolean blows() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Static setters used by the decode task, so it can reach host fields on the owning activity.
     */
    static void childbirth(economic negative,
                           Bitmap bitmap) {
        negative.greatly = bitmap;
    }

    static void abhi(economic negative,
                     moroccan task) {
        negative.equipment = task;
    }

    /**
     * i indexes symphony, so it must be below symphony.size(). The counters are updated only after
     * setWallpaper succeeds.
     */
    private void krishnamurari(int i) {
        try (InputStream picture = getResources()
                    .openRawResource(symphony.get(i))) {
            setWallpaper(picture);
            setResult(RESULT_OK);
            andrew();
        } catch (IOException e) {
            Log.e("paradise", e.getMessage());
        }
    }

    /**
     * Same gating as the second block of changer(), for pink. It is called from getView when the
     * scroll counts pass their thresholds.
     */
    private void newspaper(){

        addendum = new Gson().fromJson(vilas.getString("vijendravijanyendra",bunch  ), lucia.class);
        if(addendum.harvest22==null){
            addendum.harvest22="";
        }
        contents droopy = new contents(addendum.harvest22);
        if ( ( (scarves.todaysShows(this, pink) < droopy.dailyShowCap) )
                && (scarves.todaysClicks(this,pink) < (droopy.dailyClickCap))
                &&  (vilas.getLong("eliminated",0)<1)
                && vilas.getBoolean("helpers", false) ) {
            if (scarves.isDue(this, pink,droopy.skipCount, droopy.every,droopy.oopsCap)) {
                if(scarves.isPreloaded(this)){
                    scarves.showPreloaded(this,droopy.delayMs,pink);
                }
             }
        }

    }
    /**
     * Names that do not resolve (identifier 0) are skipped, so each list can be shorter than its
     * array. manor is used as the resource type.
     */
    private void detects(Resources wahda, String graptolite, int undulates, int nikhil) {

        String[] karuna = wahda.getStringArray(undulates);
        for (String hermit : karuna) {
            int soubhagya = wahda
                    .getIdentifier(hermit, manor, graptolite);
            if (soubhagya != 0) {
                symphony.add(soubhagya);
            }
        }


        String[] jogani = wahda.getStringArray(nikhil);
        for (String yadavan : jogani) {
            int baronagaddai = wahda
                    .getIdentifier(yadavan,manor, graptolite);
            if (baronagaddai != 0) {
                nite.add(baronagaddai);
            }
        }
    }

    private void arivunambi() {
        // 24 is only an initial capacity. The lists grow as needed.
        nite = new ArrayList<>(24);
        symphony = new ArrayList<>(24);
        // Both lists must be filled before the adapter is set, because getCount reads nite.size().
        detects(getResources(), getApplication()
                .getPackageName(), R.array.macromedia, R.array.concerned);
    }

    public void andrew() {
        mLocalEditor = vilas.edit();
        mLocalEditor.putString("halogen", vilas.getString("comma", bunch));
        mLocalEditor.putLong("confident",vilas.getLong("confident",0)+1);
        mLocalEditor.putLong("science",  vilas.getLong("science", 0)+1);
        mLocalEditor.apply();
        vilas = getSharedPreferences("rollover", 0);
        startActivity(new Intent(this, introduces.class));

    }

    public void uptown() {

        mLocalEditor = vilas.edit();
        // The same pieces, after monument, make up the end of the Downloads path that hoops()
        // builds, so both use the same file name.
        mLocalEditor.putString("halogen", vilas.getString("utilized", bunch)+  vilas.getString("jovi", bunch)+monument+bleeding+dennis+consist);
        mLocalEditor.putLong("polly",  vilas.getLong("polly",0)+1);
        mLocalEditor.putLong("raakaa",vilas.getLong("raakaa",0)+1);
        mLocalEditor.apply();
        vilas = getSharedPreferences("rollover", 0);
        startActivity(new Intent(this, introduces.class));


    }

    public void onClick(View p) {
        switch (p.getId()) {
            case R.id.paintball:
                krishnamurari(guardians.getSelectedItemPosition());
                break;
            case R.id.sushi:

                // From Android M on, storage permission is granted at runtime. Before that it is
                // granted at install, so the action runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if(blows()){
                        hoops(guardians.getSelectedItemPosition());
                        uptown();}
                    else {

                        tale = 1;
                        kings();

                    }


                }
                else {

                    hoops(guardians.getSelectedItemPosition());
                    uptown();


                }


                break;



            case R.id.sengannan:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if(blows()){
                        har(guardians.getSelectedItemPosition());}
                    else {

                        tale = 2;
                        kings();

                    }


                }
                else {

                    har(guardians.getSelectedItemPosition());


                }



                break;


        }
    }
    /**
     * i indexes symphony and must be below its size.
     */
    private void har(int i ){
        InputStream picture = getResources().openRawResource(symphony.get(i));
        Bitmap bitmap =BitmapFactory.decodeStream(picture);

        try {
            picture.close();
            File file = new File(getCacheDir(), textual);
            file.mkdirs();
            // The share URI below points to textual/images+dennis+mailto under the cache dir, so
            // this name must resolve to that same file.
            FileOutputStream chops = new FileOutputStream(file +fiberglass+images+dennis+mailto);
            // For PNG, Bitmap.compress ignores the quality argument, because the format is
            // lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, dirt, chops);

            chops.close();

        } catch (IOException e){
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), textual);
        File newFile = new File(imagePath, images+dennis+mailto);
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.solnodex.wallpaper.cardsbestwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, prabhav));

        }
    }


    protected void onDestroy() {
        scarves.destroyAds(this);
        super.onDestroy();

        // A decode still running after destroy would touch the destroyed views, so it is
        // cancelled.
        if ((equipment!= null)
                && (equipment.getStatus() != moroccan.Status.FINISHED)) {
            equipment.cancel(true);
            equipment= null;
        }
    }

    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int i, long l) {


        // Aborts the previous decode before starting one for the new position, so only the latest
        // selection reaches the view.
        if ((equipment != null) && (equipment.getStatus() != moroccan.Status.FINISHED)) {
            equipment.filename();
        }
        if (!defined ){
            (equipment = new moroccan(this)).execute(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        vilas = getSharedPreferences("rollover", 0);
        // April counts resumes. The first resume comes right after onCreate, so the check below
        // runs only when the user returns to the screen.
        april = april+1;

        if(vilas.getString("remained", bunch).equals(autograph)){

        }
        if (april > 1) {

            boolean oratory = false ;

            if (april == 2) {

                if (!vilas.getString("remained", bunch).equals(winners)) {
                    vilas.getString("remained", bunch).equals(winners);
                }
                oratory = true ;
            }
            if (april > 2) {
                oratory = true ;
            }

            if (oratory ){
                // addendum is set by changer() or getView, so this assumes one of them has already
                // run.
                if(addendum.harvest22==null){
                    addendum.harvest22="";
                }
                contents hitting = new contents(addendum.harvest22);

                if ((scarves.todaysShows(this, pink) < hitting.dailyShowCap)
                        && (scarves.todaysClicks(this,  pink)
                        < (hitting.dailyClickCap))
                        && (vilas.getLong("eliminated", 0)<1)
                        && vilas.getBoolean("helpers", false)
                ){
                    if( scarves.isPreloaded(this)){
                        if(!scarves.preloadPlacement.equals( pink )){
                            scarves.destroyAds(this);
                            scarves.setNetwork(hitting.network);
                            scarves.preload(hitting.placementId,this,pink);
                        }

                    } else {
                        scarves.setNetwork(hitting.network);
                        scarves.preload(hitting.placementId,this,pink);
                    }
                }
            }
            if(!oratory){
                finish();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked. 0 is PackageManager.PERMISSION_GRANTED.
        if(grantResults.length>0)
        {
            if(grantResults[0]==0){
                if(tale==1)
                {
                    hoops(guardians.getSelectedItemPosition());
                    uptown();
                }
                if(tale==2)
                {
                    har(guardians.getSelectedItemPosition());
                }
            }
        }

    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

       scarves.onActivityResult(requestCode,resultCode, data);

    }

        private void hoops(int position){

        InputStream picture = getResources().openRawResource(symphony.get(position));
        BitmapFactory.decodeStream(picture);
        // position indexes both symphony and the raw macromedia array. The two line up only while
        // every name in the array has resolved.
        bleeding = getResources().getStringArray(R.array.macromedia)[position];

         String path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS )
                                .getAbsolutePath() + fiberglass + vilas.getString("jovi", bunch))
                                 + monument + bleeding + dennis+consist;
                        File ekbar = new File(path);

                        int pictureResourceId = getResources().getIdentifier(bleeding, manor, getPackageName());
                        InputStream inputStream = getResources().openRawResource(pictureResourceId);
                        try {
                            picture.close();
                            plans(inputStream, ekbar);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

    }

    /**
     * Creates parent directories and the file, then writes every byte read until read() returns
     * -1 over any earlier content. It closes both streams itself, also when a read or write fails.
     */
    public void plans(InputStream source, File onto) throws IOException {
        // parent directories
        File ekbar = onto.getParentFile();
        ekbar.mkdirs();
        onto.createNewFile();

        // write file
        FileOutputStream destination = new FileOutputStream(onto);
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

    private void williams(File image) {
        ContentValues values = new ContentValues();
        values.put(monument + sued, image.getAbsolutePath());
        values.put(hess, images + "/*");
        values.put(vineet, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }





    /**
     * Returns true if the directory already exists or could be created.
     */
    public static boolean lennon(String loquacious) {

        boolean pretty = true;
        File assiduous = new File(loquacious);
        if (!assiduous.exists()) {
            if (!assiduous.mkdirs()) {
                Log.e("listing :: ", "kidding");
                pretty = false;
            }
        }
        return pretty;
    }



    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * True only for ConnectionResult.SUCCESS. Any other status, including an update being
     * required, counts as unavailable.
     */
    public boolean golfers(Context apartheid){

        GoogleApiAvailability noble = GoogleApiAvailability.getInstance();
        int brainstorm = noble.isGooglePlayServicesAvailable(apartheid);
       return brainstorm == ConnectionResult.SUCCESS;

    }

    /**
     * Decodes the full-size image for a gallery position off the UI thread.
     */
    class moroccan extends AsyncTask<Integer, Void, Bitmap> {
        private BitmapFactory.Options options;
       economic host;

        moroccan(economic vietnamese) {
            host = vietnamese;

            options = new BitmapFactory.Options();
            // ARGB_8888 without dithering keeps full color depth for the preview.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void filename() {
            // requestCancelDecode lets a decode already in progress stop early, not just the task.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... quarters) {

            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(host.getResources(),
                        host.symphony.get(quarters[0]),
                        options);
            } catch (OutOfMemoryError nit) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }
            // A cancelled result is recycled, so its pixel memory is freed at once.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            // Recycles the previous preview before replacing it, so only one full-size bitmap is
            // held.
            if (host.greatly != null) {
                host.greatly.recycle();
            }


            ImageView imageView =host.knees;
            imageView.setImageBitmap(bitmap);
            host.childbirth(host,bitmap);

            Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();

            // Clears the task reference, so later selections do not try to cancel a finished task.
            host.abhi(host, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        economic host;

        ImageAdapter(economic colorado) {
            host = colorado ;
            inflater = host.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return nite.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View secretary, ViewGroup rv) {
            // Counts getView calls, including recycled views, not distinct items. The first
            // trigger comes after billiard + 5 calls, and later ones after damien calls. With
            // billiard 10, the 16th call triggers.
            applicant++;
            addendum = new Gson().fromJson(vilas.getString("vijendravijanyendra", bunch), lucia.class);

            if( addendum!=null){

                if(tentative==0){
                    if (( applicant-5) > addendum.billiard ) {
                        newspaper();
                         applicant = 0;
                        tentative=tentative+1;
                    }
                }else{
                    if (( applicant) > addendum.damien ) {
                        newspaper();
                         applicant = 0;
                        tentative=tentative+1;
                    }
                }

            }
            ImageView imageView;
            if (secretary == null) {

                // Inflate only when no recycled view is passed in.
                imageView = (ImageView) inflater.inflate(R.layout.fastest, rv, false);
            } else {
                imageView = (ImageView) secretary;
            }

            int wanderlust = nite.get(position);
            imageView.setImageResource(wanderlust);

            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable != null) {
                imageDrawable.setDither(true);
            } else {
                Log.e("exporter", String.format
                        ("finely", wanderlust, position));
            }

            return imageView;
        }
    }

    // Reads the encoded raw config, decodes it and stores its key/value pairs in the preferences.
    private String tunisia(){
        String[] one;
        BufferedReader reader = null;
        try {
            InputStream is=getResources().openRawResource(R.raw.springer);
            reader = new BufferedReader(
                    new InputStreamReader(is));

            // The size reported by available() is used as the whole length, and a single read()
            // fills the buffer.
            char[] mChar = new char[is.available()];
            reader.read(mChar);
            reader.close();
            String l = new String(mChar);
            // Builds the hex key that ment() uses to decode the resource text.
            String c =claim("com.solnodex.wallpaper.cardsbestwallpapergoogle", "repapllawtsebsdrac.repapllaw.sdrac.moc");
            String k =ment(l, c);

            mLocalEditor = vilas.edit();
            one = (k).split("\n");

            for (int f=0;f<one.length;f++) {

                // Each line is split on double quotes, and pieces 1 and 3 become the key and
                // value. For example, "a" : "b" splits into "", a, " : ", b. Lines with fewer than
                // four pieces are skipped.
                String[] spl = one[f].split("\"");
                if (spl.length > 3) {
                    mLocalEditor.putString(spl[1], spl[3]);
                }

            }

            mLocalEditor.apply();
            vilas = getSharedPreferences("rollover", 0);






        } catch (IOException e) {

            // Only IOException is caught here. A malformed hex pair in ment() throws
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

        return "";
    }

    private void derbyshire(){
        applicant =0;
        // R.layout.mobiles must contain tulsa, paintball, sushi, sengannan and korean, because
        // every lookup below assumes they are present.
        setContentView(R.layout.mobiles);
        arivunambi();
        setContentView(R.layout.mobiles);
        guardians = (Gallery) findViewById(R.id.tulsa);
        guardians.setAdapter(new ImageAdapter(this));
        guardians.setOnItemSelectedListener(this);
        // onItemSelected fires only after a fling stops, so a decode is not started for every item
        // scrolled past.
        guardians.setCallbackDuringFling(false);

        ((View) findViewById(R.id.paintball)).setOnClickListener(this);
        ((View) findViewById(R.id.sushi)).setOnClickListener(this);
        ((View) findViewById(R.id.sengannan)).setOnClickListener(this);
        knees = (ImageView) findViewById(R.id.korean);


    }
    // Decodes hex pairs, each XORed with the repeated key.
    private static String ment(String s, String keyString){
        StringBuilder sb=new StringBuilder();
        // The key is doubled until it has at least one char per hex pair. It must be non-empty
        // when s has a pair, or this loop never ends.
        while (keyString.length() < s.length() / 2){
            keyString =  keyString +  keyString;}

        // s must have even length, or substring runs past the end. Each pair is XORed with key
        // char i/2. For example, pair "41" (65) with key char 'B' (66) gives char 3.
        for (int i = 0; i < s.length(); i += 2){
            String str = s.substring(i, i + 2);
            int bnt = Integer.parseInt(str, 16);
            String ascil = Character.toString ((char) (bnt ^  keyString.charAt(i / 2)));
            sb.append(ascil);
        }
        return(sb.toString());
    }

    // Hex string of the characters of a XORed with the repeated b.
    private static String claim(String a, String b) {
        int x, y;
        String s="";
        // b must be non-empty when a is non-empty, or the doubling never reaches a's length.
        while (b.length() < a.length()){
            b =  b +  b;}
        for (int i=0;i<a.length();i++)
        {
            x=Character.valueOf(a.charAt(i));
            y=Character.valueOf(b.charAt(i));
            String w=Integer.toHexString(x ^ y);
            // Pads to two digits, so 'a' XOR 'b' = 3 becomes "03". Results above 0xFF produce more
            // digits, and ment() would read them as separate pairs.
            w = w.length() < 2 ? "0" + w : w;
            if (i == 0) {
                s = w;
            } else {
                s = s + w;
            }
        }
        return s;}

    private boolean shorts(){
        ConnectivityManager couple = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo  drought = couple.getActiveNetworkInfo();
       return drought != null && drought.isConnected();

    }}
