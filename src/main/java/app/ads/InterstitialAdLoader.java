package app.ads;

import android.app.Activity;

import com.telmelio.downloader.utils.NativeUtil;

/**
 * Loads the interstitial ad under the app's second ad id and hands it to the callback.
 */
public final class InterstitialAdLoader {
    public static void load(Activity activity, AdLoadCallback callback) {
        c.c.b.c.a.z.a_2.b(activity, NativeUtil.id(activity, 2), new c.c.b.c.a.e_2(new c.c.b.c.a.e_2.a_2()),
                new c.c.b.c.a.z.b_2() {
                    @Override
                    public void a(c.c.b.c.a.z.a_2 ad) {
                        callback.onLoaded(ad);
                    }
                });
    }
}
