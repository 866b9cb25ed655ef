/*
 * Receives the result of an ad load and stores it on the main activity as its interstitial ad,
 * where other code can read it.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telmelio.downloader.activity.MainActivity;

import app.ads.AdLoadCallback;

public final class AdResultListener implements AdLoadCallback {
    public final MainActivity activity;

    public AdResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Object result) {
        // The cast expects the loader to deliver an InterstitialAd; any other type throws
        // ClassCastException.
        this.activity.interstitial = (InterstitialAd) result;
    }
}
