package com.solnodex.wallpaper.cardsbestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** What the tests share: the app's preferences, its launches and its screens' texts. */
final class Host {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rollover", 0);
    }

    /** A decoded setting, as loadSettings stored it on the first launch. */
    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static long configVersion() {
        return Long.parseLong(setting("aides"));
    }

    /**
     * The statics of the ad helper and of FileProvider's path cache as a new process has them;
     * Robolectric keeps them between tests.
     */
    static void newProcess() throws ReflectiveOperationException {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        for (Field field : scarves.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                field.set(null, type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null);
            }
        }
    }

    static ActivityController<economic> launch() {
        ActivityController<economic> controller = Robolectric.buildActivity(economic.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A config whose draw never beats clerks and whose assembled value leaves the ads on. */
    static lucia config(String harvest21, String harvest22) {
        lucia config = new lucia();
        config.clerks = configVersion();
        config.billiard = 20;
        config.damien = 100;
        config.assembled = setting("slaughter");
        config.harvest21 = harvest21;
        config.harvest22 = harvest22;
        return config;
    }

    /** A harvest string for the network named by the setting: caps of 5, every call, no limit. */
    static String harvest(String networkSetting, String placementId, long delay) {
        return setting(networkSetting) + "," + placementId + ",5,5,0,1," + (configVersion() + 1) + "," + delay;
    }

    static void cache(lucia config, long version) {
        prefs().edit().putString("vijendravijanyendra", new Gson().toJson(config)).putLong("items", version).commit();
    }

    static lucia cached() {
        return new Gson().fromJson(setting("vijendravijanyendra"), lucia.class);
    }

    static DatabaseReference configNode() {
        return FirebaseDatabase.getInstance().getReference(setting("colleges") + setting("holes"));
    }

    static <T> T read(DatabaseReference reference, final Class<T> type) {
        final Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /** Calls the gallery's getView as scrolling does, the given number of times. */
    static void scroll(economic activity, int calls) {
        Gallery gallery = activity.findViewById(R.id.tulsa);
        for (int i = 0; i < calls; i++) {
            gallery.getAdapter().getView(i % gallery.getCount(), null, gallery);
        }
    }

    /** The image resource of a wallpaper, by its position in the macromedia array. */
    static int wallpaper(int position) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String name = res.getStringArray(R.array.macromedia)[position];
        return res.getIdentifier(name, setting("init"), RuntimeEnvironment.getApplication().getPackageName());
    }

    static int colour(int position) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), wallpaper(position)).getPixel(0, 0);
    }

    /** The text that a screen built in code, like yatin and introduces, shows. */
    static String text(Activity activity) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }
}
