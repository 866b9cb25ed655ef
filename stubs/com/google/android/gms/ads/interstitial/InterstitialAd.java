// Stand-in for Google Mobile Ads' InterstitialAd: no network, loads succeed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public int shownCount;

    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        // Only counts; the real show opens a full-screen ad.
        shownCount++;
    }
}
