// Stand-in for the Unity Ads SDK, with no ad server. The game's placements are the ones the app
// has asked about with isReady; initialize makes them ready and tells the listener on the main
// looper. A show of a ready placement is logged under the tag "UnityAds" and, on the main
// looper, runs to COMPLETED.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static synchronized void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        final IUnityAdsListener told = unityAdsListener;
        final Set<String> loading = new HashSet<>(asked);
        loading.removeAll(ready);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String placementId : loading) {
                    synchronized (UnityAds.class) {
                        ready.add(placementId);
                    }
                    told.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static synchronized void show(Activity activity, final String placementId) {
        final IUnityAdsListener told = listener;
        if (told == null) {
            return;
        }
        if (!ready.contains(placementId)) {
            told.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready: " + placementId);
            return;
        }
        Log.i("UnityAds", "show " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                told.onUnityAdsStart(placementId);
                told.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
