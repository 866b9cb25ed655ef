/*
 * Receives a loaded ad as a plain Object; InterstitialAdLoader passes its InterstitialAd.
 */
package app.ads;

public interface AdLoadCallback {
    void onLoaded(Object result);
}
