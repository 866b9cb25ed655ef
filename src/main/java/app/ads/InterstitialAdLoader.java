package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telmelio.downloader.utils.NativeUtil;

/**
 * Loads the interstitial ad under the app's second ad id and hands it to the callback.
 */
public final class InterstitialAdLoader {
    public static void load(Activity activity, AdLoadCallback callback) {
        // NativeUtil.id(activity, 2) supplies the ad unit id. Only a successful load reaches the
        // callback, and a failed load does not call it at all.
        InterstitialAd.load(activity, NativeUtil.id(activity, 2), new AdRequest(new AdRequest.Builder()),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        callback.onLoaded(ad);
                    }
                });
    }
}
